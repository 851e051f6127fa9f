// Stand-in for the theme-receiving ContentProvider of the keyboard apps a theme is applied to (host
// programs, not rebuilt): records the "PackageName" inserted into content://<authority>, per
// authority. One class serves any authority it is registered under.
package com.redraw.keyboard;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class KeyboardThemeProvider extends ContentProvider {

    private static final Map<String, String> themes = new HashMap<>();

    /** The last "PackageName" inserted under authority, or null. */
    public static synchronized String lastTheme(String authority) {
        return themes.get(authority);
    }

    public static synchronized void reset() {
        themes.clear();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        synchronized (KeyboardThemeProvider.class) {
            themes.put(uri.getAuthority(), values.getAsString("PackageName"));
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
