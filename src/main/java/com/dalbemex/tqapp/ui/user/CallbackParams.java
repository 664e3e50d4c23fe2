/*
 * Holds the parameters of a callback as a string map: the callback URL, the callback body and a
 * fixed JSON body type, and keeps the owning avatar editor.
 */
package com.dalbemex.tqapp.ui.user;

import java.util.HashMap;

class CallbackParams extends HashMap<String, String> {
	final UserAvatarEditor owner;
	final String callbackUrl;
	final String callbackBody;
	CallbackParams(UserAvatarEditor owner, String callbackUrl, String callbackBody) {
		super();
		this.owner = owner;
		this.callbackUrl = callbackUrl;
		this.callbackBody = callbackBody;
		put("callbackUrl", callbackUrl);
		put("callbackBody", callbackBody);
		put("callbackBodyType", "application/json");
	}
}
