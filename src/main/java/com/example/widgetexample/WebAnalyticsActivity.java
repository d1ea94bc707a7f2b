/*
 * Configures a newly added widget without showing a layout. It reads the widget id, finishes
 * cancelled when the id is invalid, asks AppWidgetProviderForWebAnalytics to update the widget
 * once, then returns RESULT_OK with the id and closes.
 */
package com.example.widgetexample;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;

public class WebAnalyticsActivity extends Activity {
int mAppWidgetId=AppWidgetManager.INVALID_APPWIDGET_ID;public String valueAdded_to_cart,valueClicked,valueDeleted,valueK2s,valueC2k,valueC2c,valueSold;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cancelled is the default, so the invalid-id exit below reports failure to the widget
		// host.
		setResult(RESULT_CANCELED);
		Intent intent=getIntent();
		Bundle extras=intent.getExtras();
		if(extras!=null){
			// A missing extra yields INVALID_APPWIDGET_ID, the field's initial value.
			mAppWidgetId=extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 
					AppWidgetManager.INVALID_APPWIDGET_ID);
			
		}
		if(mAppWidgetId==AppWidgetManager.INVALID_APPWIDGET_ID){
			finish();
			return;
		}
		AppWidgetProviderForWebAnalytics appWidget=new AppWidgetProviderForWebAnalytics();
		 try {
			// JSONException is printed only, and success is still returned.
			appWidget.updateAppWidget(WebAnalyticsActivity.this, mAppWidgetId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Intent resultValue=new Intent();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
		setResult(RESULT_OK,resultValue);
		finish();
		}}
