/*
 * Gives a plain ArrayList of SingleKeyboardResponse entries its own type name, adding no members.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class MultiKeyboardResponse extends ArrayList<SingleKeyboardResponse>{
	
}
