/*
 * Dialog button handler that collects a reminder's values and passes them to
 * SetReminderFragment.scheduleReminder. Some values are plain fields fixed at construction. Others
 * sit in Kotlin Ref holders, so the enclosing code can still change them after the listener is
 * built, and they are read only at click time. The which index chooses the path: 0 sets the shared
 * state to 1 and schedules with 1, 1 schedules with whatever state holds, 2 re-enables the save
 * button, and any other index does nothing.
 */
package app.settings;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

public final class SaveClickListener implements DialogInterface.OnClickListener {
    public final SetReminderFragment fragment;
    public final Integer color;
    public final Integer count;
    /**
     * Shared mutable int; writing 1 here on the index-0 path is visible to every other holder of
     * the same IntRef.
     */
    public final Ref.IntRef state;
    public final Long reminderId;
    /**
     * ObjectRef holders are dereferenced in onClick rather than in the constructor, so they carry
     * whatever was assigned to them before the click.
     */
    public final Ref.ObjectRef typeHolder;
    public final String title;
    public final Ref.ObjectRef dateHolder;
    public final Ref.ObjectRef timeHolder;
    public final Ref.ObjectRef repeatHolder;
    public final String note;
    public final String location;
    public final String tag;
    public final Integer priority;
    public final String sound;
    public final Ref.ObjectRef alarmHolder;
    public final String label;
    public final Ref.ObjectRef dueHolder;
    public final Ref.ObjectRef extraHolder;
    public final Ref.ObjectRef extraHolder2;
    public final String text1;
    public final String text2;
    public final Integer hue;
    public final Integer offset;
    public final Integer interval;
    public final Integer repeatCount;
    public final Long parentId;
    public final String memo;
    public final Ref.ObjectRef lastHolder;
    public final String footer;

    /**
     * Ref holders are stored by reference, so this listener and its creator share them; the
     * parameter order differs from the field order, so callers must follow this signature.
     */
    public SaveClickListener(SetReminderFragment fragment, Ref.IntRef state, Ref.ObjectRef typeHolder, Ref.ObjectRef dateHolder, Ref.ObjectRef timeHolder, Ref.ObjectRef repeatHolder, Ref.ObjectRef alarmHolder, Ref.ObjectRef dueHolder, Ref.ObjectRef extraHolder, Ref.ObjectRef extraHolder2, Ref.ObjectRef lastHolder, Integer ignored, Integer priority, Integer color, Integer count, Integer hue, Integer offset, Integer interval, Integer repeatCount, Long reminderId, Long parentId, String title, String note, String location, String tag, String sound, String label, String text1, String text2, String memo, String footer) {
        this.state = state;
        this.fragment = fragment;
        this.reminderId = reminderId;
        this.typeHolder = typeHolder;
        this.title = title;
        this.dateHolder = dateHolder;
        this.timeHolder = timeHolder;
        this.repeatHolder = repeatHolder;
        this.note = note;
        this.location = location;
        this.tag = tag;
        this.priority = priority;
        this.color = color;
        this.sound = sound;
        this.alarmHolder = alarmHolder;
        this.label = label;
        this.dueHolder = dueHolder;
        this.extraHolder = extraHolder;
        this.extraHolder2 = extraHolder2;
        this.text1 = text1;
        this.text2 = text2;
        this.count = count;
        this.hue = hue;
        this.offset = offset;
        this.interval = interval;
        this.repeatCount = repeatCount;
        this.parentId = parentId;
        this.memo = memo;
        this.lastHolder = lastHolder;
        this.footer = footer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Ref.IntRef state = this.state;
        SetReminderFragment fragment = this.fragment;
        Long reminderId = this.reminderId;
        Ref.ObjectRef typeHolder = this.typeHolder;
        String title = this.title;
        Ref.ObjectRef dateHolder = this.dateHolder;
        Ref.ObjectRef timeHolder = this.timeHolder;
        Ref.ObjectRef repeatHolder = this.repeatHolder;
        String note = this.note;
        String location = this.location;
        String tag = this.tag;
        Integer priority = this.priority;
        Integer color = this.color;
        String sound = this.sound;
        Ref.ObjectRef alarmHolder = this.alarmHolder;
        String label = this.label;
        Ref.ObjectRef dueHolder = this.dueHolder;
        Ref.ObjectRef extraHolder = this.extraHolder;
        Ref.ObjectRef extraHolder2 = this.extraHolder2;
        String text1 = this.text1;
        String text2 = this.text2;
        Integer count = this.count;
        Integer hue = this.hue;
        Integer offset = this.offset;
        Integer interval = this.interval;
        Integer repeatCount = this.repeatCount;
        Long parentId = this.parentId;
        String memo = this.memo;
        Ref.ObjectRef lastHolder = this.lastHolder;
        String footer = this.footer;
        // Index 0 forces the state to 1 before scheduling, so scheduleReminder receives 1 as its
        // seventh argument whatever the state was before.
        if (which == 0) {
            state.element = 1;
            // Holder elements are cast at click time; a holder that contains a non-Integer value
            // throws ClassCastException here.
            Integer type = (Integer) typeHolder.element;
            Integer date = (Integer) dateHolder.element;
            Integer time = (Integer) timeHolder.element;
            Integer repeat = (Integer) repeatHolder.element;
            // checkNotNull throws when location is null, which stops the click before
            // scheduleReminder is reached.
            Intrinsics.checkNotNull(location);
            fragment.scheduleReminder(reminderId, type, title, date, time, repeat, 1, note, location, tag, priority, color, sound, (String) alarmHolder.element, label, (String) dueHolder.element, (Integer) extraHolder.element, (Integer) extraHolder2.element, text1, text2, count, hue, offset, interval, repeatCount, parentId, memo, (Integer) lastHolder.element, footer);
            return;
        }
        // Indexes other than 0, 1 and 2, negative values included, return with no effect.
        if (which != 1) {
            if (which != 2) {
                return;
            }
            // Index 2 schedules nothing and only re-enables saveButton.
            fragment.getBinding().saveButton.setEnabled(true);
            return;
        }
        Integer type = (Integer) typeHolder.element;
        Integer date = (Integer) dateHolder.element;
        Integer time = (Integer) timeHolder.element;
        Integer repeat = (Integer) repeatHolder.element;
        // Index 1 passes the state as it stands now: for example, 1 if an earlier index-0 click
        // already set it, otherwise the value the caller stored.
        int currentState = state.element;
        Intrinsics.checkNotNull(location);
        fragment.scheduleReminder(reminderId, type, title, date, time, repeat, currentState, note, location, tag, priority, color, sound, (String) alarmHolder.element, label, (String) dueHolder.element, (Integer) extraHolder.element, (Integer) extraHolder2.element, text1, text2, count, hue, offset, interval, repeatCount, parentId, memo, (Integer) lastHolder.element, footer);
    }
}
