/*
 * Dialog cancel listener that unchecks a reminder row's done checkbox when the dialog is
 * cancelled. Because ReminderAlarmTask and ReminderUpdateTask act only while that box is checked,
 * either one skips its work if it runs after the cancel.
 */
package app.reminder.ui;

import android.content.DialogInterface;

/**
 * ダイアログのキャンセル時にチェックを外すリスナー。
 */
public final class UncheckOnCancelListener implements DialogInterface.OnCancelListener {

    public final ReminderAdapter.ViewHolder holder;

    /**
     * コンストラクタ
     * @param holder リマインダーのViewHolder
     */
    public UncheckOnCancelListener(ReminderAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        holder.binding.doneButton.setChecked(false);
    }
}
