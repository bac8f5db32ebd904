/*
 * Stand-in for Google's map library, which no registry serves; the map renderer is not rebuilt.
 * A support Fragment that shows a plain placeholder where the map would be.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView placeholder = new TextView(getActivity());
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setBackgroundColor(Color.rgb(176, 216, 176));
		placeholder.setTextColor(Color.BLACK);
		placeholder.setText("Map");
		return placeholder;
	}
}
