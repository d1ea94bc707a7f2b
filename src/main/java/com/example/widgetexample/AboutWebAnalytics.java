/*
 * Static help screen that only inflates the aboutwebanalytics layout; the web analytics widget's
 * help button opens it.
 */
package com.example.widgetexample;

import android.app.Activity;
import android.os.Bundle;

/**
 * Explains the web analytics widget's figures.
 */
public class AboutWebAnalytics extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutwebanalytics);
	}

}
