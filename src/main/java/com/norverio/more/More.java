/*
 * Menu screen whose four buttons open Followers, MyGallery, Testimonial and Video.
 */
package com.norverio.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;
import com.norverio.helper.Anim;

public class More extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.more);

		setHeader(getString(R.string.header_more));
	}

	/**
	 * Plays the fade on the clicked view, then starts the activity matching its id. Unmatched ids
	 * start nothing. It shares its name with the Followers handler but routes to different
	 * screens.
	 */
	public void onFollwersTabClick(View view) {
		Anim.runAlphaAnimation(More.this, view);
		switch (view.getId()) {
		case R.id.btn_followers:
			startActivity(new Intent(More.this, Followers.class));
			break;

		case R.id.btn_gallery:
			startActivity(new Intent(More.this, MyGallery.class));
			break;

		case R.id.btn_testimonials:
			startActivity(new Intent(More.this, Testimonial.class));
			break;

		case R.id.btn_videos:
			startActivity(new Intent(More.this, Video.class));
			break;
		}
	}
}
