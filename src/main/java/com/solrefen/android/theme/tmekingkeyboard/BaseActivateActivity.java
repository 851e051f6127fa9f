/*
 * Shared setup for the activate screen. onCreate inflates the layout, fetches the
 * InputMethodManager and the background view, and lets the subclass fill the background through
 * setImageBackground. It then wires the no-internet button to the abstract applyTheme, using this
 * app's package name.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import com.solrefen.android.theme.tmekingkeyboard.util.InputMethodActivity;

public abstract class BaseActivateActivity extends InputMethodActivity {

    Toolbar toolbar;
    ImageView blurry;
    InputMethodManager imeManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate);
        // Fetched before setImageBackground and the click listener, so subclasses can rely on
        // imeManager whenever applyTheme runs.
        imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        blurry = (ImageView) findViewById(R.id.image_background);
        // Must come after blurry is looked up, since subclasses set its image inside this call.
        setImageBackground();
        ((Button) findViewById(R.id.btn_apply_no_internet))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyTheme(getPackageName());
                    }
                });
        initToolbar();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activate_toolbar_title);
        setSupportActionBar(toolbar);
    }

    public abstract void setImageBackground();

    /**
     * Returns whether an apply was started; callers in this base class ignore the result.
     */
    public abstract boolean applyTheme(String name);

}
