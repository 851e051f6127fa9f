// Stand-in for the Material Dialogs library's Builder (short name m in the recovered code): collects
// title, content, single-choice items, custom view, buttons, colours and callbacks, and builds an h
// (a support AlertDialog).
package com.afollestad.materialdialogs;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class m {

    final Context context;
    CharSequence title;
    CharSequence content;
    CharSequence[] items;
    CharSequence positiveText;
    CharSequence negativeText;
    // Colours are resolved values; 0 means the theme's colour.
    int titleColor;
    int contentColor;
    int positiveColor;
    int negativeColor;
    int widgetColor;
    int selectedIndex = -1;
    int layoutRes;
    boolean wrapInScrollView;
    s selectionCallback;
    n buttonCallback;
    v anyButtonCallback;

    public m(Context context) {
        this.context = context;
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Title. */
    public m a(int titleRes) {
        title = context.getText(titleRes);
        return this;
    }

    /** Title colour. */
    public m c(int titleColorRes) {
        titleColor = color(titleColorRes);
        return this;
    }

    /** Content text. */
    public m d(int contentRes) {
        content = context.getText(contentRes);
        return this;
    }

    /** Single-choice items from an array resource. */
    public m e(int itemsArrayRes) {
        items = context.getResources().getTextArray(itemsArrayRes);
        return this;
    }

    /** Single-choice mode with the preselected index. */
    public m a(int selectedIndex, s callback) {
        this.selectedIndex = selectedIndex;
        selectionCallback = callback;
        return this;
    }

    /** Positive button text. */
    public m f(int positiveTextRes) {
        positiveText = context.getText(positiveTextRes);
        return this;
    }

    /** Positive button colour. */
    public m g(int positiveColorRes) {
        positiveColor = color(positiveColorRes);
        return this;
    }

    /** Negative button text. */
    public m i(int negativeTextRes) {
        negativeText = context.getText(negativeTextRes);
        return this;
    }

    /** Negative button colour. */
    public m h(int negativeColorRes) {
        negativeColor = color(negativeColorRes);
        return this;
    }

    /** Colour of the choice marks. */
    public m k(int widgetColorRes) {
        widgetColor = color(widgetColorRes);
        return this;
    }

    /** Content text colour. */
    public m m(int contentColorRes) {
        contentColor = color(contentColorRes);
        return this;
    }

    /** Custom view. */
    public m a(int layoutRes, boolean wrapInScrollView) {
        this.layoutRes = layoutRes;
        this.wrapInScrollView = wrapInScrollView;
        return this;
    }

    /** Positive/negative callback. */
    public m a(n callback) {
        buttonCallback = callback;
        return this;
    }

    /** Callback for any button. */
    public m a(v callback) {
        anyButtonCallback = callback;
        return this;
    }

    /** Builds the dialog. */
    public h b() {
        return new h(this);
    }

    /** Builds and shows the dialog. */
    public h c() {
        h dialog = b();
        dialog.show();
        return dialog;
    }
}
