/*
 * Fragment whose newInstance stores the image URL in its arguments. onCreateView inflates the page
 * layout and has Picasso load that URL into the image view, with a placeholder shown until the
 * image arrives.
 */
package com.solrefen.android.theme.tmekingkeyboard.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrefen.android.theme.tmekingkeyboard.R;
import com.squareup.picasso.Picasso;

/**
 * One carousel page: a promoted theme's preview image.
 */
public class CarouselPageFragment extends Fragment {
    private static final String ARG_IMAGE = "preview_image";

    public static CarouselPageFragment newInstance(String imageUrl) {
        CarouselPageFragment fragment = new CarouselPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE, imageUrl);
        // Arguments, unlike constructor fields, are restored when the framework recreates the
        // fragment, so the URL survives recreation.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carousel_page, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.carousel_image);
        Picasso.with(getActivity()).load(getArguments().getString(ARG_IMAGE)).placeholder(R.drawable.carousel_placeholder).into(imageView);
        return view;
    }
}
