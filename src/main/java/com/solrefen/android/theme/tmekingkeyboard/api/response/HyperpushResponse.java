/*
 * Holds a frequency and a list of HyperpushItem entries, with a toString that prints both, each
 * item through its own toString.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

import com.solrefen.android.theme.tmekingkeyboard.hyperpush.HyperpushItem;

import java.util.ArrayList;

public class HyperpushResponse {
	
	public int frequency;
	public ArrayList<HyperpushItem> list;
	
	@Override
	public String toString() {
		return "HyperpushResponse [frequency=" + frequency + ", list=" + list
				+ "]";
	}
}
