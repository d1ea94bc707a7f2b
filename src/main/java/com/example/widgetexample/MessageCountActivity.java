/*
 * Acts as a widget configuration screen with no layout. It first marks the result cancelled and
 * reads the widget id from the launching intent, finishing at once if the id is missing or
 * invalid. Otherwise it asks AppWidgetProviderForMessageCount to draw that widget and returns
 * RESULT_OK carrying the same id, then finishes immediately.
 */
package com.example.widgetexample;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;

public class MessageCountActivity extends Activity {
	public String valueClicked;
	public String valueAdded_to_cart;
	public String valueDeleted;
	public String valueSold;
	public String valueC2c;
	public String valueC2k;
	public String valueK2s;
	int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Marking the result cancelled first means an early finish below cancels the widget
		// placement instead of adding an empty widget.
		setResult(RESULT_CANCELED);
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			mAppWidgetId = extras.getInt(
					AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
		}
		if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			finish();
			return;
		}
		Log.v("cc", "This is me");
		Log.v("cc", "This is me");
		Log.v("cc", "This is me");

		AppWidgetProviderForMessageCount messagecount = new AppWidgetProviderForMessageCount();
		try {
			// A JSONException here is only printed, and the widget is still confirmed with
			// RESULT_OK.
			messagecount.updateAppWidget(this, mAppWidgetId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Intent resultValue = new Intent();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
				mAppWidgetId);
		setResult(RESULT_OK, resultValue);
		finish();
	
	}
}
