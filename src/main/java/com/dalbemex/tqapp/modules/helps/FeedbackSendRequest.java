/*
 * Data bean for one feedback submission. HelpService.sendFeedback creates it, stamps a message id
 * through RequestHelper.ensureMsgid, fills all six fields and sends it to "/help/feedback/".
 */
package com.dalbemex.tqapp.modules.helps;

import com.dalbemex.tqapi.DalbemexRequest;

public class FeedbackSendRequest extends DalbemexRequest {
	private String feedback;
	private String contact;
	/**
	 * Filled from DeviceHelper.getDeviceInfo(), not from anything the caller passes.
	 */
	private String device_info;
	private String version;
	private String device_id;
	/**
	 * Holds "uid=" followed by the logged-in user id, so user 42 gives "uid=42".
	 */
	private String user_info;

	public String getContact() {
		return this.contact;
	}

	public String getDevice_id() {
		return this.device_id;
	}

	public String getDevice_info() {
		return this.device_info;
	}

	public String getFeedback() {
		return this.feedback;
	}

	public String getUser_info() {
		return this.user_info;
	}

	public String getVersion() {
		return this.version;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setDevice_id(String deviceId) {
		this.device_id = deviceId;
	}

	public void setDevice_info(String deviceInfo) {
		this.device_info = deviceInfo;
	}

	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}

	public void setUser_info(String userInfo) {
		this.user_info = userInfo;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
