/*
 * Click handler whose action value picks the response. Actions 0 and 2 open SettingsActivity with
 * goHowto 3, action 1 shows an explanation dialog through ReminderHelper, and any other value
 * opens SettingsActivity with goHowto 9. Action 2 and the default branch cast context to
 * MainActivity, so they need that activity as context, while action 0 calls startActivity on the
 * context as given.
 */
package app.reminder.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.settings.ActiveFragment;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SettingsActivity;
import com.daltedex.reminderflex.model.ReminderHelper;

/**
 * 設定画面への移動などを行うクリックリスナー。
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final Context context;
    public final int action;

    /**
     * コンストラクタ
     * @param ctx コンテキスト
     * @param action 選択肢
     */
    public SettingsClickListener(Context ctx, int action) {
        this.action = action;
        this.context = ctx;
    }

    /**
     * スイッチによって動作を選択する
     */
    @Override
    public void onClick(View view) {
        switch (action) {
            // 設定画面（goHowto 3）へ
            case 0:
                // goHowto is an int extra, so SettingsActivity must read it as an int.
                Intent noticePref = new Intent(context, SettingsActivity.class).putExtra("goHowto",3);
                context.startActivity(noticePref);
                break;
            // 説明ダイアログを表示
            case 1:
                // A new helper and a new ActiveFragment are created on each click with code 12,
                // and neither is kept afterwards.
                new ReminderHelper().showCancelExplainDialog(12,new ActiveFragment(), context);
                break;
            // 設定画面（goHowto 3）へ
            case 2:
                Intent current = new Intent(context, SettingsActivity.class).putExtra("goHowto",3);
                ((MainActivity) context).startActivity(current);
                break;
            // 設定画面（goHowto 9）へ
            default:
                ((MainActivity) context).startActivity(new Intent(context, SettingsActivity.class).putExtra("goHowto", 9));
                break;
        }
    }
}
