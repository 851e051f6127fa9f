/*
 * Empty class with no fields, constructors or methods declared.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising;

public class TMEAds {
}
