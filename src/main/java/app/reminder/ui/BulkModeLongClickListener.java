/*
 * Long-press handler that flips a static selection-mode flag between 0 and 1, on the history
 * adapter when mode is 0 and on the reminder adapter for any other mode. After the flip it
 * broadcasts the bulk-mode action, limited to the app's own package, and redraws the whole list.
 * The flag is static, so every instance of that adapter class sees the new value at once.
 */
package app.reminder.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltedex.reminderflex.activity.MainActivity;

/**
 * バルク処理モードを切り替えるための長押しリスナー。
 *
 */
public final class BulkModeLongClickListener implements View.OnLongClickListener {

    /**
     * Cast to HistoryAdapter when mode is 0 and to ReminderAdapter otherwise, so the caller must
     * pass the matching adapter or the cast throws ClassCastException.
     */
    public final RecyclerView.Adapter adapter;
    public final Context context;
    public final int mode;

    /**
     * コンストラクタ
     * @param adapter アダプタ
     * @param ctx コンテキスト
     * @param mode 選択肢
     */
    public BulkModeLongClickListener(Context ctx, RecyclerView.Adapter adapter, int mode) {
        this.mode = mode;
        this.context = ctx;
        this.adapter = adapter;
    }

    /**
     * 長押しで一括処理モードのオン・オフを切り替え、
     * ブロードキャストを送ってリストを更新する。
     */
    @Override
    public boolean onLongClick(View view) {
        switch (mode){
            // 履歴の一括操作モードを切り替える
            case 0: {
                HistoryAdapter adapter = (HistoryAdapter) this.adapter;
                Intent bulkIntent = new Intent("com.daltedex.reminderflex.action.bulkM");
                bulkIntent.setPackage("com.daltedex.reminderflex");
                // Both branches send the same intent and differ only in the flag they write, so
                // receivers must read the static flag to learn the new state. Example: a value of
                // 0 becomes 1, and a second long press sets it back to 0.
                if (HistoryAdapter.selectionMode == 0) {
                    HistoryAdapter.selectionMode = 1;
                    context.sendBroadcast(bulkIntent);
                } else {
                    HistoryAdapter.selectionMode = 0;
                    context.sendBroadcast(bulkIntent);
                }
                // Every row is rebound, because any visible row may need to redraw for the new
                // mode.
                adapter.notifyDataSetChanged();
                break;}
            // リマインダーの一括操作モードを切り替える
            default: {
                ReminderAdapter adapter = (ReminderAdapter) this.adapter;
                Intent bulkIntent = new Intent("com.daltedex.reminderflex.action.bulkM");
                bulkIntent.setPackage("com.daltedex.reminderflex");
                if (ReminderAdapter.selectMode == 0) {
                    // This branch casts context to MainActivity to send the broadcast, so it must
                    // run inside that activity.
                    ReminderAdapter.selectMode = 1;
                    ((MainActivity) context).sendBroadcast(bulkIntent);
                } else {
                    ReminderAdapter.selectMode = 0;
                    ((MainActivity) context).sendBroadcast(bulkIntent);
                }
                adapter.notifyDataSetChanged();
        }}
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
