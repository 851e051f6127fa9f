/*
 * Concrete download screen. Its activate button opens ActivateActivity only when the keyboard
 * package from DynamicPackageName is installed, and otherwise shows the store dialog. A resume
 * whose intent has REQUIRED_APP_INSTALLED set runs the same check automatically.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.content.Intent;
import android.util.Log;

import com.solrefen.android.theme.tmekingkeyboard.util.ApplyUtils;
import com.solrefen.android.theme.tmekingkeyboard.util.DynamicPackageName;

public class DownloadActivity extends BaseDownloadActivity {

    @Override
    protected void goToActivateActivity() {
        if (ApplyUtils.isPackageInstalled(this, DynamicPackageName.getInstance().getPackageName())) {
            Intent intent = new Intent(this, ActivateActivity.class);
            startActivity(intent);
            // Finishing removes this screen, so pressing back does not return to it.
            finish();
        } else {
            showDialog();
        }
    }

    @Override
    protected void changeRequiredAppTitle() {
        // The label is the required_app string, a space, then the keyboard's display name.
        requiredApp.setText(getResources().getString(R.string.required_app) + " " + DynamicPackageName.getInstance().getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent i = getIntent();
        Log.d("devtag", "" + i.getBooleanExtra(REQUIRED_APP_INSTALLED, false));
        // The extra is set by the base receiver's restart intent and defaults to false otherwise.
        if (i != null && i.getBooleanExtra(REQUIRED_APP_INSTALLED, false)) {
            goToActivateActivity();
        }
    }
}
