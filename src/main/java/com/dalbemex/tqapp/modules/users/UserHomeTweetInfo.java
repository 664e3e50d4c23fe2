/*
 * Element type of tweet_tops in UserGetHomeInfoResponse. It holds text, one image string, an
 * attachment type byte and a creation time, on top of BaseEmptyInfo.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.common.bean.BaseEmptyInfo;

public class UserHomeTweetInfo extends BaseEmptyInfo {
	private String text;
	private String image;
	/**
	 * A numeric code whose values are not defined in this class; 0 when unset.
	 */
	private byte attachment_type;
	private long createtime;

	public byte getAttachment_type() {
		return attachment_type;
	}

	public long getCreatetime() {
		return createtime;
	}

	public String getImage() {
		return image;
	}

	public String getText() {
		return text;
	}

	public void setAttachment_type(byte attachment_type) {
		this.attachment_type = attachment_type;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setText(String text) {
		this.text = text;
	}
	
}
