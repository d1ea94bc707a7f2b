/*
 * Fills the daily obligation home-screen widget with figures fetched from the analytics endpoint.
 * onUpdate hands each widget id to a fresh provider. That provider's updateAppWidget reads the
 * stored company id, records the context and widget id in instance fields, and starts the inner
 * task with the request URL. The task downloads the response body off the main thread. Back on the
 * main thread it parses six values, draws three of them into the layout and wires the button to
 * open DailyObligationActivity. The inner task is not static, so it reads context1 and appID and
 * writes the value fields of the provider that started it; those fields must be set before
 * execute.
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

public class AppWidgetProviderForDailyObligation extends AppWidgetProvider {

	/**
	 * Reassigned to a new RemoteViews on every successful update; an earlier one is never reused.
	 */
	public RemoteViews views;
	public String ID;
	public Context context1;
	public int appID;
	public static String Clicked;
	public static String C2c;
	public static String C2k;
	public static String K2s;
	public static String Deleted;
	public static String Sold;
	public static String Added_to__cart;

	/**
	 * Set by onPostExecute from the JSON keys today, in_24_hr, in_48_hr, in_72_hr, over_72_hr and
	 * total; all stay null until a response parses.
	 */
	public String valueToday1;
	public String valueIn24hr;
	public String valueIn48hr;
	public String valueIn72hr;
	public String valueOver72hr;
	public String valueTotal;
	public static final String ACTION_TEXT_CHANGED = "com.example.widgetexample.TEXT_CHANGED";

	public void updateAppWidget(Context context, int appWidgetId)
			throws JSONException {
		// The company id is read from the "MainActivity" preferences file and placed into the
		// query as m_id exactly as stored.
		SharedPreferences prefs = context.getSharedPreferences("MainActivity",Context.MODE_PRIVATE);
		ID = prefs.getString("Company_ID", "");
		
		// Kept in fields because onPostExecute runs later on this same instance and has no other
		// way to reach the context or the widget id.
		context1 = context;
		appID = appWidgetId;
		
		
		new asynClass4().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ ID + "&analytics=daily_obligation");
	}

	/**
	 * The system's update broadcast. Each widget id gets a provider of its own, as updateAppWidget
	 * keeps the id that its task draws to.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		for (int appWidgetId : appWidgetIds) {
			try {
				new AppWidgetProviderForDailyObligation().updateAppWidget(context, appWidgetId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	


	
class asynClass4 extends AsyncTask<String, Void, String> {
        
        @Override
		protected void onPreExecute() {
		}
        @Override
        protected String doInBackground(String... url) {
                // permitAll applies only to the calling thread, which here is the task's
                // background thread.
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
                        // Only a 200 response is read. Any other status is logged and an empty
                        // string is returned, which onPostExecute cannot parse, so the widget
                        // keeps its last content.
                        if (statusCode == 200) {
                                HttpEntity entity = response.getEntity();
                                InputStream content = entity.getContent();
                                BufferedReader reader = new BufferedReader(
                                                new InputStreamReader(content));
                                String line;
                                // Lines are joined with no separator; for JSON a line break
                                // between tokens is only whitespace, so the parse is unaffected.
                                while ((line = reader.readLine()) != null) {
                                        builder.append(line);
                                }
                        } else {
                                Log.e(WebAnalyticsActivity.class.toString(),
                                                "Failed to download file");
                        }
                } catch (ClientProtocolException e) {
                        // After a protocol or I/O failure, whatever was read so far, often
                        // nothing, is still returned, and the parse in onPostExecute decides
                        // whether the widget changes.
                        e.printStackTrace();
                } catch (IOException e) {
                        e.printStackTrace();
                }
                // Runs on success and failure alike, releasing the connections of this task's own
                // client.
                client.getConnectionManager().shutdown();
                return builder.toString();
        }

        @Override
        protected void onPostExecute(String result) {
                try {
        			// getString throws on a missing key and coerces non-string values, so
        			// {"today": 5} yields "5"; one missing key aborts the whole update through the
        			// return below.
        			JSONObject js = new JSONObject(result);
        			valueToday1 = js.getString("today").toString();
        			valueIn24hr = js.getString("in_24_hr").toString();
        			valueIn48hr = js.getString("in_48_hr").toString();
        			valueIn72hr = js.getString("in_72_hr").toString();
        			valueOver72hr = js.getString("over_72_hr").toString();
        			valueTotal = js.getString("total").toString();
        		} catch (JSONException e) {
        			e.printStackTrace();
        			return;
        		}
        		Log.v("Today", valueToday1);
        		Log.v("Over72hr", valueOver72hr);
        		Log.v("Total", valueTotal);
        		Log.v("In24hr", valueIn24hr);
         		Log.v("In48hr", valueIn48hr);
        		Log.v("In72hr", valueIn72hr);
        		// The widget id is the request code, so each widget's button keeps its own id, and
        		// repeated updates of one widget get back its existing PendingIntent.
        		Intent intent = new Intent(context1, DailyObligationActivity.class);
        		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appID);
        		PendingIntent pendingIntent = PendingIntent.getActivity(context1,
        				appID, intent, 0);

        		// Get the layout for the App Widget and attach an on-click
        		// listener
        		// to the button
        		views = new RemoteViews(context1.getPackageName(),
        				R.layout.activity_daily_obligation);
        		views.setOnClickPendingIntent(R.id.imageButton1, pendingIntent);
        	
        		views.setTextViewText(R.id.textView7, valueOver72hr);
        		views.setTextViewText(R.id.textView9, valueIn24hr);
        		views.setTextViewText(R.id.textView11, valueIn72hr);
        		AppWidgetManager appWidgetManager = AppWidgetManager
        				.getInstance(context1);
        		// This call replaces the widget's entire view, so the click intent and every text
        		// must already be set on this RemoteViews.
        		appWidgetManager.updateAppWidget(appID, views);
        		
                               
        }
}
}
