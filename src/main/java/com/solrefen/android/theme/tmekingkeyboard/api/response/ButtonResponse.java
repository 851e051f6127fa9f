/*
 * Holds one button entry: id, src, url and label strings, plus screenshots and openWith string
 * lists.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

import java.util.List;

public class ButtonResponse{

    public String id;
	public String src;
	public String url;
	public String label;
	public List<String> screenshots;
    public List<String> openWith;
}
