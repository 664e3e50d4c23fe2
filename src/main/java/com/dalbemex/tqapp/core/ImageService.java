/*
 * Sets up the shared image loader with an unlimited disk cache in an images cache directory and
 * routes display, load and cache-clearing calls through it. init stores the context and must run
 * first, since later lazy set-ups reuse it. Once close has run the closing flag stays set, so
 * getImageLoader no longer sets the loader up again. Errors from display and cache clearing are
 * caught rather than thrown.
 */
package com.dalbemex.tqapp.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.dalbemex.tqapp.CrashHandler;

import java.io.File;

public class ImageService {
	private static final String LOG_TAG = "ImageService";
	private static Context mContext = null;
	/**
	 * Set by close and never cleared in this class.
	 */
	private static boolean isClosing = false;

	public static void clearCache(){
		try{
			ImageLoader loader = ImageLoader.getInstance();
			loader.clearMemoryCache();
			loader.clearDiskCache();
		}catch(Exception e){
			CrashHandler.reportError("ImageService.clearCache", e);
		}
	}

	public static void close(){
		isClosing = true;
		try {
			// Any failure while destroying the loader is ignored.
			ImageLoader.getInstance().destroy();
		} catch (Exception e) {
		}
	}

	public static void display(String uri, ImageView imageView, DisplayImageOptions options){
		try{
			ImageService.getImageLoader().displayImage(uri, imageView, options);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Sets the loader up on first use if it isn't yet and close hasn't run, then returns it either
	 * way.
	 */
	public static ImageLoader getImageLoader(){
		ImageLoader loader = ImageLoader.getInstance();
		if(loader != null && !loader.isInited() && !isClosing)
			initLoader();
		return loader;
	}

	public static String getImageUrl(int resId){
		return "drawable://" + resId;
	}

	public static String getImageUrl(File file){
		return file != null ? "file://" + file.toString() : "";
	}

	public static void init(Context context){
		mContext = context;
		initLoader();
	}

	private static void initLoader() {
		File cacheDir = StorageUtils.getIndividualCacheDirectory(mContext, "images");
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
			.diskCache(new UnlimitedDiskCache(cacheDir))
			.build();
		ImageLoader.getInstance().init(config);
	}

	public static void loadImage(String uri, DisplayImageOptions options, ImageLoadingListener listener){
		ImageLoader loader = ImageLoader.getInstance();
		// Does nothing when the loader is null or isInited() is false; the listener is then never passed
		// on.
		if(loader != null && loader.isInited())
			loader.loadImage(uri, options, listener);
	}

	public static DisplayImageOptions newRoundImageOptions(int radius, int loadingId, int failId){
		DisplayImageOptions.Builder b = new DisplayImageOptions.Builder()
				.showImageOnLoading(loadingId)
				.showImageOnFail(failId)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565);
		// Integer division halves the radius, so radius 25 gives a corner radius of 12; RGB_565
		// stores each pixel in 2 bytes with no alpha.
		b = b.displayer(new RoundedBitmapDisplayer(radius / 2));
		return b.build();
	}
}
