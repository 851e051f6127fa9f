/*
 * Tests the charge screen. SmartBatteryBoostReceiver starts SmartBatteryBoostService101 on power
 * connect, and the service opens SmartBatteryBoostActivity with the battery level, reopens it on
 * screen-on once it is gone and stops itself on unplug. The level and status come from a sticky
 * ACTION_BATTERY_CHANGED broadcast the test sends. Other tests check that the settings'
 * batteryBooster switch keeps the service from starting, what the screen shows over the keyguard,
 * and that the power image's dialog turns the booster off, disables the receiver and stops the
 * service. Robolectric only records started services, so the tests build them by hand from the
 * recorded intent.
 */
package com.solrefen.android.theme.tmekingkeyboard.batteryboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solrefen.android.theme.tmekingkeyboard.AppTestSupport;
import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.model.BatteryBoosterStatus;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BatteryBoosterTest {

    private static final int CHARGING = BatteryManager.BATTERY_STATUS_CHARGING;
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    /** A launcher start, which keeps the server's settings; what it started is set aside. */
    private void launch() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> main.getServerResponse() != null);
        // Clears what launch itself started so later getNext calls see only what the booster
        // starts.
        shadowOf(app).clearStartedServices();
        shadowOf(app).clearNextStartedActivities();
    }

    private void battery(int level, int status) {
        // Sticky, so a receiver registered later for ACTION_BATTERY_CHANGED still gets this level
        // and status.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_STATUS, status));
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // Idling runs the receivers the broadcast queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ServiceController<SmartBatteryBoostService101> startService(Intent intent) {
        ServiceController<SmartBatteryBoostService101> service =
                Robolectric.buildService(SmartBatteryBoostService101.class, intent).create();
        // create() runs only onCreate, so onStartCommand is called by hand with flags 0 and start
        // id 1.
        service.get().onStartCommand(intent, 0, 1);
        return service;
    }

    private ActivityController<SmartBatteryBoostActivity> openScreen(Intent intent) {
        ActivityController<SmartBatteryBoostActivity> screen = Robolectric.buildActivity(SmartBatteryBoostActivity.class, intent).setup();
        // Idling runs the screen's posted work before the test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String text(SmartBatteryBoostActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void powerConnectedOpensScreenWithLevelThatFollowsScreenOnAndUnplugStops() {
        launch();
        battery(57, CHARGING);
        new SmartBatteryBoostReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        assertEquals(SmartBatteryBoostService101.class.getName(), serviceIntent.getComponent().getClassName());
        ServiceController<SmartBatteryBoostService101> service = startService(serviceIntent);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SmartBatteryBoostActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<SmartBatteryBoostActivity> screen = openScreen(opened);
        SmartBatteryBoostActivity activity = screen.get();
        assertEquals("57%", text(activity, R.id.battery_percentage));

        battery(80, CHARGING);
        // With the screen up, screen-on refreshes it to the new level (80%) instead of starting
        // another screen.
        broadcast(Intent.ACTION_SCREEN_ON);
        assertEquals("80%", text(activity, R.id.battery_percentage));
        assertEquals(80, ((NumberProgressBar) activity.findViewById(R.id.battery_progress_bar)).getProgress());
        assertNull(shadowOf(app).getNextStartedActivity());
        screen.pause().stop().destroy();
        // Once the screen is destroyed, screen-on makes the service start it again, carrying the
        // latest level 80 as a float extra.
        broadcast(Intent.ACTION_SCREEN_ON);
        assertEquals(80f, shadowOf(app).getNextStartedActivity().getFloatExtra(BaseConstants.BATTERY_PERCENTAGE, 0), 0f);

        new SmartBatteryBoostReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // The unplug work is posted, so the looper is idled before checking that the service
        // stopped itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void powerConnectedStartsNothingWhenTheSettingsSwitchTheBoosterOff() {
        // The server from setUp is stopped and replaced by one whose settings turn batteryBooster
        // from true to false.
        server.stop();
        server = AppTestSupport.startServer("\"batteryBooster\": true", "\"batteryBooster\": false");
        launch();
        battery(57, CHARGING);
        new SmartBatteryBoostReceiver().onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void screenShowsClockAndAdOverKeyguardAndFirstPageCloses() {
        // No launch here, so the screen is opened directly with a 42 percent extra and shows it as
        // 42%.
        SmartBatteryBoostActivity activity = openScreen(new Intent(app, SmartBatteryBoostActivity.class)
                .putExtra(BaseConstants.BATTERY_PERCENTAGE, 42f)).get();
        assertEquals("42%", text(activity, R.id.battery_percentage));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD) != 0);
        // The day line is the full weekday name in the default locale, so today's name is computed
        // to compare.
        assertEquals(new SimpleDateFormat("EEEE").format(new Date()), text(activity, R.id.day_name));
        assertFalse(text(activity, R.id.current_date).isEmpty());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.booster_ad_choices_container)).getChildCount());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The pager opens on page 1, and moving it to page 0 finishes the screen.
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void powerImageDialogTurnsBoosterOffAndStopsRunningService() {
        battery(50, CHARGING);
        // Both a running service and the screen are present, so turning the booster off has to
        // stop the service too.
        ServiceController<SmartBatteryBoostService101> service = startService(new Intent(app, SmartBatteryBoostService101.class));
        SmartBatteryBoostActivity activity = openScreen(new Intent(app, SmartBatteryBoostActivity.class)).get();
        activity.findViewById(R.id.powerImage).performClick();
        // The dialog opens with item 0 selected, and after the booster is turned off it reopens
        // with item 1.
        assertEquals(0, dialog().getSelectedIndex());
        ListView list = dialog().getListView();
        // Picks item 1 by clicking the view the list's adapter builds for position 1, then
        // confirms with the positive button.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(BatteryBoosterStatus.getInstance(app).getBoosterStatus());
        // Turning off also disables the receiver component, so power events no longer reach it.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, SmartBatteryBoostReceiver.class)));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        activity.findViewById(R.id.powerImage).performClick();
        assertEquals(1, dialog().getSelectedIndex());
    }
}
