package com.solrefen.android.theme.tmekingkeyboard.api.response;

import com.google.gson.annotations.SerializedName;

public class WallpaperResponse {

    @SerializedName("img_url")
	public String imgUrl;

    @SerializedName("tmb_url")
	public String tmbUrl;

	/**
	 * Two wallpapers are equal when both the image URL and the thumbnail URL are equal. Any other
	 * type falls back to identity.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof WallpaperResponse) {
			WallpaperResponse oWallpaper = (WallpaperResponse)o;
			return imgUrl.equals(oWallpaper.imgUrl) && tmbUrl.equals(oWallpaper.tmbUrl);
		}
		return super.equals(o);
	}
}
