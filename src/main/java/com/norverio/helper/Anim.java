/*
 * Plays the alpha animation resource on a view by looking it up again, by id, in the given
 * activity. runAlphaAnimation gets the id from getViewID, loads the animation and restarts it on
 * the found view. The null checks mean nothing happens when no animation is returned or no view
 * with that id is found.
 */
package com.norverio.helper;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.norverio.csc.R;

public class Anim {

	public static void runAlphaAnimation(Activity act, View view) {
		int viewId = getViewID(view);
		Animation anim = AnimationUtils.loadAnimation(act, R.anim.alpha);
		if (anim != null) {
			anim.reset();
			// The view is found again through the activity, so it must belong to that activity's
			// layout.
			View v = act.findViewById(viewId);
			if (v != null) {
				// Clearing first lets a repeated tap restart the fade from the beginning rather
				// than continue the running one.
				v.clearAnimation();
				v.startAnimation(anim);
			}
		}
	}

	/**
	 * Each branch returns v.getId(), so the result is the view's id whatever its type. A null view
	 * throws NullPointerException.
	 */
	private static int getViewID(View v) {
		int id;

		if (v instanceof Button) {
			id = v.getId();
		} else if (v instanceof ImageButton) {
			id = v.getId();
		} else if (v instanceof ImageView) {
			id = v.getId();
		} else if (v instanceof RelativeLayout) {
			id = v.getId();
		} else if (v instanceof LinearLayout) {
			id = v.getId();
		} else if (v instanceof TableLayout) {
			id = v.getId();
		} else if (v instanceof TableRow) {
			id = v.getId();
		} else if (v instanceof FrameLayout) {
			id = v.getId();
		} else if (v instanceof TextView) {
			id = v.getId();
		} else if (v instanceof EditText) {
			id = v.getId();
		} else {
			id = v.getId();
		}

		return id;
	}
}
