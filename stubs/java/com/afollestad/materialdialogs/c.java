// Stand-in for the Material Dialogs library's DialogAction (short name c in the recovered code): the
// button a v callback reports.
package com.afollestad.materialdialogs;

public enum c {
    POSITIVE, NEUTRAL, NEGATIVE
}
