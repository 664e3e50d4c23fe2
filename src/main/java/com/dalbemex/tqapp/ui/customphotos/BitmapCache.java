package com.dalbemex.tqapp.ui.customphotos;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Memory cache of decoded bitmaps by path; its size is counted in bytes.
 */
class BitmapCache extends LruCache<String, Bitmap> {
    BitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }
}
