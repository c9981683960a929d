package app.reminder.ui;

import android.content.Context;
import android.widget.Toast;

import com.daltedex.reminderflex.R;

/**
 *　選択した動作を実行する Runnable
 *
 */
public final class DelayedActionTask implements Runnable {
    public final Context context;
    public final int action;

    /**
     * コンストラクタ
     */
    public DelayedActionTask(Context ctx, int action) {
        this.action = action;
        this.context = ctx;
    }

    @Override
    public void run() {
        // Action 0 shows a toast. The other actions of this merged class (AppCompat's locale
        // sync, the profile installer) were library code that nothing in the app posts.
        if (action == 0) {
            Toast.makeText(context, R.string.alarm_is_off, Toast.LENGTH_LONG).show();
        }
    }
}
