/*
 * One picture to attach when creating a tweet: an id, a file name, a source type code and crop
 * data held as a ThicknessInfo. TweetCreateRequest carries a list of these.
 */
package com.dalbemex.tqapp.modules.tweets;

import com.dalbemex.common.bean.BaseEmptyInfo;
import com.dalbemex.tqapi.bean.ThicknessInfo;

public class TweetCreatePicture extends BaseEmptyInfo {
    private ThicknessInfo crop;
    private String file_name;
    private String id;
    private byte source_type;

    public ThicknessInfo getCrop() {
        return this.crop;
    }

    public String getFile_name() {
        return this.file_name;
    }

    public String getId() {
        return this.id;
    }

    public byte getSource_type() {
        return this.source_type;
    }

    public void setCrop(ThicknessInfo crop) {
        this.crop = crop;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource_type(byte source_type) {
        this.source_type = source_type;
    }
}
