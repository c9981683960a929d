/*
 * Applies a snooze choice on SettingSnoozeFragment. On click it reads an int and a numeric string
 * from Kotlin Ref holders and passes the int and the parsed number to applySnoozeValues. Both
 * kinds run the same steps. The second constructor wraps plain values in new holders, so both
 * entry points share one onClick.
 */
package app.settings;

import android.view.View;

import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

public final class SetValueClickListener implements View.OnClickListener {

    public final int kind;
    public final SettingSnoozeFragment fragment;
    /**
     * Holders are read at click time, so a caller that keeps a ref can change the value after the
     * listener is built.
     */
    public final Ref.IntRef intRef;
    public final Ref.ObjectRef textRef;

    public SetValueClickListener(SettingSnoozeFragment snoozeSettingsFragment, Ref.IntRef intRef, Ref.ObjectRef objectRef, int i) {
        this.kind = i;
        this.fragment = snoozeSettingsFragment;
        this.intRef = intRef;
        this.textRef = objectRef;
    }

    /** SettingSnoozeFragment hands over the values themselves; they are held the same way. */
    public SetValueClickListener(SettingSnoozeFragment snoozeSettingsFragment, int value, String text, int i) {
        // Delegation creates fresh, empty holders. The fields stay final while their elements are
        // filled in afterwards.
        this(snoozeSettingsFragment, new Ref.IntRef(), new Ref.ObjectRef(), i);
        this.intRef.element = value;
        this.textRef.element = text;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingSnoozeFragment snoozeSettingsFragment = this.fragment;
                Ref.IntRef intRef = this.intRef;
                Ref.ObjectRef objectRef = this.textRef;
                int i = intRef.element;
                String str = (String) objectRef.element;
                // Integer.parseInt turns "15" into 15. Null, non-numeric text such as "abc", or a
                // number beyond int range throws NumberFormatException out of the click.
                int parseInt = Integer.parseInt(str);
                snoozeSettingsFragment.applySnoozeValues(i, parseInt);
                return;
            default:
                SettingSnoozeFragment snoozeSettingsFragment2 = this.fragment;
                Ref.IntRef intRef2 = this.intRef;
                Ref.ObjectRef objectRef2 = this.textRef;
                int i2 = intRef2.element;
                String str2 = (String) objectRef2.element;
                // Identical to kind 0: the held int and the parsed text go to applySnoozeValues.
                snoozeSettingsFragment2.applySnoozeValues(i2, Integer.parseInt(str2));
                return;
        }
    }
}
