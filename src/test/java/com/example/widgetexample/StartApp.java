/*
 * Manual run rather than an assertion: it starts the app's launcher activity under Robolectric
 * against a store URL and prints its title and view tree to standard output. The store.url
 * property overrides Constant.Url, which keeps its current value when the property is unset.
 */
package com.example.widgetexample;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does, under Robolectric, against the store at -Dstore.url, and
 * prints what the screen shows. See the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Constant.Url = System.getProperty("store.url", Constant.Url);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.widgetexample");
		// The launcher activity comes from the package's launch intent rather than a class named
		// here, so whichever screen the manifest marks as main is the one started.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();
		System.out.println(activity.getTitle() + " (" + main.getSimpleName() + ") against " + Constant.Url);
		print(activity.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		String text = "";
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			// Buttons and edit fields extend TextView, so they print their text and hint too;
			// other views print only their class name, indented two spaces per level.
			text = " \"" + textView.getText() + "\"" + (textView.getHint() == null ? "" : " hint \"" + textView.getHint() + "\"");
		}
		System.out.println(indent + view.getClass().getSimpleName() + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
