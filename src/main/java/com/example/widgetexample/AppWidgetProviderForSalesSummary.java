/*
 * Puts sales totals for today, the week and the month into a home-screen widget, reading them from
 * the analytics endpoint for the stored company id. onUpdate makes one provider per widget id.
 * updateAppWidget records the context and id in fields and starts the inner task. The task fetches
 * the body in the background, then on the main thread parses three values, sets them and the
 * button's intent to SalesSummaryActivity, and pushes the views. A failed parse returns before any
 * view is built, so the widget keeps its last content.
 */
package com.example.widgetexample;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.util.Log;
import android.widget.RemoteViews;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class AppWidgetProviderForSalesSummary extends AppWidgetProvider {

	public RemoteViews views;
	public Context context1;
	public int appID;
	public String ID;
	public static String Clicked;
	public static String C2c;
	public static String C2k;
	public static String K2s;
	public static String Deleted;
	public static String Sold;
	public static String Added_to__cart;
	/**
	 * Set from the total_paid_today, total_paid_this_week and total_this_month keys; null until a
	 * response parses.
	 */
	public String valueToday;
	public String valueWeek;
	public String valueMonth;

	public static final String ACTION_TEXT_CHANGED = "com.example.widgetexample.TEXT_CHANGED";

	public void updateAppWidget(Context context, int appWidgetId)
			throws JSONException {
		SharedPreferences prefs = context.getSharedPreferences("MainActivity",Context.MODE_PRIVATE);
		ID = prefs.getString("Company_ID", "");

		// onPostExecute runs later on this instance and reads both fields to build the intent and
		// address the widget.
		context1 = context;
		appID = appWidgetId;

		new asynClass1().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ ID
						+ "&analytics=sales_summary");
		

	}

	/**
	 * The system's update broadcast. Each widget id gets a provider of its own, as updateAppWidget
	 * keeps the id that its task draws to.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		for (int appWidgetId : appWidgetIds) {
			try {
				new AppWidgetProviderForSalesSummary().updateAppWidget(context, appWidgetId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	class asynClass1 extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... url) {
			// permitAll affects only the task's background thread.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
			StringBuilder builder = new StringBuilder();
			HttpClient client = new DefaultHttpClient();
			System.out.println("hello i am here ");
			HttpGet get = new HttpGet(url[0]);
			try {
				System.out.println("hello entering try ");
				HttpResponse response = client.execute(get);
				StatusLine statusLine = response.getStatusLine();
				System.out.println("hello i reached ");
				int statusCode = statusLine.getStatusCode();
				// For any other status the empty builder is returned, which the parse below
				// rejects.
				if (statusCode == 200) {
					HttpEntity entity = response.getEntity();
					InputStream content = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(content));
					String line;
					while ((line = reader.readLine()) != null) {
						builder.append(line);
					}
				} else {
					Log.e(WebAnalyticsActivity.class.toString(),
							"Failed to download file");
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Releases this task's client on every path, including after an exception.
			client.getConnectionManager().shutdown();
			return builder.toString();
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// doInBackground always returns a string, so result is not null here; an empty one
				// still throws and the return below skips the update.
				JSONObject js = new JSONObject(result.toString());
				
				// getString coerces numbers, so {"total_paid_today": 10.5} gives "10.5".
				valueToday =js.getString("total_paid_today").toString();
				valueWeek = js.getString("total_paid_this_week").toString();
		        valueMonth = js.getString("total_this_month").toString();
		        							
				
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
			Log.v("Today", valueToday);
			Log.v("Week", valueWeek);
			Log.v("Month", valueMonth);
			// With the widget id as request code and no flags, later calls for this widget return
			// its existing PendingIntent.
			Intent intent = new Intent(context1, SalesSummaryActivity.class);
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appID);
			PendingIntent pendingIntent = PendingIntent.getActivity(context1,
					appID, intent, 0);

			// Get the layout for the App Widget and attach an on-click
			// listener
			// to the button
			views = new RemoteViews(context1.getPackageName(),
					R.layout.activity_sales_summary);
			views.setOnClickPendingIntent(R.id.imageButton1, pendingIntent);
			// To update a label
			views.setTextViewText(R.id.textView1, valueToday);
			views.setTextViewText(R.id.textView4, valueWeek);
			views.setTextViewText(R.id.textView5, valueMonth);
			AppWidgetManager appWidgetManager = AppWidgetManager
					.getInstance(context1);
			// Replaces the widget's whole view, so the intent and all three texts are set on this
			// RemoteViews first.
			appWidgetManager.updateAppWidget(appID, views);

		}
	}
}
