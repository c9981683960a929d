/*
 * Handles button clicks in dialogs shown by SetReminderFragment, with kind choosing among three
 * actions: post a scroll task on the form, open the settings help screen, or open a help web page
 * in a browser. Each action is carried out through the single fragment passed in.
 */
package app.settings;

import android.content.DialogInterface;
import android.net.Uri;

import com.daltedex.reminderflex.activity.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CrashHelpClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SetReminderFragment mContext;

    /**
     * kind is fixed when the listener is built; 0 and 1 have their own branches and any other
     * value opens the help page.
     */
    public CrashHelpClickListener(SetReminderFragment setReminderFragment, int i) {
        this.kind = i;
        this.mContext = setReminderFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        android.content.Intent intent;
        switch (this.kind) {
            case 0:
                SetReminderFragment setReminderFragment = this.mContext;
                // post queues the task on the UI thread to run after pending layout passes, so the
                // scroll view has its final size when the task runs.
                setReminderFragment.getBinding().formScroll.post(new ScrollOrLineCountTask(setReminderFragment, 0));
                return;
            case 1:
                SetReminderFragment setReminderFragment2 = this.mContext;
                // The year index in the view model is set to 1 before the help screen opens;
                // goHowto 13 and skipOnly 1 go to SettingsActivity as extras.
                setReminderFragment2.getViewModel().setYearIndex(1);
                setReminderFragment2.startActivity(new android.content.Intent(setReminderFragment2.getActivity(), SettingsActivity.class).putExtra("goHowto", 13).putExtra("skipOnly", 1));
                return;
            default:
                SetReminderFragment setReminderFragment3 = this.mContext;
                try {
                    // The page is chosen by the device's default locale language: "ja" opens the
                    // Japanese page, and any other language opens the general page.
                    if (Intrinsics.areEqual(java.util.Locale.getDefault().getLanguage(), "ja")) {
                        intent = new android.content.Intent("android.intent.action.VIEW", Uri.parse("https://reminderapp.example/ja/crashes-when-set-reminder-with-samsung-galaxy-device/"));
                    } else {
                        intent = new android.content.Intent("android.intent.action.VIEW", Uri.parse("https://reminderapp.example/crashes-when-set-reminder-with-samsung-galaxy-device/"));
                    }
                    // Any exception while starting the viewer, such as ActivityNotFoundException
                    // when no app can open the link, is caught and the click does nothing.
                    setReminderFragment3.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
