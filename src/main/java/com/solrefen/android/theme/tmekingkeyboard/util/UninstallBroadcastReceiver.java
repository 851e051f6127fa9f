/*
 * Handles a broadcast whose data URI names a package. When that package matches one fixed name, it
 * reports the SIM country, free and total memory and device name through the harvester API's
 * trackUninstall call.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.solrefen.android.theme.tmekingkeyboard.api.NetService;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UninstallBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// For a URI such as package:x, the scheme-specific part is x, the bare package name.
		String packageName = intent.getData().getEncodedSchemeSpecificPart();
		if (packageName.equals("com.redraw.keyboard")) {

			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String country = telephonyManager.getSimCountryIso();
			long currentMemory = Utils.getFreeMemory();
			long installedMemory = Utils.getTotalMemory();
			String deviceName = Utils.getDeviceName();

			// Configures Core if nothing in this process has done so yet, before the request is
			// made.
			Global.initCoreConfig();

			Callback<Object> callback = new Callback<Object>() {

				@Override
				public void success(Object arg0, Response arg1) {
					
				}

				@Override
				public void failure(RetrofitError arg0) {
					
				}
			};
			NetService.getRestApi("harvester", context)
					.trackUninstall(country, currentMemory, installedMemory, deviceName, callback);
		}
	}

}
