// Bridge: short name al in the recovered code for Picasso 2.5.2 (Picasso.with and its RequestCreator).
package com.squareup.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;

public class al {

    private final Picasso picasso;

    private al(Picasso picasso) {
        this.picasso = picasso;
    }

    /** Picasso.with. */
    public static al a(Context context) {
        return new al(Picasso.with(context));
    }

    /** load(url). */
    public Creator a(String url) {
        return new Creator(picasso.load(url));
    }

    /** Bridge for RequestCreator. */
    public static class Creator {

        private final RequestCreator creator;

        Creator(RequestCreator creator) {
            this.creator = creator;
        }

        /** config. */
        public Creator a(Bitmap.Config config) {
            creator.config(config);
            return this;
        }

        /** placeholder. */
        public Creator a(int placeholderRes) {
            creator.placeholder(placeholderRes);
            return this;
        }

        /** error. */
        public Creator b(int errorRes) {
            creator.error(errorRes);
            return this;
        }

        /** fit. */
        public Creator a() {
            creator.fit();
            return this;
        }

        /** centerCrop. */
        public Creator d() {
            creator.centerCrop();
            return this;
        }

        /** into. */
        public void a(ImageView target) {
            creator.into(target);
        }

        /** into with a callback. */
        public void a(ImageView target, final m callback) {
            creator.into(target, new Callback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError() {
                    callback.onError();
                }
            });
        }

        /** get: loads synchronously. */
        public Bitmap e() throws IOException {
            return creator.get();
        }
    }
}
