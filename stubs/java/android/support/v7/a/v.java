// Bridge: short name v in the recovered code for the support library's AlertDialog.Builder (28.0.0).
package android.support.v7.a;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class v extends AlertDialog.Builder {

    public v(Context context) {
        super(context);
    }

    /** Title. */
    public v a(CharSequence title) {
        setTitle(title);
        return this;
    }

    /** Message. */
    public v b(CharSequence message) {
        setMessage(message);
        return this;
    }

    /** Positive button. */
    public v a(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** Builds and shows the dialog. */
    public AlertDialog c() {
        return show();
    }
}
