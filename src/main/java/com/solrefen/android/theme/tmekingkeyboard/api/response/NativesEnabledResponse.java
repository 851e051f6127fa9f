/*
 * Holds one named entry and whether it is enabled.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

public class NativesEnabledResponse {
	public String name;
	public boolean enabled;
}
