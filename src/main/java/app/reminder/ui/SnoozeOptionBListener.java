/*
 * Handles a second set of one-tap snooze buttons that resend a reminder's alert after a chosen
 * delay. A variant of 0 reads oneTapSnoozeForSubMenu3 (default 30), and any other value reads
 * oneTapSnoozeForSubMenu5 (default 120). When skipCheck is false and repeatType is neither 0 nor
 * 1, the click only shows ReminderHelper's premium dialog. Otherwise it sends an explicit
 * broadcast to ReNotifyReceiver with the alarm's values and the minutes. It then schedules trial
 * work for repeatType 0 and handles the first-use flag and dialog.
 */
package app.reminder.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.model.ReminderHelper;
import com.daltedex.reminderflex.receiver.ReNotifyReceiver;

/**
 * Every field is set once by the constructor, so repeated clicks send identical extras.
 */
public final class SnoozeOptionBListener implements View.OnClickListener {
    // 0 snoozes for the sub menu 3 time, any other value for the sub menu 5 time
    public final int variant;
    public final boolean skipCheck;
    /**
     * Boxed; a null value fails both the 0 and 1 tests, so it leads to the dialog unless skipCheck
     * is true.
     */
    public final Integer repeatType;
    public final SharedPreferences prefs;
    /**
     * Kept as a long for baseIdlong and narrowed to int for alarmId.
     */
    public final long baseId;
    public final Context context;
    public final String title;
    public final String memo;
    public final int alertType;
    public final int repeatCount;
    public final int vibe;
    public final Integer alarmVolume;
    public final Integer alarmDuration;
    public final String alarmTone;
    public final String ymd;
    public final String hourMinute;
    public final int onlyOne;
    public final MainActivity activity;
    /**
     * Only 0 triggers the first-use steps after a snooze is sent.
     */
    public final int firstUse;

    public SnoozeOptionBListener(boolean skipCheck, Integer repeatType, SharedPreferences prefs, long baseId, Context context, String title,
            String memo, int alertType, int repeatCount, int vibe, Integer alarmVolume, Integer alarmDuration, String alarmTone, String ymd, String hourMinute,
            int onlyOne, MainActivity activity, int firstUse, ReminderHelper reminderHelper, int variant) {
        this.variant = variant;
        this.skipCheck = skipCheck;
        this.repeatType = repeatType;
        this.prefs = prefs;
        this.baseId = baseId;
        this.context = context;
        this.title = title;
        this.memo = memo;
        this.alertType = alertType;
        this.repeatCount = repeatCount;
        this.vibe = vibe;
        this.alarmVolume = alarmVolume;
        this.alarmDuration = alarmDuration;
        this.alarmTone = alarmTone;
        this.ymd = ymd;
        this.hourMinute = hourMinute;
        this.onlyOne = onlyOne;
        this.activity = activity;
        this.firstUse = firstUse;
    }

    @Override
    public final void onClick(View view) {
        // The two branches repeat the same gate, broadcast and follow-up; only the key and default
        // minutes change.
        switch (variant) {
            case 0:
                {
                    boolean skipCheck = this.skipCheck;
                    Integer repeatType = this.repeatType;
                    Context context = this.context;
                    // repeatType 0 or 1 passes the gate, as does skipCheck; repeatType 3 or null
                    // without skipCheck shows the dialog instead.
                    if (!skipCheck && (repeatType == null || repeatType.intValue() != 0) && (repeatType == null || repeatType.intValue() != 1)) {
                        ReminderHelper.showPremiumDialog(context, 1);
                    } else {
                        SharedPreferences prefs = this.prefs;
                        // 30 minutes when the key was never written.
                        int snoozeMinutes = prefs.getInt("oneTapSnoozeForSubMenu3", 30);
                        long baseId = this.baseId;
                        // The cast applies to baseId before multiplying, so the product is
                        // computed in int: baseId 12 gives 120000, while baseId 214749 or more
                        // overflows and wraps. lockScreen is always sent as 0.
                        Intent intent = new Intent(context, ReNotifyReceiver.class).putExtra("alarmId", (int) baseId * 10000).putExtra("ntitle", title).putExtra("memo", this.memo)
                                .putExtra("alertType", alertType).putExtra("cRepeat2", repeatCount).putExtra("baseIdlong", baseId)
                                .putExtra("vibe", vibe).putExtra("lockScreen", 0).putExtra("alVol", alarmVolume).putExtra("alDur", alarmDuration)
                                .putExtra("alTone", alarmTone).putExtra("ymd", ymd).putExtra("hm", hourMinute).putExtra("only1", onlyOne).putExtra("otsMin", snoozeMinutes).setAction("com.daltedex.reminderflex.s15mBtnFromNotice");
                        // The target class is set by the constructor; setPackage also keeps
                        // delivery inside the app package. The cast on the next line requires
                        // context to be a MainActivity.
                        intent.setPackage("com.daltedex.reminderflex");
                        ((MainActivity) context).sendBroadcast(intent);
                        MainActivity activity = this.activity;
                        // Only repeatType 0 reached without skipCheck schedules trial work;
                        // repeatType 1 and skipCheck clicks snooze without it.
                        if (!skipCheck && repeatType != null && repeatType.intValue() == 0) {
                            activity.scheduleTrialPremiumWork();
                        }
                        // The final firstUse does not change after the write below, so each click
                        // on this listener repeats the first-use steps while it is 0.
                        if (firstUse == 0) {
                            // apply saves the flag asynchronously, so the dialog is shown without
                            // waiting for the write.
                            prefs.edit().putInt("alreadyUsedOneTapSnoozeBtn", 1).apply();
                            activity.showSnoozeCancelDialog();
                        }
                    }
                    return;
                }
            default:
                {
                    boolean skipCheck = this.skipCheck;
                    Integer repeatType = this.repeatType;
                    Context context = this.context;
                    if (!skipCheck && (repeatType == null || repeatType.intValue() != 0) && (repeatType == null || repeatType.intValue() != 1)) {
                        ReminderHelper.showPremiumDialog(context, 1);
                    } else {
                        SharedPreferences prefs = this.prefs;
                        // Reached for any variant other than 0; 120 minutes when the key is unset.
                        int snoozeMinutes = prefs.getInt("oneTapSnoozeForSubMenu5", 120);
                        long baseId = this.baseId;
                        // Carries the same extras and action as the first branch; only otsMin
                        // differs.
                        Intent intent = new Intent(context, ReNotifyReceiver.class).putExtra("alarmId", (int) baseId * 10000).putExtra("ntitle", title).putExtra("memo", this.memo)
                                .putExtra("alertType", alertType).putExtra("cRepeat2", repeatCount).putExtra("baseIdlong", baseId)
                                .putExtra("vibe", vibe).putExtra("lockScreen", 0).putExtra("alVol", alarmVolume).putExtra("alDur", alarmDuration)
                                .putExtra("alTone", alarmTone).putExtra("ymd", ymd).putExtra("hm", hourMinute).putExtra("only1", onlyOne).putExtra("otsMin", snoozeMinutes).setAction("com.daltedex.reminderflex.s15mBtnFromNotice");
                        intent.setPackage("com.daltedex.reminderflex");
                        ((MainActivity) context).sendBroadcast(intent);
                        MainActivity activity = this.activity;
                        if (!skipCheck && repeatType != null && repeatType.intValue() == 0) {
                            activity.scheduleTrialPremiumWork();
                        }
                        // Same first-use handling as the first branch, tied to the same flag key.
                        if (firstUse == 0) {
                            prefs.edit().putInt("alreadyUsedOneTapSnoozeBtn", 1).apply();
                            activity.showSnoozeCancelDialog();
                        }
                    }
                    return;
                }
        }
    }
}
