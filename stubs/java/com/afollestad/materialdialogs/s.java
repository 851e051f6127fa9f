// Stand-in for the Material Dialogs library's single-choice callback (short name s in the recovered
// code): called by h when a single-choice item is tapped.
package com.afollestad.materialdialogs;

import android.view.View;

public interface s {

    boolean onSelection(h dialog, View view, int which, CharSequence text);
}
