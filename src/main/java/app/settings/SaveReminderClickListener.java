/*
 * Carries a full set of reminder fields and, when the dialog button is pressed, closes the dialog
 * and passes them to the fragment's scheduleReminder. Plain values are captured at construction.
 * The Ref holders are read only at click time, so changes made to them after the dialog opens are
 * included in the call.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SaveReminderClickListener implements android.content.DialogInterface.OnClickListener {
    public final SetReminderFragment host;
    public final Long id;
    public final Ref.ObjectRef titleRef;
    public final String description;
    public final Ref.ObjectRef hourRef;
    public final Ref.ObjectRef minuteRef;
    public final Ref.ObjectRef dayRef;
    public final Ref.IntRef repeatTypeRef;
    public final String label;
    public final String memo;
    public final String sound;
    public final Integer snoozeCount;
    public final Integer snoozeInterval;
    public final String ringtone;
    public final Ref.ObjectRef ringtoneRef;
    public final String ringtoneSetting;
    public final Ref.ObjectRef repeatNameRef;
    public final Ref.ObjectRef weekRef;
    public final Ref.ObjectRef monthRef;
    public final String repeatDate;
    public final String repeatTime;
    public final Integer repeatWeek;
    public final Integer repeatDayOfWeek;
    public final Integer repeatMonth;
    public final Integer repeatYear;
    public final Integer repeatInterval;
    public final Long endTime;
    public final String memoText;
    public final Ref.ObjectRef colorRef;
    public final String snoozeText;

    /**
     * Arguments map by position, not by name. The IntRef is the repeat type, the nine ObjectRefs
     * fill title, hour, minute, day, ringtone, repeat name, week, month and color in that order,
     * the two Longs become id and endTime, and the ten Strings run in order from description to
     * snoozeText.
     */
    public SaveReminderClickListener(SetReminderFragment fragment, Ref.IntRef intRef, Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, Ref.ObjectRef objectRef3, Ref.ObjectRef objectRef4, Ref.ObjectRef objectRef5, Ref.ObjectRef objectRef6, Ref.ObjectRef objectRef7, Ref.ObjectRef objectRef8, Ref.ObjectRef objectRef9, Integer num, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, Integer num7, Integer num8, Long l, Long l2, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10) {
        this.host = fragment;
        this.id = l;
        this.titleRef = objectRef;
        this.description = str;
        this.hourRef = objectRef2;
        this.minuteRef = objectRef3;
        this.dayRef = objectRef4;
        this.repeatTypeRef = intRef;
        this.label = str2;
        this.memo = str3;
        this.sound = str4;
        this.snoozeCount = num2;
        this.snoozeInterval = num3;
        this.ringtone = str5;
        this.ringtoneRef = objectRef5;
        this.ringtoneSetting = str6;
        this.repeatNameRef = objectRef6;
        this.weekRef = objectRef7;
        this.monthRef = objectRef8;
        this.repeatDate = str7;
        this.repeatTime = str8;
        this.repeatWeek = num4;
        this.repeatDayOfWeek = num5;
        this.repeatMonth = num6;
        this.repeatYear = num7;
        this.repeatInterval = num8;
        this.endTime = l2;
        this.memoText = str9;
        this.colorRef = objectRef9;
        this.snoozeText = str10;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int w) {
        // The dialog is dismissed before any field is read, so it is already closed even if a
        // later step throws.
        dialog.dismiss();
        // Each holder's element is cast at read time, so a value of a different type in a holder
        // throws ClassCastException here.
        Integer num = (Integer) this.titleRef.element;
        Integer num3 = (Integer) this.hourRef.element;
        Integer num4 = (Integer) this.minuteRef.element;
        Integer num5 = (Integer) this.dayRef.element;
        int num6 = this.repeatTypeRef.element;
        String str = this.memo;
        // checkNotNull throws if memo is null, which stops the save before scheduleReminder runs,
        // after the dialog has already closed.
        Intrinsics.checkNotNull(str);
        String str2 = (String) this.ringtoneRef.element;
        String str3 = (String) this.repeatNameRef.element;
        Integer num7 = (Integer) this.weekRef.element;
        Integer num8 = (Integer) this.monthRef.element;
        Integer num9 = (Integer) this.colorRef.element;
        // The argument order here differs from both the constructor and the field declarations, so
        // a new field has to go into the matching position of scheduleReminder.
        host.scheduleReminder(id, num, description, num3, num4, num5, num6, label, str, sound, snoozeCount, snoozeInterval, ringtone, str2, ringtoneSetting, str3, num7, num8, repeatDate, repeatTime, repeatWeek, repeatDayOfWeek, repeatMonth, repeatYear, repeatInterval, endTime, memoText, num9, snoozeText);
    }

}
