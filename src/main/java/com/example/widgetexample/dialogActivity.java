/*
 * On creation, shows a ProgressDialog titled "fetching" with the message "please wait....",
 * keeping no reference to it.
 */
package com.example.widgetexample;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

public class dialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ProgressDialog.show(this, "fetching", "please wait....");
	}
}
