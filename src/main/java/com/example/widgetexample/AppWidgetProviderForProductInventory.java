/*
 * Shows product inventory counts in a home-screen widget, taking them from the analytics endpoint
 * for the stored company id. onUpdate creates one provider per widget id. Its updateAppWidget
 * stores the context and id in fields and starts the inner task with the request URL. The task
 * reads the response body on a background thread. On the main thread it parses six values, writes
 * them into six text views, sets the button to open ProductInventoryActivity and sends the result
 * to that widget. The inner task writes the provider's value fields and reads its context1 and
 * appID, so one provider serves exactly one widget refresh.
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

public class AppWidgetProviderForProductInventory extends AppWidgetProvider {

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
	 * Filled from the active, hidden, free_shipping, sold_out, total and instock keys; null until
	 * a response parses.
	 */
	public String valueActive;
	public String valueHidden;
	public String valueFree_shipping;
	public String valueSold_out;
	public String valueTotal;
	public String valueInstock;
	public static final String ACTION_TEXT_CHANGED = "com.example.widgetexample.TEXT_CHANGED";
	
	

	public void updateAppWidget(Context context, int appWidgetId)
			throws JSONException {
		SharedPreferences prefs = context.getSharedPreferences("MainActivity",Context.MODE_PRIVATE);
		ID = prefs.getString("Company_ID", "");
		
		
		// Stored for onPostExecute, which runs after this method has returned and uses both to
		// build the intent and address the widget.
		context1 = context;
		appID = appWidgetId;
		
		
		new asynClass6().execute(Constant.Url+"/anroid_api/analytics.php?m_id="+ ID + "&analytics=product_inventory");
	}

	/**
	 * The system's update broadcast. Each widget id gets a provider of its own, as updateAppWidget
	 * keeps the id that its task draws to.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		for (int appWidgetId : appWidgetIds) {
			try {
				new AppWidgetProviderForProductInventory().updateAppWidget(context, appWidgetId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	


	
class asynClass6 extends AsyncTask<String, Void, String> {
        
        @Override
		protected void onPreExecute() {
		}
        @Override
        protected String doInBackground(String... url) {
                // The permissive policy affects only the background thread this runs on.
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
                        // Non-200 responses are only logged; the empty string returned then fails
                        // to parse and the widget is left as it was.
                        if (statusCode == 200) {
                                HttpEntity entity = response.getEntity();
                                InputStream content = entity.getContent();
                                BufferedReader reader = new BufferedReader(
                                                new InputStreamReader(content));
                                String line;
                                // Joining lines without separators is harmless for JSON, where a
                                // line break between tokens is only whitespace.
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
                // Frees the connections of this task's client on every path out of the try.
                client.getConnectionManager().shutdown();
                return builder.toString();
        }

        @Override
        protected void onPostExecute(String result) {
                // One try covers everything through the widget update, so any parse failure or
                // missing key drops the whole refresh.
                try {
        			JSONObject js = new JSONObject(result);
        			// Non-string values are coerced by getString: {"total": 40} yields "40".
        			valueTotal = js.getString("total").toString();
        			valueActive = js.getString("active").toString();
        			valueHidden = js.getString("hidden").toString();
        			valueSold_out = js.getString("sold_out").toString();
        			valueFree_shipping = js.getString("free_shipping").toString();
        			valueInstock = js.getString("instock").toString();
        			Log.v("Total", valueTotal);
        			Log.v("Active", valueActive);
        			Log.v("Hidden", valueHidden);
        			Log.v("Sold_out", valueSold_out);
        			Log.v("Free_shipping", valueFree_shipping);
        			Log.v("Instock", valueInstock);
        			Intent intent = new Intent(context1, ProductInventoryActivity.class);
        			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appID);
        			// The widget id as request code with flags 0 gives each widget a separate
        			// PendingIntent carrying its own id, and a later refresh of the same widget
        			// gets that same one back.
        			PendingIntent pendingIntent = PendingIntent.getActivity(context1,
        					appID, intent, 0);

        			// Get the layout for the App Widget and attach an on-click
        			// listener
        			// to the button
        			views = new RemoteViews(context1.getPackageName(),
        					R.layout.activity_product_inventory);
        			views.setOnClickPendingIntent(R.id.imageButton1, pendingIntent);
        			// To update a label
        			views.setTextViewText(R.id.textView1, valueTotal);
        			views.setTextViewText(R.id.textView7, valueInstock);
        			views.setTextViewText(R.id.textView4, valueActive);
        			views.setTextViewText(R.id.textView5, valueSold_out);
        			views.setTextViewText(R.id.textView11, valueHidden);
        			views.setTextViewText(R.id.textView9, valueFree_shipping);
        			AppWidgetManager appWidgetManager = AppWidgetManager
        					.getInstance(context1);
        			// Sends the finished views to this provider's widget only.
        			appWidgetManager.updateAppWidget(appID, views);
        		} catch (JSONException e) {
        			e.printStackTrace();
        		}
                               
        }
}
}
