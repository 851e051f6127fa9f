package com.solrefen.android.theme.tmekingkeyboard;

public final class R {
}
