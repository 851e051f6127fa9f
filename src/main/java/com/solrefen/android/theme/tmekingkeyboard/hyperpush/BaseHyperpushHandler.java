/*
 * handleAlarmTriggered builds the shared SettingsRequest and asks the cdn API for the hyperpush
 * list. The subclass's getBestItem picks an item, which is posted as a notification and recorded
 * as seen. On both success and failure, scheduleAlarm then stores the next alarm time from the
 * server's frequency or from the stored one. scheduleFirstAlarm saves the frequency that those
 * fallbacks use, and restartCurrentAlarm hands the stored time to AlarmManager. Alarm and seen
 * state live in SharedPreferences, so separate instances share it.
 */
package com.solrefen.android.theme.tmekingkeyboard.hyperpush;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.api.NetService;
import com.solrefen.android.theme.tmekingkeyboard.api.request.SettingsRequest;
import com.solrefen.android.theme.tmekingkeyboard.api.response.HyperpushResponse;
import com.solrefen.android.theme.tmekingkeyboard.util.ApplyUtils;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fetches the hyperpush list when the alarm fires, posts the best item as a notification and
 * schedules the next alarm. Seen ids live in the "hyperpush_seen" prefs file; the alarm time,
 * the frequency and the notification id counter live in the default SharedPreferences.
 */
public abstract class BaseHyperpushHandler {

    /**
     * Frequency in seconds, saved by scheduleFirstAlarm and used when a fetch gives none.
     */
    private static final String KEY_FREQUENCY = "key_hyperpush_frequency";

    private final Context mContext;
    protected InputMethodManager imeManager;

    protected BaseHyperpushHandler(Context context) {
        // The application context is kept so the handler does not hold an activity.
        mContext = context.getApplicationContext();
        imeManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * May return null; then nothing is shown, but the next alarm is still scheduled.
     */
    public abstract HyperpushItem getBestItem(HyperpushResponse res);

    private SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    private SharedPreferences getSeenPrefs() {
        return mContext.getSharedPreferences(HyperpushConsts.SHAREDPREFS_NAME, Context.MODE_PRIVATE);
    }

    public List<String> getStoreSeenItems() {
        // An empty list when nothing has been stored yet.
        return new ArrayList<String>(getSeenPrefs().getStringSet(HyperpushConsts.KEY_SEEN,
                new HashSet<String>()));
    }

    public void storeSeenItem(String id) {
        // Copies the set before adding, since the set that SharedPreferences returns must not be
        // modified.
        Set<String> seen = new HashSet<String>(getStoreSeenItems());
        seen.add(id);
        getSeenPrefs().edit().putStringSet(HyperpushConsts.KEY_SEEN, seen).commit();
    }

    /**
     * A null package_name or check_packages is skipped, so an item that names no packages counts
     * as installed; any missing package gives false.
     */
    public boolean arePackagesInstalled(HyperpushItem item, Context context) {
        if (item.package_name != null && !isPackageInstalled(item.package_name, context)) {
            return false;
        }
        if (item.check_packages != null) {
            for (String pkg : item.check_packages) {
                if (!isPackageInstalled(pkg, context)) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isPackageInstalled(String packageName, Context context) {
        return ApplyUtils.isPackageInstalled(context, packageName);
    }

    public boolean isCustomizationPush(HyperpushItem item) {
        return HyperpushConsts.TYPE_GO_FONT.equals(item.type)
                || HyperpushConsts.TYPE_GO_SOUND.equals(item.type)
                || HyperpushConsts.TYPE_GO_BACKGROUND.equals(item.type);
    }

    /**
     * 1 when the device's language is written in Latin letters, as its name in itself shows
     * ("français" yes, "русский" no), else 0.
     */
    private static int hasLatinLetters() {
        Locale locale = Locale.getDefault();
        String name = locale.getDisplayLanguage(locale);
        // An empty display name gives 0; only the first code point is checked.
        return !name.isEmpty() && Character.UnicodeScript.of(name.codePointAt(0)) == Character.UnicodeScript.LATIN ? 1 : 0;
    }

    public void handleAlarmTriggered() {
        SettingsRequest req = Global.buildSettingsRequest(mContext);
        // The request's p, sv and bv fields are not sent with this call.
        NetService.getRestApi("cdn", mContext).getHyperpush(req.tv, req.t, req.l, req.c, req.cr,
                req.e, req.ds, req.dst, req.s, hasLatinLetters(), new Callback<HyperpushResponse>() {
                    @Override
                    public void success(HyperpushResponse res, Response response) {
                        // A null response or list skips the notification but still falls through
                        // to scheduling.
                        if (res != null && res.list != null) {
                            HyperpushItem item = getBestItem(res);
                            if (item != null) {
                                showNotification(item);
                                storeSeenItem(item.id);
                            }
                        }
                        // Example: a frequency of 3600 is passed on as 3600 seconds; a null
                        // response passes 0, so the stored frequency is used.
                        scheduleAlarm(res != null ? res.frequency : 0);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // After a failed fetch, the next alarm uses the stored frequency.
                        scheduleAlarm(0);
                    }
                });
    }

    private void showNotification(HyperpushItem item) {
        // Example: a stored 4 gives id 5, which is saved at once so the next call gets 6.
        int notifId = getPrefs().getInt(HyperpushConsts.KEY_LAST_NOTIF_ID, 0) + 1;
        getPrefs().edit().putInt(HyperpushConsts.KEY_LAST_NOTIF_ID, notifId).commit();

        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra(HyperpushConsts.HYPERPUSH_TYPE, item.type);
        if (item.interstitials_on != null) {
            // MainActivity receives the item's interstitial settings as JSON.
            intent.putExtra(HyperpushConsts.HYPERPUSH_AD_BEHAVIOUR, new Gson().toJson(item.interstitials_on));
        }
        // Using the id as request code keeps each PendingIntent separate, so FLAG_UPDATE_CURRENT
        // does not overwrite the extras of an earlier notification.
        PendingIntent pi = PendingIntent.getActivity(mContext, notifId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(item.title)
                .setContentText(item.text)
                .setAutoCancel(true)
                .setContentIntent(pi);
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(notifId, builder.build());
    }

    /** Stores the frequency and sets the alarm unless one is already pending. */
    public void scheduleFirstAlarm(long frequencySeconds) {
        getPrefs().edit().putLong(KEY_FREQUENCY, frequencySeconds).commit();
        // The frequency is saved first, so later fallbacks use the new value even when a future
        // alarm is already pending.
        if (getPrefs().getLong(HyperpushConsts.KEY_ALARM, 0) > System.currentTimeMillis()) {
            return;
        }
        scheduleAlarm(frequencySeconds);
    }

    /** seconds <= 0 falls back to the stored frequency; nothing is set when that is <= 0 too. */
    private void scheduleAlarm(long seconds) {
        if (seconds <= 0) {
            seconds = getPrefs().getLong(KEY_FREQUENCY, 0);
        }
        if (seconds <= 0) {
            return;
        }
        // The Calendar from DateUtils.setDelayNotification for this delay gives the time saved
        // under KEY_ALARM, which restartCurrentAlarm reads.
        long time = DateUtils.setDelayNotification(null, seconds, mContext).getTimeInMillis();
        getPrefs().edit().putLong(HyperpushConsts.KEY_ALARM, time).commit();
    }

    /** Sets the stored alarm again (after a reboot); a past time becomes a minute from now. */
    public void restartCurrentAlarm() {
        long time = getPrefs().getLong(HyperpushConsts.KEY_ALARM, 0);
        // 0 means no alarm time was ever stored.
        if (time == 0) {
            return;
        }
        if (time < System.currentTimeMillis()) {
            time = System.currentTimeMillis() + 60 * 1000;
            // Saved back so the preference matches the alarm actually set.
            getPrefs().edit().putLong(HyperpushConsts.KEY_ALARM, time).commit();
        }
        Intent intent = new Intent(mContext, HyperpushAlarm.class);
        intent.setAction(mContext.getPackageName());
        // Request code 0 and no flags give the same PendingIntent every time, so AlarmManager.set
        // replaces any earlier alarm for it instead of adding another.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires at wall-clock time and wakes the device.
        am.set(AlarmManager.RTC_WAKEUP, time, alarmIntent);
    }
}
