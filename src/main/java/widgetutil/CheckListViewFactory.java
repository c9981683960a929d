package widgetutil;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.Remind;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Rows of the CheckList1Widget list: one per reminder not yet done (mode 1) that is not hidden
 * from the widget, in date order. Tapping a row fills the widget's MainActivity template with the
 * reminder's id and date, so the main list scrolls to it.
 */
public final class CheckListViewFactory implements RemoteViewsService.RemoteViewsFactory {
    public ArrayList<Remind> items;
    public Context context;
    public int mode;
    public boolean refreshNeeded;

    @Override
    public void onCreate() {
    }

    /**
     * Called by the widget host on every notifyAppWidgetViewDataChanged; the rows are read again
     * from the store while refreshNeeded is set.
     */
    @Override
    public void onDataSetChanged() {
        if (!refreshNeeded) {
            return;
        }
        ArrayList<Remind> rows = new ArrayList<>();
        for (Remind remind : ObjectBox.INSTANCE.getStore().boxFor(Remind.class).getAll()) {
            Integer noOnWidget = remind.getNoOnWidget();
            if ((mode != 1 || remind.getDone() == 0) && (noOnWidget == null || noOnWidget != 1)) {
                rows.add(remind);
            }
        }
        rows.sort(Comparator.comparingLong(Remind::getDatetime));
        items = rows;
    }

    @Override
    public void onDestroy() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Remind remind = items.get(position);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.check_list1_widget_item);
        views.setTextViewText(R.id.widgetItemTitle, remind.getTitle());
        views.setTextViewText(R.id.widgetItemDate, remind.getYmd() + " " + remind.getHm());
        Intent fillInIntent = new Intent()
                .putExtra("clickedIdforWidget", remind.getId())
                .putExtra("widgetDatetime", remind.getDatetime());
        views.setOnClickFillInIntent(R.id.widgetItemRow, fillInIntent);
        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
