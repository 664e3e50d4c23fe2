/*
 * Common status view of an API reply: a result code, where 0 counts as success to ApiUtils and
 * ResponseCallback, plus a message.
 */
package com.dalbemex.tqapi;

public interface ApiResponseStatus {

    int getRet();
    String getMsg();
}
