/*
 * Home-screen widget that shows wallpapers in a flipper view backed by WallpapersWidgetService,
 * with up and down buttons that step through them. customOnUpdate builds the layout for each
 * widget id, attaches the remote adapter, and wires the tap template and the two vote buttons. The
 * vote buttons broadcast back here: customOnReceive sets a direction flag and calls onUpdate, and
 * the rebuild that follows flips the view once and clears the flag. Tapping an item opens
 * MainActivity with its full-resolution URL, and an on_success_action broadcast from the factory
 * makes the host reload the flipper's data.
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

public class FlipperWallpapersWidget extends BaseWallpapersWidget {

    /**
     * Rebuilt for each widget in customOnUpdate. The helper methods write into it, so they must
     * run after it is created and before updateAppWidget.
     */
    private RemoteViews rv;
    /**
     * These flags carry the direction from customOnReceive into the onUpdate call it makes right
     * afterwards. A rebuild acts on at most one of them, and down vote wins if both are set.
     */
    private boolean isUpVote;
    private boolean isDownVote;

    @Override
    protected void customOnReceive(Context context, Intent intent) {

        if (intent.getAction().equals("wallpapers.widget.TOUCH_ACTION")) {
            int viewIndex = intent.getIntExtra("wallpapers.widget.EXTRA_ITEM", -1);
            String fullResWallpaper = intent.getStringExtra("wallpaper_full_res");
            // Both the item index from the fill-in intent and the URL must be present. NEW_TASK is
            // needed to start an Activity from a receiver context.
            if (viewIndex != -1 && fullResWallpaper != null) {
                Intent i = new Intent(context, MainActivity.class);
                i.setAction("wallpapers.widget.TOUCH_ACTION");
                i.putExtra("wallpaper_full_res", fullResWallpaper);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        if (intent.getAction().equals("wallpapers.widget.UP_VOTE_ACTION")) {
            // The vote buttons put the widget id into EXTRA_ITEM; the default 0 is used if it is
            // absent.
            int appWidgetId = intent.getIntExtra("wallpapers.widget.EXTRA_ITEM", 0);
            isUpVote = true;
            onUpdate(context, appWidgetManager, new int[]{appWidgetId});
        }

        if (intent.getAction().equals("wallpapers.widget.DOWN_VOTE_ACTION")) {
            int appWidgetId = intent.getIntExtra("wallpapers.widget.EXTRA_ITEM", 0);
            isDownVote = true;
            onUpdate(context, appWidgetManager, new int[]{appWidgetId});
        }

        if (intent.getAction().equals("on_success_action")) {
            // Despite the local name, this extra holds the app widget id the factory was created
            // for.
            int viewIndex = intent.getIntExtra("wallpapers.widget.EXTRA_ITEM", 0);
            appWidgetManager.notifyAppWidgetViewDataChanged(viewIndex, R.id.id_flipperview_wallpapers_widget);
        }
    }

    @Override
    protected void customOnUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int widgetId : appWidgetIds) {
            Intent intent = new Intent(context, WallpapersWidgetService.class);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            intent.putExtra("sender_information", 1);
            // Intent matching ignores extras, so encoding them into the data URI makes each
            // widget's intent distinct and each widget gets its own factory.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            rv = new RemoteViews(context.getPackageName(),
                    R.layout.flipper_wallpapers_widget);
            rv.setRemoteAdapter(R.id.id_flipperview_wallpapers_widget, intent);

            // A down vote shows the next item and an up vote shows the previous one.
            if (isDownVote) {
                rv.showNext(R.id.id_flipperview_wallpapers_widget);
                isDownVote = false;
            } else if (isUpVote) {
                rv.showPrevious(R.id.id_flipperview_wallpapers_widget);
                isUpVote = false;
            }

            sendTouchIntent(context, widgetId);
            sendUpVoteIntent(context, widgetId);
            sendDownVoteIntent(context, widgetId);
            appWidgetManager.updateAppWidget(widgetId, rv);
        }
    }

    private void sendTouchIntent(Context context, int appWidgetId) {

        Intent clickIntent = new Intent(context, FlipperWallpapersWidget.class);
        clickIntent.setAction("wallpapers.widget.TOUCH_ACTION");
        clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        PendingIntent clickPI = PendingIntent
                .getBroadcast(context, 0,
                        clickIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setPendingIntentTemplate(R.id.id_flipperview_wallpapers_widget, clickPI);
    }

    private void sendUpVoteIntent(Context context, int appWidgetId) {

        Intent clickIntent = new Intent(context, FlipperWallpapersWidget.class);
        clickIntent.setAction("wallpapers.widget.UP_VOTE_ACTION");
        clickIntent.putExtra("wallpapers.widget.EXTRA_ITEM", appWidgetId);
        // The request code keeps one PendingIntent per widget; extras do not tell them apart.
        PendingIntent clickPI = PendingIntent
                .getBroadcast(context, appWidgetId,
                        clickIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.up_vote, clickPI);
    }

    private void sendDownVoteIntent(Context context, int appWidgetId) {

        Intent clickIntent = new Intent(context, FlipperWallpapersWidget.class);
        clickIntent.setAction("wallpapers.widget.DOWN_VOTE_ACTION");
        clickIntent.putExtra("wallpapers.widget.EXTRA_ITEM", appWidgetId);
        // The request code keeps one PendingIntent per widget; extras do not tell them apart.
        PendingIntent clickPI = PendingIntent
                .getBroadcast(context, appWidgetId,
                        clickIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.down_vote, clickPI);
    }
}
