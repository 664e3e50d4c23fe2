/*
 * Looper thread for the loader. It creates loaderHandler, releases loaderReady so a waiting
 * addTask can go on, then handles messages until its looper ends.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.os.Looper;

class ImageLoaderThread extends Thread {
    final CustomImageLoader loader;

    ImageLoaderThread(CustomImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        Looper.prepare();
        loader.loaderHandler = new ImageLoaderHandler(this);
        loader.loaderReady.release();

        Looper.loop();
    }
}
