/*
 * Applies this theme to the keyboard app whose package DynamicPackageName reports, but only after
 * ApplyUtils.checkIfRequiredApp accepts it. Three things start an apply: the base activity's
 * button, a new intent carrying OBSERVER_ACTIVATE, and the user picking the correct input method.
 * One package literal takes an API route through ApiGoForTheme and ApplyUtils.apply. Any other
 * package gets this app's package name through a content provider insert, and falls back to
 * launching a screen inside the keyboard app if the insert fails. A successful path opens
 * TestKeyboardActivity and calls notifyAndRate.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.solrefen.android.theme.tmekingkeyboard.util.ApiGoForTheme;
import com.solrefen.android.theme.tmekingkeyboard.util.ApplyUtils;
import com.solrefen.android.theme.tmekingkeyboard.util.DynamicPackageName;
import com.solrefen.android.theme.tmekingkeyboard.util.KeyboardEnabledObserver;

public class ActivateActivity extends BaseActivateActivity {

    BroadcastReceiver mThemeAppliedActivateReceiver;
    ProgressDialog mProgressDialog;
    public static final String OBSERVER_ACTIVATE = "observerActivate";
    private KeyboardEnabledObserver keyboardEnabledObserver;

    @Override
    public void setImageBackground() {
        blurry.setImageResource(R.drawable.background_applied);
        // Created here because the base onCreate calls setImageBackground, so the observer exists
        // before any applyTheme call passes it to checkIfRequiredApp.
        keyboardEnabledObserver = new KeyboardEnabledObserver(this);
    }

    @Override
    public boolean applyTheme(String name) {
        // Returns false without applying when the required-app check fails. Otherwise returns true
        // once an apply route has started, whatever applyGo itself reports.
        if (ApplyUtils.checkIfRequiredApp(this, imeManager, true,
                keyboardEnabledObserver)) {
            switch (DynamicPackageName.getInstance().getPackageName()) {
                case "com.jb.emoji.gokeyboard":
                    // Passes this app's package as the theme name to ApplyUtils.apply.
                    applyGo(getPackageName());
                    break;
                default:
                    // Callers pass getPackageName() as name, so the keyboard provider receives
                    // this app's package under the "PackageName" key.
                    applyDefaultTmeKeyboard(DynamicPackageName.getInstance().getPackageName(), name);
                    break;
            }
            return true;
        }
        return false;
    }

    private void applyDefaultTmeKeyboard(String name, String template) {
        Uri uri = Uri.parse("content://" + name);
        ContentValues fontTypeContentValue = new ContentValues();
        fontTypeContentValue.put("PackageName", template);
        try {
            getContentResolver().insert(uri,
                    fontTypeContentValue);
            Intent tmeTest = new Intent(this, TestKeyboardActivity.class);
            startActivity(tmeTest);
            notifyAndRate();
        } catch (Exception e) {
            applyDefaultTmeKeyboardOld(template);
        }
    }

    private boolean applyGo(String name) {
        ApiGoForTheme.setupAPI(DynamicPackageName.getInstance().getPackageName());
        boolean apply = ApplyUtils.apply(this, name);
        if (apply) {
            notifyAndRate();
            Intent goTest = new Intent(this, TestKeyboardActivity.class);
            startActivity(goTest);
            return true;
        } else {
            return false;
        }
    }

    private void applyDefaultTmeKeyboardOld(String name) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            // NEW_TASK with CLEAR_TASK starts the keyboard app's screen in a fresh task, replacing
            // whatever that task held.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setClassName(
                    DynamicPackageName.getInstance().getPackageName(),
                    "com.jb.gokeyboard.theme.twamericankeyboard.setup.MoreThemesActivity");
            intent.putExtra("template", name);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when the keyboard package has no activity under that class name.
            Toast.makeText(ActivateActivity.this, R.string.cannot_found_required_app, Toast.LENGTH_SHORT).show();
        }
    }

    public void showErrorMessage(String errorMessage) {
        new AlertDialog.Builder(this)
                .setTitle("Theme not applied")
                .setMessage(errorMessage)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void notifyAndRate() {
        // Shared by both successful apply routes.
        ApplyUtils.notifyIsApplied(this);
        MainActivity.rateNotification(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra defaults to false, so only intents that explicitly set it re-run the apply.
        if (intent.getBooleanExtra(OBSERVER_ACTIVATE, false)) {
            applyTheme(getPackageName());
        }
    }

    @Override
    protected void onInputMethodPicked() {
        if (ApplyUtils.checkCorrectKeyboard(this, imeManager)) {
            // The static flag is switched off before sending, so sendFullStepBehaviour runs once
            // for each time the flag was true.
            if (MainActivity.isFullStepBehaviour) {
                MainActivity.isFullStepBehaviour = !MainActivity.isFullStepBehaviour;
                ApplyUtils.sendFullStepBehaviour();
            }
            applyTheme(getPackageName());
        }
    }

    @Override
    protected void onPause() {
        if (mThemeAppliedActivateReceiver != null) {
            try {
                unregisterReceiver(mThemeAppliedActivateReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        super.onPause();
    }
}
