/*
 * Holds one named entry with an enabled flag, a preferred string and a restrict list.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

import java.util.List;

public class InterstitialToogleResponse {
	public String name;
	public boolean enabled;
	public String preferred;
	public List<String> restrict;
}
