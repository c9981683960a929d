package widgetutil;

import android.content.Context;

/**
 * Clean-up for a home-screen widget that was removed: drops the text that
 * CheckList1WidgetConfigureActivity stored for its id.
 */
public final class WidgetAlarmHelper {

    private WidgetAlarmHelper() {
    }

    public static void onWidgetDeleted(Context context, int appWidgetId) {
        context.getSharedPreferences("com.daltedex.reminderflex.activity.CheckList1Widget", 0).edit()
                .remove("appwidget_" + appWidgetId).apply();
    }
}
