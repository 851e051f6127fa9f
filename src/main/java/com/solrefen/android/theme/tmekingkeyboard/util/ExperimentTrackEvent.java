/*
 * Holds one reported experiment event, an action paired with a variant id, which Experiments keeps
 * so that the same pair is not sent twice.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

public class ExperimentTrackEvent {
    public String action;
    public int variant_id;

    public ExperimentTrackEvent(String action, int variant_id) {
        this.action = action;
        this.variant_id = variant_id;
    }
}
