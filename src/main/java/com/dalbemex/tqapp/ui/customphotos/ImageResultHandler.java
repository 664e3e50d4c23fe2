/*
 * Applies LoadResult messages on the thread that created the loader's uiHandler. It sets the
 * bitmap only if the view's tag still equals the result's path, so stale loads are dropped.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageResultHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        final LoadResult loadResult = (LoadResult) msg.obj;
        final ImageView imageView = loadResult.imageView;
        final Bitmap bitmap = loadResult.bitmap;
        final String path = loadResult.path;
        if (imageView.getTag().toString().equals(path)) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
