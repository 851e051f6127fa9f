/*
 * Watches secure system settings and, once ApplyUtils.KeyboardIsEnabled reports true, brings the
 * hosting MainActivity or ActivateActivity to the front with a marker extra, then unregisters
 * itself. Watching starts only after enableObserver is called.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import com.solrefen.android.theme.tmekingkeyboard.ActivateActivity;
import com.solrefen.android.theme.tmekingkeyboard.MainActivity;

public class KeyboardEnabledObserver extends ContentObserver {

	private Context mContext;
	private InputMethodManager imeManager;
	public static final String OBSERVER_MAIN = "observerMain";
	public static final String OBSERVER_ACTIVATE = "observerActivate";
	
	public KeyboardEnabledObserver(Context context){
		// No Handler is given, so onChange is called directly on the thread that delivers the
		// notification rather than posted to a looper.
		super(null);
		mContext = context;
		imeManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	@Override
	public boolean deliverSelfNotifications() {
		return false;
	}
	
	@Override
	public void onChange(boolean selfChange) {
		if(ApplyUtils.KeyboardIsEnabled(imeManager)){
			relaunchSetupActivity();
		} 
	}

	public void enableObserver(Context context){
		// Passing true also matches descendant URIs, so a change to any single secure setting
		// triggers onChange.
		context.getContentResolver().registerContentObserver(Settings.Secure.CONTENT_URI, true,
				this);
	}
	
	private void relaunchSetupActivity(){
		if(mContext instanceof MainActivity){
			Intent i = new Intent(mContext, MainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			i.putExtra(OBSERVER_MAIN, true);
			mContext.startActivity(i);
		} else if(mContext instanceof ActivateActivity){
			Intent i = new Intent(mContext, ActivateActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			i.putExtra(OBSERVER_ACTIVATE, true);
			mContext.startActivity(i);
		}
		mContext.getContentResolver().unregisterContentObserver(this);
	}
	

}
