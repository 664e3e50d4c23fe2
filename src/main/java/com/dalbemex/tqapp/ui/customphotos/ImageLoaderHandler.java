/*
 * Runs on the loader looper. Each message hands one queued task to the pool and then takes a
 * permit, so the looper blocks once all permits are held, until a LoadTask releases one.
 */
package com.dalbemex.tqapp.ui.customphotos;

import android.os.Handler;
import android.os.Message;

class ImageLoaderHandler extends Handler {
    final ImageLoaderThread loaderThread;

    ImageLoaderHandler(ImageLoaderThread loaderThread) {
        this.loaderThread = loaderThread;
    }

    @Override
    public void handleMessage(Message msg) {
        loaderThread.loader.threadPool.execute(loaderThread.loader.getTask());

        try {
            loaderThread.loader.poolSemaphore.acquire();
        }
        catch (InterruptedException e) {

        }
    }
}
