/*
 * Screen of social profile buttons. Tapping one fades it and opens WebActivity on the matching
 * profile link, with a matching header title.
 */
package com.norverio.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;
import com.norverio.csc.WebActivity;
import com.norverio.helper.Anim;
import com.norverio.helper.AppConstants;

public class Followers extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.followers);
		setHeader(getString(R.string.header_followers));
	}

	/**
	 * The clicked view's id picks one of four links. The link and a header string are passed under
	 * AppConstants.URL and AppConstants.HEADER, which WebActivity reads. Any other id only plays
	 * the animation.
	 */
	public void onFollwersTabClick(View view) {
		Anim.runAlphaAnimation(Followers.this, view);
		switch (view.getId()) {
		case R.id.btn_facebook:
			startActivity(new Intent(Followers.this, WebActivity.class).putExtra(AppConstants.URL, AppConstants.FACEBOOK).putExtra(AppConstants.HEADER, getString(R.string.header_facebook)));
			break;

		case R.id.btn_twitter:
			startActivity(new Intent(Followers.this, WebActivity.class).putExtra(AppConstants.URL, AppConstants.TWITTER).putExtra(AppConstants.HEADER, getString(R.string.header_twitter)));
			break;

		case R.id.btn_youtube:
			startActivity(new Intent(Followers.this, WebActivity.class).putExtra(AppConstants.URL, AppConstants.YOUTUBE).putExtra(AppConstants.HEADER, getString(R.string.header_youtube)));
			break;

		case R.id.btn_linkedin:
			startActivity(new Intent(Followers.this, WebActivity.class).putExtra(AppConstants.URL, AppConstants.LINKEDIN).putExtra(AppConstants.HEADER, getString(R.string.header_linkedin)));
			break;
		}
	}
}
