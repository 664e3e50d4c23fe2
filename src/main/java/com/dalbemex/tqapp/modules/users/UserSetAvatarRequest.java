/*
 * Request naming an avatar file by filename, with file_source as an int code whose values are not
 * defined in this class.
 */
package com.dalbemex.tqapp.modules.users;

import com.dalbemex.tqapi.DalbemexRequest;

public class UserSetAvatarRequest extends DalbemexRequest {
	private String filename;
	private int file_source;
	
	public int getFile_source() {
		return file_source;
	}

	public String getFilename() {
		return filename;
	}

	public void setFile_source(int file_source) {
		this.file_source = file_source;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}
}
