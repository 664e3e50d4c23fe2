package com.dalbemex.tqapp.ui.customphotos;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

class LoadTask implements Runnable {
    final CustomImageLoader loader;
    final ImageView imageView;
    final String path;

    LoadTask(CustomImageLoader loader, ImageView imageView, String path) {
        this.loader = loader;
        this.imageView = imageView;
        this.path = path;
    }

    /**
     * Runs on a pool thread. The bitmap is read back from the cache, so if another task cached
     * this path first, that bitmap is shown. The permit release at the end lets the loader thread
     * dispatch its next task.
     */
    @Override
    public void run() {
        // Get correct image size to the image view.
        final ImageSize imageSize = loader.getImageViewSize(imageView);
        // Calculate compression rate.
        final int width = imageSize.width;
        final int height = imageSize.height;
        // Compress image according rate.
        final Bitmap bitmap = loader.decodeSampledBitmap(path, width, height);
        // Cache image to memory.
        loader.addBitmapToMemory(path, bitmap);
        // Initialize bitmap load result data object.
        LoadResult result = new LoadResult();
        result.bitmap = loader.getBitmapFromMemory(path);
        result.imageView = imageView;
        result.path = path;
        // Initialize message data object.
        final Message message = Message.obtain();

        message.obj = result;
        // Send message.
        loader.uiHandler.sendMessage(message);

        loader.poolSemaphore.release();
    }
}
