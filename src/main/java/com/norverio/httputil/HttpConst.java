package com.norverio.httputil;

public class HttpConst {

	/**
	 * Must end with "/" because Action appends script names directly to it.
	 */
	public static final String SERVICE_URL = "http://service.example/Webservices/";
	/**
	 * Server URL where the device registers.
	 */
	public static final String YOUR_SERVER_URL = "http://service.example/GCMServerFiles/register.php";
}
