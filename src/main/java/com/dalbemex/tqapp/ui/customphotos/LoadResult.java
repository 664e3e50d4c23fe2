/*
 * Carries one decoded bitmap, its target view and the path it came from.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** 通过Handler 传递 */
class LoadResult {
    Bitmap bitmap;
    ImageView imageView;
    String path;
}
