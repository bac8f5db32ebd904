package com.norverio.csc;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.norverio.gcm.Controller;
import com.norverio.helper.AppConstants;
import com.google.android.gcm.GCMBaseIntentService;

/**
 * Receives the push library's intents: a registration is sent on to the institute's server with
 * the name, email and contact Home was opened with; a message is shown as a notification and
 * handed to the screens.
 */
public class GCMIntentService extends GCMBaseIntentService {

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Controller aController = (Controller) getApplicationContext();
		aController.register(context, Home.name, Home.email, Home.contact, registrationId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		String message = intent.getExtras().getString("message");
		((Controller) getApplicationContext()).displayMessageOnScreen(context, message);
		generateNotification(context, message);
	}

	private static void generateNotification(Context context, String message) {
		Intent home = new Intent(context, Home.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent intent = PendingIntent.getActivity(context, 0, home, 0);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(0, new NotificationCompat.Builder(context).setSmallIcon(AppConstants.ICON).setContentTitle(context.getString(R.string.app_name))
				.setContentText(message).setWhen(System.currentTimeMillis()).setContentIntent(intent).setAutoCancel(true).getNotification());
	}
}
