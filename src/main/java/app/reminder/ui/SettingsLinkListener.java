/*
 * Click handler that opens SettingsActivity with goHowto 3 for every action value. The branches
 * differ only in that action 0 calls startActivity on the context as given, while action 1 and
 * every other value first cast it to MainActivity. EditHistoryClickListener uses action 0 for its
 * Snackbar action.
 */
package app.reminder.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SettingsActivity;

/**
 * 設定画面へ移動するためのクリックリスナー。
 */
public final class SettingsLinkListener implements View.OnClickListener {
    public final Context context;
    public final int action;

    /**
     * コンストラクタ
     * @param ctx コンテキスト
     * @param action 選択肢
     */
    public SettingsLinkListener(Context ctx, int action) {
        this.action = action;
        this.context = ctx;
    }

    /**
     * スイッチによって設定Activityへの画面挙動を選択する
     */
    @Override
    public void onClick(View view) {
        // Any value other than 0 and 1, including a negative one, falls to the default branch,
        // which behaves like action 1.
        switch (action) {
            // 設定画面（goHowto 3）へ
            case 0:
                Intent smallPref = new Intent(context, SettingsActivity.class).putExtra("goHowto", 3);
                // No cast is done here, so action 0 is the branch that works with a context that
                // is not a MainActivity.
                context.startActivity(smallPref);
                break;
            // 設定画面（goHowto 3）へ
            case 1:
                Intent battery = new Intent(context, SettingsActivity.class).putExtra("goHowto", 3);
                ((MainActivity) context).startActivity(battery);
                break;
            // 設定画面（goHowto 3）へ
            default:
                Intent backPref = new Intent(context, SettingsActivity.class).putExtra("goHowto", 3);
                ((MainActivity) context).startActivity(backPref);
                break;
        }
    }
}
