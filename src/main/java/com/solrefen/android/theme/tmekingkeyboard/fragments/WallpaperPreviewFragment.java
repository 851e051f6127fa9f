/*
 * newInstance stores the image URL in the arguments, onCreateView loads it into the preview with
 * Picasso, and the set button asks MainActivity to show the btn_applywp interstitial. Only that
 * listener's onClose starts setWallpaper, which fetches the bitmap off the main thread and reports
 * the result in a toast. customOnResume logs the screen to analytics.
 */
package com.solrefen.android.theme.tmekingkeyboard.fragments;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.advertising.TMEInterstitial;
import com.solrefen.android.theme.tmekingkeyboard.util.AnalyticsUtil;
import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * A wallpaper at full resolution with a button that sets it as the wallpaper. The wallpaper is set
 * once the btn_applywp interstitial has closed (or was not shown).
 */
public class WallpaperPreviewFragment extends Fragment {
    private static final String ARG_URL = "full_res_url";

    /**
     * The URL has to go through the arguments: onCreateView reads it from there, and the system
     * keeps arguments when it recreates the fragment.
     */
    public static WallpaperPreviewFragment newInstance(String fullResUrl) {
        WallpaperPreviewFragment fragment = new WallpaperPreviewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, fullResUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper_preview, container, false);
        // getArguments is null for a fragment that was not built by newInstance.
        final String url = getArguments().getString(ARG_URL);
        ImageView imageView = (ImageView) view.findViewById(R.id.wallpaper_preview_image);
        Picasso.with(getActivity()).load(url).placeholder(R.drawable.wallpaper_preview_placeholder).into(imageView);

        view.findViewById(R.id.wallpaper_preview_set_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).displayInterstitial("btn_applywp", new TMEInterstitial.ShowCloseListener() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onClose() {
                        // The application context is passed so the background task and the toast
                        // do not hold the activity.
                        setWallpaper(getActivity().getApplicationContext(), url);
                    }
                });
            }
        });
        return view;
    }

    /**
     * Static, so the anonymous task keeps no reference to the fragment.
     */
    private static void setWallpaper(final Context context, String url) {
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... urls) {
                try {
                    // Picasso's get blocks while it downloads, which is why this runs in
                    // doInBackground; only an IOException turns into false.
                    WallpaperManager.getInstance(context).setBitmap(Picasso.with(context).load(urls[0]).get());
                    return true;
                } catch (IOException e) {
                    Log.e("WallpaperPreview", "wallpaper not set", e);
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean done) {
                Toast.makeText(context, done ? R.string.wallpaper_preview_done : R.string.wallpaper_preview_failed,
                        Toast.LENGTH_SHORT).show();
            }
        }.execute(url);
    }

    public void customOnPause() {
    }

    public void customOnResume() {
        // Only a visible fragment is reported, so a hidden one is not logged as a screen.
        if (isVisible()) {
            Log.v("screen_log", "Wallpaper_Preview_Screen");
            AnalyticsUtil.getInstance().sendScreen("Wallpaper_Preview_Screen");
        }
    }
}
