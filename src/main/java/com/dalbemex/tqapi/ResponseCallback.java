/*
 * OkHttp callback for DalbemexClient.executeAsync. It turns each reply or failure into one Message
 * for a CallbackHandler, which then calls the ResponseHandler on the thread that built this
 * callback. OkHttp runs onFailure and onResponse on its own worker thread, and parsing through
 * parseResponse happens there too. Error codes are -105 for a network failure or non-2xx status,
 * -102 when parsing throws or yields null, and otherwise the reply's own nonzero ret; ret 0 means
 * success.
 */
package com.dalbemex.tqapi;

import android.os.Handler;
import android.os.Message;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dalbemex.common.util.StringHelper;

import java.io.IOException;

public class ResponseCallback <TResponse extends ApiResponseStatus> implements Callback {

    private Handler handler;

    ResponseHandler<TResponse> responseHandler;

    public ResponseCallback(ResponseHandler<TResponse> responseHandler){
        // CallbackHandler uses Handler's default constructor, which binds to the current thread's
        // Looper and throws a RuntimeException on a thread that has none.
        this.handler = new CallbackHandler(this);
        this.responseHandler = responseHandler;
    }

    private Message obtainMessage(int what, int arg1, int arg2, Object obj){

        return Message.obtain(handler, what, arg1, arg2, obj);
    }

    private void sendIfNotInterrupted(Message msg){

        // An interrupted worker drops the message, so neither onSuccess nor onError runs for that
        // call.
        if(!Thread.currentThread().isInterrupted()) {
            handler.sendMessage(msg);
        }
    }


    @Override
    public void onFailure(Request request, IOException e) {
        // The exception text is passed as is, even when getMessage() returns null.
        sendIfNotInterrupted(obtainMessage(CallbackHandler.MSG_ERROR, -105, 0, e.getMessage()));
    }

    @Override
    public void onResponse(Response response) throws IOException {

        if (!response.isSuccessful()) {

            response.body().close();
            sendIfNotInterrupted(obtainMessage(CallbackHandler.MSG_ERROR, -105, 0,
                    StringHelper.format("http status code (%s) e. %s.", response.code(),
                            response.request().url().toString())));

            return;
        }


        TResponse rep;
        try {

            // Throwable is caught so that even errors during parsing become a -102 message, and
            // the body is closed in finally on both paths.
            rep = responseHandler.parseResponse(response.body().charStream());

        } catch (Throwable ex) {

            sendIfNotInterrupted(obtainMessage(CallbackHandler.MSG_ERROR, -102, 0, ex.getMessage()));
            return;
        } finally {
            response.body().close();
        }

        if (rep != null) {

            if (rep.getRet() == 0) {

                // The reply travels in obj; arg1 is 0 because ret is 0 here.
                sendIfNotInterrupted(obtainMessage(CallbackHandler.MSG_SUCCESS_PREPARED, rep.getRet(), 0, rep));
                return;
            }
            // A nonzero ret passes the server's own code and message to onError, e.g. ret 40001
            // gives onError(40001, msg).
            sendIfNotInterrupted(obtainMessage(CallbackHandler.MSG_ERROR, rep.getRet(), 0, rep.getMsg()));
        } else {
            sendIfNotInterrupted(obtainMessage(CallbackHandler.MSG_ERROR, -102, 0, "response json object is null."));
        }
    }
}
