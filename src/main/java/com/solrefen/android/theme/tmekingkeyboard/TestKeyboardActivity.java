package com.solrefen.android.theme.tmekingkeyboard;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Screen for trying the keyboard. A text field gets the soft keyboard, a button opens
 * MainActivity, and banners try loadFacebookBanner first with loadAdMobBanner as the fallback.
 */
public class TestKeyboardActivity extends AppCompatActivity {
    AdView bannerAdmob;
    com.facebook.ads.AdView bannerFacebook;
    LinearLayout bannerLayout;
    EditText et;
    Toolbar toolbar;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_keyboard);
        this.et = (EditText) findViewById(R.id.test_keyboard_edit_text);
        ((Button) findViewById(R.id.btn_test_keyboard_open_app)).setOnClickListener(new TestKeyboardActivity$1(this));
        initToolbar();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The item with this id is consumed with no action. Other items go to default handling.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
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

    public void initBanners() {
        // Banners are created only once. Once either exists, later calls do nothing. Without the
        // banner layout, nothing loads.
        if (this.bannerFacebook == null && this.bannerAdmob == null) {
            this.bannerLayout = (LinearLayout) findViewById(R.id.test_keyboard_banner_layout);
            if (this.bannerLayout != null) {
                loadFacebookBanner();
            }
        }
    }

    /**
     * Fallback path, reached from the Facebook listener's onError. The view is added only after an
     * ad loads.
     */
    final void loadAdMobBanner() {
        this.bannerAdmob = new AdView(this);
        this.bannerAdmob.setAdUnitId(BaseConstants.ADMOB_BANNER_ID);
        this.bannerAdmob.setAdSize(AdSize.BANNER);
        this.bannerAdmob.setAdListener(new TestKeyboardActivity$2(this));
        this.bannerAdmob.loadAd(new AdRequest.Builder().build());
    }

    private void loadFacebookBanner() {
        this.bannerFacebook = new com.facebook.ads.AdView(this, BaseConstants.FACEBOOK_BANNER_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        this.bannerFacebook.setAdListener(new TestKeyboardActivity$3(this));
        this.bannerFacebook.loadAd();
    }

    /**
     * Shows the keyboard and loads banners 200 ms after resume. Every resume repeats this, and the
     * check in initBanners limits loading to once.
     */
    protected void onResume() {
        super.onResume();
        new Handler().postDelayed(new TestKeyboardActivity$4(this), 200);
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
}
