/*
 * Maps each web service to its full endpoint URL, which toString returns.
 */
package com.norverio.httputil;

public enum Action {

	// WebService list
	SUBMIT_FEEDBACK("submitFeedback.php"), GET_ALL_DOCUMENTS("getAllDocuments.php"), GET_HOME_DIALOG_DETAILS("getHomeDilogDetails.php"), GET_QUESTIONS("getQuestions.php");

	/**
	 * The initializer runs before the constructor body, so each URL is SERVICE_URL followed by the
	 * path.
	 */
	private String url = HttpConst.SERVICE_URL;

	private Action(String path) {
		this.url += path;
	}

	public String toString() {
		return url;
	}
}
