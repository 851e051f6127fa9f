package com.solrefen.android.theme.tmekingkeyboard.util;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;

/**
 * Base activity that opens the input method picker and reports back
 * once the user has picked an input method.
 */
public abstract class InputMethodActivity extends AppCompatActivity {

	// The states that I can transition through. Set via onCreate(Bundle) and
	// pickInput()
	private int mState;
	private final static int NONE = 0, PICKING = 1, CHOSEN = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Resetting on create means a pick in progress is not restored after the activity is
		// recreated.
		mState = NONE;
		super.onCreate(savedInstanceState);

	}

	/** Callback to be called when the input method is picked by the user */
	protected abstract void onInputMethodPicked();

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		switch (mState) {
		case PICKING:
			// Only report the pick once our input method is the selected one
			if (ApplyUtils.checkCorrectApp(this)) {
				mState = NONE;
				onInputMethodPicked();
			}
			break;
		case CHOSEN:
			// Report the pick unconditionally
			mState = NONE;
			onInputMethodPicked();
			break;
		case NONE:
		default:
		}
	}

	/**
	 * Launch the input method picker dialog.
	 */
	protected final void pickInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.showInputMethodPicker();
		// Set after showing the picker so the focus regained on close triggers the check.
		mState = PICKING;
	}

}
