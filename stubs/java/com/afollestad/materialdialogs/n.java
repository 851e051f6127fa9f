// Stand-in for the Material Dialogs library's ButtonCallback (short name n in the recovered code):
// called by h when its positive or negative button is tapped; empty by default.
package com.afollestad.materialdialogs;

public abstract class n {

    public void onPositive(h dialog) {
    }

    public void onNegative(h dialog) {
    }
}
