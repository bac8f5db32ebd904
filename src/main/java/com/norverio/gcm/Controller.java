package com.norverio.gcm;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;

import com.norverio.csc.R;
import com.norverio.helper.AppConstants;
import com.norverio.helper.AppValidations;
import com.norverio.helper.MLog;
import com.norverio.httputil.Request;
import com.norverio.httputil.RequestMethod;
import com.norverio.httputil.HttpConst;
import com.google.android.gcm.GCMRegistrar;

/**
 * The application object: connectivity, alerts, the device's registration on the institute's
 * server and the wake lock used while a push message is handled.
 */
public class Controller extends Application {
	private PowerManager.WakeLock wakeLock;

	public boolean isConnectingToInternet() {
		return AppValidations.isNetworkConnected(this);
	}

	/**
	 * status picks the success or the fail icon; null shows none.
	 */
	public void showAlertDialog(Context context, String title, String message, Boolean status) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
		if (status != null) {
			builder.setIcon(status ? R.drawable.success : R.drawable.fail);
		}
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * Registers the device on the institute's server. Runs the call on the calling thread, so it
	 * is called off the UI thread.
	 */
	public void register(Context context, String name, String email, String contact, String regId) {
		Request request = new Request(null, null);
		request.addParam("name", name);
		request.addParam("email", email);
		request.addParam("contact", contact);
		request.addParam("regId", regId);
		if (request.send(RequestMethod.POST, HttpConst.YOUR_SERVER_URL).isSuccess()) {
			GCMRegistrar.setRegisteredOnServer(context, true);
			displayMessageOnScreen(context, AppConstants.FIRST_MSG);
		} else {
			MLog.e(AppConstants.TAG, "Registration on the server failed");
		}
	}

	/**
	 * Hands a message to the screens through the DISPLAY_MESSAGE broadcast.
	 */
	public void displayMessageOnScreen(Context context, String message) {
		context.sendBroadcast(new Intent(AppConstants.DISPLAY_MESSAGE_ACTION).putExtra(AppConstants.EXTRA_MESSAGE, message));
	}

	public void acquireWakeLock(Context context) {
		if (wakeLock != null) {
			wakeLock.release();
		}
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "csc:wakelock");
		wakeLock.acquire();
	}

	public void releaseWakeLock() {
		if (wakeLock != null) {
			wakeLock.release();
		}
		wakeLock = null;
	}
}
