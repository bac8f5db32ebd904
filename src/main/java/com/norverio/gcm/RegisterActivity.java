/*
 * Collects a name, email address and contact number, then opens the Home screen with them as
 * intent extras and closes itself. onCreate sets up the screen and calls gcmRegistration. That
 * method wires the form only when the device is online and both the server URL and the sender id
 * constants are non-empty. Otherwise it shows an alert, and the Register button gets no listener.
 * On a successful submit, the "RunningState" preference KEY is set to false before the activity
 * finishes.
 */
package com.norverio.gcm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norverio.csc.BaseActivity;
import com.norverio.csc.Home;
import com.norverio.csc.R;
import com.norverio.helper.AppConstants;
import com.norverio.helper.AppValidations;
import com.norverio.httputil.HttpConst;

public class RegisterActivity extends BaseActivity {

	private Button btnRegister;
	/**
	 * Assigned only in gcmRegistration's last branch, so they stay null after either alert.
	 */
	private EditText txtContact, txtEmail, txtName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_register);
		super.onCreate(savedInstanceState);

		setHeader(getString(R.string.header_gestration));
		findViewById(R.id.btn_back).setVisibility(View.INVISIBLE);

		gcmRegistration();
	}

	/*
	 * Sets up the registration form once connectivity and configuration are checked.
	 */
	private void gcmRegistration() {
		// The cast requires the application object to be a Controller, which supplies the
		// connectivity check and the alert dialog used below.
		Controller aController = (Controller) getApplicationContext();

		// Check if internet present or not
		if (!aController.isConnectingToInternet()) {
			// Internet Connection is not present
			aController.showAlertDialog(RegisterActivity.this, "Internet Connection Error", getString(R.string.validation_internet_connection), false);
		} else if (HttpConst.YOUR_SERVER_URL == null || AppConstants.GOOGLE_SENDER_ID == null || HttpConst.YOUR_SERVER_URL.length() == 0 || AppConstants.GOOGLE_SENDER_ID.length() == 0) {
			// Server URL or sender id is not configured
			aController.showAlertDialog(RegisterActivity.this, "Configuration Error!", getString(R.string.validation_server), false);
		} else {
			txtName = (EditText) findViewById(R.id.txtName);
			txtEmail = (EditText) findViewById(R.id.txtEmail);
			txtContact = (EditText) findViewById(R.id.txtContact);
			btnRegister = (Button) findViewById(R.id.btnRegister);

			/*
			 * Click event on Register button
			 */
			btnRegister.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Checks run in the order name, email present, email format, contact. The
					// first failure marks its field, takes focus, and nothing is submitted. For
					// example, a name of "   " trims to "" and fails here even when the other
					// fields are filled.
					if (TextUtils.isEmpty(txtName.getText().toString().trim())) {
						txtName.setError(getString(R.string.validation_name));
						txtName.requestFocus();
					} else if (TextUtils.isEmpty(txtEmail.getText())) {
						txtEmail.setError(getString(R.string.validation_email));
						txtEmail.requestFocus();
					} else if (!AppValidations.checkEmail(txtEmail.getText().toString())) {
						txtEmail.setError(getString(R.string.validation_invalid_email));
						txtEmail.requestFocus();
					} else if (TextUtils.isEmpty(txtContact.getText().toString().trim())) {
						txtContact.setError(getString(R.string.validation_contact));
						txtContact.requestFocus();
					} else {
						// Name and contact are tested for emptiness after trimming, as they are sent.
						startActivity(new Intent(getApplicationContext(), Home.class).putExtra("name", txtName.getText().toString().trim()).putExtra("email", txtEmail.getText().toString().trim())
								.putExtra("contact", txtContact.getText().toString().trim()));
						SharedPreferences prefs = getSharedPreferences("RunningState", MODE_PRIVATE);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putBoolean("KEY", false);
						// commit() writes the flag synchronously, so it is stored before finish()
						// runs.
						editor.commit();
						// Finishing removes the form from the back stack, so going back from Home
						// does not return here.
						finish();
					}
				}
			});
		}
	}
}
