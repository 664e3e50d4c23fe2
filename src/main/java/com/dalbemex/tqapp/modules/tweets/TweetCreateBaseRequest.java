/*
 * Fields shared by tweet creation requests: the author's user id, the text, a location and a
 * visibility code. TweetCreateRequest adds pictures to these and TweetCreateAudioRequest adds
 * audio.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.tqapi.DalbemexRequest;
import com.dalbemex.tqapi.bean.GeoBaseInfo;

public class TweetCreateBaseRequest extends DalbemexRequest {
    private GeoBaseInfo geo;
    private String text;
    private long uid;
    private int visible;

    public GeoBaseInfo getGeo() {
        return this.geo;
    }

    public String getText() {
        return this.text;
    }

    public long getUid() {
        return this.uid;
    }

    public int getVisible() {
        return this.visible;
    }

    public void setGeo(GeoBaseInfo geo) {
        this.geo = geo;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
