/*
 * Screen for trying out the keyboard. Shortly after each resume it opens the soft keyboard on a
 * text field and then starts loading a banner, but only once. A Facebook banner is tried first;
 * after a Facebook error it falls back to AdMob when Global enables the admob small banner.
 * Whichever banner loads replaces the contents of the banner layout. A button opens MainActivity,
 * and both banners are destroyed together with the activity.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.solrefen.android.theme.tmekingkeyboard.util.Global;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class TestKeyboardActivity extends AppCompatActivity {
    /**
     * Set only by loadAdMobBanner, so a non-null value means the fallback was started.
     */
    AdView bannerAdmob;
    /**
     * Created by loadFacebookBanner; once it exists, initBanners does not load again.
     */
    com.facebook.ads.AdView bannerFacebook;
    LinearLayout bannerLayout;
    EditText et;
    Toolbar toolbar;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_keyboard);
        this.et = (EditText) findViewById(R.id.test_keyboard_edit_text);
        ((Button) findViewById(R.id.btn_test_keyboard_open_app)).setOnClickListener(new OpenAppClickListener(this));
        initToolbar();
    }

    /**
     * Returns true without inflating anything, so the options menu has no items.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed with no action; all other items go to the superclass.
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setTitle(R.string.test_keyboard_title);
        setSupportActionBar(this.toolbar);
    }

    /**
     * ShowKeyboardTask calls this after every resume, but it loads only once, because an existing
     * banner from either network skips the work. If the layout is missing, nothing is created, and
     * a later call tries again.
     */
    public void initBanners() {
        if (this.bannerFacebook == null && this.bannerAdmob == null) {
            this.bannerLayout = (LinearLayout) findViewById(R.id.test_keyboard_banner_layout);
            if (this.bannerLayout != null) {
                loadFacebookBanner();
            }
        }
    }

    /**
     * Package-visible so FacebookBannerListener can call it as the fallback; the banner joins the
     * layout only when AdMobBannerListener.onAdLoaded fires.
     */
    final void loadAdMobBanner() {
        this.bannerAdmob = new AdView(this);
        this.bannerAdmob.setAdUnitId(BaseConstants.ADMOB_BANNER_ID);
        this.bannerAdmob.setAdSize(AdSize.BANNER);
        this.bannerAdmob.setAdListener(new AdMobBannerListener(this));
        this.bannerAdmob.loadAd(new AdRequest.Builder().build());
    }

    private void loadFacebookBanner() {
        this.bannerFacebook = new com.facebook.ads.AdView(this, BaseConstants.FACEBOOK_BANNER_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        this.bannerFacebook.setAdListener(new FacebookBannerListener(this));
        this.bannerFacebook.loadAd();
    }

    protected void onResume() {
        super.onResume();
        // showSoftInput takes effect only once the field's window has focus, so the request is
        // posted to run 200 ms after resume instead of inside it.
        new Handler().postDelayed(new ShowKeyboardTask(this), 200);
    }

    protected void onDestroy() {
        // Cleanup runs for each banner that was created, and before super.onDestroy().
        if (this.bannerFacebook != null) {
            this.bannerFacebook.destroy();
        }
        if (this.bannerAdmob != null) {
            this.bannerAdmob.destroy();
        }
        super.onDestroy();
    }

    /**
     * Opens MainActivity with hyper_type set to gofont.
     */
    static class OpenAppClickListener implements View.OnClickListener {
        final TestKeyboardActivity activity;

        OpenAppClickListener(TestKeyboardActivity activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            Intent intent = new Intent(this.activity, MainActivity.class);
            intent.putExtra("hyper_type", "gofont");
            this.activity.startActivity(intent);
        }
    }

    static class AdMobBannerListener extends com.google.android.gms.ads.AdListener {
        final TestKeyboardActivity activity;

        AdMobBannerListener(TestKeyboardActivity activity) {
            this.activity = activity;
        }

        public void onAdLoaded() {
            // Replaces whatever the layout holds with the AdMob banner; bannerLayout was set in
            // initBanners before any load began.
            this.activity.bannerLayout.removeAllViews();
            this.activity.bannerLayout.addView(this.activity.bannerAdmob);
        }

        public void onAdOpened() {
            super.onAdOpened();
        }
    }

    static class FacebookBannerListener implements com.facebook.ads.AdListener {
        final TestKeyboardActivity activity;

        FacebookBannerListener(TestKeyboardActivity activity) {
            this.activity = activity;
        }

        public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
            // AdMob is tried only when Global reports the admob small banner as enabled; otherwise
            // the layout stays empty.
            if (Global.isSmallBannerEnabled("admob")) {
                this.activity.loadAdMobBanner();
            }
        }

        public void onAdLoaded(com.facebook.ads.Ad ad) {
            // Clears the layout before adding the Facebook banner, so it holds only this banner.
            this.activity.bannerLayout.removeAllViews();
            this.activity.bannerLayout.addView(this.activity.bannerFacebook);
        }

        public void onAdClicked(com.facebook.ads.Ad ad) {
        }
    }

    static class ShowKeyboardTask implements Runnable {
        final TestKeyboardActivity activity;

        ShowKeyboardTask(TestKeyboardActivity activity) {
            this.activity = activity;
        }

        public void run() {
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.activity.et, InputMethodManager.SHOW_IMPLICIT);
            this.activity.initBanners();
        }
    }
}
