/*
 * Inflates the custom font layout and wires its afk_open_settings button to log a screen tag,
 * report it to analytics and then call openFonts.
 */
package com.solrefen.android.theme.tmekingkeyboard.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.util.AnalyticsUtil;

public class BaseCustomFontPage extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.afk_custom_font_main, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button activateFontsBtn = (Button) view.findViewById(R.id.afk_open_settings);
        activateFontsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("screen_log", "Fonts_Screen_Afk");
                AnalyticsUtil.getInstance().sendScreen("Fonts_Screen_Afk");
                openFonts();

            }
        });
    }

    /**
     * Empty hook that subclasses override to do the opening; each click still logs and reports the
     * screen before reaching it.
     */
    protected void openFonts() {

    }

}
