/*
 * Home-screen widget that shows wallpapers in a stacked collection served by
 * WallpapersWidgetService, tagged with sender value 2 so the factory notifies this class.
 * customOnUpdate attaches the remote adapter and the tap template for each widget id. A tapped
 * item comes back as TOUCH_ACTION and opens MainActivity with its full-resolution URL, and
 * on_success_action from the factory makes the host reload the stack's items.
 */
package com.solrefen.android.theme.tmekingkeyboard.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.solrefen.android.theme.tmekingkeyboard.MainActivity;
import com.solrefen.android.theme.tmekingkeyboard.R;

public class StackWallpapersWidget extends BaseWallpapersWidget {

    /**
     * Built per widget in customOnUpdate; sendTouchIntent writes into it, so that call must come
     * before updateAppWidget.
     */
    private RemoteViews rv;

    @Override
    protected void customOnReceive(Context context, Intent intent) {

        if (intent.getAction().equals("wallpapers.widget.TOUCH_ACTION")) {
            int viewIndex = intent.getIntExtra("wallpapers.widget.EXTRA_ITEM", -1);
            String fullResWallpaper = intent.getStringExtra("wallpaper_full_res");
            // Requires the item index and URL that each item's fill-in intent adds; without them
            // the tap is ignored.
            if (viewIndex != -1 && fullResWallpaper != null) {
                Intent i = new Intent(context, MainActivity.class);
                i.setAction("wallpapers.widget.TOUCH_ACTION");
                i.putExtra("wallpaper_full_res", fullResWallpaper);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }

        if (intent.getAction().equals("on_success_action")) {
            // Holds the app widget id the factory sent, not an item index.
            int viewIndex = intent.getIntExtra("wallpapers.widget.EXTRA_ITEM", 0);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            appWidgetManager.notifyAppWidgetViewDataChanged(viewIndex, R.id.id_stack_wallpapers_widget);
        }
    }

    @Override
    protected void customOnUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int widgetId : appWidgetIds) {
            Intent intent = new Intent(context, WallpapersWidgetService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            intent.putExtra("sender_information", 2);
            // The data URI makes each widget's service intent distinct, so each widget gets its
            // own factory.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            rv = new RemoteViews(context.getPackageName(),
                    R.layout.stack_wallpapers_widget);
            rv.setRemoteAdapter(R.id.id_stack_wallpapers_widget, intent);
            sendTouchIntent(context, widgetId);
            appWidgetManager.updateAppWidget(widgetId, rv);
        }
    }

    private void sendTouchIntent(Context context, int appWidgetId) {

        Intent clickIntent = new Intent(context, StackWallpapersWidget.class);
        clickIntent.setAction("wallpapers.widget.TOUCH_ACTION");
        clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The template carries no item data; the fill-in intent of the tapped item supplies the
        // index and URL.
        PendingIntent clickPI = PendingIntent
                .getBroadcast(context, 0,
                        clickIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setPendingIntentTemplate(R.id.id_stack_wallpapers_widget, clickPI);
    }
}
