/*
 * Holds one comment's id, text, author, creation time and source, each behind a getter and setter
 * that store whatever they are given, with no checks.
 */
package com.dalbemex.tqapp.modules.comments;

import com.dalbemex.common.bean.BaseEmptyInfo;
import com.dalbemex.tqapp.modules.users.SimpleUserInfo;

public class CommentBaseInfo extends BaseEmptyInfo {
    private long id;
    private String text;
    private SimpleUserInfo user;
    /**
     * In seconds.
     */
    private long createtime;
    private String source;

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public SimpleUserInfo getUser() {
        return user;
    }

    /**
     * The value is seconds, so it must be multiplied by 1000 for APIs such as java.util.Date that
     * take milliseconds: 1500000000 becomes 1500000000000.
     */
    public long getCreatetime() {
        return createtime;
    }

    public String getSource() {
        return source;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUser(SimpleUserInfo user) {
        this.user = user;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
