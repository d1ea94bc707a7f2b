/*
 * Keeps the message count widget showing the total_asked, replied and not_replied figures that the
 * analytics endpoint returns for the stored company id. onUpdate gives every widget id its own
 * provider. updateAppWidget saves the context and id into fields and launches the inner task with
 * the URL. The task fetches the response text in the background. Back on the main thread it parses
 * the three values, sets them into the layout, points the button at MessageCountActivity and
 * pushes the views to that one widget. Because the task is an inner class it shares the provider's
 * fields, so context1 and appID are assigned before execute is called.
 */
package com.example.widgetexample;

import android.app.PendingIntent;
import android.app.ProgressDialog;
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

public class AppWidgetProviderForMessageCount extends AppWidgetProvider {

	/**
	 * Holds the click intent from the last successful onPostExecute; it carries the widget id as
	 * EXTRA_APPWIDGET_ID.
	 */
	public Intent intent;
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
	 * Filled from the not_replied, replied and total_asked keys; null until a response has parsed.
	 */
	public String valueNotReplied;
	public String valueReplied;
	public String valueTotalAsked;
	private ProgressDialog dialog ;
	public static final String ACTION_TEXT_CHANGED = "com.example.widgetexample.TEXT_CHANGED";
	

	public void updateAppWidget(Context context, int appWidgetId)
			throws JSONException {
		SharedPreferences prefs = context.getSharedPreferences("MainActivity",Context.MODE_PRIVATE);
		ID = prefs.getString("Company_ID", "");
		
		// onPostExecute needs these later to build the intent and to address the widget, and it
		// can reach them only through this instance.
		context1 = context;
		appID = appWidgetId;
		
		
		new asynClass2().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ ID + "&analytics=comments");
	}

	/**
	 * The system's update broadcast. Each widget id gets a provider of its own, as updateAppWidget
	 * keeps the id that its task draws to.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		for (int appWidgetId : appWidgetIds) {
			try {
				new AppWidgetProviderForMessageCount().updateAppWidget(context, appWidgetId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	


	
class asynClass2 extends AsyncTask<String, Void, String> {
        
        @Override
		protected void onPreExecute() {
		}
        @Override
        protected String doInBackground(String... url) {
                // The relaxed policy covers only the thread running doInBackground.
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
                        // A status other than 200 leaves the builder empty, so the empty string
                        // returned below fails to parse and no update happens.
                        if (statusCode == 200) {
                                HttpEntity entity = response.getEntity();
                                InputStream content = entity.getContent();
                                BufferedReader reader = new BufferedReader(
                                                new InputStreamReader(content));
                                String line;
                                // Lines are concatenated without separators; line breaks between
                                // JSON tokens are only whitespace.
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
                // Shuts down the client built for this task, whether the request succeeded or
                // threw.
                client.getConnectionManager().shutdown();
                return builder.toString();
        }

        @Override
        protected void onPostExecute(String result) {
				try {
					// Parsing, view building and the push to the widget share one try, so an empty
					// body, malformed text or a missing key skips the update and the widget keeps
					// its previous content.
					JSONObject js = new JSONObject(result);
					// getString coerces numbers, so {"total_asked": 12} gives "12".
					valueTotalAsked = js.getString("total_asked").toString();
	        		valueNotReplied = js.getString("not_replied").toString();
	        		valueReplied = js.getString("replied").toString();
	        		Log.v("TotalAsked", valueTotalAsked);
	        		Log.v("NotReplied", valueNotReplied);
	        		Log.v("Replied", valueReplied);
	        		intent = new Intent(context1, MessageCountActivity.class);
	        		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appID);
	        		// The request code is the widget id, so each widget keeps a PendingIntent of
	        		// its own, and each update of one widget returns that existing one.
	        		PendingIntent pendingIntent = PendingIntent.getActivity(context1,
	        				appID, intent, 0);

	        		// Get the layout for the App Widget and attach an on-click
	        		// listener
	        		// to the button
	        		views = new RemoteViews(context1.getPackageName(),
	        				R.layout.activity_message_count);
	        		views.setOnClickPendingIntent(R.id.imageButton1, pendingIntent);
	        		// To update a label
	        		views.setTextViewText(R.id.textView1, valueTotalAsked);
	        		views.setTextViewText(R.id.textView4, valueReplied);
	        		views.setTextViewText(R.id.textView5, valueNotReplied);
	        		AppWidgetManager appWidgetManager = AppWidgetManager
	        				.getInstance(context1);
	        		// The RemoteViews sent here replaces the widget's whole view, which is why the
	        		// button intent and all three texts are set on it first.
	        		appWidgetManager.updateAppWidget(appID, views);
				} catch (JSONException e) {
					e.printStackTrace();
				}
                               
        }
      
  		
}
}
