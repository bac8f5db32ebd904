package com.norverio.csc;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.norverio.gcm.RegisterActivity;
import com.norverio.helper.AppValidations;

public class Splash extends BaseActivity {
	private CountDownTimer countDown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// set screen view
		setContentView(R.layout.splash);

		// call super class
		super.onCreate(savedInstanceState);
		// Runs 4000 ms with 1000 ms ticks; onTick does nothing, so only onFinish matters.
		countDown = new MyCountDown(4000, 1000).start();
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash before the time is up stops it from opening the next screen.
		countDown.cancel();
		super.onDestroy();
	}

	/*
	 * counter for managing splash
	 */
	private class MyCountDown extends CountDownTimer {

		public MyCountDown(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// intent to Register screen on first run, Home Screen otherwise
			if (AppValidations.isAppRunningFirstTime(Splash.this)) {
				startActivity(new Intent(getApplicationContext(),
						RegisterActivity.class));
			} else {
				startActivity(new Intent(getApplicationContext(), Home.class));
			}
			// Finishing removes the splash from the back stack, so Back does not return to it.
			finish();
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}

	}
}
