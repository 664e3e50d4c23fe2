/*
 * Loads local image files into ImageViews, scaled down to each view's size and kept in an LRU
 * memory cache. loadImage posts cache hits straight to the UI handler. Each miss becomes a
 * LoadTask in a queue plus one message to a looper thread, which takes one task and runs it on a
 * fixed pool. A semaphore with one permit per pool thread makes the looper wait while the pool is
 * busy, so tasks not yet started stay in the queue, where the FIFO or LIFO choice still applies.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class CustomImageLoader {

	Handler uiHandler;
	Handler loaderHandler;
	private LinkedList<Runnable> taskQueue;
	private int threadCount = 1;
	volatile Semaphore poolSemaphore;
	ExecutorService threadPool;
	private Thread loaderThread;
	volatile Semaphore loaderReady = new Semaphore(0);
	public enum Type {
		FIFO, LIFO
	}

	private Type scheduleType = Type.LIFO;

	private static CustomImageLoader instance;
	private LruCache<String, Bitmap> memoryCache;

	/**
	 * Returns 1 unless both dimensions exceed the target; otherwise it returns the larger rounded
	 * ratio. Example: a 4000x3000 image for 1080x1920 gives ratios 4 and 2, so 4.
	 */
	private int  calculateInSampleSize( BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		// 源图片的高度和宽度
		int width = options.outWidth;
		int height = options.outHeight;
		int inSampleSize = 1;

		if (width > reqWidth && height > reqHeight)
		{
			// 计算出实际宽高和目标宽高的比率
			int widthRatio = Math.round((float) width / (float) reqWidth);
			int heightRatio = Math.round((float) height / (float) reqHeight);
			// 选择宽和高中较大的比率作为inSampleSize的值
			inSampleSize = Math.max(widthRatio, heightRatio);
		}
		return inSampleSize;
	}

	Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight)
	{
		// 首先不加载图片,仅获取图片尺寸
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
		options.inJustDecodeBounds = true;
		// 此时仅会将图片信息会保存至Options对象内,decode方法不会返回bitmap对象
		BitmapFactory.decodeFile(path, options);

		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		// 计算好压缩比例后，这次可以去加载原图了
		options.inJustDecodeBounds = false; // 注意这里，一定要设置为false，因为上面我们将其设置为true来获取图片尺寸了
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Only the first call's arguments take effect; later calls return the existing loader whatever
	 * they pass.
	 */
	public static CustomImageLoader getInstance(int threadCount, Type type) {

		if (instance == null) {

			synchronized (CustomImageLoader.class) {
				if (instance == null) {
					instance = new CustomImageLoader(threadCount, type);
				}
			}
		}

		return instance;
	}

	private CustomImageLoader(int threadCount, Type type) {

		init(threadCount, type);
	}

	/**
	 * Width and height each fall back in turn: the measured size (ignored for WRAP_CONTENT), the
	 * explicit layout size, the view's max size, then the screen size. This way a view that has
	 * not been laid out still gets a bound.
	 */
	ImageSize getImageViewSize(ImageView imageView) {

		ImageSize imageViewSize = new ImageSize();
		DisplayMetrics displayMetrics = imageView.getContext().getResources().getDisplayMetrics();
		final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

		int width = layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : imageView.getWidth(); // Get actual image
		// width
		if (width <= 0)
			width = layoutParams.width; // Get layout width parameter
		if (width <= 0)
			width = getMaxFieldValue(imageView, "mMaxWidth"); // Check maxWidth
		// parameter
		if (width <= 0)
			width = displayMetrics.widthPixels;

		int height = layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 : imageView.getHeight(); // Get actual image
		// height
		if (height <= 0)
			height = layoutParams.height; // Get layout height parameter
		if (height <= 0)
			height = getMaxFieldValue(imageView, "mMaxHeight"); // Check
		// maxHeight
		// parameter
		if (height <= 0)
			height = displayMetrics.heightPixels;
		imageViewSize.width = width;
		imageViewSize.height = height;

		return imageViewSize;
	}

	/**
	 * Reads a private ImageView field by reflection; any failure, zero or Integer.MAX_VALUE yields
	 * 0, so the caller moves on to the next fallback.
	 */
	private static int getMaxFieldValue(Object object, String fieldName) {

		int value = 0;

		try {
			Field field = ImageView.class.getDeclaredField(fieldName);
			field.setAccessible(true);
			int fieldValue = (Integer) field.get(object);
			if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
				value = fieldValue;
				Log.e("TAG", value + "");
			}
		}
		catch (Exception e) {
			// Field not readable, fall back to 0.
		}
		return value;
	}

	/**
	 * Each addTask adds one entry and sends one message, so each message takes one entry: the
	 * oldest under FIFO, the newest under LIFO.
	 */
	final synchronized Runnable getTask() {
		Runnable runner = null;
		if (scheduleType == Type.FIFO) {
			runner = taskQueue.removeFirst();
		} else if (scheduleType == Type.LIFO) {
			runner = taskQueue.removeLast();
		}

		return runner;
	}

	private synchronized void addTask(Runnable runnable) {

		try {
			// loaderHandler is created on the looper thread after it starts, so the first caller
			// may have to wait here until ImageLoaderThread releases loaderReady.
			if (loaderHandler == null) {
				loaderReady.acquire();
			}
		}
		catch (InterruptedException e) {

		}

		taskQueue.add(runnable);

		loaderHandler.sendEmptyMessage(272);
	}

	Bitmap getBitmapFromMemory(String path) {
		return memoryCache.get(path);
	}

	/**
	 * The first bitmap stored for a path is kept; a null from a failed decode is not cached.
	 */
	void addBitmapToMemory(String path, Bitmap bitmap) {

		if (getBitmapFromMemory(path) == null && bitmap != null) {
			memoryCache.put(path, bitmap);
		}
	}

	private void init(int threadCount, Type type) {
		// init threads loop
		loaderThread = new ImageLoaderThread(this);
		loaderThread.start();

		// init memory cache
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		int cacheSize = maxMemory / 8;

		memoryCache = new BitmapCache(cacheSize);

		// init thread pool
		threadPool = Executors.newFixedThreadPool(threadCount);
		poolSemaphore = new Semaphore(threadCount);
		taskQueue = new LinkedList<Runnable>();
		scheduleType = (type == null) ? Type.LIFO : type;
	}

	public void loadImage(final String path, final ImageView imageView) {

		// The tag records the latest path asked for this view; ImageResultHandler drops results
		// whose path no longer matches, which matters when grid cells are reused.
		imageView.setTag(path); // Set image view tag to avoid loading bitmap conflict.

		if (uiHandler == null) { // We use android message mechanic as data transmit medium.
			uiHandler = new ImageResultHandler();
		}

		final Bitmap bitmap = getBitmapFromMemory(path); // Try to load bitmap from image cache.

		// Cache hits also go through the handler, so every update passes the same tag check in
		// ImageResultHandler.
		if (bitmap != null) { // Send bitmap loaded message.
			LoadResult result = new LoadResult();
			result.bitmap = bitmap;
			result.imageView = imageView;
			result.path = path;
			Message message = Message.obtain();
			message.obj =result;
			uiHandler.sendMessage(message);
		} else {
			addTask(new LoadTask(this, imageView, path)); // send bitmap loading task.
		}
	}

}
