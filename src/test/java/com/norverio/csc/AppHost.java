package com.norverio.csc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import institute.InstituteServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the tests: the web-service replacement on the test's own data, reached
 * through the JVM's HTTP proxy setting, and opening the screens that the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected InstituteServer server;

	static InstituteServer serve(File data) throws IOException {
		InstituteServer server = new InstituteServer(data);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.start()));
		return server;
	}

	@Before
	public void startServer() throws IOException {
		write("announcements.tsv", "Old\tnotice.png\tOld marquee\tOld detail\nNew\tnotice.png\tNew marquee\tNew detail\n");
		write("questions.tsv", "Q1\ta\tb\tc\td\tB\nQ2\te\tf\tg\th\tD\n");
		write("documents.tsv", "Brochure\thttp://docs.example/brochure.pdf\nFees\thttp://docs.example/fees.pdf\n");
		Files.copy(Paths.get("stubs/data/notice.png"), folder.getRoot().toPath().resolve("notice.png"));
		server = serve(folder.getRoot());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	void write(String name, String text) throws IOException {
		Files.write(folder.getRoot().toPath().resolve(name), text.getBytes(StandardCharsets.UTF_8));
	}

	static <A extends Activity> A open(Class<A> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static <A extends Activity> A open(Class<A> type) {
		return open(type, null);
	}

	static Home home() {
		return open(Home.class, new Intent().putExtra("name", "Asha").putExtra("email", "asha@demo.example").putExtra("contact", "98765"));
	}

	/** Opens the screen that the activity started last, as the host would. */
	static Activity follow(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	static Activity tap(Activity from, int id) throws ClassNotFoundException {
		from.findViewById(id).performClick();
		return follow(from);
	}

	static String started(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	/** Runs the UI thread until the condition holds, for work that comes back from other threads. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The alert that a screen shows last, once it is not the request's progress dialog. */
	static AlertDialog alert() throws InterruptedException {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Whether a visible view under root shows this text. */
	static boolean shows(View root, String text) {
		if (root.getVisibility() != View.VISIBLE) {
			return false;
		}
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			return true;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			if (shows(((ViewGroup) root).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}
}
