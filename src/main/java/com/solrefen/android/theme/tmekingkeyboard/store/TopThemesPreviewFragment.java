/*
 * Preview screen for one promoted theme: its full-size screenshots are shown as a swipeable card
 * deck, and a button opens the store page for the theme's package. Screenshots must be added
 * before the view is created, since the deck adapter is built from that list at that point. The
 * package is read only when the button is tapped.
 */
package com.solrefen.android.theme.tmekingkeyboard.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solrefen.android.theme.tmekingkeyboard.R;
import com.solrefen.android.theme.tmekingkeyboard.util.AnalyticsUtil;
import com.solrefen.android.theme.tmekingkeyboard.util.Utils;
import com.daprlabs.cardstack.SwipeDeck;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.List;

public class TopThemesPreviewFragment extends Fragment {

    ImageView imageView;
    String pkg;
    private List<String> fullRes = new ArrayList<>();

    private int experiment_variant_id;

    public void setFullResImages(List<String> urls) {
        // Appends rather than replaces, so calling this twice on one fragment shows the
        // screenshots twice.
        for (String url : urls) {
            this.fullRes.add(url);
        }
    }

    public void setPackageForTheme(String pkg) {
        this.pkg = pkg;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_top_themes_preview, container, false);

        SwipeDeck swipeDeck = (SwipeDeck) v.findViewById(R.id.swipe_deck);
        swipeDeck.setAdapter(new SwipeDeckAdapter(fullRes, getActivity()));

        Button button = (Button) v.findViewById(R.id.get_theme_button);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openStore(pkg, getActivity());
            }
        });

        return v;
    }

    public void customOnPause() {

    }

    public void customOnResume() {
        if (isVisible()) {
            Log.v("screen_log", "Top_Themes_Preview_Screen");
            AnalyticsUtil.getInstance().sendScreen("Top_Themes_Preview_Screen");
        }
    }

    /**
     * Deck adapter over the fragment's screenshot list, which it holds as the same list object.
     */
    public class SwipeDeckAdapter extends BaseAdapter {

        private List<String> data;
        private Context context;
        private LayoutInflater inflater;

        public SwipeDeckAdapter(List<String> data, Context context) {
            this.data = data;
            this.context = context;

            // The inflater comes from the fragment's activity, while the context argument is used
            // only for Picasso.
            inflater = getActivity().getLayoutInflater();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Only a newly inflated card loads its screenshot, and a view passed in for reuse is
            // returned as it is.
            if (view == null) {
                view = inflater.inflate(R.layout.card_item_theme, viewGroup, false);
                // The found image view goes into the fragment field that loadImage draws into, so
                // the load must follow this line.
                imageView = (ImageView) view.findViewById(R.id.iv_card_image);
                final ProgressBar mProgress = (ProgressBar) view.findViewById(R.id.loading);
                loadImage(data.get(i), mProgress);

            }
            return view;
        }

        public void loadImage(String url, final ProgressBar bar) {
            // Clears the image view before Picasso fills it; RGB_565 uses two bytes per pixel
            // instead of the four of ARGB_8888.
            imageView.setImageBitmap(null);
            Picasso.with(context).load(url).config(Bitmap.Config.RGB_565).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // The spinner is hidden once the image has loaded or failed.
                    bar.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    bar.setVisibility(View.GONE);
                }
            });
        }
    }
}
