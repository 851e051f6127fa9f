/*
 * Started service whose whole job runs in onStartCommand. It reads a boolean from the default
 * shared preferences and, if the flag is still false, posts one notification that opens
 * MainActivity, then sets the flag. It stops itself right away, so later starts only stop again.
 */
package com.solrefen.android.theme.tmekingkeyboard.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;

/**
 * Posts the "activate your theme" reminder once (flag activateNotificationShown in the default
 * prefs), then stops.
 */
public class ActivateNotificationService extends Service {

    /**
     * Fixed id, so a repeat notify with it replaces the notification already shown rather than
     * adding a second one.
     */
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (!prefs.getBoolean(BaseConstants.IS_FIRST_NOTIFICATION_SHOW, false)) {
            PendingIntent pi = PendingIntent.getActivity(this, 0,
                    new Intent(this, MainActivity.class), 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(getString(R.string.activate_notification_title))
                    .setContentText(getString(R.string.activate_notification_text))
                    .setAutoCancel(true)
                    .setContentIntent(pi);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, builder.build());
            // commit writes synchronously, so the flag is stored before stopSelf ends the service;
            // every start after this skips the block.
            prefs.edit().putBoolean(BaseConstants.IS_FIRST_NOTIFICATION_SHOW, true).commit();
        }
        stopSelf();
        // Not sticky: if the process is killed, the system does not restart the service to run it
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
