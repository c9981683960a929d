/*
 * Click handler on a history row that opens SetReminderActivity with the row's reminder data and
 * an edit flag. It first checks the free edition: unless isPro, isPreview or a proFlag holding 0
 * lets the tap through, the first tap shows a dialog through MainActivity and records that in
 * preferences. Later taps show a Snackbar whose action opens settings through
 * SettingsLinkListener. The date, date text, time and remind id come from Kotlin Ref holders that
 * are read at click time, so the caller can change their contents after building the listener and
 * the click still sees the latest values.
 */
package app.reminder.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SetReminderActivity;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.time.LocalDate;

/**
 * 履歴アイテムを選択してリマインダーの変更を行うためのクリックリスナー。
 *
 */
public final class EditHistoryClickListener implements View.OnClickListener {

    public final LongRef remindHolder;
    public final View view;
    public final String title;
    public final String memo;
    public final boolean isPreview;
    public final boolean isPro;
    /**
     * The element is joined as text in front of the weekday abbreviation.
     */
    public final ObjectRef dateStrHolder;
    /**
     * Its element must be a LocalDate, because onClick casts it to one without a check.
     */
    public final ObjectRef dateHolder;
    public final ObjectRef timeHolder;
    public final long historyId;
    public final SharedPreferences prefs;
    public final String originDateTime;
    /**
     * Its element is read as an Integer. A null element or any nonzero value counts as not
     * unlocked, and only 0 lets the tap through.
     */
    public final ObjectRef proFlag;
    public final Context context;
    public final Integer titleColor;
    public final Integer noteColor;
    public final HistoryAdapter histories;
    public final int position;

    /**
     * コンストラクタ
     */
    public EditHistoryClickListener(boolean isPro, boolean isPreview, ObjectRef pro, ObjectRef date, ObjectRef dytHolder, Context ctx, long historyId, LongRef holder, ObjectRef timeHolder, String title1, String memo1, HistoryAdapter histories, int position, String originDateTime, Integer titleColor, Integer noteColor, SharedPreferences pref, View view) {
        this.isPro = isPro;
        this.isPreview = isPreview;
        this.proFlag = pro;
        this.dateHolder = date;
        this.dateStrHolder = dytHolder;
        this.context = ctx;
        this.historyId = historyId;
        this.remindHolder = holder;
        this.timeHolder = timeHolder;
        this.title = title1;
        this.memo = memo1;
        this.histories = histories;
        this.position = position;
        this.originDateTime = originDateTime;
        this.titleColor = titleColor;
        this.noteColor = noteColor;
        this.prefs = pref;
        this.view = view;
    }

    /**
     * 履歴アイテムがタップされたときにリマインダー変更画面に画面遷移する
     */
    @Override
    public void onClick(View view) {
        String dAryTrans = "";
        String strDate;

        // 無料版はpro only対応
        if (!isPro && !isPreview && (proFlag.element == null || (Integer) proFlag.element != 0)) {
            // The key defaults to 0, so before anything is stored the tap counts as the first. The
            // key is set to 1 before the dialog opens, so the dialog appears on one tap only and
            // later taps get the Snackbar.
            if (Integer.valueOf(prefs.getInt("showGameDialogForFirstTimeForEditHistory", 0)) == 0) {
                prefs.edit().putInt("showGameDialogForFirstTimeForEditHistory", 1).apply();
                ((MainActivity) context).showGameDialog(context);
                return;
            }
            // The Snackbar is attached to the stored view, not to the view that was tapped.
            String message = context.getString(R.string.pro_only);
            Snackbar snackbar = Snackbar.make(this.view, message, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.pro_only_action, new SettingsLinkListener(context, 0));
            snackbar.show();
            return;
        }

        // getValue returns 1 for Monday through 7 for Sunday, so the seven cases cover every day.
        // Example: a LocalDate that falls on a Wednesday gives 3 and selects "Wed".
        switch (((LocalDate) dateHolder.element).getDayOfWeek().getValue()) {
            case 1:
                dAryTrans = "Mon";
                break;
            case 2:
                dAryTrans = "Tue";
                break;
            case 3:
                dAryTrans = "Wed";
                break;
            case 4:
                dAryTrans = "Thu";
                break;
            case 5:
                dAryTrans = "Fri";
                break;
            case 6:
                dAryTrans = "Sat";
                break;
            case 7:
                dAryTrans = "Sun";
                break;
        }
        // The abbreviation follows one space. Example: date text "X" on a Sunday becomes "X Sun".
        strDate = dateStrHolder.element + " " + dAryTrans;
        // The done date is looked up by the stored position in the adapter's items when the click
        // happens, so that position must still be in range then, or get throws
        // IndexOutOfBoundsException. The timeHolder element must be a String.
        context.startActivity(new Intent(context, SetReminderActivity.class)
                .putExtra("historyId",historyId)
                .putExtra("remindId", remindHolder.element)
                .putExtra("dYmd", strDate)
                .putExtra("dHm", (String) timeHolder.element)
                .putExtra("aTitle", title)
                .putExtra("aMemo", memo)
                .putExtra("editHist",1)
                .putExtra("donedate", histories.items.get(position).getDonedate())
                .putExtra("originDT", originDateTime)
                .putExtra("aTcolor", titleColor)
                .putExtra("aNcolor", noteColor));
    }
}
