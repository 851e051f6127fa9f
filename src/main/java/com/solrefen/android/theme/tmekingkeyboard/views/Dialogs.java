/*
 * Builds and shows the app's MaterialDialog prompts and an animated custom toast, handing button
 * handling to small callback classes in this package. The no-connection dialog works with a shared
 * receiver: its Wi-Fi settings button registers wifiEnableReceiver, and once a network is
 * available the receiver calls restartApp, which unregisters it and relaunches MainActivity.
 * showToast chains a delayed runnable, a fade-in and a fade-out through listeners that toggle the
 * toast view's visibility.
 */
package com.solrefen.android.theme.tmekingkeyboard.views;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.util.AnalyticsUtil;
import com.solrefen.android.theme.tmekingkeyboard.util.ApplyUtils;

public class Dialogs {

    // 네트워크가 연결되면 앱을 다시 시작한다
    static BroadcastReceiver wifiEnableReceiver = new WifiEnableReceiver();

    /**
     * Expects wifiEnableReceiver to be registered on this context; unregistering first stops later
     * connectivity broadcasts from restarting the app again. CLEAR_TASK with NEW_TASK drops the
     * existing activity stack so that MainActivity starts alone.
     */
    static void restartApp(Context context) {
        context.unregisterReceiver(wifiEnableReceiver);
        Intent startActivity = new Intent(context, MainActivity.class);
        startActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startActivity);
    }

    public static void showNoInternetConnectionDialog(final Activity activity) {
        // Both connectivity and Wi-Fi state broadcasts wake the receiver; the filter is only
        // registered if the Wi-Fi settings button is pressed.
        final IntentFilter wifiFilters = new IntentFilter();
        wifiFilters.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        wifiFilters.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        new MaterialDialog.Builder(activity).title(R.string.no_internet_connection)
                .content(R.string.check_internet_connection)
                .positiveText(R.string.ok)
                .negativeText(R.string.wifi_settings)
                .callback(new WifiDialogCallback(activity, wifiFilters))
                .show();
    }

    public static void showExitDialog(final Activity activity) {
        new MaterialDialog.Builder(activity).title(R.string.exit_application)
                .content(R.string.exit_ask)
                .positiveText(R.string.yes)
                .negativeText(R.string.cancel)
                .callback(new ExitDialogCallback(activity))
                .show();
    }

    public static void showApplySuccessfully(final Activity activity) {
        new MaterialDialog.Builder(activity).customView(R.layout.apply_successfully_dialog, false)
                .positiveText(R.string.ok)
                .positiveColorRes(R.color.green)
                .callback(new ApplySuccessCallback())
                .build()
                .show();
    }

    /**
     * Yes moves viewPager one page forward; Cancel does nothing further.
     */
    public static void showKeyboardNotActivatedDialog(final Activity activity, final ViewPager viewPager) {
        new MaterialDialog.Builder(activity).title(R.string.keyboard_not_activated)
                .titleColorRes(R.color.green)
                .content(R.string.keyboard_activate_ask)
                .positiveText(R.string.yes)
                .positiveColorRes(R.color.green)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.background_material_dark)
                .callback(new KeyboardNotActivatedCallback(viewPager))
                .show();
    }

    /**
     * duration is the delay before the toast appears, not how long it stays. Example: with
     * duration 500 and toastFadeOutDelay 2000, the fade-in starts after 500 ms; when it ends the
     * fade-out begins, held back 2000 ms by its offset, and then the view goes GONE. new Handler()
     * binds to the calling thread's Looper, so the caller needs one.
     */
    public static void showToast(Context context, final View toastLayout, int duration, final int toastFadeOutDelay) {
        final Animation hideAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        hideAnimation.setStartOffset(toastFadeOutDelay);
        hideAnimation.setAnimationListener(new ToastHideListener(toastLayout));

        final Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        showAnimation.setAnimationListener(new ToastShowListener(toastLayout, hideAnimation));

        new Handler().postDelayed(new ToastShowRunnable(toastLayout, showAnimation), duration);
    }

    public static void showWidgetTutorial(Activity activity) {
        Log.v("ThemeDebug", "Show_Dialog_Widget_Tutorial");
        AnalyticsUtil.getInstance().sendEvent("Show_Dialog_Widget_Tutorial", "Show", "Wallpapers_Screen");
        // The decoded string is used as a format pattern, filled with the app's label.
        final String content = String.format(
                ApplyUtils.decodeResource(activity, R.string.update_using_shortcut_content),
                activity.getString(activity.getApplicationInfo().labelRes));

        final MaterialDialog dialog = new MaterialDialog.Builder(activity).title(R.string.add_shortcut)
                .titleColorRes(R.color.colorAccent)
                .customView(R.layout.dialog_widget_tutorial, false)
                .contentColorRes(R.color.or_color)
                .positiveText(R.string.update_using_shortcut_dismiss)
                .positiveColorRes(R.color.colorAccent)
                .onAny(new DismissClickListener())
                .show();

        // The custom view exists only after show() builds the dialog, so the message is set
        // afterwards.
        final TextView text = (TextView) dialog.findViewById(R.id.msgtxt);
        text.setText(content);
    }
}
