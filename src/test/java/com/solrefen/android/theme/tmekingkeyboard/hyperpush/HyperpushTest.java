/*
 * Robolectric tests of the hyperpush alarm cycle against a stub server that is started before each
 * test and stopped after it. Firing HyperpushAlarm sends a request to the server's hyperpush
 * endpoint, posts a notification and schedules the next alarm, which the tests read back through
 * the shadow AlarmManager and NotificationManager. The scheduled time is also stored in default
 * preferences, where HyperpushBootReceiver reads it after boot. Other tests check the language
 * flag sent to the server, and that the notification opens MainActivity on the wallpapers screen
 * with a rewarded-video offer.
 */
package com.solrefen.android.theme.tmekingkeyboard.hyperpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.solrefen.android.theme.tmekingkeyboard.AppTestSupport;
import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.fragments.WallpapersFragment;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HyperpushTest {

    /**
     * One hour in milliseconds, the gap the tests expect between alarms.
     */
    private static final long HOUR = 3600 * 1000L;
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * Delivers the alarm broadcast directly, then polls until the notification count equals the
     * expected total and a next alarm exists, because the work finishes asynchronously.
     * Notifications pile up within a test, so callers pass the total expected after this call, not
     * the number it adds.
     */
    private long fireAlarm(final int notificationsAfter) {
        new HyperpushAlarm().onReceive(app, new Intent(app.getPackageName()));
        AppTestSupport.waitFor(() -> notifications().size() == notificationsAfter && alarms().peekNextScheduledAlarm() != null);
        // The wait above only peeks, so the alarm is still there to be read here.
        return alarms().getNextScheduledAlarm().triggerAtTime;
    }

    /**
     * Accepts a delta in the range (HOUR - 60000, HOUR]. For example, 3,599,000 ms after now
     * passes and 3,540,000 fails; the minute of slack covers the time between scheduling and this
     * check.
     */
    private static void assertAboutAnHourFromNow(long time) {
        long delta = time - System.currentTimeMillis();
        assertTrue(delta > HOUR - 60000 && delta <= HOUR);
    }

    /**
     * Fires the first alarm, then builds MainActivity from the notification PendingIntent's saved
     * intent. It waits until the server response, the reward dialog and a WallpapersFragment in
     * the container all exist.
     */
    private MainActivity openFromNotification() {
        fireAlarm(1);
        Intent open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        AppTestSupport.waitFor(() -> activity.getServerResponse() != null && activity.rewardDialog != null
                && activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WallpapersFragment);
        return activity;
    }

    @Test
    public void settingsScheduleTheFirstAlarmFromTheirFrequency() {
        // Launching MainActivity alone, with no alarm fired, must schedule the first alarm once
        // the settings have arrived.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> activity.getServerResponse() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertAboutAnHourFromNow(alarm.triggerAtTime);
        assertEquals(HyperpushAlarm.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The same trigger time is saved under KEY_ALARM, the value the boot receiver reads back.
        assertEquals(alarm.triggerAtTime, prefs().getLong(HyperpushConsts.KEY_ALARM, 0));
    }

    @Test
    public void alarmPostsTheBestUnseenItemEachTimeAndSchedulesTheNext() {
        // First alarm: one request to the hyperpush endpoint, and the wallpapers item is posted
        // and recorded as seen.
        assertAboutAnHourFromNow(fireAlarm(1));
        assertTrue(server.log().get(0).contains("/api/theme/hyperpush"));
        assertEquals("New wallpapers", shadowOf(notifications().get(0)).getContentTitle());
        assertEquals("Twelve fresh wallpapers are waiting.", shadowOf(notifications().get(0)).getContentText());
        assertTrue(HyperpushHandler.getInst(app).getStoreSeenItems().contains("stub_wallpapers"));

        // The second alarm skips the seen item and posts stub_themes.
        fireAlarm(2);
        assertTrue(HyperpushHandler.getInst(app).getStoreSeenItems().contains("stub_themes"));
        // A third alarm adds no notification, yet it still schedules the next one an hour ahead.
        assertAboutAnHourFromNow(fireAlarm(2));
    }

    @Test
    public void alarmTellsTheServerWhetherTheDeviceLanguageIsWrittenInLatinLetters() {
        // A Russian locale sends z=0 and French sends z=1; the second request sits at index 1 of
        // the server log.
        RuntimeEnvironment.setQualifiers("ru");
        fireAlarm(1);
        assertTrue(server.log().get(0), server.log().get(0).contains("&z=0"));
        RuntimeEnvironment.setQualifiers("fr");
        fireAlarm(2);
        assertTrue(server.log().get(1), server.log().get(1).contains("&z=1"));
    }

    @Test
    public void bootReceiverSetsTheStoredAlarmAgain() {
        // A stored time still in the future is scheduled unchanged.
        long stored = System.currentTimeMillis() + 2 * HOUR;
        prefs().edit().putLong(HyperpushConsts.KEY_ALARM, stored).commit();
        new HyperpushBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(stored, alarms().getNextScheduledAlarm().triggerAtTime);

        // A stored time already past is replaced by one within the next minute, so the delta must
        // fall in (50000, 60000] ms.
        prefs().edit().putLong(HyperpushConsts.KEY_ALARM, System.currentTimeMillis() - HOUR).commit();
        new HyperpushBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        long delta = alarms().getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
        assertTrue(delta > 50000 && delta <= 60000);
    }

    @Test
    public void notificationOpensItsScreenWithItsAdSettingsAndOffersTheVideo() {
        MainActivity activity = openFromNotification();
        // Opening from the notification stores the item's ad settings, which turn on the open
        // interstitial.
        assertTrue(prefs().getString("ad_behaviour", "").contains("\"name\":\"open\""));
        assertTrue(Global.getInterstitialOnObject("open").enabled);
        assertTrue(activity.rewardDialog.isShowing());
        // Declining closes the dialog and lets an interstitial show, so noneShown turns false.
        activity.rewardDialog.findViewById(R.id.btn_reward_decline).performClick();
        assertFalse(activity.rewardDialog.isShowing() || activity.mTMEAdvertising.noneShown());

        offerAgain(activity);
        // The back key acts like decline.
        activity.rewardDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.rewardDialog.isShowing() || activity.mTMEAdvertising.noneShown());

        offerAgain(activity);
        // Watching closes the dialog with no interstitial, so noneShown stays true.
        activity.rewardDialog.findViewById(R.id.btn_reward_watch).performClick();
        AppTestSupport.waitFor(() -> !activity.rewardDialog.isShowing());
        assertTrue(activity.mTMEAdvertising.noneShown());
    }

    /**
     * Initialises the rewarded video again, then waits until the dialog shows, no ad has been
     * shown and one is ready.
     */
    private static void offerAgain(MainActivity activity) {
        SupersonicFactory.getInstance().initRewardedVideo(activity, "key", null);
        AppTestSupport.waitFor(() -> activity.rewardDialog.isShowing() && activity.mTMEAdvertising.noneShown()
                && activity.mTMEAdvertising.oneReady());
    }
}
