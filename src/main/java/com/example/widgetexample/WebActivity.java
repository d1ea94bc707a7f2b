/*
 * Loads the store site into the layout's WebView, reading the mutable static Constant.Url once in
 * onCreate, so a later change affects only new instances.
 */
package com.example.widgetexample;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the store's site, Constant.Url.
 */
public class WebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		WebView webView = (WebView) findViewById(R.id.webView1);
		webView.loadUrl(Constant.Url);
	}

}
