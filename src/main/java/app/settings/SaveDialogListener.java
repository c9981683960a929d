/*
 * Keeps a snapshot of the reminder fields taken when the save dialog was built. On click it
 * dismisses the dialog, launches an ObjectBox coroutine in the fragment's lifecycle scope, and
 * passes every value to scheduleReminder. Values held in Ref wrappers are read at click time, so
 * changes made to those holders after the dialog opened still reach scheduleReminder. Plain
 * String, Integer and Long values are fixed at construction.
 */
package app.settings;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Positive button of the save dialog: dismisses it and hands the captured values to the fragment.
public final class SaveDialogListener implements DialogInterface.OnClickListener {

    public final SetReminderFragment owner;
    public final Long reminderId;
    /**
     * Unwrapped only in onClick, so they carry whatever the holders contain at the time of the
     * click.
     */
    public final Ref.ObjectRef<Integer> type, day, month;
    public final Ref.IntRef timeInte;
    public final Ref.ObjectRef<String> tag, date;
    public final Ref.ObjectRef<Integer> time, selRepeatUntil;
    public final Integer curHour, curMinute, curDay, curMonth, curYear;
    public final Ref.ObjectRef<Integer> takeOut;

    public final String title, notes, location, category, alarmTime, nudgeMinutes,
            reminderCreated, updated, time1, time2;
    public final Long timestampSnap;
    public final Integer priority, colorSnap;

    /**
     * The Integer parameter named unused is not stored; scheduleReminder receives a local 0 in its
     * place.
     */
    public SaveDialogListener(SetReminderFragment owner, Long reminderId, Ref.ObjectRef<Integer> type,
                              String title, Ref.ObjectRef<Integer> day, Ref.ObjectRef<Integer> month,
                              Integer unused, Ref.IntRef timeInte, String notes, String location, String category,
                              Integer priority, Integer colorSnap, String alarmTime, Ref.ObjectRef<String> tag,
                              String nudgeMinutes, Ref.ObjectRef<String> date, Ref.ObjectRef<Integer> time,
                              Ref.ObjectRef<Integer> selRepeatUntil, String reminderCreated, String updated,
                              Integer curHour, Integer curMinute, Integer curDay, Integer curMonth, Integer curYear,
                              Long timestampSnap, String time1, Ref.ObjectRef<Integer> takeOut, String time2) {
        this.owner = owner;
        this.reminderId = reminderId;
        this.type = type;
        this.title = title;
        this.day = day;
        this.month = month;
        this.timeInte = timeInte;
        this.notes = notes;
        this.location = location;
        this.category = category;
        this.priority = priority;
        this.colorSnap = colorSnap;
        this.alarmTime = alarmTime;
        this.tag = tag;
        this.nudgeMinutes = nudgeMinutes;
        this.date = date;
        this.time = time;
        this.selRepeatUntil = selRepeatUntil;
        this.reminderCreated = reminderCreated;
        this.updated = updated;
        this.curHour = curHour;
        this.curMinute = curMinute;
        this.curDay = curDay;
        this.curMonth = curMonth;
        this.curYear = curYear;
        this.timestampSnap = timestampSnap;
        this.time1 = time1;
        this.takeOut = takeOut;
        this.time2 = time2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before any scheduling work starts.
        dialog.dismiss();
        // launch returns without waiting for the lambda to finish, so this code sets no order
        // between the ObjectBox work and the scheduleReminder call below.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> ObjectBoxSuspendLambdaKt.ObjectBoxSuspendLambda(continuation));
        // The value passed in this position is always 0, whatever the dialog was built with.
        Integer rec = 0;
        // Location must be non-null; otherwise checkNotNull throws before scheduleReminder runs,
        // after the dialog has already been dismissed.
        Intrinsics.checkNotNull(location);
        // Each Ref is unwrapped here, and the arguments keep the order scheduleReminder declares;
        // timeInte gives a primitive int.
        owner.scheduleReminder(reminderId, type.element, title, rec, day.element, month.element, timeInte.element,
                notes, location, category, priority, colorSnap, alarmTime, tag.element,
                nudgeMinutes, date.element, time.element, selRepeatUntil.element, reminderCreated, updated,
                curHour, curMinute, curDay, curMonth, curYear, timestampSnap, time1, takeOut.element, time2);
    }
}
