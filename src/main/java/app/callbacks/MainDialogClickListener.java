/*
 * Dialog button handler whose action code picks one of four outcomes. It drops an intent extra,
 * asks for the notification permission, runs the work behind ActionClickListener's mark_all
 * confirm, or opens a help page chosen by the device language.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.StartupTaskCoroutineKt;

import app.reminder.ui.ReminderAdapter;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Locale;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity mainActivity, int i9) {
        this.action=i9;
        this.activity=mainActivity;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (this.action) {
            case 0:
                int i0 = MainActivity.pendingCount;
                // The extra is removed from the activity's own intent object, so later getIntent()
                // reads in this activity no longer find it.
                this.activity.getIntent().removeExtra("batsu");
                break;
            case 1:
                String[] strArr = {"android.permission.POST_NOTIFICATIONS"};
                int i3 = this.activity.notificationRequestCode;
                // The result returns through the activity's onRequestPermissionsResult with
                // notificationRequestCode, which lets it tell this request apart from others.
                this.activity.requestPermissions(strArr, i3);
                break;
            case 2:
                int i2 = MainActivity.pendingCount;
                MainActivity mainActivity = this.activity;
                // EmptyCoroutineContext keeps the lifecycle scope's own dispatcher. The coroutine
                // is only launched here, and the cheer message and lightweight(false) below run
                // without waiting for it to finish.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> StartupTaskCoroutineKt.startupTaskCoroutine(mainActivity, continuation));
                new ReminderAdapter();
                ReminderAdapter.showCheerMessage(this.activity);
                new ReminderAdapter().lightweight(this.activity, false);
                break;
            default:
                int i4 = MainActivity.pendingCount;
                try {
                    String lang = Locale.getDefault().getLanguage();
                    // Only the language part of the default locale counts: "ja" picks the Japanese
                    // page and any other language picks the default one. Any exception from
                    // starting the viewer is caught, and the click then does nothing.
                    if (Intrinsics.areEqual(lang, "ja")) {
                        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app-vendor.example/ja/crashes-when-set-reminder-with-samsung-galaxy-device/")));
                    } else {
                        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app-vendor.example/crashes-when-set-reminder-with-samsung-galaxy-device/")));
                    }
                } catch (Exception e) {
                    return;
                }
        }
    }
}
