package com.solrefen.android.theme.tmekingkeyboard.api.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class WallpaperResponse {

    @SerializedName("img_url")
	public String imgUrl;

    @SerializedName("tmb_url")
	public String tmbUrl;

	/**
	 * Two wallpapers are equal when both the image URL and the thumbnail URL are equal. Any other
	 * type falls back to identity. A missing URL equals only a missing one.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof WallpaperResponse) {
			WallpaperResponse oWallpaper = (WallpaperResponse)o;
			return TextUtils.equals(imgUrl, oWallpaper.imgUrl) && TextUtils.equals(tmbUrl, oWallpaper.tmbUrl);
		}
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new String[]{imgUrl, tmbUrl});
	}
}
