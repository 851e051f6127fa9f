package com.solrefen.android.theme.tmekingkeyboard.api;

/**
 * Rating settings held by Core next to CoreConfig. Nothing reads them yet, so it has no members.
 */
public class RateConfig {
}
