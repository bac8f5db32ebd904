/*
 * Shows the static about-institute screen: it inflates its layout before the base class setup
 * runs, then sets the header title.
 */
package com.norverio.aboutorg;

import android.os.Bundle;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;

public class AboutInstitute extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.about_institute);
		super.onCreate(savedInstanceState);
		setHeader(getString(R.string.header_about_institute));
	}
}
