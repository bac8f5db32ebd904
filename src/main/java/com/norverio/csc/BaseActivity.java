package com.norverio.csc;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Base of every screen: the header title, the inner header tabs, one progress dialog, toasts and
 * the header's back button.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Screens call setContentView before or after this, so nothing here depends on the layout.
		super.onCreate(savedInstanceState);
	}

	/**
	 * Newer platforms hand a layout's fragment tag straight to their own fragment manager; the
	 * support library takes it through the three-argument form, so it is routed there.
	 */
	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		if ("fragment".equals(name)) {
			return onCreateView(name, context, attrs);
		}
		return super.onCreateView(parent, name, context, attrs);
	}

	public void setHeader(String title) {
		((TextView) findViewById(R.id.tv_header)).setText(title);
	}

	/**
	 * Marks the inner header tab with this id as the chosen one.
	 */
	public void setSubTab(int id) {
		findViewById(id).setSelected(true);
	}

	/**
	 * May be called from a background thread; the dialog is shown on the UI thread.
	 */
	public void showProgressBar() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mProgressDialog == null) {
					mProgressDialog = new ProgressDialog(BaseActivity.this);
					mProgressDialog.setTitle(getString(R.string.loading_title));
					mProgressDialog.setMessage(getString(R.string.loading_msg));
					mProgressDialog.setCancelable(false);
				}
				if (!isFinishing()) {
					mProgressDialog.show();
				}
			}
		});
	}

	public void dismissProgressBar() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
			}
		});
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The header's back button closes the screen.
	 */
	public void onBackClick(View view) {
		finish();
	}

	/**
	 * Base for the screens' click handling; it does nothing itself, so btn_back and btn_next stay
	 * free for ExamActivity's previous and next.
	 */
	@Override
	public void onClick(View view) {
	}
}
