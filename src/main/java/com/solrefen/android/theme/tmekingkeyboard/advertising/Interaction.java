/*
 * String constants for three interaction kinds: click, close and show.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising;

public interface Interaction {
    String CLICK = "click";
    String CLOSE = "close";
    String SHOW = "show";
}
