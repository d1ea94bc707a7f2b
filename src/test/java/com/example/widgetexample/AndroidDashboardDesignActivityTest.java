/*
 * Robolectric tests of the dashboard against the local store server, for company 101 unless
 * another is named. Each test saves the sign-in preferences, starts the activity and idles the
 * main looper until its fetches finish. It then checks tile texts, the detail dialog each tile
 * opens, or the options menu. Edits to the data file are undone in finally, because the file is
 * copied once per class and the other tests expect the original figures.
 */
package com.example.widgetexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AndroidDashboardDesignActivityTest extends StoreStandIn {
	/** The dashboard as signing in opens it, for the company, once its six start-up fetches are in. */
	static AndroidDashboardDesignActivity dashboard(String companyId) throws Exception {
		signedIn(companyId);
		AndroidDashboardDesignActivity activity = Robolectric.setupActivity(AndroidDashboardDesignActivity.class);
		// The wait needs both conditions: dialog1 cleared and the Catalogs tile holding text.
		idleUntil(() -> activity.dialog1 == null && texts(activity, R.id.Catalogs_text).length() > 0);
		return activity;
	}

	/** Runs the main looper until a tile's detail dialog, not its progress dialog, is the latest. */
	static void idleUntilDetailDialog() throws InterruptedException {
		// ProgressDialog extends AlertDialog, so the latest AlertDialog may still be the tap's
		// progress dialog; the instanceof check waits past it to the dialog with the figures.
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
	}

	@Test
	public void tilesShowTheSixSections() throws Exception {
		AndroidDashboardDesignActivity activity = dashboard("101");
		// The list view shows 101's paid total for today as 2050, and this tile is expected to
		// read 2k.
		assertEquals("2k", texts(activity, R.id.Sales_text));
		assertEquals("3", texts(activity, R.id.Orders_text));
		assertEquals("3", texts(activity, R.id.Dispatch_text));
		assertEquals("3", texts(activity, R.id.Catalogs_text));
		assertEquals("3", texts(activity, R.id.message_text));
		assertEquals("25", texts(activity, R.id.web_store_text));

		// A second company checks that the figures follow Company_ID: 202's sales tile reads 350,
		// with no k.
		assertEquals("350", texts(dashboard("202"), R.id.Sales_text));
	}

	@Test
	public void eachTileFetchesItsSectionAgainIntoADialog() throws Exception {
		AndroidDashboardDesignActivity activity = dashboard("101");
		// Raising one paid order placed 2 hours ago from 1200 to 3200 adds 2000 to today, week and
		// month alike in the server's sales sum, so 2050, 5650 and 11050 become the 4050, 7650 and
		// 13050 expected below.
		replace("order 101 2 1200 paid", "order 101 2 3200 paid");
		String[][] tiles = {
				{ "Today Rs.4050", "This Week Rs.7650", "This Month Rs.13050" },
				{ "COD 5", "Prepaid 4", "Today orders 3" },
				{ "Total Order To Dispatch 3", "Already Out Of SLA 3", "Almost Out Of SLA 1" },
				{ "Total 4", "Active 3", "Hidden 1", "Sold Out 1", "Free Shiping 2", "In Stock 3" },
				{ "Total Asked 3", "Not Replied 1", "Replied 2" },
				{ "Click 4", "Click To Conversion 25", "Click To cart 50", "Cart To Conversion 50" } };
		int[] tileIds = { R.id.myImageView1, R.id.myImageView2, R.id.myImageView3, R.id.myImageView4,
				R.id.myImageView5, R.id.myImageView6 };
		try {
			for (int i = 0; i < tiles.length; i++) {
				// Resetting makes the latest dialog the one this tap opens, not the previous
				// tile's.
				ShadowAlertDialog.reset();
				activity.findViewById(tileIds[i]).performClick();
				idleUntilDetailDialog();
				// Runs of whitespace are collapsed so that a figure split over a line break still
				// matches the single-spaced strings above.
				String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
						.replaceAll("\\s+", " ");
				for (String figure : tiles[i]) {
					assertTrue(message, message.contains(figure));
				}
			}
			// The sales tap fetched again, so the tile now shows the raised today total, 4050, as
			// 4k.
			assertEquals("4k", texts(activity, R.id.Sales_text));
		} finally {
			// The data file is shared by every test in the class, so the original amount must come
			// back even when an assertion fails.
			replace("order 101 2 3200 paid", "order 101 2 1200 paid");
		}
	}

	@Test
	public void brokenOrDecimalSalesStillShowTilesAndTheSalesDialog() throws Exception {
		// The server that answering() starts gives every call the same body, for all six sections
		// and not only sales: first an empty body, then sales JSON with a decimal today figure.
		for (String answer : new String[] { "", "{\"total_paid_today\":1234.5,\"total_paid_this_week\":5000,\"total_this_month\":9000}" }) {
			answering(answer);
			AndroidDashboardDesignActivity activity = Robolectric.setupActivity(AndroidDashboardDesignActivity.class);
			idleUntil(() -> activity.dialog1 == null);
			// 1234.5 is expected to show as 1k; an empty answer leaves the tile blank, yet the
			// sales dialog must still open.
			assertEquals(answer.isEmpty() ? "" : "1k", texts(activity, R.id.Sales_text));
			ShadowAlertDialog.reset();
			activity.findViewById(R.id.myImageView1).performClick();
			idleUntilDetailDialog();
			assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Today"));
		}
	}

	@Test
	public void tileTappedDuringStartLeavesNoProgressShowing() throws Exception {
		signedIn("101");
		// Blocking the serial AsyncTask executor keeps the start-up fetches queued while tile two
		// is tapped.
		CountDownLatch held = holdTasks();
		AndroidDashboardDesignActivity activity = Robolectric.setupActivity(AndroidDashboardDesignActivity.class);
		activity.findViewById(R.id.myImageView2).performClick();
		// Releasing the latch lets the queued fetches and the tap's fetch run one after another;
		// afterwards no progress dialog from any of them may remain on screen.
		held.countDown();
		idleUntilDetailDialog();
		assertNoProgressShowing();
	}

	@Test
	public void tileSevenOpensComingSoon() throws Exception {
		AndroidDashboardDesignActivity activity = dashboard("101");
		activity.findViewById(R.id.myImageView7).performClick();
		// There is no idling here: the click itself is expected to start ComingSoon.
		assertEquals(ComingSoon.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuOpensAboutRefreshesAndLogsOutOnYes() throws Exception {
		AndroidDashboardDesignActivity activity = dashboard("101");
		activity.findViewById(R.id.myImageView8).performClick();
		// RoboMenu takes the place of the menu the framework would pass, so onCreateOptionsMenu is
		// called directly to check the inflated titles.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("About", menu.findItem(R.id.About).getTitle());
		assertEquals("Refresh", menu.findItem(R.id.Refresh).getTitle());
		assertEquals("Logout", menu.findItem(R.id.Logout).getTitle());

		shadowOf(activity).clickMenuItem(R.id.About);
		assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// Adding an unreplied question for 101 raises its total asked from 3 to 4, which Refresh
		// must pick up; the 202 line it hangs on is kept.
		replace("question 202 not_replied", "question 202 not_replied\nquestion 101 not_replied");
		try {
			shadowOf(activity).clickMenuItem(R.id.Refresh);
			idleUntil(() -> texts(activity, R.id.message_text).equals("4"));
		} finally {
			replace("question 202 not_replied\nquestion 101 not_replied", "question 202 not_replied");
		}

		shadowOf(activity).clickMenuItem(R.id.Logout);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button must only close the dialog and leave the activity running.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling lets any work the click posted run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		assertFalse(activity.isFinishing());
		shadowOf(activity).clickMenuItem(R.id.Logout);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		SharedPreferences prefs = activity.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
		// The default of true makes a missing flag fail too, so the check proves that Yes wrote
		// false.
		assertFalse(prefs.getBoolean("flag", true));
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
