/*
 * Holds an experiment's type, value, variant id and meta/value attributes; getAttribute scans the
 * attributes in order and returns the value of the first whose meta equals the given name, or null
 * when the list is null or nothing matches.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

import java.util.List;

public class Experiment {
    public String type;
    public String value;
    public List<ExperimentAttribute> attributes;
    public int variant_id;

    /**
     * return null if not found
     */
    public String getAttribute(String metaName) {
        if(attributes != null) {
            for (ExperimentAttribute attribute : attributes) {
                if (attribute.meta.equals(metaName)) {
                    return attribute.value;
                }
            }
        }
        return null;
    }
}
