/*
 * Drives the registration screen through its three fields and register button, and checks both
 * where it leads and what it keeps. fill writes name, email and contact, then clicks the button.
 * error reads a field's error text back, or null where none is set. A valid entry must open Home
 * with the values and clear the first-run flag. A bad one must stop at the first failing field,
 * start nothing and leave the flag set.
 */
package com.norverio.csc;

import android.content.Intent;
import android.widget.EditText;

import com.norverio.gcm.RegisterActivity;
import com.norverio.helper.AppValidations;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppHost {

	private static void fill(RegisterActivity activity, String name, String email, String contact) {
		((EditText) activity.findViewById(R.id.txtName)).setText(name);
		((EditText) activity.findViewById(R.id.txtEmail)).setText(email);
		((EditText) activity.findViewById(R.id.txtContact)).setText(contact);
		activity.findViewById(R.id.btnRegister).performClick();
	}

	private static String error(RegisterActivity activity, int id) {
		CharSequence error = ((EditText) activity.findViewById(id)).getError();
		return error == null ? null : error.toString();
	}

	@Test
	public void registeringOpensHomeWithTheValues() {
		RegisterActivity register = open(RegisterActivity.class);
		assertTrue(AppValidations.isAppRunningFirstTime(register));
		// The padded name checks trimming: " Asha " must reach Home as "Asha", while email and
		// contact pass through unchanged.
		fill(register, " Asha ", "asha@demo.example", "98765");
		Intent home = shadowOf(register).getNextStartedActivity();
		assertEquals(Home.class.getName(), home.getComponent().getClassName());
		assertEquals("Asha", home.getStringExtra("name"));
		assertEquals("asha@demo.example", home.getStringExtra("email"));
		assertEquals("98765", home.getStringExtra("contact"));
		assertFalse(AppValidations.isAppRunningFirstTime(register));
		assertTrue(register.isFinishing());
	}

	@Test
	public void fieldsAreCheckedInOrder() {
		RegisterActivity register = open(RegisterActivity.class);
		fill(register, "", "", "");
		assertEquals(register.getString(R.string.validation_name), error(register, R.id.txtName));
		// With every field empty only the name carries an error and email stays null, so checking
		// stops at the first field that fails.
		assertNull(error(register, R.id.txtEmail));
		fill(register, "Asha", "", "");
		assertEquals(register.getString(R.string.validation_email), error(register, R.id.txtEmail));
		fill(register, "Asha", "asha@", "");
		assertEquals(register.getString(R.string.validation_invalid_email), error(register, R.id.txtEmail));
		fill(register, "Asha", "asha@demo.example", "");
		assertEquals(register.getString(R.string.validation_contact), error(register, R.id.txtContact));
		assertNull(shadowOf(register).getNextStartedActivity());
		assertTrue(AppValidations.isAppRunningFirstTime(register));
	}
}
