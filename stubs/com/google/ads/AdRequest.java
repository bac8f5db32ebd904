/*
 * Stand-in for Google's old ad library (com.google.ads), which no registry serves: an ad request
 * that only keeps what the app sets on it. Nothing is sent anywhere.
 */
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	private boolean testing;
	private final Set<String> testDevices = new HashSet<String>();

	public void setTesting(boolean testing) {
		this.testing = testing;
	}

	public void addTestDevice(String deviceId) {
		testDevices.add(deviceId);
	}
}
