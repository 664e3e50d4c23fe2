/*
 * Builds a timestamp-named .jpg file in the app's camera directory; getTempFile returns null when
 * that directory can't be made, and the file itself is not created here.
 */
package com.dalbemex.tqapp.core;

import com.dalbemex.common.util.TimeHelper;
import com.dalbemex.tqapp.AppConfig;

import java.io.File;
import java.util.Date;

public class CameraService {
	private static final String LOG_TAG = "CameraService";

	private static String getTimestamp(){
		return TimeHelper.compactFormat.format(new Date());
	}

	public static File getTempFile(){
		File dir = AppConfig.createDirectory("/camera/");
		File file = null;
		if (dir != null)
			file = new File(dir, getTimestamp() + ".jpg");
		return file;
	}
}
