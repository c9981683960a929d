/*
 * Reopens settings from SetReminderFragment at a position chosen by kind: 1 for kind 0, 2 for kind
 * 1 and 4 for any other kind. Each call also passes the fragment's isNewReminder and
 * minutesOffset. The Integer is read from the shared ObjectRef at click time, so later changes to
 * the ref are seen.
 */
package app.settings;

import android.view.View;

import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

public final class ModeClickListener implements View.OnClickListener {
    public final int kind;
    public final SetReminderFragment fragment;
    public final Ref.ObjectRef value;

    public ModeClickListener(int i, SetReminderFragment setReminderFragment, Ref.ObjectRef objectRef) {
        this.kind = i;
        this.fragment = setReminderFragment;
        this.value = objectRef;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Ref.ObjectRef objectRef = this.value;
        SetReminderFragment setReminderFragment = this.fragment;
        switch (i) {
            case 0:
                // The cast means the ref must hold an Integer or null when clicked. Any other
                // object throws ClassCastException.
                setReminderFragment.openSettingsAt(1, (Integer) objectRef.element, setReminderFragment.isNewReminder, setReminderFragment.minutesOffset);
                return;
            case 1:
                setReminderFragment.openSettingsAt(2, (Integer) objectRef.element, setReminderFragment.isNewReminder, setReminderFragment.minutesOffset);
                return;
            default:
                setReminderFragment.openSettingsAt(4, (Integer) objectRef.element, setReminderFragment.isNewReminder, setReminderFragment.minutesOffset);
                return;
        }
    }
}
