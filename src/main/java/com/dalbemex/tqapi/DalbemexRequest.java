/*
 * Base request holding the msgid that DalbemexClient signs and sends as the nonce.
 */
package com.dalbemex.tqapi;

public class DalbemexRequest implements MsgidProvider {

    /**
     * 消息 id
     */
    private String msgid;

    @Override
    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }
}
