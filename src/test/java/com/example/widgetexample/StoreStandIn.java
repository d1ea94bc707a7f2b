package com.example.widgetexample;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

/**
 * Base of the tests that run against the store: starts stubs/StoreServer.java on a copy of
 * stubs/store.txt and points Constant.Url at it.
 */
public abstract class StoreStandIn {
	private static Path data;
	private static Process process;
	private static String store;
	private static HttpServer broken;
	private static volatile String answer;

	@BeforeClass
	public static void startStore() throws IOException {
		data = Files.createTempFile("store", ".txt");
		Files.copy(Paths.get("stubs/store.txt"), data, StandardCopyOption.REPLACE_EXISTING);
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		process = new ProcessBuilder(java, "stubs/StoreServer.java", "0", data.toString())
				.redirectErrorStream(true).start();
		String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
		store = line.substring(line.indexOf("http://"));
	}

	@Before
	public void pointAtStore() {
		Constant.Url = store;
	}

	/** Points Constant.Url at a broken store that answers every call with 200 and the body. */
	static void answering(String body) throws IOException {
		answer = body;
		if (broken == null) {
			broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			broken.createContext("/", exchange -> {
				byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
				exchange.getResponseBody().write(bytes);
				exchange.close();
			});
			broken.start();
		}
		Constant.Url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + broken.getAddress().getPort();
	}

	/** Replaces a line of the store's data; the stand-in reads it on its next request. */
	static void replace(String line, String with) throws IOException {
		Files.writeString(data, Files.readString(data).replace(line, with));
	}

	@AfterClass
	public static void stopStore() throws IOException {
		process.destroy();
		if (broken != null) {
			broken.stop(0);
			broken = null;
		}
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

	/** Holds back the app's AsyncTasks, which run one at a time, until the latch counts down. */
	static CountDownLatch holdTasks() {
		CountDownLatch held = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				held.await();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		});
		return held;
	}

	/** Fails while a progress dialog that the app showed is still on screen. */
	static void assertNoProgressShowing() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
		}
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
