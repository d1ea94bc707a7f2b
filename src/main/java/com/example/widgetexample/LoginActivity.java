/*
 * Logs a user in against the store API. A button click reads the email and password, checks for an
 * active network and then starts asynClass with a URL-encoded GET request. asynClass shows a
 * progress dialog and downloads the reply, returning null on failure. Its onPostExecute accepts
 * only a JSON reply with status "success" and a company_id. It saves both, plus flag, to the
 * "MainActivity" preferences read by the widget providers, then opens the dashboard.
 */
package com.example.widgetexample;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {
	/**
	 * It is always true here and is saved as "flag" on a successful login.
	 */
	public Boolean flag=true;
	private EditText et1, et2;
	private ConnectivityManager mgr;
	private String eMail,Passwd;
	private NetworkInfo info_internet;
	private String status,company_ID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		et1 = (EditText) findViewById(R.id.editText1);
		et2 = (EditText) findViewById(R.id.editText2);

		Button button = (Button) findViewById(R.id.button1);

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				eMail = et1.getText().toString();
				Passwd = et2.getText().toString();
				mgr=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
				info_internet =mgr.getActiveNetworkInfo();
				// A null active network means there is no connection, so only a toast is shown and
				// no request is sent.
				if(info_internet==null){
				Toast.makeText(getApplicationContext(),"No internet connectivity..Please check your internet/wifi settings.",Toast.LENGTH_SHORT).show();	
				}
				else{
					try {
						// URLEncoder turns, for example, "a b@x" into "a+b%40x", so spaces and
						// symbols in the credentials cannot break the query string.
						new asynClass().execute(Constant.Url+"/anroid_api/login.php?email="+URLEncoder.encode(eMail, "UTF-8")+"&password="+URLEncoder.encode(Passwd, "UTF-8"));
					} catch (UnsupportedEncodingException ex) {
						ex.printStackTrace();
					}
				}
				}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login, menu);
		return true;
	}

	/**
	 * Performs the login request; null from doInBackground means no usable reply, while any other
	 * string is parsed as JSON.
	 */
	class asynClass extends AsyncTask<String, Void, String> {
		ProgressDialog dialog;
		@Override
		protected void onPreExecute() {
			 // The dialog is created on the UI thread before the background work starts, and
			 // onPostExecute dismisses it.
			 dialog = ProgressDialog.show(LoginActivity.this,
					"Checking...", "Please wait");
			 dialog.setContentView(R.layout.verifying);
		}

		@Override
		protected String doInBackground(String... params) {

			stringBuilder = new StringBuilder();

			HttpClient httpClient = new DefaultHttpClient();
			HttpGet httpGet = new HttpGet(params[0]);
			try {
				HttpResponse response = httpClient.execute(httpGet);
				StatusLine statusLine = response.getStatusLine();
				int statusCode = statusLine.getStatusCode();
				if (statusCode == 200) {
					HttpEntity entity = response.getEntity();
					InputStream inputStream = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(inputStream));
					String line = "";
					while ((line = reader.readLine()) != null) {
						stringBuilder.append(line);
					}
					inputStream.close();
				} else {
					Log.d("data", "Failed to data");
					// A non-200 status returns null, which onPostExecute reports as the server
					// being down.
					return null;
				}

			} catch (Exception e) {
				Log.d("data", e.toString());
				return null;
			} finally {
				// The finally block also runs on the two early null returns, so the client is
				// always shut down.
				httpClient.getConnectionManager().shutdown();
			}

			return stringBuilder.toString();
		}


		@Override
		protected void onPostExecute(String result) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}			
			if (result == null)
			{
				Toast.makeText(getApplicationContext(),"Cannot fetch the data. server is down",Toast.LENGTH_LONG).show();
			}
			else
			{
			// An empty body is only logged; it then fails JSON parsing, which leads to the
			// credentials message.
			if (result.isEmpty()){
				Log.v("s", "nw this is in result");
				}
			try {
				js = new JSONObject(result.toString());
				status=js.getString("status").toString();
			} catch (JSONException e) {
				// Clearing status on a parse failure sends the flow to the else branch below.
				status = null;
				e.printStackTrace();
			}
		// The literal comes first, so a null status is safe, and && skips js.has unless status
		// parsed. For example, {"status":"success","company_id":"42"} passes and saves "42".
		if("success".equals(status) && js.has("company_id")){
			Toast.makeText(getApplicationContext(),"SuccessFully Login", Toast.LENGTH_SHORT).show();
			try {
				company_ID=js.getString("company_id").toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Log.i("COMPANY_ID",company_ID);
			Log.i("STATUS",status);
		// These are the preferences name and Company_ID key that the widget providers read to
		// build their m_id parameter.
		SharedPreferences sp=getSharedPreferences("MainActivity", MODE_PRIVATE);
		SharedPreferences.Editor e=sp.edit();
		e.putString("Company_ID", company_ID);
		e.putString("Status",status);
		e.putBoolean("flag", flag);
		// commit writes synchronously, so the values are stored before the dashboard starts.
		e.commit();
		Intent i2 = new Intent(LoginActivity.this, AndroidDashboardDesignActivity.class);
		startActivity(i2);
		}
		else{
		Toast.makeText(LoginActivity.this,"Check your EmailId and Password",Toast.LENGTH_SHORT).show();
		}
		}
		}

		/**
		 * Task fields: doInBackground fills stringBuilder and onPostExecute sets js.
		 */
		private JSONObject js;
		private StringBuilder stringBuilder;
	}
}
