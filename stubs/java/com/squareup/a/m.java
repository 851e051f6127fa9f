// Bridge: short name m in the recovered code for Picasso 2.5.2's Callback; al.Creator adapts it to
// com.squareup.picasso.Callback.
package com.squareup.a;

public interface m {

    void onSuccess();

    void onError();
}
