/*
 * Declares one callback that delivers a File together with an int request code.
 */
package com.dalbemex.tqapp.widget;

import java.io.File;

public interface FileCallback {
	void onFileResult(int requestCode, File file);
}
