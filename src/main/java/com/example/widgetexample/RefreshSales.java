/*
 * Fetches a sales summary for the stored company each time the activity starts and parses three
 * totals into valueToday, valueWeek and valueMonth. onCreate only reads the widget id. onStart
 * builds the URL from Constant.Url and the saved Company_ID and runs asynClass7. That task shows
 * dialog1 before the request, downloads the body off the UI thread, then dismisses dialog1 and
 * parses the JSON on the UI thread.
 */
package com.example.widgetexample;

import android.app.Activity;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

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

public class RefreshSales extends Activity {

	public ProgressDialog dialog1;
	String valueActive,valueAdded_to_cart,valueCod,valueDeleted,valueFree_shipping,valueHidden, 
			 valueInstock,valueMri,valueSold,valueTotal,valueTodayOrders,valueSold_out,
			 valueTotalAsked,valueClicked,valueToday1,valueTotal1,valuePrepaid,valueReplied, 
			 valueIn24hr,valueIn48hr,valueIn72hr,valueOver72hr,valueNotReplied, 
			 valueK2s,valueC2k,valueC2c;
	private String  ID; 
	String valueMonth;
	String valueWeek;
	String valueToday;
	int mAppWidgetId=AppWidgetManager.INVALID_APPWIDGET_ID;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.v("dsf", "dismiss");
		// The result stays cancelled, since nothing in this class sets RESULT_OK.
		setResult(RESULT_CANCELED);
		Intent intent=getIntent();
		Bundle extras=intent.getExtras();
		if(extras!=null){
			mAppWidgetId=extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 
					AppWidgetManager.INVALID_APPWIDGET_ID);
			
		}
		if(mAppWidgetId==AppWidgetManager.INVALID_APPWIDGET_ID){
			finish();
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		SharedPreferences pref=getSharedPreferences("MainActivity", MODE_PRIVATE);
		// If no Company_ID has been saved, the id is empty and is sent as an empty m_id parameter.
		ID=pref.getString("Company_ID", "");
	 
		// onStart runs on every return to the foreground, so each start sends a new request and
		// replaces the dialog.
		new asynClass7().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=sales_summary");
		}
		 
			/**
			 * Takes the request URL as its only parameter and returns the response body as one
			 * string.
			 */
			class asynClass7 extends AsyncTask<String, Void ,String > {

				@Override
				protected void  onPreExecute() {  
					// The dialog is shown on the UI thread before the background request, in
					// place of one still open from an earlier start. onPostExecute dismisses it.
					if (dialog1 != null) dialog1.dismiss();
					dialog1 = ProgressDialog.show(RefreshSales.this, null, null);
					// replace the default dialog content with the custom progress bar layout
					 dialog1.setContentView(R.layout.bar);    
			} 
			@Override 
			protected String doInBackground(String... url) {
				
				
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				 StrictMode.setThreadPolicy(policy);
				 
				StringBuilder builder1 = new StringBuilder();
				HttpClient client = new DefaultHttpClient();
				System.out.println("hello i am here ");
				HttpGet httpGet = new HttpGet(url[0]);
				 
				try {  
				System.out.println("hello entering try ");
				HttpResponse response = client.execute(httpGet);
				StatusLine statusLine = response.getStatusLine();
				System.out.println("hello i reached ");
				int statusCode = statusLine.getStatusCode();
				// Only status 200 reads the body. Any other status or an I/O error leaves builder1
				// empty, so the task returns an empty string.
				if (statusCode == 200)
				{
				HttpEntity entity = response.getEntity();
				 InputStream stream = entity.getContent();
				BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
				String line = "";
				while ((line = reader.readLine()) != null) {
				// readLine drops line breaks, so a multi-line body is joined into one line, which
				// JSON parsing tolerates.
				builder1.append(line);
				}
				} else {
				Log.e(WebAnalyticsActivity.class.toString(), "Failed to download file");
				}
				} catch (ClientProtocolException e) {
				e.printStackTrace();
				} catch (IOException e) {
				e.printStackTrace(); 
				}
				
				// The connection manager is shut down after the try block, whether the request
				// succeeded or failed.
				client.getConnectionManager().shutdown();
				return  builder1.toString();
			}

			@Override  
			protected void onPostExecute(String result) { 
				  if (dialog1 != null)
				     {
					  dialog1.dismiss();
					  // Clearing the field lets the next onPreExecute skip a second dismiss.
					  dialog1 = null; 
					  Log.v("dsf", "dismiss");
				     } 
				 
				try {
					
					// An empty or non-JSON body, or a missing key, throws JSONException, which is
					// caught below. Keys read before the failure keep their new values. For
					// example, if total_paid_this_week is absent, valueToday is updated but
					// valueWeek and valueMonth keep their earlier values.
					JSONObject js = new JSONObject(result.toString());
			         valueToday=js.getString("total_paid_today").toString();
			         valueWeek=js.getString("total_paid_this_week").toString();
			         valueMonth=js.getString("total_this_month").toString();
					Log.v("Today",valueToday);
					Log.v("Week",valueWeek);
					Log.v("Month",valueMonth);

					} catch (JSONException e) {
					e.printStackTrace();
					}
	  
			} 

			}
	
}
