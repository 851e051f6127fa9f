// Stand-in for the Material Dialogs library's single-button callback (short name v in the recovered
// code): called by h when any of its buttons is tapped.
package com.afollestad.materialdialogs;

public interface v {

    void onClick(h dialog, c which);
}
