/*
 * LiveData observer that copies each delivered value into a shared ObjectRef, so code holding that
 * reference reads the latest value.
 */
package app.settings;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.reflect.KProperty;

public final class PreferenceObserver implements Observer {
    public final int kind;
    public final ObjectRef target;

    public PreferenceObserver(ObjectRef target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object setHolidayFragment) {
        // Every kind does the same assignment; kind 4 and the default expect a String, and the
        // others expect an Integer. A value of another type throws ClassCastException.
        switch (this.kind) {
            case 0 -> {
                Integer value = (Integer) setHolidayFragment;
                this.target.element = value;
            }
            case 1 -> {
                Integer value = (Integer) setHolidayFragment;
                this.target.element = value;
            }
            case 2 -> {
                Integer value = (Integer) setHolidayFragment;
                this.target.element = value;
            }
            case 3 -> {
                Integer value = (Integer) setHolidayFragment;
                this.target.element = value;
            }
            case 4 -> {
                String value = (String) setHolidayFragment;
                this.target.element = value;
            }
            case 5 -> {
                Integer value = (Integer) setHolidayFragment;
                this.target.element = value;
            }
            case 6 -> {
                Integer value = (Integer) setHolidayFragment;
                this.target.element = value;
            }
            case 7 -> {
                Integer value = (Integer) setHolidayFragment;
                this.target.element = value;
            }
            case 8 -> {
                Integer value = (Integer) setHolidayFragment;
                this.target.element = value;
            }
            default -> {
                String value2 = (String) setHolidayFragment;
                this.target.element = value2;
            }
        }
    }
}
