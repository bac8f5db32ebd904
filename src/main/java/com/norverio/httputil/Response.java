package com.norverio.httputil;

import com.norverio.helper.AppConstants;

/**
 * What a Request brings back: the body on success, AppConstants.NETWORK_ERROR when the call
 * fails.
 */
public class Response {
	private final boolean success;
	private final String result;

	Response(boolean success, String result) {
		this.success = success;
		this.result = result;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getResult() {
		return result;
	}

	public String getErrorMessage() {
		return success ? null : AppConstants.NETWORK_ERROR;
	}
}
