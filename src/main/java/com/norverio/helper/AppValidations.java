/*
 * Static checks on the device and on input: whether a network is active and connected, whether the
 * first-run flag is still unset, and whether a string matches the platform's email pattern.
 */
package com.norverio.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

public class AppValidations {

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as not connected.
		return info != null && info.isConnected();
	}

	/**
	 * True until RegisterActivity writes false under "KEY" in "RunningState".
	 */
	public static boolean isAppRunningFirstTime(Context context) {
		return context.getSharedPreferences("RunningState", Context.MODE_PRIVATE).getBoolean("KEY", true);
	}

	public static boolean checkEmail(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
