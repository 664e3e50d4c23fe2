/*
 * Delivers the outcome of an asynchronous API call to the owner's ResponseHandler. It runs on the
 * thread whose Looper this Handler is bound to, and switches on the message kind that
 * ResponseCallback posts.
 */
package com.dalbemex.tqapi;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {

    /**
     * Error message: arg1 carries the ret code and obj the error text.
     */
    final static int MSG_ERROR = 1;

    final static int MSG_SUCCESS_PREPARED = 4;

    final ResponseCallback owner;

    CallbackHandler(ResponseCallback callback) {
        this.owner = callback;
    }

    @Override
    public void handleMessage(Message msg) {

        try {

            // Any other what value is ignored, and no handler method is called.
            switch (msg.what) {

                case MSG_SUCCESS_PREPARED:

                    owner.responseHandler.onSuccess((ApiResponseStatus) msg.obj);

                    break;

                case MSG_ERROR:

                    owner.responseHandler.onError(msg.arg1, (String) msg.obj);

                    break;
            }
        } catch (Exception e) {
            // Exceptions from the user's onSuccess or onError, including a failed cast of obj, are
            // printed and swallowed here rather than propagating out of the message loop.
            e.printStackTrace();
        }
    }
}
