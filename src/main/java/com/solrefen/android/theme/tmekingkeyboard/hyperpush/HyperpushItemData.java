package com.solrefen.android.theme.tmekingkeyboard.hyperpush;

/** Element of HyperpushItem.items; the app reads none of its fields. */
public class HyperpushItemData {
}
