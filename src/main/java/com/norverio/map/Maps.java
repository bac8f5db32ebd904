package com.norverio.map;

import android.os.Bundle;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;

/**
 * The institute on a map; the layout holds the map fragment.
 */
public class Maps extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The fragment in the layout needs the fragment manager created first.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maps);
		setHeader(getString(R.string.header_map));
	}
}
