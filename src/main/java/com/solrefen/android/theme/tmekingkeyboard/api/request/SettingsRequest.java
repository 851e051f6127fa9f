package com.solrefen.android.theme.tmekingkeyboard.api.request;

/**
 * Values sent with every settings, hyperpush and download request. The field names are the query
 * keys of Api; the constructor takes them in the order Global.buildSettingsRequest passes them.
 */
public class SettingsRequest {
    public int tv;
    public int t;
    public String l;
    public String c;
    public String cr;
    public int e;
    public String ds;
    public float dst;
    public String s;
    public String p;
    public int sv;
    public int bv;

    public SettingsRequest(int tv, int t, String l, String c, String cr, int e, String ds, float dst,
                           String s, String p, int sv, int bv) {
        this.tv = tv;
        this.t = t;
        this.l = l;
        this.c = c;
        this.cr = cr;
        this.e = e;
        this.ds = ds;
        this.dst = dst;
        this.s = s;
        this.p = p;
        this.sv = sv;
        this.bv = bv;
    }
}
