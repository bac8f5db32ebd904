/*
 * Shows an alert with a title, a message and one button that only dismisses it; Documents uses it
 * to report a failed request with the error message text.
 */
package com.norverio.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertManager {

	/**
	 * An alert with one button that dismisses it.
	 */
	public static void showDialog(Context context, String title, String message, String buttonText) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}
}
