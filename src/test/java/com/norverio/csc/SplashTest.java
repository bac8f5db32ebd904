/*
 * Drives the splash screen by advancing the main looper's clock and checks which screen it starts,
 * and when. On first run it must start RegisterActivity at four seconds, not before. After
 * registration it must start Home. If the user leaves first, nothing may start.
 */
package com.norverio.csc;

import android.content.Context;
import android.os.Looper;

import com.norverio.gcm.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppHost {

	@Test
	public void firstRunLeadsToRegistrationAfterFourSeconds() {
		Splash splash = open(Splash.class);
		// At 3.9 seconds nothing has started; 100 ms more reaches the four-second mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(RegisterActivity.class.getName(), started(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingBeforeTheTimeOpensNothing() {
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
		controller.get().onBackPressed();
		// Back followed by a full teardown before the delay ends must cancel the pending launch:
		// five seconds later nothing has started.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void afterRegisteringLeadsHome() {
		// Writing false under KEY in the RunningState preferences marks the app as past its first
		// run, so the splash leads to Home.
		RuntimeEnvironment.getApplication().getSharedPreferences("RunningState", Context.MODE_PRIVATE).edit().putBoolean("KEY", false).commit();
		Splash splash = open(Splash.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(Home.class.getName(), started(splash));
		assertTrue(splash.isFinishing());
	}
}
