/*
 * Opens the reminder editor on an existing reminder so its settings can be changed. The
 * constructor captures one row's full settings. onClick forwards them as extras, keyed alongside
 * remindId, in an Intent for SetReminderActivity started from the hosting MainActivity. Nothing is
 * stored here; the listener only forwards values.
 */
package app.reminder.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SetReminderActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class EditReminderClickListener implements View.OnClickListener {
    /**
     * Must be a MainActivity at click time, because onClick casts it to call startActivity; any
     * other Context throws ClassCastException.
     */
    public final Context context;
    public final long remindId;
    public final int snoozeMinutes;
    public final int repeatType;
    public final int preAlarm;
    public final int alertType;
    /**
     * Sent as aRep2Date; together with endDay it is the only data this edit path sends that the
     * clone listener leaves out.
     */
    public final String repeatDate;
    public final String ymd;
    public final String hourMinute;
    public final int snoozeRepeatTime;
    public final String endDay;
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
     * Kotlin reference cell shared with the creator of this listener. Its element is read only
     * when the button is tapped, so the latest value stored in it is the one sent.
     */
    public final ObjectRef multiDays;
    public final String repeatEndDay;
    public final Integer repeatNum;
    public final Integer holidaySkip;
    public final Integer publicHoliday;

    public EditReminderClickListener(Context context, long remindId, int snoozeMinutes, int repeatType,
            int preAlarm, int alertType, String repeatDate, String ymd, String hourMinute, int snoozeRepeatTime,
            String endDay, String comingSoon, Integer indAlarmDuration, Integer indAlarmVolume, String indAlarmTone,
            Integer ttsInAdvance, Integer noHistory, Integer noOnWidget, String title, String memo,
            Integer titleColor, Integer noteColor, ObjectRef multiDays, String repeatEndDay, Integer repeatNum,
            Integer holidaySkip, Integer publicHoliday) {
        this.context = context;
        this.remindId = remindId;
        this.snoozeMinutes = snoozeMinutes;
        this.repeatType = repeatType;
        this.preAlarm = preAlarm;
        this.alertType = alertType;
        this.repeatDate = repeatDate;
        this.ymd = ymd;
        this.hourMinute = hourMinute;
        this.snoozeRepeatTime = snoozeRepeatTime;
        this.endDay = endDay;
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
     * The extras carry the same keys as the clone listener plus aRep2Date and aEndDay, and omit
     * the "clone" marker. Boxed Integer fields resolve to putExtra's Serializable overload, so
     * null values pass through as null extras instead of throwing on unboxing.
     */
    @Override
    public final void onClick(View view) {
        // The multiDays element is cast to String here, so a non-String element throws
        // ClassCastException before the editor is started.
        Intent intent = new Intent(this.context, SetReminderActivity.class)
                .putExtra("remindId", this.remindId)
                .putExtra("aSnooze", this.snoozeMinutes)
                .putExtra("aRepeat2", this.repeatType)
                .putExtra("aPreAlarm", this.preAlarm)
                .putExtra("aAlertType", this.alertType)
                .putExtra("aRep2Date", this.repeatDate)
                .putExtra("aYmd", this.ymd)
                .putExtra("aHm", this.hourMinute)
                .putExtra("aSnzRpTime", this.snoozeRepeatTime)
                .putExtra("aEndDay", this.endDay)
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
