/*
 * Shows the contact screen with its sub-tab marked; tapping the talk sub-tab opens Talk.
 */
package com.norverio.contactus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;

public class ContactUs extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.contact_us);
		super.onCreate(savedInstanceState);
		setHeader(getString(R.string.header_contact_us));
		setSubTab(R.id.btn_sub_contact_us);
	}

	public void onInnerHeaderClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sub_talk:
			startActivity(new Intent(this, Talk.class));
			// Finishing here swaps the two contact screens instead of stacking them, so Back skips
			// this one.
			finish();
			break;
		default:
			break;
		}
	}
}
