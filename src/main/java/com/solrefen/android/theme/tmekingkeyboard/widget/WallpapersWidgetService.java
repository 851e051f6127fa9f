/*
 * Binds each widget's collection to a new StackRemoteViewsFactory built from the application
 * context and the adapter intent.
 */
package com.solrefen.android.theme.tmekingkeyboard.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WallpapersWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new StackRemoteViewsFactory(this.getApplicationContext(), intent);
    }
}
