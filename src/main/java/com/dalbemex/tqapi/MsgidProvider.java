/*
 * Supplies the message id that DalbemexClient signs and sends as the nonce.
 */
package com.dalbemex.tqapi;

public interface MsgidProvider {

    String getMsgid();
}
