package com.dalbemex.tqapp.ui.customphotos;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Memory cache of decoded bitmaps by path; its size is counted in bytes.
 */
class BitmapCache extends LruCache<String, Bitmap> {
    final CustomImageLoader loader;

    BitmapCache(CustomImageLoader loader, int maxSize) {
        super(maxSize);
        this.loader = loader;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }
}
