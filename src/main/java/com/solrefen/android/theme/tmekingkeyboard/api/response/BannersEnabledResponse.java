/*
 * Holds one named entry with an enabled flag, an integer frequency and a preferred string.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

public class BannersEnabledResponse {
	public String name;
	public boolean enabled;
	public int frequency;
	public String preferred;
}
