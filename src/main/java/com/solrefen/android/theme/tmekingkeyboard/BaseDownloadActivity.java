/*
 * Download screen that sends the user either to the store for the required keyboard app or on to
 * activation. Subclasses supply the activate target and the required-app label through two empty
 * hooks. A broadcast receiver restarts DownloadActivity in a new task, flagged with
 * REQUIRED_APP_INSTALLED; it is registered in onCreate for an action equal to this app's package
 * name and removed in onDestroy. Every button click first checks the network connection. Each
 * onPause may start ActivateNotificationService after recording its inputs in the default shared
 * preferences.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solrefen.android.theme.tmekingkeyboard.services.ActivateNotificationService;
import com.solrefen.android.theme.tmekingkeyboard.util.ApplyUtils;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;

public class BaseDownloadActivity extends AppCompatActivity implements View.OnClickListener {

    private BroadcastReceiver installAppReceiver;
    /**
     * Boolean extra that DownloadActivity.onResume reads to move on to activation without a click.
     */
    public static final String REQUIRED_APP_INSTALLED = "requiredAppIsInstalled";
    protected TextView requiredApp;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ((ImageView) findViewById(R.id.image_background))
                .setImageResource(R.drawable.background_tme_download);
        LinearLayout playStore = (LinearLayout) findViewById(R.id.btn_play_store);
        LinearLayout activate = (LinearLayout) findViewById(R.id.btn_activate);
        Button download = (Button) findViewById(R.id.btn_keyboard_download);
        requiredApp = (TextView) findViewById(R.id.text_download);
        // Called after requiredApp is looked up, so an override can set its text.
        changeRequiredAppTitle();
        playStore.setOnClickListener(this);
        activate.setOnClickListener(this);
        download.setOnClickListener(this);
        initToolbar();
        registerReceivers();
    }

    private void registerReceivers() {
        // The filter action is the package name string, so only broadcasts using exactly that
        // action reach the receiver.
        IntentFilter filter = new IntentFilter(getPackageName());
        installAppReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intent i = new Intent(context, DownloadActivity.class);
                // CLEAR_TASK works only together with NEW_TASK. The pair replaces the current task
                // with a fresh DownloadActivity whose intent carries the extra.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra(REQUIRED_APP_INSTALLED, true);
                startActivity(i);
            }
        };
        registerReceiver(installAppReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including when this screen hands off to the store.
        activateNotification();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    final void goToPlayStore() {
        // Tries the store app first by pinning the intent to the com.android.vending package.
        String url = ApplyUtils.getPkgWithTracking();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setPackage("com.android.vending");
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace("market://", "https://play.google.com/store/apps/"))));
        }
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.download_toolbar_title);
        setSupportActionBar(toolbar);
    }

    protected void showDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_get_title)
                .content(R.string.dialog_get_message)
                .positiveText(R.string.content_desc_ok)
                .positiveColorRes(R.color.primary_color)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.primary_material_dark)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Only the positive button opens the store; the negative button has no
                        // callback here.
                        goToPlayStore();
                    }
                })
                .build()
                .show();
    }

    private void noInternetDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.dialog_no_internet_title)
                .content(R.string.dialog_no_internet_message)
                .positiveText(R.string.content_desc_ok)
                .positiveColorRes(R.color.primary_color)
                .build()
                .show();
    }

    @Override
    public void onClick(View v) {
        // With no connection, any button shows the no-internet dialog, so even the activate button
        // needs network.
        if (!Utils.haveNetworkConnection(this)) {
            noInternetDialog();
        } else {
            // The store and download buttons lead to the same place; an unlisted id does nothing.
            if (v != null) {
                switch (v.getId()) {
                    case R.id.btn_play_store:
                        goToPlayStore();
                        break;
                    case R.id.btn_activate:
                        goToActivateActivity();
                        break;
                    case R.id.btn_keyboard_download:
                        goToPlayStore();
                        break;
                }
            }
        }
    }

    /**
     * Hook for subclasses; in the base class the activate button does nothing.
     */
    protected void goToActivateActivity() {
    }

    protected void changeRequiredAppTitle() {
    }

    private void activateNotification() {
        SharedPreferences prefMain = PreferenceManager.getDefaultSharedPreferences(this);
        // Resets this flag on every pause, before deciding whether to start the service.
        prefMain.edit().putBoolean("activateNotificationBackInApp", false).commit();
        // The local holds the negation: it is true while "activateNotificationShown" is false or
        // absent.
        boolean notificationShown = !PreferenceManager.getDefaultSharedPreferences(this).
                getBoolean("activateNotificationShown", false);
        // The service starts only when the theme is not activated and that preference is unset or
        // false. The install state and start time are committed before startService is called.
        if (!ApplyUtils.isThemeActivated(this) && notificationShown) {
            prefMain.edit().putBoolean("isRequiredAppInstalled",
                    ApplyUtils.isRequiredAppInstalled(this)).commit();
            prefMain.edit().putLong("startActivateNotification",
                    System.currentTimeMillis()).commit();
            startService(new Intent(this, ActivateNotificationService.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        if (installAppReceiver != null) {
            unregisterReceiver(installAppReceiver);
        }
    }
}
