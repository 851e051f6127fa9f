/*
 * Experiment type keys; Experiments compares them with each Experiment's type to find that
 * experiment's value and variant id.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

public class ExperimentTypes {
    public static final String TYPE_APPLY_BUTTON = "apply_button";
    public static final String TYPE_CAROUSEL_IMAGE = "carousel_cover";
    public static final String TYPE_DYNAMIC_BUTTON = "dynamic_button";

}
