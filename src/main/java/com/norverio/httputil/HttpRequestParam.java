/*
 * Request parameter names for submitting feedback.
 */
package com.norverio.httputil;

public class HttpRequestParam {

	/**
	 * Compile-time constants, so they are read without an instance of either class.
	 */
	public class ParamSubmitFeedback {
		public static final String id = "fid";
		public static final String subject = "fsubject";
		public static final String message = "fmessage";
		public static final String name = "fname";
		public static final String email = "femail";
		public static final String mobile = "fmobile";
	}
}
