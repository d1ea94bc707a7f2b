/*
 * Shows a merchant dashboard whose tiles and pop-ups are filled from a JSON analytics endpoint
 * over HTTP GET. On each start the activity reads a stored merchant id and runs six background
 * tasks, one per report kind, and each writes one headline figure onto its home tile. Tapping a
 * tile runs a second task for that report (asynClass7 to 12), which fetches it again, updates the
 * same tile and opens an AlertDialog with the full breakdown. Tasks for the same report write the
 * same value fields, and most tasks open or close a single shared progress dialog, so the task
 * that finishes last decides what those fields hold. The options menu offers an about page, a
 * refresh that reruns the six start-up tasks, and a logout that clears a preference flag and
 * returns to the login screen.
 */
package com.example.widgetexample;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
 * Hosts the home layout and the twelve AsyncTask inner classes; because the tasks are non-static
 * inner classes, each one reads and writes the activity's fields and calls findViewById directly,
 * and keeps a reference to the activity until it finishes.
 */
public class AndroidDashboardDesignActivity extends Activity{
	private ImageButton img1;
	public TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11,tv12,tv13,tv14,tv15,tv16,tv17,tv18,tv19,tv20,tv21,tv22,tv23,tv24,tv25,tv26,tv27,tv28,tv29,tv30;
	public TextView tv111,tv112,tv113,tv114,tv115,tv116;
	/**
	 * Reassigned by each tile task (7 to 12) just before it builds its breakdown dialog, so no
	 * task ever uses a builder left behind by another task.
	 */
	public AlertDialog.Builder builder;
	
	private String HALLOWEEN_ORANGE = "#FF7F27";
	/**
	 * Last parsed values, shared between the start-up tasks and the matching tile tasks. When a
	 * parse fails, these fields keep whatever an earlier response stored; those that are logged
	 * and shown after a failed parse start empty.
	 */
	String valueActive,valueHidden,valueSold_out,valueFree_shipping,valueInstock,valueTotal1;
	/**
	 * Sales summary tasks (1 and 7) fill valueToday, valueWeek and valueMonth; daily_obligation
	 * tasks (4 and 10) fill valueToday1 through valueTotal; view_orders tasks (5 and 11) fill
	 * valueCod through valueTodayOrders. Tasks 1, 4, 7 and 10 log and display their fields even
	 * after a failed parse, so the empty starting values are what appears then. valueCod to
	 * valueTodayOrders start null, but they are read only inside the try, after a successful
	 * parse.
	 */
	String valueToday="",valueWeek="",valueMonth="",valueToday1="",valueIn24hr="",valueIn48hr="",valueIn72hr="",valueOver72hr="",valueTotal="",valueCod,valuePrepaid,valueMri,valueTodayOrders;
	/**
	 * Written by the store_web_analytics tasks (3 and 9). Both log these fields and put valueC2c
	 * on the tile outside their try blocks, so before any successful parse an empty string is
	 * logged and shown.
	 */
	String valueClicked="",valueAdded_to_cart="",valueDeleted="",valueSold="",valueK2s="",valueC2c="",valueC2k="";
	/**
	 * Written only by the comments tasks (2 and 8), which read these fields only inside the try
	 * after a successful parse, so their null starting value is never logged or shown.
	 */
	String valueReplied,valueNotReplied,valueTotalAsked;
		/**
		 * Merchant id read from preferences in every onStart and pasted as the m_id query value
		 * into each request URL, including those built by the tile listeners and by Refresh.
		 */
		private String ID;
		/**
		 * Shared by every task. asynClass1 and the tile tasks 7 to 12 assign it in onPreExecute,
		 * after dismissing one still open from a task not yet done. asynClass6 and tasks 7 to 12
		 * dismiss it and set it to null in onPostExecute. onDestroy dismisses whatever is still open.
		 */
		public ProgressDialog dialog1;
		@Override
		public void onCreate(Bundle savedInstanceState)
		{		super.onCreate(savedInstanceState);		
			// The home layout has to be set here, before onStart, because addButton and every task
			// look up their views by id in it.
			setContentView(R.layout.home);
			
			// Hides the status bar for this activity's window.
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN); 
		}
		@Override
		protected void onDestroy() 
		{
		    super.onDestroy();
		    // Closes a progress dialog still open for an unfinished task so that it does not
		    // outlive the activity window. Setting the field to null makes the null checks in the
		    // tasks' onPostExecute skip it later.
		    if(dialog1 != null)
		    {
		    dialog1.dismiss();
		    dialog1 = null;
		    }
		}
		@Override
		protected void onStart() 
		{
		    // onStart runs every time the activity comes back to the foreground, not only at first
		    // launch, so the id is read again, all six reports are fetched again and the tile
		    // listeners are set again each time.
		    super.onStart();
		   
		    // callLogout writes to this same "MainActivity" file.
		    SharedPreferences sp = getSharedPreferences("MainActivity", MODE_PRIVATE);
			// If the key was never stored this yields an empty id, and the requests are still sent
			// with an empty m_id.
			ID = sp.getString("Company_ID", "");
			
		    // Of the six start-up tasks, only asynClass1 opens the shared progress dialog (its
		    // onPreExecute runs on the UI thread during this execute call) and only asynClass6
		    // closes it. The dialog therefore goes away when the inventory result arrives,
		    // whatever state the other four requests are in.
		    new asynClass1().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=sales_summary");
		    new asynClass2().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=comments");
		    new asynClass3().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=store_web_analytics");
		    new asynClass4().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=daily_obligation");
		    new asynClass5().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=view_orders");
		    new asynClass6().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=product_inventory");
		    
			// Runs after the tasks are queued. Each setOnClickListener call replaces the listener
			// set by an earlier onStart, so repeated starts do not add extra handlers to a tile.
			addButton();
			
		}	
			
		@Override
		public boolean onCreateOptionsMenu(Menu menu) 
		{
		// The About, Refresh and Logout items come from this menu resource and are handled in
		// onOptionsItemSelected; returning true lets the menu be shown.
		getMenuInflater().inflate(R.menu.menu,menu);
		        
		return true;
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item)
		{
		    // Starts as true so that the three handled items report the selection as consumed; any
		    // other id takes the superclass result instead.
		    boolean returnVal = true;
		    switch (item.getItemId())
		    {
	        case R.id.About:
		            // Opens WebActivity without extras; the dashboard stays on the back stack
		            // beneath it.
		            Intent i=new Intent(AndroidDashboardDesignActivity.this, WebActivity.class);
					startActivity(i);
		            break;
	        case R.id.Refresh:
		        // Refresh reuses the ID from the most recent onStart and does not read preferences
		        // again.
		        Refresh();
		            break;
	        case R.id.Logout:
		            callLogout();
		            break;
	        default:
		         returnVal  = super.onOptionsItemSelected(item);
		             break;
		    }
		    
		    return returnVal;
		}
		
		public void callLogout() 
		{
			// Asks for confirmation first. setCancelable(false) stops back or a tap outside from
			// closing the dialog, so only Yes or No ends it.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

			// set dialog message
			alertDialogBuilder
					.setMessage("Do you want to logout?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
							
						// Calling Preferences
						
						SharedPreferences sp = getSharedPreferences("MainActivity", MODE_PRIVATE);
						// Only the flag in the "MainActivity" preferences file changes; Company_ID
						// stays stored. commit writes synchronously and returns once the write is
						// done, before the login screen is started.
						SharedPreferences.Editor editor = sp.edit();
						editor.putBoolean("flag", false);
						editor.commit();
						
						    // Start Login Activity
							Intent loginscreen = new Intent(AndroidDashboardDesignActivity.this,
									LoginActivity.class);
							// CLEAR_TOP makes the system remove any activities above an existing
							// LoginActivity in the task instead of stacking a second copy on top
							// of them.
							loginscreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							Toast.makeText(AndroidDashboardDesignActivity.this, "WELCOME TO LOGINSCREEN", Toast.LENGTH_SHORT).show();
						
							startActivity(loginscreen);
							// Finishing the dashboard takes it off the back stack, so back from
							// the login screen does not come here.
							AndroidDashboardDesignActivity.this.finish();

							}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// No only closes the dialog; no preference changes and the
									// user stays on the dashboard.
									dialog.cancel();
								}
							});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
			// Any exception thrown while showing the dialog is caught and dropped, so the Logout
			// item then has no visible effect.
			try {
				alertDialog.show();
			} catch (Exception e) {
			}
		}

		/**
		 * Sends the same six start-up requests as onStart, with the same progress dialog opened by
		 * asynClass1 and closed by asynClass6; the tile listeners are left as they are.
		 */
		public void Refresh() 
		{
		 
			new asynClass1().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=sales_summary");
		    new asynClass2().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=comments");
		    new asynClass3().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=store_web_analytics");
		    new asynClass4().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=daily_obligation");
		    new asynClass5().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=view_orders");
		    new asynClass6().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=product_inventory");
			
		}
		
		@Override
		public void onBackPressed() 
		{
	      // Default back handling, which finishes this activity.
	      super.onBackPressed();
		}

		public void onConfigurationChanged(Configuration newConfig)
		{
		// Passes the change to the default handling; nothing is reloaded here.
		super.onConfigurationChanged(newConfig);
		}
		public void addButton()
		{
			// Images 1 to 6 start a tile task (sales 7, orders 11, dispatch 10, catalog 12,
			// messages 8, web analytics 9), image 7 opens ComingSoon and image 8 opens the options
			// menu.
			ImageView img1 = (ImageView) findViewById(R.id.myImageView1);
			img1.setOnClickListener( new View.OnClickListener() 
			{
			public void onClick(View v1) 
			{	
				// Each tap builds a new task because an AsyncTask instance can be executed only
				// once. If a tile is tapped while an earlier task is still loading, the earlier
				// dialog is dismissed and a new one opens, and the first task to finish then
				// closes that new dialog because both use the one dialog1 field.
				new asynClass7().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=sales_summary");
			}
			
			});
			
			ImageView img2 = (ImageView) findViewById(R.id.myImageView2);
			img2.setOnClickListener( new View.OnClickListener() 
			{
			public void onClick(View v2) 
			{	
				// The orders tile runs asynClass11 against the view_orders report.
				new asynClass11().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=view_orders");
				
			}
			
			});
			
			ImageView img3 = (ImageView) findViewById(R.id.myImageView3);
			img3.setOnClickListener( new View.OnClickListener() 
			{
			public void onClick(View v3) 
			{	
				// The dispatch tile runs asynClass10 against the daily_obligation report.
				new asynClass10().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=daily_obligation");
			}
			
			});
			
			ImageView img4 = (ImageView) findViewById(R.id.myImageView4);
			img4.setOnClickListener( new View.OnClickListener() 
			{
			public void onClick(View v4) 
			{	
				// The catalog tile runs asynClass12 against the product_inventory report.
				new asynClass12().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=product_inventory");
			}
			
			});
			
			ImageView img5 = (ImageView) findViewById(R.id.myImageView5);
			img5.setOnClickListener( new View.OnClickListener() 
			{
			public void onClick(View v5) 
			{	
				// The messages tile runs asynClass8 against the comments report.
				new asynClass8().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=comments");
			}
			
			});
			
			ImageView img6 = (ImageView) findViewById(R.id.myImageView6);
			img6.setOnClickListener( new View.OnClickListener() 
			{
			public void onClick(View v6) 
			{	
				// The web analytics tile runs asynClass9 against the store_web_analytics report.
				new asynClass9().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ID+"&analytics=store_web_analytics");
			}
			
			});
			
			ImageView img7 = (ImageView) findViewById(R.id.myImageView7);
			img7.setOnClickListener( new View.OnClickListener() 
			{
			public void onClick(View v7) 
			{	
				// Starts ComingSoon with no extras; no request is made for this tile.
				Intent i=new Intent(AndroidDashboardDesignActivity.this, ComingSoon.class);
				startActivity(i);
			}
			
			});
			
			ImageView img8 = (ImageView) findViewById(R.id.myImageView8);
			img8.setOnClickListener( new View.OnClickListener() 
			{
			public void onClick(View v7) 
			{	
				// Opens the same About, Refresh and Logout menu that onCreateOptionsMenu builds.
				AndroidDashboardDesignActivity.this.openOptionsMenu();
				
			}
			
			});
			
		}
		
		// initiating async
		
		class asynClass1 extends AsyncTask<String, Void, String>
		{
			/**
			 * asynClass1 loads the sales summary at start-up and on Refresh. It opens the shared
			 * progress dialog, downloads the body on a worker thread, then parses three totals and
			 * sets the sales tile. onPreExecute runs on the UI thread inside execute, before the
			 * other five start-up tasks are queued.
			 */
			protected void onPreExecute() 
			{
				// Closes any dialog still open for another task before the field is overwritten,
				// because only one dialog is tracked and one that lost its reference could no
				// longer be dismissed.
				if( dialog1 != null) dialog1.dismiss();
				dialog1 = ProgressDialog.show(AndroidDashboardDesignActivity.this, "loading...", "Please wait");
				// Replaces the shown dialog's content with the verifying layout after
				// ProgressDialog.show has already put the dialog on screen.
				dialog1.setContentView(R.layout.verifying);
			}
			
			@Override
			protected String doInBackground(String... params)
			{   StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	            // Allows every StrictMode-checked operation on the worker thread that runs this
	            // body; a thread policy applies only to the thread that sets it, not to the UI
	            // thread.
	            StrictMode.setThreadPolicy(policy); 
				// creating StringBuilder for accepting string
					StringBuilder stringBuilder = new StringBuilder();
					// creating object of HttpClent
					HttpClient client = new DefaultHttpClient();
					System.out.println("hello i am here ");
					// Http GET is called with URL in params
					HttpGet httpGet = new HttpGet(params[0]);
					// A status other than 200, or an exception from execute or from reading,
					// leaves the builder empty or only partly filled. The method still returns
					// that text, and an empty result makes the JSON parse throw in onPostExecute.
					try
					{   System.out.println("hello entering try ");
						// on execution creating HttpResponse object
						HttpResponse response = client.execute(httpGet);
						// StatusLine object taking response
						StatusLine statusLine = response.getStatusLine();
						System.out.println("hello i reached ");
						int statusCode = statusLine.getStatusCode();
						if (statusCode == 200)
						{
							// fetching response from HttpResponse
							HttpEntity entity = response.getEntity();
							InputStream content = entity.getContent();
							BufferedReader reader = new BufferedReader(
							new InputStreamReader(content));
							String line;
							// readLine drops the line endings, so the lines are joined with
							// nothing between them. Whitespace between JSON tokens may disappear
							// this way without changing what gets parsed.
							while ((line = reader.readLine()) != null)
							{
								stringBuilder.append(line);
							}
						}
						 else
						{
							// The log tag is the class string of WebAnalyticsActivity, and all
							// twelve tasks use this same tag.
							Log.e(WebAnalyticsActivity.class.toString(),
							"Failed to download file");
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// Placed after the try, so the client's connections are released whether the
					// request succeeded, returned another status or threw.
					client.getConnectionManager().shutdown();
					// Never returns null: on failure the result is "" or whatever was read before
					// the exception.
					return stringBuilder.toString();
			}

			protected void onPostExecute(String result)
			{
				    // Runs on the UI thread. Android's getString turns a numeric value into its
				    // text, so a response with "total_paid_today": 1500 yields "1500".
				    JSONObject js = null;
			        try 
			        {
			             // A missing key makes getString throw. Fields assigned before that key
			             // keep their new values and those after it keep their old ones; if only
			             // total_this_month is absent, valueToday and valueWeek update and
			             // valueMonth keeps its earlier value.
			             js = new JSONObject(result.toString());
			        	
			    	    valueToday= js.getString("total_paid_today").toString();
						valueWeek= js.getString("total_paid_this_week").toString();
						valueMonth= js.getString("total_this_month").toString();
			          
			        } catch (JSONException e) {

			            e.printStackTrace();
			        }        
		
			        // These lines sit after the catch, so a failed parse still logs, and puts on
			        // the tile, whatever the fields already held, which is "" before any success.
			        Log.v("Today",valueToday);
			        Log.v("Week",valueWeek);
			        Log.v("Month",valueMonth);
			        
			       	// The tile text is shortened by length. Up to 3 characters is shown as is; 4
			       	// or more is parsed as a number and cut to whole thousands. For example, "999"
			       	// stays "999", "1500" becomes "1k", "12345" becomes "12k" and "1234.5" becomes
			       	// "1k".
			       	if(valueToday.length()<=3)
			       	{
			       		// The Sales_text view is looked up again for each result; asynClass7
			       		// writes to the same view.
			       		tv111=(TextView)findViewById(R.id.Sales_text);
						tv111.setText(valueToday);
						
			       	}
			       	
			       	else if(valueToday.length()>=4)
			       	{
			       		// Parsing as a double also accepts decimal text. For example "2500.75"
			       		// gives 2500.75 / 1000 = 2.50075, which the cast below cuts to 2, so the
			       		// tile shows "2k".
			       		double sales = Double.parseDouble(valueToday);
						// The cast truncates toward zero, so 1999 shows as "1k" and "-1500" shows
						// as "-1k".
						long thousands=(long)(sales/1000);
						String newValueToday= String.valueOf(thousands)+"k";
						
						tv111=(TextView)findViewById(R.id.Sales_text);
						tv111.setText(newValueToday);
						
			       	}
				
			}
		}
		
		class asynClass2 extends AsyncTask<String, Void, String>
		{
			/**
			 * asynClass2 loads the comments report. Its onPreExecute is empty: it opens no dialog
			 * of its own and relies on the one opened by asynClass1 in the same start-up batch.
			 */
			protected void onPreExecute() 
			{
			}
			
			@Override
			protected String doInBackground(String... params) 
			{ StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	          // The download steps match asynClass1: a new client, one GET, the body joined line
	          // by line on 200, and an empty or partial string on any other outcome.
	          StrictMode.setThreadPolicy(policy); 
				
				// creating StringBuilder for accepting string
					StringBuilder stringBuilder = new StringBuilder();
					// creating object of HttpClent
					HttpClient client = new DefaultHttpClient();
					System.out.println("hello i am here ");
					// Http GET is called with URL in params
					HttpGet httpGet = new HttpGet(params[0]);
					try 
					{
						System.out.println("hello entering try ");
						// on execution creating HttpResponse object
						HttpResponse response = client.execute(httpGet);
						// StatusLine object taking response
						StatusLine statusLine = response.getStatusLine();
						System.out.println("hello i reached ");
						int statusCode = statusLine.getStatusCode();
						if (statusCode == 200) 
						{
							// fetching response from HttpResponse
							HttpEntity entity = response.getEntity();
							InputStream content = entity.getContent();
							BufferedReader reader = new BufferedReader(
							new InputStreamReader(content));
							String line;
							while ((line = reader.readLine()) != null) 
							{
								stringBuilder.append(line);
							}
						}

						 else {
							Log.e(WebAnalyticsActivity.class.toString(),
							"Failed to download file");
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					client.getConnectionManager().shutdown();
					return stringBuilder.toString();
			}

			protected void onPostExecute(String result)
			{
				  JSONObject js = null;
			        
			        try 
			        {
			             // Unlike asynClass1, the logging and the tile update sit inside the try,
			             // so a failed parse leaves the logs and the message tile untouched.
			             js = new JSONObject(result);
			            valueTotalAsked= js.getString("total_asked").toString();
			            valueNotReplied= js.getString("not_replied").toString();
			            valueReplied= js.getString("replied").toString();  
		
			            Log.v("TotalAsked",valueTotalAsked);
			            Log.v("NotReplied",valueNotReplied);
			            Log.v("Replied",valueReplied);
			       
			            // The message tile shows total_asked; not_replied and replied are only
			            // logged here and appear in asynClass8's dialog.
			            tv115=(TextView)findViewById(R.id.message_text);
			            tv115.setText(valueTotalAsked);
			          
			        } catch (JSONException e) 
			        {
			            e.printStackTrace();
			        }        
				
			}
		}
		
		class asynClass3 extends AsyncTask<String, Void, String>
		{
			/**
			 * asynClass3 loads the store_web_analytics report at start-up and on Refresh, with no
			 * dialog of its own.
			 */
			protected void onPreExecute() 
			{
			}
			
			@Override
			protected String doInBackground(String... params) 
			{  StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	           StrictMode.setThreadPolicy(policy);
			 				// creating StringBuilder for accepting string
					StringBuilder stringBuilder = new StringBuilder();
					// creating object of HttpClent
					HttpClient client = new DefaultHttpClient();
					System.out.println("hello i am here ");
					// Http GET is called with URL in params
					HttpGet httpGet = new HttpGet(params[0]);
					try 
					{
						System.out.println("hello entering try ");
						// on execution creating HttpResponse object
						HttpResponse response = client.execute(httpGet);
						// StatusLine object taking response
						StatusLine statusLine = response.getStatusLine();
						System.out.println("hello i reached ");
						int statusCode = statusLine.getStatusCode();
						if (statusCode == 200) 
						{
							// fetching response from HttpResponse
							HttpEntity entity = response.getEntity();
							InputStream content = entity.getContent();
							BufferedReader reader = new BufferedReader(
							new InputStreamReader(content));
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
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					client.getConnectionManager().shutdown();
					return stringBuilder.toString();
			}

			protected void onPostExecute(String result)
			{
				 JSONObject js = null;
			        
			        
			        try 
			        {
			             // Seven figures are parsed, and a missing key stops the assignments at
			             // that point, so only the keys listed before it are updated.
			             js = new JSONObject(result.toString());
			            valueClicked= js.getString("clicked").toString();
			            valueAdded_to_cart= js.getString("added_to_cart").toString();
			            valueDeleted= js.getString("deleted").toString();
			            valueSold= js.getString("sold").toString();
			            valueC2c= js.getString("c2c").toString();
			            valueC2k= js.getString("c2k").toString();
			            valueK2s= js.getString("k2s").toString();
			            
			          
			        } catch (JSONException e) 
			        {
			            e.printStackTrace();
			        }        
		
			        // These lines come after the catch, so a failed parse still logs the earlier
			        // values and puts the earlier valueC2c on the tile.
			        Log.v("clicked",valueClicked);
			        Log.v("added_to_cart",valueAdded_to_cart);
			        Log.v("deleted",valueDeleted);
			        Log.v("sold",valueSold);
			        Log.v("c2c",valueC2c);
			        Log.v("c2k",valueC2k);
			        Log.v("k2s",valueK2s);
			        // The web store tile shows only the c2c figure; clicked, c2k and k2s appear in
			        // asynClass9's dialog.
			        tv116 = (TextView)findViewById(R.id.web_store_text);
					tv116.setText(valueC2c);
			}
		}
		
		
		
		class asynClass4 extends AsyncTask<String, Void, String>
		{
			
			/**
			 * asynClass4 loads the daily_obligation report at start-up and on Refresh, with no
			 * dialog of its own.
			 */
			protected void onPreExecute() 
			{
			}
			
			@Override
			protected String doInBackground(String... params) 
			{ StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	        StrictMode.setThreadPolicy(policy); 
				// creating StringBuilder for accepting string
					StringBuilder stringBuilder = new StringBuilder();
					// creating object of HttpClent
					HttpClient client = new DefaultHttpClient();
					System.out.println("hello i am here ");
					// Http GET is called with URL in params
					HttpGet httpGet = new HttpGet(params[0]);
					try 
					{
						System.out.println("hello entering try ");
						// on execution creating HttpResponse object
						HttpResponse response = client.execute(httpGet);
						// StatusLine object taking response
						StatusLine statusLine = response.getStatusLine();
						System.out.println("hello i reached ");
						int statusCode = statusLine.getStatusCode();
						if (statusCode == 200) 
						{
							// fetching response from HttpResponse
							HttpEntity entity = response.getEntity();
							InputStream content = entity.getContent();
							BufferedReader reader = new BufferedReader(
							new InputStreamReader(content));
							String line;
							while ((line = reader.readLine()) != null)
							{
								stringBuilder.append(line);
							}
						}

						 else 
						{
							Log.e(WebAnalyticsActivity.class.toString(),
							"Failed to download file");
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					client.getConnectionManager().shutdown();
					return stringBuilder.toString();
			}

			protected void onPostExecute(String result)
			{
				  JSONObject js = null;
			       
			        try 
			        {
			             js = new JSONObject(result);
			            // The "today" key goes into valueToday1, kept apart from valueToday, which
			            // the sales tasks use for a different total.
			            valueToday1= js.getString("today").toString();
			            valueIn24hr= js.getString("in_24_hr").toString();
			            valueIn48hr= js.getString("in_48_hr").toString();  
			            valueIn72hr= js.getString("in_72_hr").toString();  
			            valueOver72hr= js.getString("over_72_hr").toString();  
			            valueTotal= js.getString("total").toString();  
			            
			          
			        } catch (JSONException e) 
			        {
			            e.printStackTrace();
			        }        
		
			        // Logged after the catch, so a failed parse logs the previous values of all
			        // six buckets, "" before any success.
			        Log.v("Today",valueToday1);
			        Log.v("Over72hr",valueOver72hr);
			        Log.v("Total",valueTotal);
			        Log.v("In24hr",valueIn24hr);
			        Log.v("In48hr",valueIn48hr);
			        Log.v("In72hr",valueIn72hr);
			        
			        // The dispatch tile shows the "today" bucket; the other five are only logged
			        // here, and asynClass10's dialog shows some of them.
			        tv113 = (TextView)findViewById(R.id.Dispatch_text);
					tv113.setText(valueToday1);
			}
		}
		
		class asynClass5 extends AsyncTask<String, Void, String>
		{
			/**
			 * asynClass5 loads the view_orders report at start-up and on Refresh, with no dialog
			 * of its own.
			 */
			protected void onPreExecute() 
			{
			}
			
			@Override
			protected String doInBackground(String... params) 
			{   StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	            StrictMode.setThreadPolicy(policy); 
				// creating StringBuilder for accepting string
					StringBuilder stringBuilder = new StringBuilder();
					// creating object of HttpClent
					HttpClient client = new DefaultHttpClient();
					System.out.println("hello i am here ");
					// Http GET is called with URL in params
					HttpGet httpGet = new HttpGet(params[0]);
					try 
					{
						System.out.println("hello entering try ");
						// on execution creating HttpResponse object
						HttpResponse response = client.execute(httpGet);
						// StatusLine object taking response
						StatusLine statusLine = response.getStatusLine();
						System.out.println("hello i reached ");
						int statusCode = statusLine.getStatusCode();
						if (statusCode == 200) 
						{
							// fetching response from HttpResponse
							HttpEntity entity = response.getEntity();
							InputStream content = entity.getContent();
							BufferedReader reader = new BufferedReader(
							new InputStreamReader(content));
							String line;
							while ((line = reader.readLine()) != null) 
							{
								stringBuilder.append(line);
							}
						}

						 else 
						{
							Log.e(WebAnalyticsActivity.class.toString(),
							"Failed to download file");
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					client.getConnectionManager().shutdown();
					return stringBuilder.toString();
			}

			protected void onPostExecute(String result)
			{
				 JSONObject js = null;
			        
			        
			        try 
			        {
			             // All reads, logs and the tile update sit inside the try, so the orders
			             // tile changes only after a full successful parse.
			             js = new JSONObject(result.toString());
			            valueCod= js.getString("cod").toString();
			            valuePrepaid= js.getString("prepaid").toString();
			            valueMri= js.getString("MRI").toString();  
			            valueTodayOrders= js.getString("today_orders").toString();   
		
			            Log.v("Cod",valueCod);
			            Log.v("Prepaid",valuePrepaid);
			            Log.v("Mri",valueMri);
			            Log.v("TodayOrders",valueTodayOrders);
			        
			            tv112=(TextView)findViewById(R.id.Orders_text);
			            // The orders tile shows today_orders; cod and prepaid appear in
			            // asynClass11's dialog, and MRI is only logged.
			            tv112.setText(valueTodayOrders);
			          
			        } catch (JSONException e) 
			        {
			            e.printStackTrace();
			        }        
			}
			
		}
		
		class asynClass6 extends AsyncTask<String, Void, String>
		{
			/**
			 * asynClass6 loads the product_inventory report and is the start-up task that closes
			 * asynClass1's dialog.
			 */
			protected void onPreExecute() 
			{
			}
			
			@Override
			protected String doInBackground(String... params) 
			{ StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	          StrictMode.setThreadPolicy(policy); 
				// creating StringBuilder for accepting string
					StringBuilder stringBuilder = new StringBuilder();
					// creating object of HttpClent
					HttpClient client = new DefaultHttpClient();
					System.out.println("hello i am here ");
					// Http GET is called with URL in params
					HttpGet httpGet = new HttpGet(params[0]);
					try 
					{
						System.out.println("hello entering try ");
						// on execution creating HttpResponse object
						HttpResponse response = client.execute(httpGet);
						// StatusLine object taking response
						StatusLine statusLine = response.getStatusLine();
						System.out.println("hello i reached ");
						int statusCode = statusLine.getStatusCode();
						if (statusCode == 200)
						{
							// fetching response from HttpResponse
							HttpEntity entity = response.getEntity();
							InputStream content = entity.getContent();
							BufferedReader reader = new BufferedReader(
							new InputStreamReader(content));
							String line;
							while ((line = reader.readLine()) != null)
							{
								stringBuilder.append(line);
							}
						}
						 else
						{
							Log.e(WebAnalyticsActivity.class.toString(),
							"Failed to download file");
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					client.getConnectionManager().shutdown();
					return stringBuilder.toString();
			}

			protected void onPostExecute(String result)
			{
				// The dialog is closed before parsing, as soon as this task's result arrives, even
				// if other start-up tasks are still pending. A tile task's dialog that is open at
				// that moment is closed too, since it sits in the same field.
				if( dialog1 != null)
			    {  
				dialog1.dismiss();
			    dialog1 = null;
			    Log.v("dsf","dismiss");
			    }
				        JSONObject js = null;
				        
				        try 
				        {
				             // If the parse succeeds, the catalog tile shows the instock figure,
				             // while total, active, hidden, sold_out and free_shipping are only
				             // logged.
				             js = new JSONObject(result);
				            valueTotal1= js.getString("total").toString();
				            valueActive= js.getString("active").toString();
				            valueHidden= js.getString("hidden").toString();  
				            valueSold_out= js.getString("sold_out").toString();   
				            valueFree_shipping= js.getString("free_shipping").toString();
				            valueInstock= js.getString("instock").toString();  
			
				            Log.v("Total",valueTotal1);
				            Log.v("Active",valueActive);
				            Log.v("Hidden",valueHidden);
				            Log.v("Sold_out",valueSold_out);
				            Log.v("Free_shipping",valueFree_shipping);
				            Log.v("Instock",valueInstock);  
				        
				            tv114 = (TextView)findViewById(R.id.Catalogs_text);
				            tv114.setText(valueInstock);
				          
				        } catch (JSONException e) {

				            e.printStackTrace();
				        }        
			}
			
		}
		
		class asynClass7 extends AsyncTask<String, Void, String>
		{
			/**
			 * asynClass7 runs when the sales tile is tapped: it fetches the sales summary again,
			 * updates the tile and shows a breakdown dialog. Here the progress dialog gets no
			 * title or message, and the bar layout replaces its content.
			 */
			protected void onPreExecute() 
			{
				if( dialog1 != null) dialog1.dismiss();
				dialog1 = ProgressDialog.show(AndroidDashboardDesignActivity.this, null, null);
				dialog1.setContentView(R.layout.bar);
			}
			
			@Override
			protected String doInBackground(String... params) 
			{   StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	     	    StrictMode.setThreadPolicy(policy); 
				// creating StringBuilder for accepting string
					StringBuilder stringBuilder = new StringBuilder();
					// creating object of HttpClent
					HttpClient client = new DefaultHttpClient();
					System.out.println("hello i am here ");
					// Http GET is called with URL in params
					HttpGet httpGet = new HttpGet(params[0]);
					try 
					{
						System.out.println("hello entering try ");
						// on execution creating HttpResponse object
						HttpResponse response = client.execute(httpGet);
						// StatusLine object taking response
						StatusLine statusLine = response.getStatusLine();
						System.out.println("hello i reached ");
						int statusCode = statusLine.getStatusCode();
						if (statusCode == 200)
						{
							// fetching response from HttpResponse
							HttpEntity entity = response.getEntity();
							InputStream content = entity.getContent();
							BufferedReader reader = new BufferedReader(
							new InputStreamReader(content));
							String line;
							while ((line = reader.readLine()) != null)
							{
								stringBuilder.append(line);
							}
						}
						 else
						{
							Log.e(WebAnalyticsActivity.class.toString(),
							"Failed to download file");
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					client.getConnectionManager().shutdown();
					return stringBuilder.toString();
			}

			protected void onPostExecute(String result)
			{
				// The progress dialog is closed before parsing, so it goes away even when the
				// response cannot be parsed.
				if( dialog1 != null)
			    {  
				dialog1.dismiss();
			    dialog1 = null;
			    Log.v("dsf","dismiss");
			    }
				JSONObject js = null;
			        try 
			        {
			             js = new JSONObject(result.toString());
			            valueToday= js.getString("total_paid_today").toString();
			            valueWeek= js.getString("total_paid_this_week").toString();
			            valueMonth= js.getString("total_this_month").toString();
			          
			        } catch (JSONException e) {

			            e.printStackTrace();
			        }        
		
			        Log.v("Today",valueToday);
			        Log.v("Week",valueWeek);
			        Log.v("Month",valueMonth);
			        
			       	// Tile text is shortened by the same length rule as in asynClass1.
			       	if(valueToday.length()<=3)
			       	{
			       		tv111=(TextView)findViewById(R.id.Sales_text);
						tv111.setText(valueToday);
						
			       	}
			       	
			       	else if(valueToday.length()>=4)
			       	{
			       		double sales = Double.parseDouble(valueToday);
						long thousands=(long)(sales/1000);
						String newValueToday= String.valueOf(thousands)+"k";
						
						tv111=(TextView)findViewById(R.id.Sales_text);
						tv111.setText(newValueToday);
			       	}
				
				
				// Built after the catch, so the sales dialog opens even after a failed parse,
				// showing the previous totals or empty text. The dialog shows the full values:
				// with "1500" the tile reads "1k" while the dialog reads "Rs.1500".
				builder = new AlertDialog.Builder(AndroidDashboardDesignActivity.this);
		    	
		        builder.setIcon(R.drawable.main_icon_sales_summery);
		    	// Html.fromHtml turns the font tag into styled text, so the title is drawn in that
		    	// colour.
		    	builder.setTitle(Html.fromHtml("<font color='#099bcc'>Sales Summary</font>"));
		    	builder.setInverseBackgroundForced(true);
		    	
		    	builder.setMessage(
		    			"Today             Rs."+valueToday+"\n"+"\n"+
		   	           "This Week      Rs."+valueWeek+"\n"+"\n"+
		    	 	   "This Month    Rs."+valueMonth+"\n"
		    	);
		    	
		        // create builds the dialog so that its window can be given a background before
		        // show puts it on screen.
		        Dialog d = builder.create();
		        // The window background comes from the dialog_color colour resource.
		        d.getWindow().setBackgroundDrawableResource(R.color.dialog_color);
		    	
		        d.show();
		        // After show, a tap outside closes the dialog, and setLayout sizes the window to
		        // wrap its content.
		        d.setCanceledOnTouchOutside(true);
		        d.getWindow().setLayout(LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
			}
		}
		
		class asynClass8 extends AsyncTask<String, Void, String>
		{
			/**
			 * asynClass8 runs when the messages tile is tapped: it fetches the comments report
			 * again, updates the message tile and, only after a successful parse, shows the three
			 * counts.
			 */
			protected void onPreExecute() 
			{
				if( dialog1 != null) dialog1.dismiss();
				dialog1 = ProgressDialog.show(AndroidDashboardDesignActivity.this, "loading...", "Please wait");
				dialog1.setContentView(R.layout.bar);
			}
			
			@Override
			protected String doInBackground(String... params) 
			{   StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	     	    StrictMode.setThreadPolicy(policy); 
				// creating StringBuilder for accepting string
					StringBuilder stringBuilder = new StringBuilder();
					// creating object of HttpClent
					HttpClient client = new DefaultHttpClient();
					System.out.println("hello i am here ");
					// Http GET is called with URL in params
					HttpGet httpGet = new HttpGet(params[0]);
					try 
					{
						System.out.println("hello entering try ");
						// on execution creating HttpResponse object
						HttpResponse response = client.execute(httpGet);
						// StatusLine object taking response
						StatusLine statusLine = response.getStatusLine();
						System.out.println("hello i reached ");
						int statusCode = statusLine.getStatusCode();
						if (statusCode == 200)
						{
							// fetching response from HttpResponse
							HttpEntity entity = response.getEntity();
							InputStream content = entity.getContent();
							BufferedReader reader = new BufferedReader(
							new InputStreamReader(content));
							String line;
							while ((line = reader.readLine()) != null)
							{
								stringBuilder.append(line);
							}
						}

						 else
						{
							Log.e(WebAnalyticsActivity.class.toString(),
							"Failed to download file");
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					client.getConnectionManager().shutdown();
					return stringBuilder.toString();
			}

			
			protected void onPostExecute(String result)
			{
				// Closed before parsing, so the progress dialog disappears even when no breakdown
				// dialog follows.
				if( dialog1 != null)
			    {  
				dialog1.dismiss();
			    dialog1 = null;
			    Log.v("dsf","dismiss");
			    }
				
			JSONObject js = null;
			        
			        try 
			        {
			             js = new JSONObject(result);
			            valueTotalAsked= js.getString("total_asked").toString();
			            valueNotReplied= js.getString("not_replied").toString();
			            valueReplied= js.getString("replied").toString();  
			
			            Log.v("TotalAsked",valueTotalAsked);
			            Log.v("NotReplied",valueNotReplied);
			            Log.v("Replied",valueReplied);
			            tv115=(TextView)findViewById(R.id.message_text);
			            tv115.setText(valueTotalAsked);
			       
			            // Inside the try, so no breakdown dialog appears when the response is
			            // empty or a key is missing.
			            builder = new AlertDialog.Builder(AndroidDashboardDesignActivity.this);
			    	
			            builder.setIcon(R.drawable.main_icon_messages);
			            builder.setTitle(Html.fromHtml("<font color='#099bcc'>My Message</font>"));
			            builder.setMessage(
			    			"Total Asked    "+valueTotalAsked+"\n"+"\n"+
			   	           "Not Replied     "+valueNotReplied+"\n"+"\n"+
			    	 	   "Replied           "+valueReplied+"\n"
			           		
			            );
			    	
			            Dialog d = builder.create();
			            d.getWindow().setBackgroundDrawableResource(R.color.dialog_color);
			    	
			            d.show();
			            d.setCanceledOnTouchOutside(true);
			            d.getWindow().setLayout(LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
			          
			        } catch (JSONException e) {

			            e.printStackTrace();
			        }        

			}
		}
		
		class asynClass9 extends AsyncTask<String, Void, String>
		{
			/**
			 * asynClass9 runs when the web analytics tile is tapped: it fetches
			 * store_web_analytics again, updates the tile with c2c and always shows a breakdown
			 * dialog.
			 */
			protected void onPreExecute()
			{
				if( dialog1 != null) dialog1.dismiss();
				dialog1 = ProgressDialog.show(AndroidDashboardDesignActivity.this, "loading...", "Please wait");
				dialog1.setContentView(R.layout.bar);
			}
			
			@Override
			protected String doInBackground(String... params) 
			{   StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	     	    StrictMode.setThreadPolicy(policy); 
				// creating StringBuilder for accepting string
					StringBuilder stringBuilder = new StringBuilder();
					// creating object of HttpClent
					HttpClient client = new DefaultHttpClient();
					System.out.println("hello i am here ");
					// Http GET is called with URL in params
					HttpGet httpGet = new HttpGet(params[0]);
					try 
					{
						System.out.println("hello entering try ");
						// on execution creating HttpResponse object
						HttpResponse response = client.execute(httpGet);
						// StatusLine object taking response
						StatusLine statusLine = response.getStatusLine();
						System.out.println("hello i reached ");
						int statusCode = statusLine.getStatusCode();
						if (statusCode == 200)
						{
							// fetching response from HttpResponse
							HttpEntity entity = response.getEntity();
							InputStream content = entity.getContent();
							BufferedReader reader = new BufferedReader(
							new InputStreamReader(content));
							String line;
							while ((line = reader.readLine()) != null)
							{
								stringBuilder.append(line);
							}
						}
						 else
						{
							Log.e(WebAnalyticsActivity.class.toString(),
							"Failed to download file");
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					client.getConnectionManager().shutdown();
					return stringBuilder.toString();
			}

			
			protected void onPostExecute(String result) 
			{
				if( dialog1 != null)
			    {  
				dialog1.dismiss();
			    dialog1 = null;
			    Log.v("dsf","dismiss");
			    }
				
				 JSONObject js = null;
			        
			        
			        try 
			        {
			             js = new JSONObject(result.toString());
			            // Parsed in the same order as asynClass3, so a missing key leaves it and
			            // every later field with its earlier value.
			            valueClicked= js.getString("clicked").toString();
			            valueAdded_to_cart= js.getString("added_to_cart").toString();
			            valueDeleted= js.getString("deleted").toString();
			            valueSold= js.getString("sold").toString();
			            valueC2c= js.getString("c2c").toString();
			            valueC2k= js.getString("c2k").toString();
			            valueK2s= js.getString("k2s").toString();
			            
			          
			        } catch (JSONException e) {

			            e.printStackTrace();
			        }        
		
			        // Only four of the seven figures are logged here; added_to_cart, deleted and
			        // sold are parsed but neither logged nor shown by this task.
			        Log.v("clicked",valueClicked);
			        Log.v("c2c",valueC2c);
			        Log.v("c2k",valueC2k);
			        Log.v("k2s",valueK2s);
			        
			        tv116 = (TextView)findViewById(R.id.web_store_text);
					tv116.setText(valueC2c);
			       
			        // Built after the catch, so the dialog opens even after a failed parse,
			        // showing clicked, c2c, c2k and k2s from earlier results, or "" before any
			        // success.
			        builder = new AlertDialog.Builder(AndroidDashboardDesignActivity.this);
			    	
			        builder.setIcon(R.drawable.main_icon_web_analytical);
			        builder.setTitle(Html.fromHtml("<font color='#099bcc'>Store Web Analytics</font>"));
			    	builder.setMessage(
			    			"Click                               "+valueClicked+"\n"+"\n"+
			    			"Click To Conversion     "+valueC2c+"\n"+"\n"+
			    			"Click To cart                  "+valueC2k+"\n"+"\n"+
			    			"Cart To Conversion       "+valueK2s+"\n"
			    				    			                    		
			    	);
			    	
			        Dialog d = builder.create();
			        d.getWindow().setBackgroundDrawableResource(R.color.dialog_color);
			    	
			        d.show();
			        
			        d.setCanceledOnTouchOutside(true);
			        d.getWindow().setLayout(LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);

					
			}
		}
		
		class asynClass10 extends AsyncTask<String, Void, String>
		{
			/**
			 * asynClass10 runs when the dispatch tile is tapped: it fetches daily_obligation
			 * again, updates the dispatch tile and always shows a breakdown dialog.
			 */
			protected void onPreExecute() 
			{
				if( dialog1 != null) dialog1.dismiss();
				dialog1 = ProgressDialog.show(AndroidDashboardDesignActivity.this, "loading...", "Please wait");
				dialog1.setContentView(R.layout.bar);
			}
			
			@Override
			protected String doInBackground(String... params) 
			{   StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	     	    StrictMode.setThreadPolicy(policy); 
				// creating StringBuilder for accepting string
					StringBuilder stringBuilder = new StringBuilder();
					// creating object of HttpClent
					HttpClient client = new DefaultHttpClient();
					System.out.println("hello i am here ");
					// Http GET is called with URL in params
					HttpGet httpGet = new HttpGet(params[0]);
					try 
					{
						System.out.println("hello entering try ");
						// on execution creating HttpResponse object
						HttpResponse response = client.execute(httpGet);
						// StatusLine object taking response
						StatusLine statusLine = response.getStatusLine();
						System.out.println("hello i reached ");
						int statusCode = statusLine.getStatusCode();
						if (statusCode == 200)
						{
							// fetching response from HttpResponse
							HttpEntity entity = response.getEntity();
							InputStream content = entity.getContent();
							BufferedReader reader = new BufferedReader(
							new InputStreamReader(content));
							String line;
							while ((line = reader.readLine()) != null)
							{
								stringBuilder.append(line);
							}
						}
						 else
						{
							Log.e(WebAnalyticsActivity.class.toString(),
							"Failed to download file");
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					client.getConnectionManager().shutdown();
					return stringBuilder.toString();
			}

			
			protected void onPostExecute(String result) 
			{
				if( dialog1 != null)
			    {  
				dialog1.dismiss();
			    dialog1 = null;
			    Log.v("dsf","dismiss");
			    }
				
				JSONObject js = null;
			    
			    try 
			    {
			         js = new JSONObject(result);
			       
			        valueToday1= js.getString("today").toString();
			        valueIn24hr= js.getString("in_24_hr").toString();
			        valueIn48hr= js.getString("in_48_hr").toString();  
			        valueIn72hr= js.getString("in_72_hr").toString();  
			        valueOver72hr= js.getString("over_72_hr").toString();  
			        valueTotal= js.getString("total").toString();  
			        
			      
			    } catch (JSONException e) {

			        e.printStackTrace();
			    }        
			
				    // Logged after the catch, so the previous bucket values are logged on a failed
				    // parse, the same way as in asynClass4.
				    Log.v("Today",valueToday1);
				    Log.v("Over72hr",valueOver72hr);
				    Log.v("Total",valueTotal);
				    Log.v("In24hr",valueIn24hr);
				    Log.v("In48hr",valueIn48hr);
				    Log.v("In72hr",valueIn72hr);
				    
				    tv113 = (TextView)findViewById(R.id.Dispatch_text);
				    tv113.setText(valueToday1);
			        
			        builder = new AlertDialog.Builder(AndroidDashboardDesignActivity.this);
			    	
			        builder.setIcon(R.drawable.main_icon_dispatch_obligation);
			        
			        builder.setTitle(Html.fromHtml("<font color='#099bcc'>Dispatch Obligation</font>"));
			    	// The three lines show valueToday1, valueIn24hr and valueIn72hr under the
			    	// labels as written; in_48_hr, over_72_hr and total are only logged. Because
			    	// this sits after the catch, the dialog shows earlier values, or "" before any
			    	// success, when the parse fails.
			    	builder.setMessage(
			    			"Total Order To Dispatch      "+valueToday1+"\n"+"\n"+
			    			"Already Out Of SLA               "+valueIn24hr+"\n"+"\n"+
			    	 	   "Almost Out Of SLA                "+valueIn72hr+"\n"
			    
			    	);
			    	
			        Dialog d = builder.create();
			        d.getWindow().setBackgroundDrawableResource(R.color.dialog_color);
			    	
			        d.show();
			        
			        d.setCanceledOnTouchOutside(true);
			        d.getWindow().setLayout(LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);

					
			}
		}
		
		class asynClass11 extends AsyncTask<String, Void, String>
		{
			/**
			 * asynClass11 runs when the orders tile is tapped: it fetches view_orders again,
			 * updates the orders tile and, only after a successful parse, shows the order
			 * breakdown.
			 */
			protected void onPreExecute() {
				
				if( dialog1 != null) dialog1.dismiss();
				dialog1 = ProgressDialog.show(AndroidDashboardDesignActivity.this, "loading...", "Please wait");
				dialog1.setContentView(R.layout.bar);
			}
			
			@Override
			protected String doInBackground(String... params) 
			{   StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            	StrictMode.setThreadPolicy(policy); 
			
					// creating StringBuilder for accepting string
					StringBuilder stringBuilder = new StringBuilder();
					// creating object of HttpClent
					HttpClient client = new DefaultHttpClient();
					System.out.println("hello i am here ");
					// Http GET is called with URL in params
					HttpGet httpGet = new HttpGet(params[0]);
					try 
					{
						System.out.println("hello entering try ");
						// on execution creating HttpResponse object
						HttpResponse response = client.execute(httpGet);
						// StatusLine object taking response
						StatusLine statusLine = response.getStatusLine();
						System.out.println("hello i reached ");
						int statusCode = statusLine.getStatusCode();
						if (statusCode == 200) {
							// fetching response from HttpResponse
							HttpEntity entity = response.getEntity();
							InputStream content = entity.getContent();
							BufferedReader reader = new BufferedReader(
							new InputStreamReader(content));
							String line;
							while ((line = reader.readLine()) != null) {
								stringBuilder.append(line);
							}
						}

						 else {
							Log.e(WebAnalyticsActivity.class.toString(),
							"Failed to download file");
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					client.getConnectionManager().shutdown();
					return stringBuilder.toString();
			}

			
			protected void onPostExecute(String result)
			{
				if( dialog1 != null)
			    {  
				dialog1.dismiss();
			    dialog1 = null;
			    Log.v("dsf","dismiss");
			    }
				JSONObject js = null;
				        
				        try 
				        {
				             js = new JSONObject(result.toString());
				            valueCod= js.getString("cod").toString();
				            valuePrepaid= js.getString("prepaid").toString();
				            valueMri= js.getString("MRI").toString();  
				            valueTodayOrders= js.getString("today_orders").toString();   
			
				            Log.v("Cod",valueCod);
				            Log.v("Prepaid",valuePrepaid);
				            Log.v("Mri",valueMri);
				            Log.v("TodayOrders",valueTodayOrders);
				        
				            tv112=(TextView)findViewById(R.id.Orders_text);
				            tv112.setText(valueTodayOrders);
				        
				            // Inside the try, so the dialog needs all four keys, MRI included,
				            // even though MRI is never shown in it.
				            builder = new AlertDialog.Builder(AndroidDashboardDesignActivity.this);
				    	
				            builder.setIcon(R.drawable.main_icon_orders);
				            builder.setTitle(Html.fromHtml("<font color='#099bcc'>Orders</font>"));
				            builder.setMessage(
				    			"COD                   "+valueCod+"\n"+"\n"+
				    			"Prepaid              "+valuePrepaid+"\n"+"\n"+
				    	 	   "Today orders     "+valueTodayOrders+"\n"			
				            );
				    	
				            Dialog d = builder.create();
				            d.getWindow().setBackgroundDrawableResource(R.color.dialog_color);
				    	
				            d.show();
				            d.setCanceledOnTouchOutside(true);
				            d.getWindow().setLayout(LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
				          
				        } catch (JSONException e)
				        {
				            e.printStackTrace();
				        }        
			}
		}
		
		class asynClass12 extends AsyncTask<String, Void, String>
		{
			/**
			 * asynClass12 runs when the catalog tile is tapped: it fetches product_inventory
			 * again, updates the catalog tile and, only after a successful parse, shows all six
			 * catalog figures.
			 */
			protected void onPreExecute() 
			{
				 if( dialog1 != null) dialog1.dismiss();
				 dialog1 = ProgressDialog.show(AndroidDashboardDesignActivity.this, "loading...", "Please wait");
				 dialog1.setContentView(R.layout.bar);
			}
			
			@Override
			protected String doInBackground(String... params) 
			{   StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            	StrictMode.setThreadPolicy(policy); 
					// creating StringBuilder for accepting string
					StringBuilder stringBuilder = new StringBuilder();
					// creating object of HttpClent
					HttpClient client = new DefaultHttpClient();
					System.out.println("hello i am here ");
					  // Http GET is called with URL in params
					HttpGet httpGet = new HttpGet(params[0]);
					try 
					{  
						System.out.println("hello entering try ");
						// on execution creating HttpResponse object
						HttpResponse response = client.execute(httpGet);
						// StatusLine object taking response
						StatusLine statusLine = response.getStatusLine();
						System.out.println("hello i reached ");
						int statusCode = statusLine.getStatusCode();
						if (statusCode == 200) 
						{
							// fetching response from HttpResponse
							HttpEntity entity = response.getEntity();
							InputStream content = entity.getContent();
							BufferedReader reader = new BufferedReader(
							new InputStreamReader(content));
							String line;
							while ((line = reader.readLine()) != null) 
							{
								stringBuilder.append(line);
							}
						}
						 else 
						{
							Log.e(WebAnalyticsActivity.class.toString(),
							"Failed to download file");
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					client.getConnectionManager().shutdown();
					return stringBuilder.toString();
			}

			
			protected void onPostExecute(String result) 
			{
				// Closed before parsing, so the progress dialog goes away even if the breakdown
				// dialog is never built.
				if( dialog1 != null)
			    {  
				dialog1.dismiss();
			    dialog1 = null;
			    Log.v("dsf","dismiss");
			    }
				JSONObject js = null;
				        
				        
				        try 
				        {
				             js = new JSONObject(result);
				            valueTotal1= js.getString("total").toString();
				            valueActive= js.getString("active").toString();
				            valueHidden= js.getString("hidden").toString();  
				            valueSold_out= js.getString("sold_out").toString();   
				            valueFree_shipping= js.getString("free_shipping").toString();
				            valueInstock= js.getString("instock").toString();  
				        
				            Log.v("Total",valueTotal1);
				            Log.v("Active",valueActive);
				            Log.v("Hidden",valueHidden);
				            Log.v("Sold_out",valueSold_out);
				            Log.v("Free_shipping",valueFree_shipping);
				            Log.v("Instock",valueInstock);  
				        
				            tv114 = (TextView)findViewById(R.id.Catalogs_text);
				            tv114.setText(valueInstock);
				        
				            // Inside the try, so a missing key among the six means neither the
				            // tile nor the dialog is updated for that tap.
				            builder = new AlertDialog.Builder(AndroidDashboardDesignActivity.this);
				    	
				            builder.setIcon(R.drawable.main_icon_catalogue);
				        
				            builder.setTitle(Html.fromHtml("<font color='#099bcc'>Catalog Statistics</font>"));
				            builder.setMessage(
				    			"Total                    "+valueTotal1+"\n"+"\n"+
				    			"Active                   "+valueActive+"\n"+"\n"+
				    			"Hidden                  "+valueHidden+"\n"+"\n"+
				    			"Sold Out               "+valueSold_out+"\n"+"\n"+
				    	 	    "Free Shiping        "+valueFree_shipping+"\n"+"\n"+
				    	 	    "In Stock                "+valueInstock+"\n"		
				            );
				    	
				            Dialog d = builder.create();
				            d.getWindow().setBackgroundDrawableResource(R.color.dialog_color);
				    	
				            d.show();
				            d.setCanceledOnTouchOutside(true);
				            d.getWindow().setLayout(LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
				          
				        } catch (JSONException e) {

				            e.printStackTrace();
				        }        
			}
		}
	}
