/*
 * Drives Home and GCMIntentService against AppHost's server. It covers the announcement panel and
 * its failure alert, a push registration that reaches the server with the name, email and contact
 * Home was opened with, and a push message that becomes a notification. It also checks the ad
 * banner and the screen that each home button starts.
 */
package com.norverio.csc;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;

import com.norverio.aboutorg.AboutInstitute;
import com.norverio.contactus.ContactUs;
import com.norverio.courses.CoursesOffer;
import com.norverio.documents.Documents;
import com.norverio.exams.ExamActivity;
import com.norverio.helper.AppConstants;
import com.norverio.map.Maps;
import com.norverio.more.More;
import com.norverio.services.ValueAddedService;
import com.norverio.staff.StaffMember;
import com.google.android.gcm.GCMRegistrar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppHost {

	@Test
	public void panelShowsTheServersLastEntryUntilCancelled() throws Exception {
		Home home = home();
		waitFor(() -> text(home, R.id.tv_dialog_title).length() > 0);
		// The server's last row, New, wins over Old for the panel's title, detail and marquee.
		assertEquals("New", text(home, R.id.tv_dialog_title));
		assertEquals("New detail", text(home, R.id.tv_dialog_detail));
		assertEquals("New marquee", text(home, R.id.tv_marquee));
		// The image is loaded apart from the text, so it needs a wait of its own.
		waitFor(() -> ((ImageView) home.findViewById(R.id.iv_dialog_image)).getDrawable() != null);
		home.findViewById(R.id.ib_cancel).performClick();
		assertEquals(View.GONE, home.findViewById(R.id.lay_dialog).getVisibility());
	}

	@Test
	public void failedPanelRequestShowsAnAlert() throws Exception {
		new File(folder.getRoot(), "announcements.tsv").delete();
		Home home = home();
		assertEquals(AppConstants.NETWORK_ERROR, shadowOf(alert()).getMessage().toString());
		// With the request failed, the panel title stays empty.
		assertEquals("", text(home, R.id.tv_dialog_title));
	}

	/** Runs the push library's intent in GCMIntentService, as the platform would. */
	private static void deliver(Intent intent) {
		Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
	}

	private static boolean receiverGotMessage() {
		// A wake lock that was taken and is no longer held is read as the intent having been
		// handled to its end.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		return lock != null && !lock.isHeld();
	}

	@Test
	public void pushRegistrationReachesTheServerAndHome() throws Exception {
		Home home = home();
		// Opening Home starts a registration intent aimed at GCMIntentService; the test takes that
		// intent and delivers it by hand.
		Intent registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), registration.getComponent().getClassName());
		deliver(registration);
		// Registration posts to the server off the UI thread, so the test waits until exactly one
		// registration is stored.
		waitFor(() -> server.getRegistrations().size() == 1 && receiverGotMessage());
		Map<String, String> device = server.getRegistrations().get(0);
		assertEquals("Asha", device.get("name"));
		assertEquals("asha@demo.example", device.get("email"));
		assertEquals("98765", device.get("contact"));
		// regId must equal the id the push library stored for the device, and the
		// registered-on-server flag is set only after a 2xx answer.
		assertEquals(GCMRegistrar.getRegistrationId(home), device.get("regId"));
		assertTrue(GCMRegistrar.isRegisteredOnServer(home));
	}

	@Test
	public void pushMessageIsNotifiedAndReachesHome() throws Exception {
		home();
		// A message intent needs no earlier registration here; onMessage broadcasts the text and
		// posts it as notification 0.
		deliver(new Intent(GCMRegistrar.ACTION_MESSAGE).putExtra("message", "Class moved to 10:00"));
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> shadowOf(manager).size() == 1 && receiverGotMessage());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Class moved to 10:00", shadowOf(notification).getContentText().toString());
	}

	@Test
	public void adBannerLoads() {
		assertEquals("Ad", text(home(), R.id.adView));
	}

	@Test
	public void eachButtonOpensItsScreen() {
		Home home = home();
		// buttons and screens are parallel arrays: button i must start screens[i], checked one tap
		// at a time through started, which takes each started intent in turn.
		int[] buttons = { R.id.btn_about_org_home, R.id.btn_courses_offer_home, R.id.btn_staff_mem_home, R.id.btn_map_home, R.id.btn_more_home, R.id.btn_contac_us, R.id.btn_services,
				R.id.btn_study_stuff, R.id.btn_map_documents };
		Class<?>[] screens = { AboutInstitute.class, CoursesOffer.class, StaffMember.class, Maps.class, More.class, ContactUs.class, ValueAddedService.class, ExamActivity.class,
				Documents.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), started(home));
		}
	}
}
