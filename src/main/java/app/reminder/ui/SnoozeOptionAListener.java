/*
 * Handles a one-tap snooze button that resends a reminder's alert after a set number of minutes.
 * variant chooses the preference: 0 reads oneTapSnoozeForSubMenu2 (default 15), and any other
 * value reads oneTapSnoozeForSubMenu4 (default 60). Unless skipCheck is set or repeatType is 0 or
 * 1, a click only opens ReminderHelper's premium dialog. Otherwise it broadcasts the alarm details
 * to ReNotifyReceiver, schedules MainActivity's trial work when repeatType is 0, and on first use
 * stores a flag in prefs and shows the snooze cancel dialog.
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
 * All fields are fixed at construction, so each click sends the same alarm values.
 */
public final class SnoozeOptionAListener implements View.OnClickListener {
    // 0 snoozes for the sub menu 2 time, any other value for the sub menu 4 time
    public final int variant;
    public final boolean skipCheck;
    /**
     * Boxed: null counts as neither 0 nor 1, so without skipCheck a null repeatType opens the
     * dialog.
     */
    public final Integer repeatType;
    public final SharedPreferences prefs;
    /**
     * Sent whole as baseIdlong; only the int alarmId is derived from it.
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
     * 0 marks the first use of the one-tap snooze; a click then writes a flag and shows a dialog.
     */
    public final int firstUse;

    public SnoozeOptionAListener(boolean skipCheck, Integer repeatType, SharedPreferences prefs, long baseId, Context context, String title,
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
        // Both branches run the same steps and differ only in the preference key and its default
        // minutes.
        switch (variant) {
            case 0:
                {
                    boolean skipCheck = this.skipCheck;
                    Integer repeatType = this.repeatType;
                    Context context = this.context;
                    // The dialog opens when skipCheck is false and repeatType is null or any value
                    // other than 0 and 1. For example, repeatType 2 opens it, while repeatType 1
                    // snoozes.
                    if (!skipCheck && (repeatType == null || repeatType.intValue() != 0) && (repeatType == null || repeatType.intValue() != 1)) {
                        ReminderHelper.showPremiumDialog(context, 1);
                    } else {
                        SharedPreferences prefs = this.prefs;
                        // 15 minutes when the key was never written.
                        int snoozeMinutes = prefs.getInt("oneTapSnoozeForSubMenu2", 15);
                        long baseId = this.baseId;
                        // The cast binds before the multiply, so alarmId is the int part of baseId
                        // times 10000, computed in int arithmetic. baseId 3 gives 30000; from
                        // 214749 up the product passes the int range and wraps. The Integer volume
                        // and duration are put as Serializable, so a null is sent as is.
                        Intent intent = new Intent(context, ReNotifyReceiver.class).putExtra("alarmId", (int) baseId * 10000).putExtra("ntitle", title).putExtra("memo", this.memo)
                                .putExtra("alertType", alertType).putExtra("cRepeat2", repeatCount).putExtra("baseIdlong", baseId)
                                .putExtra("vibe", vibe).putExtra("lockScreen", 0).putExtra("alVol", alarmVolume).putExtra("alDur", alarmDuration)
                                .putExtra("alTone", alarmTone).putExtra("ymd", ymd).putExtra("hm", hourMinute).putExtra("only1", onlyOne).putExtra("otsMin", snoozeMinutes).setAction("com.daltedex.reminderflex.s15mBtnFromNotice");
                        // The constructor already named the receiver class; setPackage also limits
                        // delivery to the app package. The next line casts context, which must be
                        // a MainActivity.
                        intent.setPackage("com.daltedex.reminderflex");
                        ((MainActivity) context).sendBroadcast(intent);
                        MainActivity activity = this.activity;
                        // Trial work is scheduled only when the gate passed because repeatType is
                        // 0. It is not scheduled when the gate passed through skipCheck or for
                        // repeatType 1.
                        if (!skipCheck && repeatType != null && repeatType.intValue() == 0) {
                            activity.scheduleTrialPremiumWork();
                        }
                        // firstUse is final, so with 0 every click on this same listener writes
                        // the flag and shows the dialog again.
                        if (firstUse == 0) {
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
                        // Any variant other than 0 lands here; 60 minutes when the key is unset.
                        int snoozeMinutes = prefs.getInt("oneTapSnoozeForSubMenu4", 60);
                        long baseId = this.baseId;
                        // Same extras and action as the first branch; only otsMin differs.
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
                        // The preference write uses apply, so it is saved in the background and
                        // the dialog opens without waiting for it.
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
