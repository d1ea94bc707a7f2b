/*
 * Displays the news_feed_layout screen and adds no behaviour of its own.
 */
package com.example.widgetexample;

import android.app.Activity;
import android.os.Bundle;

public class NewsFeedActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_feed_layout);

	}

}
