/*
 * Collects an enquiry in five fields and, once the required ones are filled, hands it to a mail
 * app the user picks. Validation stops at the first empty field, marking it with an error and
 * giving it focus. A separate HTTP path sends six values as a GET request and shows a progress
 * bar, which the response callback dismisses after showing a success or error dialog.
 */
package com.norverio.contactus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.R;
import com.norverio.helper.AlertManager;
import com.norverio.helper.AppConstants;
import com.norverio.httputil.Action;
import com.norverio.httputil.HttpRequestParam;
import com.norverio.httputil.OnHttpTaskListener;
import com.norverio.httputil.Request;
import com.norverio.httputil.RequestMethod;
import com.norverio.httputil.Response;

public class Talk extends BaseActivity implements OnHttpTaskListener {
	private EditText eName, eEmail, eCourse, eEnquiry, eMobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.talk);
		setSubTab(R.id.btn_sub_talk);
		setHeader(getString(R.string.header_talk));
		viewInitialization();
	}

	private void viewInitialization() {
		eName = (EditText) findViewById(R.id.et_talk_name);
		eEmail = (EditText) findViewById(R.id.et_talk_email);
		eCourse = (EditText) findViewById(R.id.et_talk_subject);
		eEnquiry = (EditText) findViewById(R.id.et_talk_message);
		eMobile = (EditText) findViewById(R.id.et_talk_mobile);
	}

	public void onInnerHeaderClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sub_contact_us:
			startActivity(new Intent(this, ContactUs.class));
			finish();
			break;
		default:
			break;
		}
	}

	public void onSubmitClick(View v) {
		// Checks run in the order name, course, enquiry, mobile, and only the first empty field is
		// flagged. Email is not checked, and text made only of spaces passes.
		if (TextUtils.isEmpty(eName.getText())) {
			eName.setError(getString(R.string.validation_name));
			eName.requestFocus();
		} else if (TextUtils.isEmpty(eCourse.getText())) {
			eCourse.setError(getString(R.string.validation_course));
			eCourse.requestFocus();
		} else if (TextUtils.isEmpty(eEnquiry.getText())) {
			eEnquiry.setError(getString(R.string.validation_enquiry));
			eEnquiry.requestFocus();
		} else if (TextUtils.isEmpty(eMobile.getText())) {
			eMobile.setError(getString(R.string.validation_mobile));
			eMobile.requestFocus();
		} else {
			Intent iEmail = new Intent(Intent.ACTION_SEND);
			iEmail.setType("text/html");
			iEmail.putExtra(Intent.EXTRA_EMAIL, AppConstants.MAIN_EMAIL);
			iEmail.putExtra(Intent.EXTRA_SUBJECT, eCourse.getText().toString());
			// With name A, enquiry B and mobile C, the body is "Name: A\nEnquiry: B\nMobile: C";
			// the course text goes in as the subject.
			iEmail.putExtra(Intent.EXTRA_TEXT,
					"Name: " + eName.getText().toString() + "\n" + "Enquiry: "
							+ eEnquiry.getText().toString() + "\n"
							+ "Mobile: " + eMobile.getText().toString());
			startActivity(Intent.createChooser(iEmail,
					"Email has been sent to Example Academy."));
		}
	}

	@SuppressWarnings("unused")
	@Override
	public void sendHttpRequest(Action action, String... param) {
		showProgressBar();
		// Talk passes itself to the Request as its OnHttpTaskListener.
		Request request = new Request(action, this);
		// param must hold at least six values, in the order id, name, email, subject, message,
		// mobile; fewer values throw ArrayIndexOutOfBoundsException.
		request.addParam(HttpRequestParam.ParamSubmitFeedback.id, param[0]);
		request.addParam(HttpRequestParam.ParamSubmitFeedback.name, param[1]);
		request.addParam(HttpRequestParam.ParamSubmitFeedback.email, param[2]);
		request.addParam(HttpRequestParam.ParamSubmitFeedback.subject, param[3]);
		request.addParam(HttpRequestParam.ParamSubmitFeedback.message, param[4]);
		request.addParam(HttpRequestParam.ParamSubmitFeedback.mobile, param[5]);
		request.execute(RequestMethod.GET, action.toString());
	}

	@SuppressWarnings("unused")
	@Override
	public void OnReciveResponse(Action action, Response response) {
		if (response.isSuccess()) {
			AlertManager.showDialog(this, getString(R.string.alert_title),
					getString(R.string.feedback_success), getString(R.string.ok));
			// Fields are cleared only on success, so a failed send keeps the user's input for
			// another try.
			eName.setText("");
			eEmail.setText("");
			eCourse.setText("");
			eEnquiry.setText("");
			eMobile.setText("");
		} else
			AlertManager.showDialog(this, getString(R.string.alert_title),
					response.getErrorMessage(), getString(R.string.ok));
		// Runs after either branch and pairs with the showProgressBar call in sendHttpRequest.
		dismissProgressBar();
	}
}
