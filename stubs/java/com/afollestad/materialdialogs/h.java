// Stand-in for the Material Dialogs library's MaterialDialog (short name h in the recovered code): a
// support AlertDialog set up from an m builder.
package com.afollestad.materialdialogs;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.ScrollView;

public class h extends AlertDialog {

    private final m builder;
    private View customView;
    private ListView list;

    h(final m builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.title != null) setTitle(tint(builder.title, builder.titleColor));
        if (builder.content != null) setMessage(tint(builder.content, builder.contentColor));
        if (builder.items != null) {
            list = new ListView(getContext());
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(new ArrayAdapter<CharSequence>(getContext(),
                    android.R.layout.simple_list_item_single_choice, builder.items) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    if (builder.widgetColor != 0) {
                        ((CheckedTextView) view).setCheckMarkTintList(ColorStateList.valueOf(builder.widgetColor));
                    }
                    return view;
                }
            });
            a(builder.selectedIndex);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    a(position);
                    if (builder.selectionCallback != null) {
                        builder.selectionCallback.onSelection(h.this, view, position, builder.items[position]);
                    }
                }
            });
            setView(list);
        } else if (builder.layoutRes != 0) {
            customView = LayoutInflater.from(getContext()).inflate(builder.layoutRes, null);
            if (builder.wrapInScrollView) {
                ScrollView scroll = new ScrollView(getContext());
                scroll.addView(customView);
                setView(scroll);
            } else {
                setView(customView);
            }
        }
        DialogInterface.OnClickListener clicks = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                c action = which == BUTTON_POSITIVE ? c.POSITIVE : c.NEGATIVE;
                if (builder.buttonCallback != null) {
                    if (action == c.POSITIVE) builder.buttonCallback.onPositive(h.this);
                    else builder.buttonCallback.onNegative(h.this);
                }
                if (builder.anyButtonCallback != null) builder.anyButtonCallback.onClick(h.this, action);
            }
        };
        if (builder.positiveText != null) setButton(BUTTON_POSITIVE, builder.positiveText, clicks);
        if (builder.negativeText != null) setButton(BUTTON_NEGATIVE, builder.negativeText, clicks);
    }

    private static CharSequence tint(CharSequence text, int color) {
        if (color == 0) return text;
        SpannableString tinted = new SpannableString(text);
        tinted.setSpan(new ForegroundColorSpan(color), 0, tinted.length(), 0);
        return tinted;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Button views exist once the alert content is installed.
        if (builder.positiveColor != 0) getButton(BUTTON_POSITIVE).setTextColor(builder.positiveColor);
        if (builder.negativeColor != 0) getButton(BUTTON_NEGATIVE).setTextColor(builder.negativeColor);
    }

    /** Sets the selected single-choice index. */
    public void a(int index) {
        if (list != null && index >= 0) list.setItemChecked(index, true);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // The custom layout is inflated at build time, so its views are found before the dialog is shown.
        if (customView != null) {
            T view = customView.findViewById(id);
            if (view != null) return view;
        }
        return super.findViewById(id);
    }
}
