/*
 * Robolectric tests of the sign-in screen against the local store server. They type into the email
 * and password fields, press the button, and idle the main looper until an activity is started or
 * a toast appears. Success must store the company and status in the MainActivity preferences;
 * every failure must toast and start nothing.
 */
package com.example.widgetexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StoreStandIn {
	private LoginActivity signIn(String email, String password) {
		LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
		((EditText) activity.findViewById(R.id.editText1)).setText(email);
		((EditText) activity.findViewById(R.id.editText2)).setText(password);
		// The caller does the waiting, since the answer arrives only as the main looper is idled.
		activity.findViewById(R.id.button1).performClick();
		return activity;
	}

	@Test
	public void rightPairSavesTheCompanyAndOpensTheDashboard() throws Exception {
		LoginActivity activity = signIn("owner@acme.example", "acme123");
		// peek leaves the intent queued, so the next line can take it.
		idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(AndroidDashboardDesignActivity.class.getName(), next.getComponent().getClassName());
		SharedPreferences prefs = activity.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
		assertEquals("101", prefs.getString("Company_ID", null));
		assertEquals("success", prefs.getString("Status", null));
		assertTrue(prefs.getBoolean("flag", false));
	}

	@Test
	public void wrongPairOrNoNetworkIsToldAndStaysOnLogin() throws Exception {
		LoginActivity activity = signIn("owner@acme.example", "wrong");
		idleUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Check your EmailId and Password", ShadowToast.getTextOfLatestToast());

		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the toast is expected on the click itself, with no idling and so
		// before any answer could arrive.
		shadowOf(manager).setActiveNetworkInfo(null);
		ShadowToast.reset();
		activity.findViewById(R.id.button1).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No internet connectivity"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void answerWithoutStatusOrCompanyDoesNotSignIn() throws Exception {
		LoginActivity activity = signIn("owner@acme.example", "acme123");
		idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// This consumes the successful start, so the null checks below see only what the bad
		// answers start.
		shadowOf(activity).getNextStartedActivity();
		// The fields still hold the right pair, so only the body decides: an empty one, and a
		// success that has no company_id.
		for (String answer : new String[] { "", "{\"status\":\"success\"}" }) {
			answering(answer);
			ShadowToast.reset();
			activity.findViewById(R.id.button1).performClick();
			idleUntil(() -> ShadowToast.getLatestToast() != null);
			assertEquals("Check your EmailId and Password", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}
}
