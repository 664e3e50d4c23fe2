/*
 * Response handler that decodes a reply body from JSON into the class given at construction. Its
 * success and error callbacks do nothing, so subclasses or anonymous overrides supply the
 * reactions.
 */
package com.dalbemex.tqapi;

import com.dalbemex.common.util.JsonUtils;

import java.io.Reader;

public class JsonResponseHandler<TResponse extends ApiResponseStatus> implements ResponseHandler<TResponse> {

    /**
     * 负责返回值的解码。例如 JSON 转 Java 对象。
     */
    private Class<TResponse> responseClass;


    public JsonResponseHandler(Class<TResponse> responseClass) {

        this.responseClass = responseClass;
    }

    @Override
    public void onError(int ret, String errorMessage) {

    }

    @Override
    public void onSuccess(TResponse response) {

    }

    @Override
    public TResponse parseResponse(Reader reader) {

        // A null result makes ResponseCallback report -102.
        return JsonUtils.fromReader(reader, responseClass);
    }
}
