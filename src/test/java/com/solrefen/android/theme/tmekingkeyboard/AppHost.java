/*
 * Runs MainActivity in native graphics mode through the full lifecycle. It pumps the main looper
 * until the settings are present and the loader dialog is hidden. It then lays out the decor view
 * at its current size and prints the visible text depth-first, plus page-dot counts. When a newer
 * dialog than the loader shows, its content is printed too. Last, the decor is rendered into an
 * ARGB bitmap and saved as PNG.
 */
package com.solrefen.android.theme.tmekingkeyboard;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrefen.android.theme.tmekingkeyboard.views.AwesomeIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command's host (build/start.sh), not a test: it launches MainActivity as the phone
 * would, keeps the main looper running until the settings have arrived and the loader is gone, then
 * prints the visible screen and writes target/screen.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitFor(() -> activity.getServerResponse() != null && !activity.loadingScreenDialog.isShowing());
        // The always-true condition only idles the looper again, so work posted while the loader
        // closed has run before the screen is read.
        AppTestSupport.waitFor(() -> true);

        View decor = activity.getWindow().getDecorView();
        // EXACTLY specs at the current size give every view bounds before getGlobalVisibleRect and
        // draw use them.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        System.out.println("== screen: " + activity.getTitle());
        print(decor);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked, and the loader is left out because it is already
        // hidden.
        if (dialog != null && dialog.isShowing() && dialog != activity.loadingScreenDialog) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws; PNG is lossless, so the
        // quality of 100 has no effect.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote target/screen.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void print(View view) {
        // A hidden or fully clipped view is skipped together with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // An indicator is reported by its child count, and the recursion below still visits its
        // children.
        if (view instanceof AwesomeIndicator) {
            System.out.println("  [AwesomeIndicator] " + ((ViewGroup) view).getChildCount() + " page dots");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
