/*
 * Holds one named entry and whether it is enabled.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

public class BannersToggleResponse {
	public String name;
	public boolean enabled;
}
