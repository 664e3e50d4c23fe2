/*
 * Request bean for the "/help/jubao/" report call. HelpService.submitReport stamps a message id
 * and fills every field. It takes uid from LoginService rather than from its own caller.
 */
package com.dalbemex.tqapp.modules.helps;

import com.dalbemex.tqapi.DalbemexRequest;

public class JubaoRequest extends DalbemexRequest {
	/**
	 * Report codes are 101 for a user and 201 and 202 for a tweet and a tweet comment. The int
	 * setters below accept any value without checking it.
	 */
	public static final int REPORT_TWEET = 201;
	public static final int REPORT_TWEET_COMMENT = 202;
	public static final int REPORT_USER = 101;
	private String from;
	private int impeach_content;
	private String impeach_desc;
	private String impeach_id;
	private int impeach_type;
	private long uid;

	public String getFrom() {
		return this.from;
	}

	public int getImpeach_content() {
		return this.impeach_content;
	}

	public String getImpeach_desc() {
		return this.impeach_desc;
	}

	public String getImpeach_id() {
		return this.impeach_id;
	}

	public int getImpeach_type() {
		return this.impeach_type;
	}

	public long getUid() {
		return this.uid;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setImpeach_content(int impeachContent) {
		this.impeach_content = impeachContent;
	}

	public void setImpeach_desc(String impeachDesc) {
		this.impeach_desc = impeachDesc;
	}

	public void setImpeach_id(String impeachId) {
		this.impeach_id = impeachId;
	}

	public void setImpeach_type(int impeachType) {
		this.impeach_type = impeachType;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}
}
