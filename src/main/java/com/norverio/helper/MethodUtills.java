package com.norverio.helper;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class MethodUtills {

	/**
	 * To show an ad in applications.
	 * 
	 * @param context
	 *            context
	 * @param adView
	 *            View in which the ad will be shown
	 */
	public static void showAdvertisment(Context context, AdView adView) {
		// Test mode is on, and both the emulator and this device are registered as test devices.
		AdRequest adRequest = new AdRequest();
		// Create an ad request. Check logcat output for the hashed device ID to
		// get test ads on a physical device.
		adRequest.setTesting(true);
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR); // Emulator
		/*
		 * Getting the device id and completing the final ad request for
		 * GoogleAd.
		 */
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Needs the READ_PHONE_STATE permission. Without it, getDeviceId throws SecurityException.
		String deviceid = tm.getDeviceId();
		Log.e("deviceid", "" + deviceid);
		adRequest.addTestDevice(deviceid);
		// Initiate a generic request to load it with an ad
		adView.loadAd(adRequest);
		// Raises the ad view above its siblings in the parent's drawing order.
		adView.bringToFront();
	}
}
