/*
 * Screen that only inflates the coming_soon layout; the dashboard's seventh tile opens it.
 */
package com.example.widgetexample;

import android.app.Activity;
import android.os.Bundle;

public class ComingSoon extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coming_soon);
	}

}
