/*
 * Fields shared by tweets, which TweetInfo extends with counts, the liked flag, location and
 * author. The attachment type is a byte code that TweetHelper.toAttachmentType turns into a
 * TweetAttachmentType. Pictures and audio are held in pics and audios.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.common.bean.BaseEmptyInfo;

public class TweetBaseInfo extends BaseEmptyInfo {
    /**
     * Codes 0 to 5 map to TweetAttachmentType values; any other code, such as 7, is read as EMPTY.
     */
    private byte attachment_type;
    /**
     * May be null; TweetHelper.getAudioDuration then returns 0.
     */
    private TweetAudioInfo audios;
    private long createtime;
    /**
     * TweetHelper matches tweets by this id.
     */
    private long id;
    /**
     * May be null; TweetHelper's picture URL lookups then return an empty string.
     */
    private TweetPicturesInfo pics;
    private String source;
    private byte state;
    private String text;

    public byte getAttachment_type() {
        return this.attachment_type;
    }

    public TweetAudioInfo getAudios() {
        return this.audios;
    }

    public long getCreatetime() {
        return this.createtime;
    }

    public long getId() {
        return this.id;
    }

    public TweetPicturesInfo getPics() {
        return this.pics;
    }

    public String getSource() {
        return this.source;
    }

    public byte getState() {
        return this.state;
    }

    public String getText() {
        return this.text;
    }

    public void setAttachment_type(byte attachment_type) {
        this.attachment_type = attachment_type;
    }

    public void setAudios(TweetAudioInfo audios) {
        this.audios = audios;
    }

    public void setCreatetime(long createTime) {
        this.createtime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPics(TweetPicturesInfo pics) {
        this.pics = pics;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setState(byte state) {
        this.state = state;
    }

    public void setText(String text) {
        this.text = text;
    }
}
