package com.solrefen.android.theme.tmekingkeyboard.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/**
 * Template for the wallpaper widgets. Every broadcast, custom actions included, first reaches the
 * subclass's customOnReceive and only then the framework dispatch. For update broadcasts that
 * dispatch calls onUpdate, which runs customOnUpdate before the default handling. Subclasses
 * implement both hooks.
 */
public abstract class BaseWallpapersWidget extends AppWidgetProvider {


	@Override
	public void onReceive(Context context, Intent intent) {

        customOnReceive(context,intent);
        super.onReceive(context, intent);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

        customOnUpdate(context, appWidgetManager, appWidgetIds);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

    protected abstract void customOnReceive(Context context, Intent intent);

    protected abstract void customOnUpdate(Context context, AppWidgetManager appWidgetManager,
                                           int[] appWidgetIds);

}
