/*
 * Application-wide constants: the log tag, social profile links, the broadcast action and extra
 * key for displayed messages, the messaging sender id, contact addresses, drawable ids and intent
 * extra keys. Other classes read them directly.
 */
package com.norverio.helper;

import com.norverio.csc.R;

public class AppConstants {

	// Tags used in Log
	public static final String TAG = "Demo Classes";

	/**
	 * Followers opens these four links in WebActivity, passing each under the URL key.
	 */
	public static final String FACEBOOK = "https://www.facebook.com/demoprofile";
	public static final String TWITTER = "https://twitter.com/";
	public static final String LINKEDIN = "http://www.linkedin.com/";
	public static final String YOUTUBE = "http://www.youtube.com/";

	public static final String DISPLAY_MESSAGE_ACTION = "com.norverio.gcm.DISPLAY_MESSAGE";
	public static final String EXTRA_MESSAGE = "message";
	public static final String MAIN_PACKAGE = "com.norverio.csc";

	/**
	 * RegisterActivity shows its form only when this is non-null and non-empty.
	 */
	public static final String GOOGLE_SENDER_ID = "YOUR_GCM_SENDER_ID";

	public static final String[] MAIN_EMAIL = new String[] { "info@demo.example", "contact@demo.example", "owner@demo.example" };

	/**
	 * Unlike its neighbours, this is not final, so code can reassign it at run time.
	 */
	public static String NETWORK_ERROR = "Please connect to working Internet connection";

	public static final String FIRST_MSG = "Congratulation! You have registered successfully.";

	public static final int ICON = R.drawable.app_logo;

	/**
	 * Thirteen drawable ids, so valid indexes run from 0 to 12.
	 */
	public static final Integer[] pics = { R.drawable.staff_member_1, R.drawable.staff_member_2, R.drawable.staff_member_3, R.drawable.staff_member_4, R.drawable.staff_member_5, R.drawable.staff_member_6,
			R.drawable.staff_member_7, R.drawable.staff_member_8, R.drawable.staff_member_9, R.drawable.staff_member_10, R.drawable.staff_member_11, R.drawable.staff_member_12, R.drawable.staff_member_13 };

	/**
	 * HEADER and URL are the extra keys Followers uses when it starts WebActivity.
	 */
	public static final String HEADER = "Header";
	public static final String URL = "url";
	/**
	 * STAFF_KEY and COURSE_KEY hold the same string, so both name the same extra within an Intent.
	 */
	public static final String STAFF_KEY = "Object";
	public static final String COURSE_KEY = "Object";
	public static final String IMG_ID_KEY = "ImageId";
}
