/*
 * Shows a home-screen widget with store web-analytics counters fetched from the analytics
 * endpoint. updateAppWidget reads the company id saved at login and keeps the context and widget
 * id on this instance. It then starts asynClass3 to download the response in the background.
 * onPostExecute parses seven counters, returns early if parsing fails, and otherwise draws four of
 * them. It also wires one button to WebAnalyticsActivity for this widget and another to
 * AboutWebAnalytics.
 */
package com.example.widgetexample;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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

/**
 * Implementation of App Widget functionality.
 */

public class AppWidgetProviderForWebAnalytics extends AppWidgetProvider {
    public static final String ACTION_TEXT_CHANGED = "com.example.widgetexample.TEXT_CHANGED";
    /**
     * These are overwritten in onPostExecute, and a parse failure returns before any of them is
     * drawn.
     */
    public String valueClicked="";
	public String valueAdded_to_cart="";
	public String valueDeleted="";
	public String valueSold="";
	public String valueC2c="";
	public String valueC2k="";
	public String valueK2s="";
	public static String Clicked,Added_to__cart,Deleted,Sold,C2c,C2k,K2s;
	public String ID;
	public int appID;
	/**
	 * updateAppWidget sets these before starting the task, and onPostExecute reads them to build
	 * and target the views.
	 */
	public Context context1;
	public RemoteViews views;

	public void updateAppWidget(final Context context,
							final int appWidgetId) throws JSONException {
		final SharedPreferences prefs = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
		// This is the same preferences file and key that LoginActivity writes on a successful
		// login.
		ID = prefs.getString("Company_ID", "");
		context1=context;
		appID=appWidgetId;
		
		// With ID "42" the request ends in analytics.php?m_id=42&analytics=store_web_analytics.
		new asynClass3().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics="+"store_web_analytics");	
	   }

	/**
	 * The system's update broadcast. Each widget id gets a provider of its own, as updateAppWidget
	 * keeps the id that its task draws to.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		for (int appWidgetId : appWidgetIds) {
			try {
				new AppWidgetProviderForWebAnalytics().updateAppWidget(context, appWidgetId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	   /**
	    * Fetches the analytics JSON off the main thread and redraws this provider's widget from
	    * it.
	    */
	   class asynClass3 extends AsyncTask<String, Void, String>
	{
		  @Override
	    protected void onPreExecute() {
	      
	    }
	    @Override
	    protected String doInBackground(String... params) {

	    	StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			StringBuilder  stringBuilder = new StringBuilder();

			HttpClient client = new DefaultHttpClient();
			System.out
					.println("hello i am here ");
			HttpGet httpGet = new HttpGet(params[0]);
			try {
				System.out.println("hello entering try ");
				HttpResponse response = client.execute(httpGet);
				StatusLine statusLine = response.getStatusLine();
				System.out
						.println("hello i reached ");
				int statusCode = statusLine.getStatusCode();
				// Only status 200 reads the body. Any other status, or a caught exception, returns
				// an empty or partly read string instead of failing.
				if (statusCode == 200) {
				HttpEntity entity = response.getEntity();
				InputStream inputStream = entity.getContent();
				BufferedReader reader = new BufferedReader(
				new InputStreamReader(inputStream));
				String line;
				while ((line = reader.readLine()) != null) {
				stringBuilder.append(line);
				}
				} else {
				Log.e(WebAnalyticsActivity.class.toString(), "Failed to download file");
				}
				} catch (ClientProtocolException e) {
				e.printStackTrace();
				} catch (IOException e) {
				e.printStackTrace();
				}
				// No catch rethrows, so the client is shut down after both a normal read and a
				// caught failure.
				client.getConnectionManager().shutdown();
				return stringBuilder.toString();
				}

	    @Override
	    protected void onPostExecute(String result) {
	    	JSONObject js;
			try {
				 // All seven keys must be present, because getString throws on a missing key; an
				 // empty body also throws, and the return below leaves the widget unchanged.
				 js = new JSONObject(result.toString());
				 valueClicked=js.getString("clicked").toString();
					valueAdded_to_cart=js.getString("added_to_cart").toString();
					valueDeleted=js.getString("deleted").toString();
					valueSold=js.getString("sold").toString();
					valueC2c=js.getString("c2c").toString();
					valueC2k=js.getString("c2k").toString();
					valueK2s=js.getString("k2s").toString();
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}
	    	Log.v("clicked", valueClicked);
			Log.v("added_to_cart", valueAdded_to_cart);
			Log.v("deleted", valueDeleted);
			Log.v("sold", valueSold);
			Log.v("c2c", valueC2c);
			Log.v("c2k", valueC2k);
			Log.v("k2s", valueK2s);
			
	    	Intent intent = new Intent(context1, WebAnalyticsActivity.class);
	    	intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appID);
   		 // The widget id as request code gives each widget its own PendingIntent, and
   		 // FLAG_UPDATE_CURRENT replaces the extras of an existing matching one.
   		 PendingIntent pendingIntent = PendingIntent.getActivity(context1,
                 appID, intent,PendingIntent.FLAG_UPDATE_CURRENT);
	    	// The second button opens AboutWebAnalytics.
	    	Intent intent1 = new Intent(context1, AboutWebAnalytics.class);

   		intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
   		// Sets the intent's data to its own intent-scheme URI string, taken after the flag is set
   		// so the flags are part of it.
   		intent1.setData(Uri.parse(intent1.toUri(Intent.URI_INTENT_SCHEME)));
   		intent.addCategory(Intent.CATEGORY_LAUNCHER);
    	 // Request code 0 is the same for every widget, so all widgets share this one
    	 // PendingIntent.
    	 PendingIntent p1 = PendingIntent.getActivity(context1, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
	    	
	         views =new RemoteViews(context1.getPackageName(),R.layout.activity_web_analytics);
	         views.setOnClickPendingIntent(R.id.imageButton1, pendingIntent);
	         views.setOnClickPendingIntent(R.id.imageButton3, p1);
	         // Only four of the seven values reach the layout: textView1 shows clicked, textView4
	         // c2c, textView21 c2k and textView25 k2s; added_to_cart, deleted and sold are only
	         // logged.
	         views.setTextViewText(R.id.textView1,valueClicked);
	         views.setTextViewText(R.id.textView4,valueC2c);
	         views.setTextViewText(R.id.textView21,valueC2k);
	         views.setTextViewText(R.id.textView25,valueK2s);
	    	AppWidgetManager appWidgetManager =AppWidgetManager.getInstance(context1);
            // This pushes the views to the widget whose id was saved by updateAppWidget.
            appWidgetManager.updateAppWidget(appID, views);
			}
	}

    
	}
