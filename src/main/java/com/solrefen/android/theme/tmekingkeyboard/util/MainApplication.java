/*
 * Application subclass that hands the application context to the DynamicPackageName, Experiments
 * and AnalyticsUtil singletons at startup. It exposes itself through the static getInstance, which
 * stays null until onCreate has run.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;

public class MainApplication extends Application {

	private static MainApplication instance = null;

	private Context context;

	public void onCreate() {

		DynamicPackageName.getInstance().setContext(getApplicationContext());
		Experiments.getInstance().setContext(getApplicationContext());

		AnalyticsUtil.getInstance().setContext(this.getApplicationContext());

		super.onCreate();

		this.context = getApplicationContext();
		MainApplication.instance = this;

		// AsyncTask creates its result handler when the class is first loaded, binding it to that
		// thread's looper on these versions. Loading it here on the main thread keeps its
		// callbacks on the main thread.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			// preload AsyncTask from the main thread on old Android versions
			try {
				Class.forName("android.os.AsyncTask");
			} catch (Throwable ignore) {
			}
		}
	}

	/**
	 * Sends an uninstall-shortcut broadcast and then an install one with the same intent, so an
	 * existing launcher shortcut is replaced instead of duplicated. The shortcut opens
	 * MainActivity with the key_additional_shortcut_intent extra set.
	 */
	private void installShortcut() {
		Intent shortcutIntent = new Intent(MainApplication.this, MainActivity.class);
		shortcutIntent.setAction(Intent.ACTION_MAIN);
		shortcutIntent.putExtra("key_additional_shortcut_intent", true);
		Intent intent = new Intent();
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Awesome Wallpapers");
		Parcelable icon = Intent.ShortcutIconResource.fromContext(MainApplication.this, R.drawable.ic_awesome_wallpapers);
		intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		
		intent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
		getApplicationContext().sendBroadcast(intent);

		intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		getApplicationContext().sendBroadcast(intent);
	}

	public static MainApplication getInstance() {
		return MainApplication.instance;
	}

	public Context getContext() {
		return context;

	}

}
