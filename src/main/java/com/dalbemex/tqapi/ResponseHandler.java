/*
 * Callbacks for one asynchronous call: parseResponse decodes the body on the worker thread, then
 * onSuccess or onError runs on the handler's thread.
 */
package com.dalbemex.tqapi;

import java.io.Reader;

public interface ResponseHandler<TResponse extends ApiResponseStatus> {

    void onError(int ret, String errorMessage);

    void onSuccess(TResponse response);

    TResponse parseResponse(Reader reader);
}
