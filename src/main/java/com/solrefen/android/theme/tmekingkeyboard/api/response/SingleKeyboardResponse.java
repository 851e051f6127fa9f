/*
 * Holds one keyboard's name and pkg, and its available, forced and installed flags, with a
 * toString that lists all five.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

public class SingleKeyboardResponse{

	public String name;
	public String pkg;
	public boolean available;
    public boolean forced;
    public boolean installed;
	
	@Override
	public String toString() {
		return "SingleKeyboardResponse [name=" + name + ", pkg=" + pkg
				+ ", available=" + available + ", forced="+forced+", installed="+installed+"]";
	}
}
