/*
 * Robolectric tests of the six home-screen widgets against the local store server. Widgets are
 * bound through the shadow AppWidgetManager, and their figures are read from the views it keeps
 * for each id. A tap on a widget button yields the intent its PendingIntent started, and the test
 * replays that intent into the named activity to refresh the widget.
 */
package com.example.widgetexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest extends StoreStandIn {
	private final Context app = RuntimeEnvironment.getApplication();
	private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
	/**
	 * This shadow binds widget ids and holds the view each widget last drew.
	 */
	private final ShadowAppWidgetManager host = shadowOf(manager);

	/** Each widget: provider, layout, configure activity, text views, their texts before and after a change. */
	private static final Object[][] WIDGETS = {
			{ AppWidgetProviderForSalesSummary.class, R.layout.activity_sales_summary, SalesSummaryActivity.class,
					new int[] { R.id.textView1, R.id.textView4, R.id.textView5 }, "2050 5650 11050", "2550 6150 11550" },
			{ AppWidgetProviderForMessageCount.class, R.layout.activity_message_count, MessageCountActivity.class,
					new int[] { R.id.textView1, R.id.textView4, R.id.textView5 }, "3 2 1", "4 3 1" },
			{ AppWidgetProviderForWebAnalytics.class, R.layout.activity_web_analytics, WebAnalyticsActivity.class,
					new int[] { R.id.textView1, R.id.textView4, R.id.textView21, R.id.textView25 }, "4 25 50 50", "5 20 40 50" },
			{ AppWidgetProviderForDailyObligation.class, R.layout.activity_daily_obligation, DailyObligationActivity.class,
					new int[] { R.id.textView7, R.id.textView9, R.id.textView11 }, "1 3 1", "1 4 1" },
			{ AppWidgetProviderForViewOrder.class, R.layout.activity_view_order, ViewOrderActivity.class,
					new int[] { R.id.textView1, R.id.textView7, R.id.textView4, R.id.textView5 }, "5 4 2 3", "6 4 2 4" },
			{ AppWidgetProviderForProductInventory.class, R.layout.activity_product_inventory, ProductInventoryActivity.class,
					new int[] { R.id.textView1, R.id.textView7, R.id.textView4, R.id.textView5, R.id.textView11, R.id.textView9 },
					"4 3 3 1 1 2", "5 4 4 1 1 2" } };

	/** Adds a widget as a host does: binds an id, then starts its configure activity with it. */
	private int addWidget(Class<? extends AppWidgetProvider> provider, int layout, Class<? extends Activity> configure) {
		signedIn("101");
		int id = host.createWidget(provider, layout);
		// The extra carries the bound id so the configure activity can draw into that widget.
		Robolectric.buildActivity(configure, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup();
		return id;
	}

	private String texts(int widgetId, int... textViews) {
		StringBuilder texts = new StringBuilder();
		for (int textView : textViews) {
			// Texts come from the host's copy of the widget, so they change only once the app
			// sends new views.
			texts.append(((TextView) host.getViewFor(widgetId).findViewById(textView)).getText()).append(' ');
		}
		return texts.toString().trim();
	}

	/** Taps a widget's button; the system starts what its PendingIntent names. */
	private Intent tap(int widgetId, int button) {
		host.getViewFor(widgetId).findViewById(button).performClick();
		// The start is read from the application, because a PendingIntent starts activities
		// outside any activity.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void eachWidgetShowsItsSectionAndItsButtonRefreshesIt() throws Exception {
		int[] ids = new int[WIDGETS.length];
		for (int i = 0; i < WIDGETS.length; i++) {
			// w and id are fresh in each iteration, so the idleUntil lambda can capture them; the
			// loop index i could not be captured.
			Object[] w = WIDGETS[i];
			@SuppressWarnings("unchecked")
			int id = addWidget((Class<? extends AppWidgetProvider>) w[0], (Integer) w[1], (Class<? extends Activity>) w[2]);
			ids[i] = id;
			idleUntil(() -> texts(id, (int[]) w[3]).equals(w[4]));
		}

		// For 101 this adds a paid, cod, pending order placed 1 hour ago worth 500, an active
		// product with stock 9, a replied question and a click. Sales rise by 500 (2050 to 2550),
		// cod goes from 5 to 6, orders today from 3 to 4, products from 4 to 5 and questions from
		// 3 to 4, and 5 clicks give 1*100/5 = 20 and 2*100/5 = 40.
		String added = "event 202 added_to_cart\norder 101 1 500 paid cod - pending\n"
				+ "product 101 9 active -\nquestion 101 replied\nevent 101 clicked";
		replace("event 202 added_to_cart", added);
		try {
			for (int i = 0; i < WIDGETS.length; i++) {
				Object[] w = WIDGETS[i];
				int id = ids[i];
				// The refresh button yields the configure activity's intent, which is replayed by
				// building that activity as the system would start it.
				Intent refresh = tap(id, R.id.imageButton1);
				assertEquals(((Class<?>) w[2]).getName(), refresh.getComponent().getClassName());
				Robolectric.buildActivity(((Class<?>) w[2]).asSubclass(Activity.class), refresh).setup();
				idleUntil(() -> texts(id, (int[]) w[3]).equals(w[5]));
			}
		} finally {
			// The original line is restored even when a check fails, because the data file is
			// shared by the class's tests.
			replace(added, "event 202 added_to_cart");
		}
	}

	@Test
	public void systemUpdateDrawsEachWidgetAndItsButtonNamesThatWidget() throws Exception {
		signedIn("101");
		for (Object[] w : WIDGETS) {
			@SuppressWarnings("unchecked")
			int[] ids = host.createWidgets((Class<? extends AppWidgetProvider>) w[0], (Integer) w[1], 2);
			for (int id : ids) {
				idleUntil(() -> texts(id, (int[]) w[3]).equals(w[4]));
				// PendingIntents that differ only in extras count as the same one, so this checks
				// that each of the two refresh intents still carries its own widget's id.
				assertEquals(id, tap(id, R.id.imageButton1).getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
			}
		}
	}

	@Test
	public void webAnalyticsWidgetKeepsItsFiguresWhenTheFetchFails() throws Exception {
		int id = addWidget(AppWidgetProviderForWebAnalytics.class, R.layout.activity_web_analytics, WebAnalyticsActivity.class);
		idleUntil(() -> texts(id, R.id.textView1, R.id.textView4).equals("4 25"));
		// Every call now gets an empty 200 answer, so the refresh below cannot fetch figures.
		answering("");
		Robolectric.buildActivity(WebAnalyticsActivity.class, tap(id, R.id.imageButton1)).setup();
		// Pointing back at the local server lets the later widget's fetch succeed.
		pointAtStore();
		// Tasks run one at a time, so once this later one has drawn, the failed one has finished.
		int later = addWidget(AppWidgetProviderForMessageCount.class, R.layout.activity_message_count, MessageCountActivity.class);
		idleUntil(() -> texts(later, R.id.textView1).equals("3"));
		// The figures from the first fetch, 4 clicks and 25, must survive the failed refresh.
		assertEquals("4 25", texts(id, R.id.textView1, R.id.textView4));
	}

	@Test
	public void webAnalyticsHelpButtonExplainsTheFigures() throws Exception {
		int id = addWidget(AppWidgetProviderForWebAnalytics.class, R.layout.activity_web_analytics, WebAnalyticsActivity.class);
		idleUntil(() -> texts(id, R.id.textView1).length() > 0);
		// imageButton3 is the help button; its intent is replayed into AboutWebAnalytics to read
		// the text it shows.
		Intent help = tap(id, R.id.imageButton3);
		Activity about = Robolectric.buildActivity(AboutWebAnalytics.class, help).setup().get();
		View text = ((android.view.ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(((TextView) text).getText().toString().contains("Click to conversion"));
	}
}
