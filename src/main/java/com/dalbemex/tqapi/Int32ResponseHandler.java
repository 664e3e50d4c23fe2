/*
 * JSON response handler preset to decode replies as Int32Response.
 */
package com.dalbemex.tqapi;

public class Int32ResponseHandler extends JsonResponseHandler<Int32Response> {

    public Int32ResponseHandler() {
        super(Int32Response.class);
    }
}
