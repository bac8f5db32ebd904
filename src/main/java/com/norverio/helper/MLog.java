package com.norverio.helper;

/**
 * Every method body is empty, so calls through this class never log anything.
 */
public class MLog {

	public static void v(final String TAG, final String MSG) {
	}

	public static void w(final String TAG, final String MSG) {
	}

	public static void d(final String TAG, final String MSG) {
	}

	public static void e(final String TAG, final String MSG) {
	}

	public static void i(final String TAG, final String MSG) {
	}
}
