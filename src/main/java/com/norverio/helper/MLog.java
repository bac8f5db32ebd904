/*
 * Mirrors the android.util.Log level methods, but every body is empty, so calls produce no output.
 */
package com.norverio.helper;

public class MLog {

	public static void v(final String tag, final String msg) {
	}

	public static void w(final String tag, final String msg) {
	}

	public static void d(final String tag, final String msg) {
	}

	public static void e(final String tag, final String msg) {
	}

	public static void i(final String tag, final String msg) {
	}
}
