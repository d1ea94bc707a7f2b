/*
 * Shows a home-screen widget with four order figures fetched from the store's analytics endpoint.
 * updateAppWidget reads the company id saved at login and stores the context and widget id on this
 * instance. It then starts asynClass5, which downloads the response off the main thread. Back on
 * the main thread, onPostExecute parses the JSON, binds the four values to the layout's text
 * views, points the button at ViewOrderActivity for this widget and pushes the views to
 * AppWidgetManager.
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

/**
 * Implementation of App Widget functionality.
 */

public class AppWidgetProviderForViewOrder extends AppWidgetProvider {
    public static final String ACTION_TEXT_CHANGED = "com.example.widgetexample.TEXT_CHANGED";
 	/**
 	 * These four hold the response's "cod", "MRI", "prepaid" and "today_orders" strings, and are
 	 * set only after a successful parse.
 	 */
 	public String valueCod;
	public String valueMri;
	public String valuePrepaid;
	public String valueTodayOrders;
	public static String Clicked,Added_to__cart,Deleted,Sold,C2c,C2k,K2s;
	public String ID;
	/**
	 * updateAppWidget writes context1 and appID before the task starts, and the inner task reads
	 * them in onPostExecute, so one instance serves one widget.
	 */
	public Context context1;
	public RemoteViews views;
	public int appID;
	
	public void updateAppWidget(final Context context,
							final int appWidgetId) throws JSONException {
		final SharedPreferences prefs = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
		// Company_ID is what LoginActivity saves under the same preferences name after a
		// successful login; it becomes the m_id query parameter.
		ID = prefs.getString("Company_ID", "");

		context1=context;
			appID=appWidgetId;
		// The fields must be set before execute, because onPostExecute reads them when the
		// download ends; with ID "42" the request ends in
		// analytics.php?m_id=42&analytics=view_orders.
		new asynClass5().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics="+"view_orders");
		
		 }

	/**
	 * The system's update broadcast. Each widget id gets a provider of its own, as updateAppWidget
	 * keeps the id that its task draws to.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		for (int appWidgetId : appWidgetIds) {
			try {
				new AppWidgetProviderForViewOrder().updateAppWidget(context, appWidgetId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs one GET in the background, then turns the JSON body into the widget's views on the main
	 * thread.
	 */
	class asynClass5 extends AsyncTask<String, Void, String>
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
				// Only status 200 reads the body. Any other status, or a caught
				// ClientProtocolException or IOException, leaves the builder empty or holding what
				// was read so far, and that text is still returned.
				if (statusCode == 200) {
				HttpEntity entity = response.getEntity();
				InputStream inputStream = entity.getContent();
				BufferedReader reader = new BufferedReader(
				new InputStreamReader(inputStream));
				String line;
				// Lines are joined without separators, which JSON tolerates because line breaks
				// between tokens are only whitespace.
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
				// The catches do not rethrow, so the client is shut down after both a normal read
				// and a caught failure.
				client.getConnectionManager().shutdown();
				return stringBuilder.toString();
				}

	    @Override
	    protected void onPostExecute(String result) {
	    	JSONObject js;
	    	try {
				 // An empty or partial body, or any of the four keys missing, throws
				 // JSONException, which is caught below, so the widget keeps its previous content.
				 js = new JSONObject(result.toString());
				 valueCod=js.getString("cod").toString();
					valuePrepaid=js.getString("prepaid").toString();
					valueMri=js.getString("MRI").toString();
					valueTodayOrders=js.getString("today_orders").toString();
					Log.v("Cod", valueCod);
					Log.v("Prepaid", valuePrepaid);
					Log.v("Mri", valueMri);
					Log.v("TodayOrders",valueTodayOrders);
					
	        		 Intent intent = new Intent(context1, ViewOrderActivity.class);
	        		 intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appID);
	        		 // Using the widget id as the request code keeps each widget's PendingIntent
	        		 // distinct, so a tap opens ViewOrderActivity with that widget's id.
	        		 PendingIntent pendingIntent = PendingIntent.getActivity(context1,
	                         appID, intent, 0);
	              
	         views =new RemoteViews(context1.getPackageName(),R.layout.activity_view_order);
	         views.setOnClickPendingIntent(R.id.imageButton1, pendingIntent);
	         // The layout ids do not follow field order: textView1 shows cod, textView7 prepaid,
	         // textView4 MRI and textView5 today orders.
	         views.setTextViewText(R.id.textView1,valueCod);
	         views.setTextViewText(R.id.textView7,valuePrepaid);
	         views.setTextViewText(R.id.textView4,valueMri);
	         views.setTextViewText(R.id.textView5,valueTodayOrders);
	         
	    	AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context1);
            // Replaces the whole widget identified by appID with these views.
            appWidgetManager.updateAppWidget(appID, views);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			}
	}
}
