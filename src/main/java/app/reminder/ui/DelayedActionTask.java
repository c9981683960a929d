package app.reminder.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.daltedex.reminderflex.R;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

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
        // Action 0 shows a toast and action 1 runs the locale step. Any other value hands work to
        // a background executor.
        if (action == 0) {
            Toast.makeText(context, R.string.alarm_is_off, Toast.LENGTH_LONG).show();
        } else if (action != 1) {
            // The pool has no core threads and at most one worker, so the task runs off the
            // calling thread and the worker is not kept alive once idle.
            new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>())
                    .execute(new r2.d_2(context, 1));
        } else {
            // The locale step runs only on API 33 (TIRAMISU) and later. On older versions only the
            // field at the end is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ComponentName componentName = new ComponentName(
                        context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                // The component's enabled state marks the step as done. Once it is enabled, later
                // runs skip the locale copy.
                if (context.getPackageManager()
                        .getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    // Record the stored application locales only if there are no existing per-app application locales
                    if (i.f_2.d().a.a.isEmpty()) {
                        String locales = h0.e_2.b(context);
                        Object localeManager = context.getSystemService("locale");
                        if (localeManager != null) {
                            i.f_2.b_2.b(localeManager, i.f_2.a_2.a(locales));
                        }
                    }
                    // Enable the AppLocalesMetadataHolderService
                    context.getPackageManager().setComponentEnabledSetting(componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                }
            }
            // This field is assigned on every pass through action 1, whatever the API level.
            i.f_2.f = true;
        }
    }
}
