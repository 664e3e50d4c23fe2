package com.dalbemex.tqapp.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.a.a.a.b;
import com.nostra13.universalimageloader.b.h;
import com.nostra13.universalimageloader.core.d.a;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.f;
import com.nostra13.universalimageloader.core.g;
import com.nostra13.universalimageloader.core.j;
import com.dalbemex.tqapp.CrashHandler;

import java.io.File;

public class ImageService {
	private static final String LOG_TAG = "ImageService";
	private static Context mContext = null;
	/**
	 * Set only by close() and never reset here, so after closing getImageLoader stops re-running
	 * initLoader.
	 */
	private static boolean isClosing = false;

	public static void clearCache(){
		try{
			g loader = g.a();
			loader.c();
			loader.e();
		}catch(Exception e){
			CrashHandler.reportError("ImageService.clearCache", e);
		}
	}

	public static void close(){
		isClosing = true;
		try {
			g.a().g();
		} catch (Exception e) {
		}
	}

	public static void display(String uri, ImageView imageView, d_2 options){
		try{
			ImageService.getImageLoader().a(uri, imageView, options);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	public static g getImageLoader(){
		g loader = g.a();
		if(loader != null && !loader.b() && !isClosing)
			initLoader();
		return loader;
	}

	public static String getImageUrl(int resId){
		return "drawable://" + resId;
	}

	public static String getImageUrl(File file){
		// A null file yields an empty string rather than null.
		return file != null ? "file://" + file.toString() : "";
	}

	public static void init(Context context){
		mContext = context;
		initLoader();
	}

	/**
	 * Relies on mContext, so init(context) must have been called first.
	 */
	private static void initLoader() {
		File cacheDir = h.a(mContext, "images");
		com.nostra13.universalimageloader.core.h config = new j(mContext)
			.a(new b(cacheDir))
			.a();
		g.a().a(config);
	}

	public static void loadImage(String uri, d_2 options, a listener){
		g loader = g.a();
		// Does nothing when the loader is null or b() is false; the listener is then never passed
		// on.
		if(loader != null && loader.b())
			loader.a(uri, options, listener);
	}

	public static d_2 newRoundImageOptions(int radius, int loadingId, int failId){
		f b = new f()
				.a(loadingId)
				.b(failId)
				.a(true).b(true)
				.a(Bitmap.Config.RGB_565);
		// Integer division: radius 25 gives 12.
		b = b.a(new com.nostra13.universalimageloader.core.b.b(radius / 2));
		return b.a();
	}
}
