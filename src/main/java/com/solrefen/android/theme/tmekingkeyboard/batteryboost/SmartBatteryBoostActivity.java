/*
 * Shows a full-screen battery screen over the lock screen: a progress bar with a percentage, a
 * clock with the date and weekday, a two-page pager and a Facebook native ad card. onCreate binds
 * the views, shows the level carried by the launching intent, starts the ad load, registers a
 * receiver for battery-percentage broadcasts and dismisses the keyguard. Each broadcast refreshes
 * the level and either retries the ad load or, once the ad is loaded, binds it through manageAd,
 * which does so only once. Swiping to the first page or the user-leave hint closes the screen with
 * a fade, while Back is swallowed.
 */
package com.solrefen.android.theme.tmekingkeyboard.batteryboost;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.model.BatteryBoosterStatus;
import com.solrefen.android.theme.tmekingkeyboard.util.BaseConstants;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.romainpiel.shimmer.ShimmerTextView;
import com.romainpiel.shimmer.Shimmer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SmartBatteryBoostActivity extends AppCompatActivity {

    /**
     * Pager variables
     */
    private static final int PAGES_COUNT = 2;
    /**
     * Page 0 is a blank View and selecting it closes the screen, so the pager opens on page 1 and
     * a swipe back exits.
     */
    private static final int FIRST_PAGE = 0;
    private static final int SECOND_PAGE = 1;

    /**
     * Set by registerBoostReceiver during onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver mBatteryBoostReceiver;

    /**
     * Facebook Native Ad Variables.
     */
    NativeAd nativeAd;
    private ImageView adIcon;
    private TextView adTitle;
    private TextView adSubtitle;
    private Button nativeAdCallToAction;
    private MediaView mediaView;
    /**
     * Created on the first manageAd call only; once it is non-null, the ad counts as already bound
     * to the card.
     */
    private AdChoicesView adChoicesView;
    private LinearLayout adChoiceLayout;
    /**
     * The ad card, hidden when the ad load fails and registered for ad clicks by inflateAd.
     */
    CardView adLayout;

    /**
     * Views of activity
     */
    private NumberProgressBar numberProgressBar;
    private TextView mBatteryPercentage;

    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar; without an immersive flag, Android shows it again on the first
        // touch.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_smart_battery_boost);
        // initViews must run before loadAd and the receiver, because manageAd and updateBattery
        // write into the views it binds.
        initViews();
        loadAd();
        registerBoostReceiver();
        dismissKeyGuard();
    }

    private void initViews() {
    	preferences = PreferenceManager.getDefaultSharedPreferences(this);

    	// Tapping this view opens the booster on/off dialog.
    	LinearLayout boosterStatus = (LinearLayout) findViewById(R.id.powerImage);
    	boosterStatus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				handleBoosterStatus();
			}
		});

        // These views must be bound before any ad callback can run, since inflateAd and onError
        // write into them.
        adLayout = (CardView) findViewById(R.id.card_view_booster);
        adIcon = (ImageView) findViewById(R.id.booster_ad_icon);
        adTitle = (TextView) findViewById(R.id.booster_ad_title);
        adSubtitle = (TextView) findViewById(R.id.booster_ad_subtitle);
        mediaView = (MediaView) findViewById(R.id.booster_ad_media);
        adChoiceLayout = (LinearLayout) findViewById(R.id.booster_ad_choices_container);
        nativeAdCallToAction = (Button) findViewById(R.id.booster_ad_call_to_action);

        // Progress bar showing the battery level
        numberProgressBar = (NumberProgressBar) findViewById(R.id.battery_progress_bar);
        mBatteryPercentage = (TextView) findViewById(R.id.battery_percentage);
        // Shows the level from the launching intent at once, before any broadcast arrives; with no
        // extra, the bar reads 0.
        updateBattery(getIntent());

        // Final so the page listener can cancel this adapter's shimmer before finishing.
        final BatteryBoostPager pager = new BatteryBoostPager(SmartBatteryBoostActivity.this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(pager);
        // Starting on page 1 leaves page 0 to the left, so the only swipe available leads to the
        // closing page.
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Landing on page 0 stops the shimmer first and then closes the activity with the
                // fade transition.
                if (position == FIRST_PAGE)  {
                    pager.finishPager();
                    finishBoost();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Below API 17 the view is taken as a CustomDigitalClock and the date and weekday texts
        // are not filled; from API 17 a TextClock is used.
        if (Build.VERSION.SDK_INT < 17) {
            CustomDigitalClock clock = (CustomDigitalClock) findViewById(R.id.digital_clock);

        } else {
            TextClock clock = (TextClock) findViewById(R.id.digital_clock);
            if (clock.is24HourModeEnabled()) {
                clock.setFormat24Hour(clock.getFormat24Hour());
            } else {
                clock.setFormat12Hour(clock.getFormat12Hour());
            }
            TextView cDate = (TextView) findViewById(R.id.current_date);
            // Formats today in the default locale's default date style.
            cDate.setText(DateFormat.getDateInstance().format(Calendar.getInstance().getTime()));

            TextView dayName = (TextView) findViewById(R.id.day_name);
            Locale locale = this.getResources().getConfiguration().locale;
            // The pattern EEEE gives the full weekday name in the configuration locale, for
            // example Monday in English.
            dayName.setText(new SimpleDateFormat("EEEE", locale).format(Calendar.getInstance().getTime()));
        }
    }

    /**
     * Opens a single-choice dialog where index 0 means booster on and index 1 means off, and saves
     * each tap at once.
     */
    final void handleBoosterStatus() {
    	 // Maps the stored flag to a dialog index: true keeps 0, false selects 1.
    	 int selectedPosition = 0;
    	 if(!BatteryBoosterStatus.getInstance(this).getBoosterStatus()) {
    		 selectedPosition = 1;
    	 }

    	 MaterialDialog dialog = new MaterialDialog.Builder(this)
         .title(R.string.sbb_select_booster_status)
         .titleColorRes(R.color.primary_color)
         .items(R.array.boosterStatus)
         .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
             @Override
             public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                 // Any index other than 0 or 1 changes nothing.
                 switch (i) {
                 	 case 0 :
                 		 BatteryBoosterStatus.getInstance(SmartBatteryBoostActivity.this).setBoosterStatus(true);
                          break;
                 	 case 1 :
                 		 BatteryBoosterStatus.getInstance(SmartBatteryBoostActivity.this).setBoosterStatus(false);
                 		 break;
                 }

                 // Returning true accepts the choice, so the radio selection moves to the tapped
                 // item.
                 return true;
             }
         })
         .positiveText(R.string.keep_auto).positiveColorRes(R.color.primary_color)
         .widgetColorRes(R.color.purple_normal)
         .build();
    	 // Replaces the initial index 0 given to the builder with the stored status before the
    	 // dialog is shown.
    	 dialog.setSelectedIndex(selectedPosition);
    	 dialog.show();
    }

    /**
     * Init our receiver that updates battery info
     */
    private void registerBoostReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // The same string is also the name of the float extra that updateBattery reads.
        intentFilter.addAction("com.jb.gokeyboard.theme.battery_percentage");

        mBatteryBoostReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A switch on a null String would throw, so intents without an action return
                // early.
                if (intent.getAction() == null) return;
                switch (intent.getAction()) {
                    case "com.jb.gokeyboard.theme.battery_percentage":
                        updateBattery(intent);
                        // Until the ad has loaded, each broadcast calls loadAd, which only starts
                        // a request when no ad object exists; after loading, it calls manageAd,
                        // which binds the ad only once.
                        if (nativeAd == null || !nativeAd.isAdLoaded()) loadAd();
                        else manageAd();

                        break;
                }
            }
        };
        /*-- Make sure to register everything --*/
        registerReceiver(mBatteryBoostReceiver, intentFilter);
    }

    /**
     * Dismiss the keyguard so the activity is shown over it
     */
    private void dismissKeyGuard() {
        Window window = getWindow();
        // FLAG_DISMISS_KEYGUARD lets the screen appear without unlocking when the keyguard is not
        // secure.
        if (window != null)
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    /**
     * Finishes through super.finish and then sets the fade pair; Android applies it to the exit
     * only when it is called right after finish.
     */
    final void finishBoost() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    final void updateBattery(Intent intent) {
        // The extra is a float truncated to int, so 57.9 shows as 57%, and a missing extra gives
        // 0.
        int batteryValue = (int) intent.getFloatExtra("com.jb.gokeyboard.theme.battery_percentage", 0);
        numberProgressBar.setProgress(batteryValue);
        mBatteryPercentage.setText(batteryValue + "%");
    }

    final void manageAd() {
        // The AdChoices view goes in at index 0 of its container and the ad is bound on this first
        // call only; later calls find adChoicesView set and do nothing.
        if (adChoicesView == null) {
            adChoicesView = new AdChoicesView(this, nativeAd, true);
            adChoiceLayout.addView(adChoicesView, 0);
            inflateAd(nativeAd, adLayout);
        }
    }

    final void loadAd() {
        // A NativeAd is created only when none exists, so repeated calls during a pending load do
        // not start another request.
        if (nativeAd == null) {
            nativeAd = new NativeAd(this, BaseConstants.FACEBOOK_NATIVE_AD_BOOSTER);
            nativeAd.setAdListener(
                new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        // On failure the ad card is removed from the layout.
                        if (adLayout != null) adLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // A successful load binds the ad through manageAd, the same path that
                        // later broadcasts use.
                        manageAd();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }
                });
            nativeAd.loadAd();
        }
    }

    /**
     * Display ads from a Facebook ad request call.
     */
    public void inflateAd(NativeAd nativeAd, View adView) {

        // Create native UI using the ad metadata.
        final String titleForUI = nativeAd.getAdTitle();
        // Title, subtitle and call-to-action text go into the bound views, the icon is downloaded
        // into its image view, and the media view gets the ad.
        final String textForUI = nativeAd.getAdSubtitle();

        // Load the ad icon into its image view.
        NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);

        adTitle.setText(titleForUI);
        adSubtitle.setText(textForUI);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // show the ad media
        mediaView.setNativeAd(nativeAd);
        // Registers the whole card passed in by manageAd, so taps anywhere on it go to the ad.
        nativeAd.registerViewForInteraction(adView);
    }

    @Override
    protected void onDestroy() {
        // Stops battery broadcasts before the activity goes away.
        unregisterReceiver(mBatteryBoostReceiver);

        // Broadcast that the activity has been destroyed.
        Intent intent = new Intent("com.jb.gokeyboard.theme.activity_destroyed");
        // Sent on every destroy, whether the screen closed by swipe, by the leave hint or by the
        // system.
        sendBroadcast(intent);

        // The listener is detached first, so a load that ends later inflates nothing.
        if (nativeAd != null) {
            nativeAd.setAdListener(null);
            // The listener is detached above, so a load that finishes later binds nothing to the
            // destroyed views.
            nativeAd = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Leaving through Home or another user-driven switch closes the screen instead of keeping
        // it in the background.
        finishBoost();
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Back and app-switch presses return false without calling super, so Back never reaches
        // the default handler that would finish the activity.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_APP_SWITCH: {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Two-page adapter: page 0 is a blank View, and page 1 inflates the last-page layout and runs
     * a one-time shimmer on its text; finishPager cancels that shimmer.
     */
    class BatteryBoostPager extends PagerAdapter {

        /**
         * Refers to the shimmer of the most recently created page 1, so finishPager can cancel it.
         */
        private Shimmer shimmer;
        private ShimmerTextView shimmerTextView;
        private Context context;

        public BatteryBoostPager(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return PAGES_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page View itself as the key, so an identity comparison
            // is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView;
            // Page 1 is inflated again each time the pager instantiates it, and the stored shimmer
            // and text view are replaced.
            if (position == SECOND_PAGE) {
                itemView = LayoutInflater.from(context).inflate(R.layout.smart_booster_last_page, container, false);
                shimmerTextView = (ShimmerTextView) itemView.findViewById(R.id.last_page_text);
                shimmer = new Shimmer();
                // Repeat count 0 with a 2500 ms duration and a 300 ms delay makes the shimmer run
                // once, starting 0.3 s after the page is created.
                shimmer.setRepeatCount(0)
                    .setDuration(2500L)
                    .setStartDelay(300L);
                shimmer.start(shimmerTextView);
                container.addView(itemView);
            } else {
                // A bare View gives the pager a page to swipe to without inflating any content.
                itemView = new View(context);
                container.addView(itemView);
            }
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // The object passed in is the View returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) view);
        }

        void finishPager() {
            // Cancelling stops a running animation; both fields are then cleared, so a second call
            // does nothing.
            if (shimmer != null) {
                shimmer.cancel();
                shimmer = null;
            }
            if (shimmerTextView != null) shimmerTextView = null;
        }
    }
}
