package com.norverio.csc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norverio.aboutorg.AboutInstitute;
import com.norverio.contactus.ContactUs;
import com.norverio.courses.CoursesOffer;
import com.norverio.documents.Documents;
import com.norverio.exams.ExamActivity;
import com.norverio.gcm.Controller;
import com.norverio.helper.AlertManager;
import com.norverio.helper.Anim;
import com.norverio.helper.AppConstants;
import com.norverio.helper.AppValidations;
import com.norverio.helper.MLog;
import com.norverio.helper.MethodUtills;
import com.norverio.httputil.Action;
import com.norverio.httputil.OnHttpTaskListener;
import com.norverio.httputil.Request;
import com.norverio.httputil.RequestMethod;
import com.norverio.httputil.Response;
import com.norverio.map.Maps;
import com.norverio.more.More;
import com.norverio.results.GetHomeDialogDetails;
import com.norverio.services.ValueAddedService;
import com.norverio.staff.StaffMember;
import com.google.ads.AdView;
import com.google.android.gcm.GCMRegistrar;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Home screen with navigation buttons, an announcement panel filled from the server, and
 * push-message registration.
 */
public class Home extends BaseActivity implements OnHttpTaskListener {
	private TextView tTitle, tDetail;
	private TextView tMarquee;
	private ImageView iImage;

	Controller aController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// set screen view
		setContentView(R.layout.home_screen);

		// call super class
		super.onCreate(savedInstanceState);

		// set header
		setHeader(getString(R.string.header_home));

		// init view
		mInitView();

		// show dialog details
		showHomeDialog();

		// Register mGCM
		mGCM();
	}

	/*
	 * Initialize complete xml
	 */
	private void mInitView() {
		// Locate the AdView
		AdView adv = (AdView) findViewById(R.id.adView);
		// Show AdMob Advertisment
		MethodUtills.showAdvertisment(this, adv);
	}

	/**
	 * Animates the tapped view, then opens the screen matching its id; an id not listed here only
	 * animates.
	 */
	public void onHomeTabClck(View v) {
		// Perform Animation on View v
		Anim.runAlphaAnimation(this, v);

		switch (v.getId()) {
		case R.id.btn_about_org_home:
			startActivity(new Intent(this, AboutInstitute.class));
			break;
		case R.id.btn_courses_offer_home:
			startActivity(new Intent(this, CoursesOffer.class));
			break;
		case R.id.btn_staff_mem_home:
			startActivity(new Intent(this, StaffMember.class));
			break;
		case R.id.btn_map_home:
			startActivity(new Intent(this, Maps.class));
			break;
		case R.id.btn_more_home:
			startActivity(new Intent(this, More.class));
			break;
		case R.id.btn_contac_us:
			startActivity(new Intent(this, ContactUs.class));
			break;
		case R.id.btn_services:
			startActivity(new Intent(this, ValueAddedService.class));
			break;
		case R.id.btn_study_stuff:
			startActivity(new Intent(this, ExamActivity.class));
			break;
		case R.id.btn_map_documents:
			startActivity(new Intent(this, Documents.class));
			break;
		}
	}

	AsyncTask<Void, Void, Void> mRegisterTask;

	// mGCM Code Here
	public static String name;
	public static String email;
	public static String contact;

	private void mGCM() {
		try {
			// Get Global Controller Class object
			aController = (Controller) getApplicationContext();

			// Check if Internet present
			if (!aController.isConnectingToInternet()) {

				// Internet Connection is not present
				MLog.v("Internet Connection Error",
						"Please connect to Internet connection");
				// Returning here skips registerReceiver, so the unregister in onDestroy throws and
				// is caught there.
				return;
			}

			// Getting name, email from intent
			Intent i = getIntent();

			name = i.getStringExtra("name");
			email = i.getStringExtra("email");
			contact = i.getStringExtra("contact");

			// Make sure the device has the proper dependencies.
			GCMRegistrar.checkDevice(this);

			// Make sure the manifest was properly set.
			GCMRegistrar.checkManifest(this);

			// Paired with unregisterReceiver in onDestroy; reached only when the connectivity
			// check passes.
			registerReceiver(mHandleMessageReceiver, new IntentFilter(
					AppConstants.DISPLAY_MESSAGE_ACTION));

			// Get GCM registration id
			final String regId = GCMRegistrar.getRegistrationId(this);

			// Check if regid already presents
			if (regId.equals("")) {
				// Register with GCM
				GCMRegistrar.register(this, AppConstants.GOOGLE_SENDER_ID);

			} else {
				// Device is already registered on GCM Server
				if (GCMRegistrar.isRegisteredOnServer(this)) {
					// Skips registration.
					MLog.v("TAG", "Already registered with GCM Server");
				} else {
					// Try to register again, but not in the UI thread.
					// It's also necessary to cancel the thread onDestroy(),
					// hence the use of AsyncTask instead of a raw thread.
					// Held in a field so onDestroy can cancel it; onPostExecute clears it once the
					// task has run.
					mRegisterTask = new AsyncTask<Void, Void, Void>() {

						@Override
						protected Void doInBackground(Void... params) {
							// Register on our server
							try {
								Log.d("NAME", "" + name);
								aController.register(Home.this, name, email,
										contact, regId);
							} catch (Exception e) {
								e.printStackTrace();
							}
							return null;
						}

						@Override
						protected void onPostExecute(Void result) {
							mRegisterTask = null;
						}

					};
					// The task ignores its parameters, so nulls are passed.
					mRegisterTask.execute(null, null, null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// cancel(true) may interrupt the background thread, but a register call already under way
		// can still finish.
		if (mRegisterTask != null) {
			mRegisterTask.cancel(true);
		}
		// Unregister Broadcast Receiver
		try {
			// Throws if mGCM returned or failed before registering the receiver; the catch below
			// absorbs that.
			unregisterReceiver(mHandleMessageReceiver);

			// Stop Google Cloud Messaging service
			GCMRegistrar.onDestroy(this);
		} catch (Exception e) {
			Log.e("UnRegister Receiver Error", "> " + e.getMessage());
		}

		super.onDestroy();
	}

	/**
	 * Receiving push messages
	 * */
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The wake lock is acquired and released within this call, so it is held only while
			// logging.
			String newMessage = intent.getExtras().getString(AppConstants.EXTRA_MESSAGE);
			// Waking up mobile if it is sleeping
			aController.acquireWakeLock(getApplicationContext());

			MLog.v("TAG", "Got Message: " + newMessage);

			// Releasing wake lock
			aController.releaseWakeLock();
		}
	};

	// mGCM code ends here

	private void showHomeDialog() {

		tTitle = (TextView) findViewById(R.id.tv_dialog_title);
		tDetail = (TextView) findViewById(R.id.tv_dialog_detail);
		iImage = (ImageView) findViewById(R.id.iv_dialog_image);
		tMarquee = (TextView) findViewById(R.id.tv_marquee);
		// A marquee TextView scrolls only while selected.
		tMarquee.setSelected(true);

		final LinearLayout layDialog = (LinearLayout) findViewById(R.id.lay_dialog);
		LinearLayout layMiddle = (LinearLayout) findViewById(R.id.middle_layout);
		// Passing null still marks the layout clickable, so taps on it are consumed instead of
		// reaching views beneath.
		layMiddle.setOnClickListener(null);

		findViewById(R.id.ib_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				layDialog.setVisibility(View.GONE);
			}
		});

		/* download home page dialog details from here */
		if (AppValidations.isNetworkConnected(this)) {
			/* network connected */
			sendHttpRequest(Action.GET_HOME_DIALOG_DETAILS, null);
		} else {
			/* No network connections available */
			MLog.v("INTERNET", "NO CONNECTIONS");

		}

	}

	/**
	 * Needs a non-empty list; only element 0 is shown, which is the server's last entry because
	 * the caller reverses the list.
	 */
	private void setDialogDetail(ArrayList<GetHomeDialogDetails.DilogDetails> tempArr) {

		tTitle.setText(tempArr.get(0).title);
		tDetail.setText(tempArr.get(0).detail);
		tMarquee.setText(tempArr.get(0).marquee);
		// Selected again after the text changes so the marquee keeps scrolling.
		tMarquee.setSelected(true);

		// show image in progress
		new MyAsync().execute(tempArr.get(0).url);
	}

	/**
	 * Returns null on any failure, such as a malformed URL, a network error or undecodable data.
	 */
	private Bitmap loadImage(String url) {
		Bitmap imageFetched = null;

		try {

			URL req = new URL(url);
			InputStream in = req.openConnection().getInputStream();
			try {
				imageFetched = BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return imageFetched;
	}

	private class MyAsync extends AsyncTask<String, Void, Bitmap> {

		@Override
		protected Bitmap doInBackground(String... params) {
			// showing progress bar
			showProgressBar();

			return loadImage(params[0]);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);

			// remove progress bar
			dismissProgressBar();

			// result is null when loading failed; passing null to setImageBitmap clears the image.
			if (iImage != null) {
				iImage.setImageBitmap(result);
			} else {
				MLog.v("Bitmap", "NULL");
			}
		}

	}

	@Override
	public void sendHttpRequest(Action ac, String... param) {
		// showing progress bar
		showProgressBar();

		Request request = new Request(ac, this);
		// The action's string form is sent as the request target; param is not used.
		request.execute(RequestMethod.GET, ac.toString());
	}

	@Override
	public void OnReciveResponse(Action ac, Response response) {

		if (response.isSuccess()) {
			// A parse error or null details list is caught below, so the panel stays unfilled but
			// the progress bar is still dismissed.
			try {
				GetHomeDialogDetails result = new Gson().fromJson(response.getResult(),
						GetHomeDialogDetails.class);

				ArrayList<GetHomeDialogDetails.DilogDetails> dialogDetails = result.details;

				MLog.v("Home Dialog Details", ": " + dialogDetails.size());

				if (!dialogDetails.isEmpty()) {
					ArrayList<GetHomeDialogDetails.DilogDetails> tempArr = new ArrayList<GetHomeDialogDetails.DilogDetails>();
					// Copies in reverse: server order [a, b, c] becomes [c, b, a], so element 0 is
					// the server's last item.
					for (int i = dialogDetails.size() - 1; i >= 0; i--) {
						tempArr.add(dialogDetails.get(i));
					}
					/* set dailog details */
					setDialogDetail(tempArr);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			AlertManager.showDialog(this, getString(R.string.alert_title),
					response.getErrorMessage(), getString(R.string.ok));
		}

		// Runs on both the success and the error path.
		dismissProgressBar();
	}
}
