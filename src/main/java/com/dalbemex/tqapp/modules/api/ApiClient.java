/*
 * Process-wide API client: getInstance builds one shared instance under a lock and sets its
 * version to "1.1" before publishing it. The server address comes from the tqapp.server.url system
 * property, with a built-in fallback. getAppId and getAesKey are overridden to return
 * LoginService's current app id and access token, so they track whatever login is active at each
 * call.
 */
package com.dalbemex.tqapp.modules.api;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapi.DalbemexClient;
import com.dalbemex.tqapp.modules.auths.LoginService;

public class ApiClient extends DalbemexClient {
	private static volatile ApiClient instance;
	private static String apiVersion = "1.0";
	private static String appId = "";
	private static String appSecret = "";

	public ApiClient() {
		super(System.getProperty("tqapp.server.url", "http://t.service.example"), appId, appSecret);
	}

	public static void logError(int errCode, String description) {
		LogHelper.warnFormat("APIClient", "API Response：errCode=%d, description=%s", errCode, description);
	}

	public static ApiClient getInstance() {
		if (instance == null) {
			synchronized (ApiClient.class) {
				if (instance == null) {
					ApiClient client = new ApiClient();
					client.setVersion("1.1");
					instance = client;
				}
			}
		}
		return instance;
	}

	@Override
	public String getAppId() {
		return LoginService.getAppid();
	}

	@Override
	public String getAesKey() {
		return LoginService.getAccessToken();
	}
}
