package com.example.widgetexample;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests that run against the store: starts stubs/StoreServer.java on a copy of
 * stubs/store.txt and points Constant.Url at it.
 */
public abstract class StoreStandIn {
	private static Path data;
	private static Process process;

	@BeforeClass
	public static void startStore() throws IOException {
		data = Files.createTempFile("store", ".txt");
		Files.copy(Paths.get("stubs/store.txt"), data, StandardCopyOption.REPLACE_EXISTING);
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		process = new ProcessBuilder(java, "stubs/StoreServer.java", "0", data.toString())
				.redirectErrorStream(true).start();
		String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
		Constant.Url = line.substring(line.indexOf("http://"));
	}

	/** Replaces a line of the store's data; the stand-in reads it on its next request. */
	static void replace(String line, String with) throws IOException {
		Files.writeString(data, Files.readString(data).replace(line, with));
	}

	@AfterClass
	public static void stopStore() throws IOException {
		process.destroy();
		Files.delete(data);
	}

	/** Saves what signing in saves for the company. */
	static void signedIn(String companyId) {
		RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
				.edit().putString("Company_ID", companyId).putBoolean("flag", true).commit();
	}

	/** The texts of an activity's text views, joined by spaces. */
	static String texts(Activity activity, int... ids) {
		StringBuilder texts = new StringBuilder();
		for (int id : ids) {
			texts.append(((TextView) activity.findViewById(id)).getText()).append(' ');
		}
		return texts.toString().trim();
	}

	/** Runs the main looper until done holds, as the app's AsyncTasks finish on real threads. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}
}
