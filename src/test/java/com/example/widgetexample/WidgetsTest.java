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
	private final ShadowAppWidgetManager host = shadowOf(manager);

	/** Adds a widget as a host does: binds an id, then starts its configure activity with it. */
	private int addWidget(Class<? extends AppWidgetProvider> provider, int layout, Class<? extends Activity> configure) {
		signedIn("101");
		int id = host.createWidget(provider, layout);
		Robolectric.buildActivity(configure, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup();
		return id;
	}

	private String texts(int widgetId, int... textViews) {
		StringBuilder texts = new StringBuilder();
		for (int textView : textViews) {
			texts.append(((TextView) host.getViewFor(widgetId).findViewById(textView)).getText()).append(' ');
		}
		return texts.toString().trim();
	}

	/** Taps a widget's button; the system starts what its PendingIntent names. */
	private Intent tap(int widgetId, int button) {
		host.getViewFor(widgetId).findViewById(button).performClick();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void eachWidgetShowsItsSectionAndItsButtonRefreshesIt() throws Exception {
		Object[][] widgets = {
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
		int[] ids = new int[widgets.length];
		for (int i = 0; i < widgets.length; i++) {
			Object[] w = widgets[i];
			@SuppressWarnings("unchecked")
			int id = addWidget((Class<? extends AppWidgetProvider>) w[0], (Integer) w[1], (Class<? extends Activity>) w[2]);
			ids[i] = id;
			idleUntil(() -> texts(id, (int[]) w[3]).equals(w[4]));
		}

		replace("event 202 added_to_cart", "event 202 added_to_cart\norder 101 1 500 paid cod - pending\n"
				+ "product 101 9 active -\nquestion 101 replied\nevent 101 clicked");
		for (int i = 0; i < widgets.length; i++) {
			Object[] w = widgets[i];
			int id = ids[i];
			Intent refresh = tap(id, R.id.imageButton1);
			assertEquals(((Class<?>) w[2]).getName(), refresh.getComponent().getClassName());
			Robolectric.buildActivity(((Class<?>) w[2]).asSubclass(Activity.class), refresh).setup();
			idleUntil(() -> texts(id, (int[]) w[3]).equals(w[5]));
		}
	}

	@Test
	public void webAnalyticsHelpButtonExplainsTheFigures() throws Exception {
		int id = addWidget(AppWidgetProviderForWebAnalytics.class, R.layout.activity_web_analytics, WebAnalyticsActivity.class);
		idleUntil(() -> texts(id, R.id.textView1).length() > 0);
		Intent help = tap(id, R.id.imageButton3);
		Activity about = Robolectric.buildActivity(AboutWebAnalytics.class, help).setup().get();
		View text = ((android.view.ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(((TextView) text).getText().toString().contains("Click to conversion"));
	}
}
