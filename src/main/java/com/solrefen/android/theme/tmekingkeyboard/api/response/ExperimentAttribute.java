/*
 * Holds one experiment attribute as a meta name paired with its value.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

public class ExperimentAttribute {

    public String meta;
    public String value;
}
