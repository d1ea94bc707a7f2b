/*
 * Displays six sections of store analytics for the company id saved in the "MainActivity"
 * preferences, fetching each section as JSON over HTTP. onStart starts six AsyncTask subclasses,
 * one per analytics kind. Each downloads its URL on a background thread, then on the UI thread
 * parses named keys into string fields and writes them into fixed TextViews. The tasks share one
 * progress dialog field, and a refresh button repeats the same six requests. Two other buttons
 * open WebActivity or, after a confirmation dialog, clear the login flag and return to
 * LoginActivity.
 */
package com.example.widgetexample;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the list layout and does all its wiring in onStart, so requests and listeners are set up
 * again each time the activity becomes visible.
 */
public class Listview extends Activity
{
	
	/**
	 * Each view is looked up in onStart and written by one task's onPostExecute: tv1 to tv3 by
	 * asynClass1, tv4 to tv6 by asynClass2, tv7 to tv13 by asynClass3, tv14 to tv19 by asynClass4,
	 * tv20 to tv23 by asynClass5 and tv25 to tv30 by asynClass6.
	 */
	public TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv20, tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv28, tv29, tv30;
	/**
	 * Company id read from preferences in each onStart and placed into every request URL as the
	 * m_id parameter.
	 */
	private String ID;
	private ImageButton img1;
	/**
	 * Holds the last parsed value per JSON key; each field is written and read only inside one
	 * task's onPostExecute, so it changes only when that task runs again.
	 */
	String valueToday,valueWeek, valueMonth,valueReplied,valueNotReplied,valueTotalAsked,valueClicked,valueAdded_to_cart,valueDeleted,valueSold,valueC2c,valueC2k,valueK2s,valueToday1, valueIn24hr,valueIn48hr, valueIn72hr,valueOver72hr,valueTotal,valueCod,valuePrepaid,valueMri,valueTodayOrders,valueTotal1,valueActive,valueHidden,valueSold_out,valueFree_shipping,valueInstock;
	/**
	 * All six tasks share this one field. Each onPreExecute dismisses the dialog held here before
	 * it shows a new one, so one at most is on screen. Whichever onPostExecute runs first
	 * dismisses that one and clears the field, so the others find it null and skip the dismiss.
	 */
	public ProgressDialog dialog1;

 	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        // The layout must be set before onStart, whose findViewById calls look views up in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
	}
	  
	@Override
		protected void onDestroy() 
		{
			// If a task is still loading, its dialog is dismissed here so no progress window stays
			// attached to the destroyed activity; clearing the field makes any later onPostExecute
			// skip its own dismiss.
			super.onDestroy();
			
			if (dialog1!= null) 
			{
				dialog1.dismiss();
				dialog1 = null;
			}
			
			}
	@Override
	protected void onStart()
	{
		super.onStart();
		
		// The same preference file the logout handler writes; getString returns the given default
		// when "Company_ID" is absent.
		SharedPreferences pref  =  getSharedPreferences("MainActivity", MODE_PRIVATE);
		ID= pref.getString("Company_ID", "");
		
		// execute runs onPreExecute synchronously on this thread, so the six dialogs are shown and
		// replaced in turn before onStart goes on. Starting the tasks before the views are looked
		// up does no harm, because each onPostExecute is posted to the main thread and cannot run
		// until onStart has returned.
		new asynClass1().execute(Constant.Url + "/anroid_api/analytics.php?m_id="+ID+"&analytics=sales_summary");
	
	    new asynClass2().execute(Constant.Url + "/anroid_api/analytics.php?m_id="+ID+"&analytics=comments");
	   
	   
	    new asynClass3().execute(Constant.Url + "/anroid_api/analytics.php?m_id="+ID+"&analytics=store_web_analytics");   
	   
	    new asynClass4().execute(Constant.Url + "/anroid_api/analytics.php?m_id="+ID+"&analytics=daily_obligation");
	    new asynClass5().execute(Constant.Url + "/anroid_api/analytics.php?m_id="+ID+"&analytics=view_orders");
	    new asynClass6().execute(Constant.Url + "/anroid_api/analytics.php?m_id="+ID+"&analytics=product_inventory");
		// Views are looked up again on every onStart, replacing any references kept from an
		// earlier start.
		tv1 = (TextView)findViewById(R.id.textView4);
		tv2 = (TextView)findViewById(R.id.textView6);
		tv3 = (TextView)findViewById(R.id.textView8);
		
		tv4 = (TextView)findViewById(R.id.textView12);
		tv5 = (TextView)findViewById(R.id.textView14);
		tv6 = (TextView)findViewById(R.id.textView16);
		
		tv7 = (TextView)findViewById(R.id.textView60);
		tv8 = (TextView)findViewById(R.id.textView62);
		tv9 = (TextView)findViewById(R.id.textView64);
		tv10 = (TextView)findViewById(R.id.textView66);
		tv11 = (TextView)findViewById(R.id.textView68);
		tv12 = (TextView)findViewById(R.id.textView70);
		tv13 = (TextView)findViewById(R.id.textView72);
		
		tv14 = (TextView)findViewById(R.id.textView32);
		tv15 = (TextView)findViewById(R.id.textView34);
		tv16 = (TextView)findViewById(R.id.textView36);
		tv17 = (TextView)findViewById(R.id.textView38);
		tv18 = (TextView)findViewById(R.id.textView40);
		tv19 = (TextView)findViewById(R.id.textView42);
		
		tv20 = (TextView)findViewById(R.id.textView20);
		tv21 = (TextView)findViewById(R.id.textView22);
		tv22 = (TextView)findViewById(R.id.textView24);
		tv23 = (TextView)findViewById(R.id.textView26);
		
		
		tv25 = (TextView)findViewById(R.id.textView46);
		tv26 = (TextView)findViewById(R.id.textView48);
		tv27 = (TextView)findViewById(R.id.textView50);
		tv28 = (TextView)findViewById(R.id.textView52);
		tv29 = (TextView)findViewById(R.id.textView54);
		tv30 = (TextView)findViewById(R.id.textView56);
		
		
		img1=(ImageButton)findViewById(R.id.imageButton1);
		
		// Refresh button: reload all analytics sections
		img1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// URLs are rebuilt from ID at click time, so they use the id read by the latest
				// onStart.
				new asynClass1().execute(Constant.Url + "/anroid_api/analytics.php?m_id="+ID+"&analytics=sales_summary");
				
			    new asynClass2().execute(Constant.Url + "/anroid_api/analytics.php?m_id="+ID+"&analytics=comments");
			
			    new asynClass3().execute(Constant.Url + "/anroid_api/analytics.php?m_id="+ID+"&analytics=store_web_analytics");   
			   
			    new asynClass4().execute(Constant.Url + "/anroid_api/analytics.php?m_id="+ID+"&analytics=daily_obligation");
			    new asynClass5().execute(Constant.Url + "/anroid_api/analytics.php?m_id="+ID+"&analytics=view_orders");
			    new asynClass6().execute(Constant.Url + "/anroid_api/analytics.php?m_id="+ID+"&analytics=product_inventory");
			}
			
		});
		
		
		
		// Opens WebActivity; leaving for it stops this activity, and coming back runs onStart
		// again, which reloads all six sections.
		ImageButton img2 = (ImageButton) findViewById(R.id.info);
		img2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Listview.this,WebActivity.class);
				startActivity(i);
			}

		});
		ImageButton img3;
		
		 img3 = (ImageButton) findViewById(R.id.imageButton2);
		img3.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
			
			
			
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						Listview.this);


		        // setCancelable(false) means the back key or an outside touch does not close the
		        // dialog; only Yes or No can.
		        alertDialogBuilder
		                .setMessage("Do you want to logout?")
		                .setCancelable(false)

		                .setPositiveButton("Yes",
		                        new DialogInterface.OnClickListener() {

		                            public void onClick(DialogInterface dialog, int id) {
		                            	
		                                	// Setting "flag" to false in the shared preferences
		                                	// file is the logout step; commit writes
		                                	// synchronously, so the value is stored before the
		                                	// login screen starts.
		                                	SharedPreferences sp  =  getSharedPreferences("MainActivity", MODE_PRIVATE);

		        		                 	SharedPreferences.Editor editor = sp.edit();
		        		                 	editor.putBoolean("flag",false);
		        		    	            editor.commit();
		          		                  
		    		    	            
		                                  Intent loginscreen = new Intent(Listview.this, LoginActivity.class);  
		                              
		                                   // FLAG_ACTIVITY_CLEAR_TOP clears activities above an
		                                   // existing LoginActivity in the task, and finish
		                                   // removes this one, so it is not left on the back
		                                   // stack.
		                                   loginscreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);   
		                                   Toast.makeText(Listview.this, "WELCOME TO LOGINSCREEN", Toast.LENGTH_SHORT).show();
		                                   startActivity(loginscreen);  
		                                   finish();   
		                                  }

		                              })

		                .setNegativeButton("No", new DialogInterface.OnClickListener() {

		                    public void onClick(DialogInterface dialog, int id) {

		                        // Cancelling closes the dialog without logging out and leaves the
		                        // dashboard as it is.
		                        dialog.cancel();

		                    }

		                });

		        AlertDialog alertDialog = alertDialogBuilder.create();

		        try {

		            alertDialog.show();

		        }

		        catch (Exception e) {

		        

		        }
			}
					
		});

	}
	/**
	 * This callback runs only for configuration changes the manifest declares as handled, and here
	 * it adds nothing to the default behaviour.
	 */
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
  
	@Override
	public void onBackPressed() {
		// Default back behaviour finishes the activity, after which onDestroy dismisses any
		// loading dialog.
		super.onBackPressed();
	}
	
	/**
	 * Loads the sales summary, with today's, this week's and this month's paid totals going to tv1
	 * to tv3. All six tasks follow the same steps and differ only in the keys they read and the
	 * views they fill.
	 */
	class asynClass1 extends AsyncTask<String, Void, String> {

		/**
		 * Runs on the UI thread inside execute, before doInBackground; replacing the previous
		 * dialog keeps one spinner on screen while several tasks are pending.
		 */
		protected void onPreExecute()
		{
			if (dialog1 != null) dialog1.dismiss();
			dialog1 = ProgressDialog.show(Listview.this, "loading...","Please wait");	
		}

		@Override
		protected String doInBackground(String... params)
		{
		
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);

				// Returns the response body joined without line breaks, which still parses as JSON
				// because those newlines were only whitespace. On a non-200 status it returns an
				// empty string; on a protocol or I/O error it returns whatever lines were read
				// before the failure.
				HttpResponse response = null;
				StringBuilder stringBuilder = new StringBuilder();

				HttpClient client = new DefaultHttpClient();
				System.out.println("hello i am here ");
				
				HttpGet httpGet = new HttpGet(params[0]);
				try 
				{
					System.out.println("hello entering try ");
					// Blocks this worker thread until the server answers or the connection fails;
					// network failures surface as IOException subclasses handled below.
					response = client.execute(httpGet);
					StatusLine statusLine = response.getStatusLine();
					System.out.println("hello i reached ");
					// Only a 200 body is kept; any other status leaves the builder empty.
					if (statusLine.getStatusCode() == HttpStatus.SC_OK)
					{
						HttpEntity entity = response.getEntity();
						InputStream inputStream = entity.getContent();
						// Decodes with the platform default charset, which on Android is UTF-8.
						BufferedReader reader = new BufferedReader( new InputStreamReader(inputStream));
						String line;
						while ((line = reader.readLine()) != null)
						{
							stringBuilder.append(line);

						}
						
					}
					else
					{
						Log.e(WebAnalyticsActivity.class.toString(),"Failed to download file");
					}
				} 
				catch (ClientProtocolException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				// A fresh client is made per call, and this shutdown releases its connections on
				// both the success path and after a caught exception.
				client.getConnectionManager().shutdown();
				return stringBuilder.toString();
			}
			

		protected void onPostExecute(String result)
		{
			// The field may already be null here if another task's onPostExecute or onDestroy
			// dismissed the dialog first.
			if (dialog1 != null) 
			{
				dialog1.dismiss();
				dialog1 = null;
				Log.v("dsf", "dismiss");
			}
			JSONObject js;
			try 
			{
				// An empty or partial body makes the constructor throw JSONException, which is
				// caught below, so a failed download leaves the three views showing their previous
				// text.
				js = new JSONObject(result.toString());
				
				// getString throws JSONException for a missing key, and that skips every setText
				// below. For example, if "total_this_month" is missing, valueToday and valueWeek
				// are set but tv1 to tv3 keep their old text. Numeric JSON values come back in
				// their string form.
				valueToday= js.getString("total_paid_today").toString();
				valueWeek= js.getString("total_paid_this_week").toString();
				valueMonth= js.getString("total_this_month").toString();
			
				Log.v("Today", valueToday);
				Log.v("Week",valueWeek );
				Log.v("Month",valueMonth );
				
				tv1.setText(valueToday);
				tv2.setText(valueWeek);
				tv3.setText(valueMonth);
					
					} 
			catch (JSONException e) 
			{
					e.printStackTrace();
				}
			
			
		}
	}
	
	
	/**
	 * Loads the question counts for the comments section: total asked, replied and not replied,
	 * shown in tv4, tv5 and tv6.
	 */
	class asynClass2 extends AsyncTask<String, Void, String> {

		protected void onPreExecute()
		{
			if (dialog1 != null) dialog1.dismiss();
			dialog1 = ProgressDialog.show(Listview.this, "loading...","Please wait");	
		}

		@Override
		protected String doInBackground(String... params)
		{
		
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);

				HttpResponse response = null;
				StringBuilder stringBuilder = new StringBuilder();

				HttpClient client = new DefaultHttpClient();
				System.out.println("hello i am here ");
				
				HttpGet httpGet = new HttpGet(params[0]);
				try 
				{
					System.out.println("hello entering try ");
					response = client.execute(httpGet);
					StatusLine statusLine = response.getStatusLine();
					System.out.println("hello i reached ");
					if (statusLine.getStatusCode() == HttpStatus.SC_OK)
					{
						HttpEntity entity = response.getEntity();
						InputStream inputStream = entity.getContent();
						BufferedReader reader = new BufferedReader( new InputStreamReader(inputStream));
						String line;
						while ((line = reader.readLine()) != null)
						{
							stringBuilder.append(line);

						}
						
					}
					else
					{
						Log.e(WebAnalyticsActivity.class.toString(),"Failed to download file");
					}
				} 
				catch (ClientProtocolException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				client.getConnectionManager().shutdown();
				// Example: a 200 body sent over two lines as {"total_asked":5, and
				// "replied":3,"not_replied":2} becomes one string holding all three keys.
				return stringBuilder.toString();
			}
			

		protected void onPostExecute(String result)
		{
			if (dialog1 != null) 
			{
				dialog1.dismiss();
				dialog1 = null;
				Log.v("dsf", "dismiss");
			}
			JSONObject js;
			try 
			{
				js = new JSONObject(result);
				
				valueTotalAsked= js.getString("total_asked").toString();
				valueNotReplied= js.getString("not_replied").toString();
				valueReplied= js.getString("replied").toString();
			
				Log.v("TotalAsked", valueTotalAsked);
				Log.v("NotReplied",valueNotReplied );
				Log.v("Replied",valueReplied );
				
				// The views are written in a different order from the parsing: tv5 gets replied
				// and tv6 gets not replied.
				tv4.setText(valueTotalAsked);
				tv5.setText(valueReplied);
				tv6.setText(valueNotReplied);
					
					} 
			catch (JSONException e) 
			{
					e.printStackTrace();
				}
			
			
		}
	}
	
	
	/**
	 * Loads store web analytics: seven counters from clicked to k2s, written to tv7 to tv13 in the
	 * order they are parsed.
	 */
	class asynClass3 extends AsyncTask<String, Void, String> {

		protected void onPreExecute()
		{
			if (dialog1 != null) dialog1.dismiss();
			dialog1 = ProgressDialog.show(Listview.this, "loading...","Please wait");	
		}

		@Override
		protected String doInBackground(String... params)
		{
		
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);

				HttpResponse response = null;
				StringBuilder stringBuilder = new StringBuilder();

				HttpClient client = new DefaultHttpClient();
				System.out.println("hello i am here ");
				
				HttpGet httpGet = new HttpGet(params[0]);
				try 
				{
					System.out.println("hello entering try ");
					response = client.execute(httpGet);
					StatusLine statusLine = response.getStatusLine();
					System.out.println("hello i reached ");
					if (statusLine.getStatusCode() == HttpStatus.SC_OK)
					{
						HttpEntity entity = response.getEntity();
						InputStream inputStream = entity.getContent();
						BufferedReader reader = new BufferedReader( new InputStreamReader(inputStream));
						String line;
						while ((line = reader.readLine()) != null)
						{
							stringBuilder.append(line);

						}
						
					}
					else
					{
						Log.e(WebAnalyticsActivity.class.toString(),"Failed to download file");
					}
				} 
				catch (ClientProtocolException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				client.getConnectionManager().shutdown();
				return stringBuilder.toString();
			}
			

		protected void onPostExecute(String result)
		{
			if (dialog1 != null) 
			{
				dialog1.dismiss();
				dialog1 = null;
				Log.v("dsf", "dismiss");
			}
			JSONObject js;
			try 
			{
				js = new JSONObject(result.toString());
				
				// Keys are read in this order and a missing one stops the rest. For example, if
				// "sold" is absent, clicked, added_to_cart and deleted are stored but none of tv7
				// to tv13 changes.
				valueClicked= js.getString("clicked").toString();
				valueAdded_to_cart= js.getString("added_to_cart").toString();
				valueDeleted= js.getString("deleted").toString();
				valueSold= js.getString("sold").toString();
				valueC2c= js.getString("c2c").toString();
				valueC2k= js.getString("c2k").toString();
				valueK2s= js.getString("k2s").toString();
			
				Log.v("clicked", valueClicked);
				Log.v("added_to_cart",valueAdded_to_cart );
				Log.v("deleted",valueDeleted );
				Log.v("sold", valueSold);
				Log.v("c2c",valueC2c );
				Log.v("c2k",valueC2k );
				Log.v("k2s",valueK2s );
				
				tv7.setText(valueClicked);
				tv8.setText(valueAdded_to_cart);
				tv9.setText(valueDeleted);
				tv10.setText(valueSold);
				tv11.setText(valueC2c);
				tv12.setText(valueC2k);
				tv13.setText(valueK2s);
					
					} 
			catch (JSONException e) 
			{
					e.printStackTrace();
				}
		}
	}
	
	
	/**
	 * Loads daily obligations: today, within 24, 48 and 72 hours, over 72 hours and total, shown
	 * in tv14 to tv19.
	 */
	class asynClass4 extends AsyncTask<String, Void, String> {

		protected void onPreExecute()
		{
			if (dialog1 != null) dialog1.dismiss();
			dialog1 = ProgressDialog.show(Listview.this, "loading...","Please wait");	
		}

		@Override
		protected String doInBackground(String... params)
		{
		
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);

				HttpResponse response = null;
				StringBuilder stringBuilder = new StringBuilder();

				HttpClient client = new DefaultHttpClient();
				System.out.println("hello i am here ");
				
				HttpGet httpGet = new HttpGet(params[0]);
				try 
				{
					System.out.println("hello entering try ");
					response = client.execute(httpGet);
					StatusLine statusLine = response.getStatusLine();
					System.out.println("hello i reached ");
					if (statusLine.getStatusCode() == HttpStatus.SC_OK)
					{
						HttpEntity entity = response.getEntity();
						InputStream inputStream = entity.getContent();
						BufferedReader reader = new BufferedReader( new InputStreamReader(inputStream));
						String line;
						while ((line = reader.readLine()) != null)
						{
							stringBuilder.append(line);

						}
						
					}
					else
					{
						Log.e(WebAnalyticsActivity.class.toString(),"Failed to download file");
					}
				} 
				catch (ClientProtocolException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				client.getConnectionManager().shutdown();
				// An empty return reaches onPostExecute like any other result. There the
				// JSONException it causes and the error logged above are the only signs that the
				// section failed.
				return stringBuilder.toString();
			}
			

		protected void onPostExecute(String result)
		{
			if (dialog1 != null) 
			{
				dialog1.dismiss();
				dialog1 = null;
				Log.v("dsf", "dismiss");
			}
			JSONObject js;
			try 
			{
				js = new JSONObject(result);
				
				// valueToday1 is a separate field from asynClass1's valueToday, so the two
				// sections never overwrite each other's stored value.
				valueToday1= js.getString("today").toString();
				valueIn24hr= js.getString("in_24_hr").toString();
				valueIn48hr= js.getString("in_48_hr").toString();
				valueIn72hr= js.getString("in_72_hr").toString();
				valueOver72hr= js.getString("over_72_hr").toString();
				valueTotal= js.getString("total").toString();
			
				Log.v("Today", valueToday1);
				Log.v("Over72hr",valueOver72hr );
				Log.v("Total",valueTotal );
				Log.v("In24hr", valueIn24hr);
				Log.v("In48hr",valueIn48hr );
				Log.v("In72hr",valueIn72hr );
				
				// The logging order differs, but the views follow the parse order: tv18 gets
				// over_72_hr and tv19 gets total.
				tv14.setText(valueToday1);
				tv15.setText(valueIn24hr);
				tv16.setText(valueIn48hr);
				tv17.setText(valueIn72hr);
				tv18.setText(valueOver72hr);
				tv19.setText(valueTotal);
					
					} 
			catch (JSONException e) 
			{
					e.printStackTrace();
				}
		}
	}
	
	
	/**
	 * Loads order figures: cash on delivery, prepaid, MRI and today's orders, shown in tv20 to
	 * tv23.
	 */
	class asynClass5 extends AsyncTask<String, Void, String> {

		protected void onPreExecute()
		{
			if (dialog1 != null) dialog1.dismiss();
			dialog1 = ProgressDialog.show(Listview.this, "loading...","Please wait");	
		}

		@Override
		protected String doInBackground(String... params)
		{
		
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);

				HttpResponse response = null;
				StringBuilder stringBuilder = new StringBuilder();

				HttpClient client = new DefaultHttpClient();
				System.out.println("hello i am here ");
				
				HttpGet httpGet = new HttpGet(params[0]);
				try 
				{
					System.out.println("hello entering try ");
					response = client.execute(httpGet);
					StatusLine statusLine = response.getStatusLine();
					System.out.println("hello i reached ");
					// Same status gate as the other tasks, so a non-200 answer for the orders
					// section leaves tv20 to tv23 unchanged once parsing fails.
					if (statusLine.getStatusCode() == HttpStatus.SC_OK)
					{
						HttpEntity entity = response.getEntity();
						InputStream inputStream = entity.getContent();
						BufferedReader reader = new BufferedReader( new InputStreamReader(inputStream));
						String line;
						while ((line = reader.readLine()) != null)
						{
							stringBuilder.append(line);

						}
						
					}
					else
					{
						Log.e(WebAnalyticsActivity.class.toString(),"Failed to download file");
					}
				} 
				catch (ClientProtocolException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				client.getConnectionManager().shutdown();
				return stringBuilder.toString();
			}
			

		protected void onPostExecute(String result)
		{
			if (dialog1 != null) 
			{
				dialog1.dismiss();
				dialog1 = null;
				Log.v("dsf", "dismiss");
			}
			JSONObject js;
			try 
			{
				js = new JSONObject(result.toString());
				
				valueCod= js.getString("cod").toString();
				valuePrepaid= js.getString("prepaid").toString();
				// This key is upper case, unlike the others, and JSONObject keys are case
				// sensitive; a lower-case "mri" in the response would throw here and skip all four
				// views.
				valueMri= js.getString("MRI").toString();
				valueTodayOrders= js.getString("today_orders").toString();
			
				Log.v("Cod", valueCod);
				Log.v("Prepaid",valuePrepaid );
				Log.v("Mri",valueMri );
				Log.v("TodayOrders", valueTodayOrders);
				
				tv20.setText(valueCod);
				tv21.setText(valuePrepaid);
				tv22.setText(valueMri);
				tv23.setText(valueTodayOrders);
					
					} 
			catch (JSONException e) 
			{
					e.printStackTrace();
				}
			
		}
	}
	
	
	/**
	 * Loads product inventory counts (total, active, hidden, sold out, free shipping, in stock)
	 * into tv25 to tv30.
	 */
	class asynClass6 extends AsyncTask<String, Void, String> {

		protected void onPreExecute()
		{
			if (dialog1 != null) dialog1.dismiss();
			dialog1 = ProgressDialog.show(Listview.this, "loading...","Please wait");	
		}

		@Override
		protected String doInBackground(String... params)
		{
		
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);

				HttpResponse response = null;
				StringBuilder stringBuilder = new StringBuilder();

				HttpClient client = new DefaultHttpClient();
				System.out.println("hello i am here ");
				
				HttpGet httpGet = new HttpGet(params[0]);
				try 
				{
					System.out.println("hello entering try ");
					response = client.execute(httpGet);
					StatusLine statusLine = response.getStatusLine();
					System.out.println("hello i reached ");
					if (statusLine.getStatusCode() == HttpStatus.SC_OK)
					{
						HttpEntity entity = response.getEntity();
						InputStream inputStream = entity.getContent();
						BufferedReader reader = new BufferedReader( new InputStreamReader(inputStream));
						String line;
						while ((line = reader.readLine()) != null)
						{
							stringBuilder.append(line);

						}
						
					}
					else
					{
						Log.e(WebAnalyticsActivity.class.toString(),"Failed to download file");
					}
				} 
				catch (ClientProtocolException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				// Six separate clients are created each time the screen loads or refreshes, one
				// per task, and each is shut down here after its single request.
				client.getConnectionManager().shutdown();
				return stringBuilder.toString();
			}
			

		protected void onPostExecute(String result)
		{
			if (dialog1 != null) 
			{
				dialog1.dismiss();
				dialog1 = null;
				Log.v("dsf", "dismiss");
			}
			JSONObject js;
			try 
			{
				js = new JSONObject(result);
				
				// valueTotal1 keeps the inventory "total" apart from asynClass4's valueTotal,
				// which reads a key of the same name from a different response.
				valueTotal1= js.getString("total").toString();
				valueActive= js.getString("active").toString();
				valueHidden= js.getString("hidden").toString();
				valueSold_out= js.getString("sold_out").toString();
				valueFree_shipping= js.getString("free_shipping").toString();
				valueInstock= js.getString("instock").toString();
			
				Log.v("Total", valueTotal1);
				Log.v("Active",valueActive );
				Log.v("Hidden",valueHidden );
				Log.v("Sold_out", valueSold_out);
				Log.v("Free_shipping",valueFree_shipping );
				Log.v("Instock",valueInstock );
				
				// The display order differs from the parse order: tv26 shows instock, tv27 active,
				// tv28 sold_out, tv29 hidden and tv30 free_shipping.
				tv25.setText(valueTotal1);
				tv26.setText(valueInstock);
				tv27.setText(valueActive);
				tv28.setText(valueSold_out);
				tv29.setText(valueHidden);
				tv30.setText(valueFree_shipping);
					
					} 
			catch (JSONException e) 
			{
					e.printStackTrace();
				}
		}
	}

}
