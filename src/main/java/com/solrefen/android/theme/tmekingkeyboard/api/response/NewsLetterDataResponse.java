/*
 * Holds a named option with a show string and a list of strings.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

import java.util.List;

public class NewsLetterDataResponse {
    public String name;
    public String show;
    public List<String> list;
}
