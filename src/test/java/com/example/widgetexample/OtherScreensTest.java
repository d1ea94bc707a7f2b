/*
 * Robolectric tests of the list view, the sales refresh screen and the simpler screens. Those that
 * fetch sign in company 101, start the activity and idle the main looper until their fields fill.
 * The rest check only what the layouts show right after setup.
 */
package com.example.widgetexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest extends StoreStandIn {
	@Test
	public void listviewShowsAllSixSectionsAndRefreshes() throws Exception {
		signedIn("101");
		Listview activity = Robolectric.setupActivity(Listview.class);
		idleUntil(() -> activity.dialog1 == null && texts(activity, R.id.textView56).length() > 0);
		// Today, week and month sales for 101; the dashboard shows the same today figure as 2k.
		assertEquals("2050 5650 11050", texts(activity, R.id.textView4, R.id.textView6, R.id.textView8));
		// Questions: 3 asked in total, 2 replied and 1 not replied, as the server counts them.
		assertEquals("3 2 1", texts(activity, R.id.textView12, R.id.textView14, R.id.textView16));
		// Web analytics: 4 clicks, 2 added to cart, 1 deleted and 1 sold, then integer
		// percentages, e.g. 1*100/4 = 25 and 2*100/4 = 50.
		assertEquals("4 2 1 1 25 50 50", texts(activity, R.id.textView60, R.id.textView62, R.id.textView64,
				R.id.textView66, R.id.textView68, R.id.textView70, R.id.textView72));
		// Daily obligation in the server's order: today, the four age bands of pending orders,
		// then their total, 3+1+1+1 = 6.
		assertEquals("3 3 1 1 1 6", texts(activity, R.id.textView32, R.id.textView34, R.id.textView36,
				R.id.textView38, R.id.textView40, R.id.textView42));
		// Orders: 5 cod, 4 prepaid, 2 MRI and 3 placed today.
		assertEquals("5 4 2 3", texts(activity, R.id.textView20, R.id.textView22, R.id.textView24, R.id.textView26));
		assertEquals("4 3 3 1 1 2", texts(activity, R.id.textView46, R.id.textView48, R.id.textView50,
				R.id.textView52, R.id.textView54, R.id.textView56));
		// Loading must end with no progress dialog left showing.
		assertNoProgressShowing();

		// This appends a 101 product with stock 2 after a 202 line, raising 101's product total
		// from 4 to 5.
		replace("product 202 0 active -", "product 202 0 active -\nproduct 101 2 active -");
		// imageButton1 fetches again on the same activity, and the wait ends once the new total is
		// drawn.
		activity.findViewById(R.id.imageButton1).performClick();
		idleUntil(() -> texts(activity, R.id.textView46).equals("5"));
	}

	@Test
	public void listviewInfoOpensTheSiteAndLogoutAsksFirst() throws Exception {
		signedIn("101");
		Listview activity = Robolectric.setupActivity(Listview.class);
		// The info button is expected to start WebActivity on the click, with no fetch awaited.
		activity.findViewById(R.id.info).performClick();
		assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.imageButton2).performClick();
		// This confirms the logout dialog; the checks that follow match the dashboard's Logout.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).getBoolean("flag", true));
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void refreshSalesLogsTodayWeekAndMonth() throws Exception {
		signedIn("101");
		// No widget is bound with id 7; the test checks only logs and dialogs, not a widget view.
		Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
		CountDownLatch held = holdTasks();
		ActivityController<RefreshSales> controller = Robolectric.buildActivity(RefreshSales.class, intent).setup();
		// The test expects this stop and restart to fetch again, so it waits for two Month log
		// entries and reads the first of each tag.
		controller.pause().stop().restart();
		held.countDown();
		idleUntil(() -> controller.get().dialog1 == null && ShadowLog.getLogsForTag("Month").size() == 2);
		// A progress dialog was shown along the way, yet none may still be showing.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertNoProgressShowing();
		assertEquals("2050", ShadowLog.getLogsForTag("Today").get(0).msg);
		assertEquals("5650", ShadowLog.getLogsForTag("Week").get(0).msg);
		assertEquals("11050", ShadowLog.getLogsForTag("Month").get(0).msg);
	}

	@Test
	public void ordersTableShowsItsHeaderRow() {
		OrdersClass activity = Robolectric.setupActivity(OrdersClass.class);
		// The header is the table's first row, read right after setup with no fetch.
		TableRow header = (TableRow) ((ViewGroup) activity.findViewById(R.id.tableLayout1)).getChildAt(0);
		assertEquals("Type Of Problem", ((TextView) header.getChildAt(0)).getText().toString());
		assertEquals("Service Date", ((TextView) header.getChildAt(3)).getText().toString());
	}

	@Test
	public void dialogActivityShowsFetching() {
		Robolectric.setupActivity(dialogActivity.class);
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("fetching", shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void templateScreensOpenOnTheirLayouts() {
		Object[][] screens = { { FriendsActivity.class, "Friends" }, { MessagesActivity.class, "Messages" },
				{ NewsFeedActivity.class, "News feed" }, { PhotosActivity.class, "Photos" } };
		for (Object[] screen : screens) {
			// Each template screen shows a single text view, the content's first child, naming the
			// screen.
			Activity activity = Robolectric.setupActivity(((Class<?>) screen[0]).asSubclass(Activity.class));
			ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
			assertEquals(screen[1], ((TextView) content.getChildAt(0)).getText().toString());
		}
	}
}
