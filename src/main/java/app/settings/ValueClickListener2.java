/*
 * Click handler for a snooze choice: it passes an item index and a numeric string, parsed to int,
 * to the owner's applySnoozeValues.
 */
package app.settings;

import android.view.View;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.reflect.KProperty;

public final class ValueClickListener2 implements View.OnClickListener {
    public final int kind;
    public final SettingSnoozeFragment owner;
    public final IntRef item;
    public final ObjectRef value;

    public ValueClickListener2(SettingSnoozeFragment owner, IntRef item, ObjectRef value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.value = value;
    }

    /** SettingSnoozeFragment hands over the values themselves; they are held the same way. */
    public ValueClickListener2(SettingSnoozeFragment owner, int item, String value, int kind) {
        // Plain values are wrapped in new refs, so onClick reads both constructors the same way
        // and these refs are not shared with anything else.
        this(owner, new IntRef(), new ObjectRef(), kind);
        this.item.element = item;
        this.value.element = value;
    }

    @Override
    public final void onClick(View snoozeSettingsFragment) {
        switch (this.kind) {
            case 0 -> {
                // The value must be a decimal integer string: "10" applies 10, while a non-numeric
                // or null value throws.
                this.owner.applySnoozeValues(this.item.element, Integer.parseInt((String) this.value.element));
            }
            default -> {
                this.owner.applySnoozeValues(this.item.element, Integer.parseInt((String) this.value.element));
            }
        }
    }
}
