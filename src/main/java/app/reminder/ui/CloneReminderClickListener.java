/*
 * Opens the reminder editor pre-filled with a copy of one reminder's settings. The constructor
 * captures every setting of a single row. onClick packs them into an Intent for
 * SetReminderActivity with a "clone" marker beside the source remindId, then starts it from the
 * hosting MainActivity. Nothing is stored or changed here; the listener only forwards values.
 */
package app.reminder.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SetReminderActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class CloneReminderClickListener implements View.OnClickListener {
    /**
     * Must be a MainActivity when the click arrives, because onClick casts it to start the editor;
     * any other Context throws ClassCastException.
     */
    public final Context context;
    public final long remindId;
    public final int snoozeMinutes;
    public final int repeatType;
    public final String ymd;
    public final String hourMinute;
    public final int preAlarm;
    public final int alertType;
    public final int snoozeRepeatTime;
    public final String comingSoon;
    public final Integer indAlarmDuration;
    public final Integer indAlarmVolume;
    public final String indAlarmTone;
    public final Integer ttsInAdvance;
    public final Integer noHistory;
    public final Integer noOnWidget;
    public final String title;
    public final String memo;
    public final Integer titleColor;
    public final Integer noteColor;
    /**
     * Kotlin reference cell shared with the code that built this listener. Its element is read
     * only at click time, so a value stored into it after construction is the one that gets sent.
     */
    public final ObjectRef multiDays;
    public final String repeatEndDay;
    public final Integer repeatNum;
    public final Integer holidaySkip;
    public final Integer publicHoliday;

    public CloneReminderClickListener(Context context, long remindId, int snoozeMinutes, int repeatType, String ymd,
            String hourMinute, int preAlarm, int alertType, int snoozeRepeatTime, String comingSoon,
            Integer indAlarmDuration, Integer indAlarmVolume, String indAlarmTone, Integer ttsInAdvance,
            Integer noHistory, Integer noOnWidget, String title, String memo, Integer titleColor, Integer noteColor,
            ObjectRef multiDays, String repeatEndDay, Integer repeatNum, Integer holidaySkip, Integer publicHoliday) {
        this.context = context;
        this.remindId = remindId;
        this.snoozeMinutes = snoozeMinutes;
        this.repeatType = repeatType;
        this.ymd = ymd;
        this.hourMinute = hourMinute;
        this.preAlarm = preAlarm;
        this.alertType = alertType;
        this.snoozeRepeatTime = snoozeRepeatTime;
        this.comingSoon = comingSoon;
        this.indAlarmDuration = indAlarmDuration;
        this.indAlarmVolume = indAlarmVolume;
        this.indAlarmTone = indAlarmTone;
        this.ttsInAdvance = ttsInAdvance;
        this.noHistory = noHistory;
        this.noOnWidget = noOnWidget;
        this.title = title;
        this.memo = memo;
        this.titleColor = titleColor;
        this.noteColor = noteColor;
        this.multiDays = multiDays;
        this.repeatEndDay = repeatEndDay;
        this.repeatNum = repeatNum;
        this.holidaySkip = holidaySkip;
        this.publicHoliday = publicHoliday;
    }

    /**
     * The extras match the edit listener's keys, but aRep2Date and aEndDay are left out and the
     * "clone" extra is added. Boxed Integer fields bind to putExtra's Serializable overload rather
     * than the int one, so a null field travels as a null extra instead of failing on unboxing.
     */
    @Override
    public final void onClick(View view) {
        // The multiDays element is cast to String while the Intent is built, so a non-String
        // element throws ClassCastException before any activity starts. A null element is sent as
        // a null extra.
        Intent intent = new Intent(this.context, SetReminderActivity.class)
                .putExtra("remindId", this.remindId)
                .putExtra("clone", "clone")
                .putExtra("aSnooze", this.snoozeMinutes)
                .putExtra("aRepeat2", this.repeatType)
                .putExtra("aYmd", this.ymd)
                .putExtra("aHm", this.hourMinute)
                .putExtra("aPreAlarm", this.preAlarm)
                .putExtra("aAlertType", this.alertType)
                .putExtra("aSnzRpTime", this.snoozeRepeatTime)
                .putExtra("aComSoon", this.comingSoon)
                .putExtra("aIndAlDur", this.indAlarmDuration)
                .putExtra("aIndAlVol", this.indAlarmVolume)
                .putExtra("aIndAlTone", this.indAlarmTone)
                .putExtra("aTtsInAdv", this.ttsInAdvance)
                .putExtra("aNoHistory", this.noHistory)
                .putExtra("aNoOnWidget", this.noOnWidget)
                .putExtra("aTitle", this.title)
                .putExtra("aMemo", this.memo)
                .putExtra("aTcolor", this.titleColor)
                .putExtra("aNcolor", this.noteColor)
                .putExtra("aMultiDays", (String) this.multiDays.element)
                .putExtra("aRepEndDay", this.repeatEndDay)
                .putExtra("aRep2Num", this.repeatNum)
                .putExtra("aHoliSkip", this.holidaySkip)
                .putExtra("aPubHoli", this.publicHoliday);
        ((MainActivity) this.context).startActivity(intent);
    }
}
