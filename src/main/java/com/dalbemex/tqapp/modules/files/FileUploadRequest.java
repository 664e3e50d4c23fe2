/*
 * Bean whose file id, object id, file type and file name FileUploadClient turns into upload URL
 * parameters; msgid is stored but is not among those parameters.
 */
package com.dalbemex.tqapp.modules.files;

import com.dalbemex.common.bean.BaseEmptyInfo;

public class FileUploadRequest extends BaseEmptyInfo {
    //消息ID
    private String msgid;
    //文件ID
    private String fileid;
    //对象ID
    private String objectid;
    //文件类型
    private int filetype;
    //文件名称
    private String filename;

    /**
     * 文件ID
     */
    public String getFileid() {
        return fileid;
    }

    /**
     * 文件名称
     */
    public String getFilename() {
        return filename;
    }

    /**
     * 文件类型
     */
    public int getFiletype() {
        return filetype;
    }

    /**
     * 消息ID
     */
    public String getMsgid() {
        return msgid;
    }

    /**
     * 对象ID
     */
    public String getObjectid() {
        return objectid;
    }

    /**
     * String fields that are never set stay null and are passed to the URL builder as null.
     */
    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * filetype defaults to 0 and is sent as a string through NumberHelper.intToString.
     */
    public void setFiletype(int filetype) {
        this.filetype = filetype;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }
}
