/*
 * Supplies the RemoteViews factory for a collection widget. Each non-null request gets a fresh
 * CheckListViewFactory with an empty item list, the application context, mode 1 and refreshNeeded
 * set, while a null intent yields no factory.
 */
package com.daltedex.reminderflex.widget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

import kotlin.jvm.internal.Intrinsics;

import widgetutil.CheckListViewFactory;

import java.util.ArrayList;

public final class CheckListViewService extends RemoteViewsService {
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        if (intent != null) {
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            CheckListViewFactory factory = new CheckListViewFactory();
            factory.items = new ArrayList<>();
            factory.context = applicationContext;
            factory.mode = 1;
            factory.refreshNeeded = true;
            return factory;
        }
        return null;
    }
}
