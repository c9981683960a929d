/*
 * Observes an Integer value and mirrors it into the reminder form's repeat switch: 1 checks the
 * switch and any other value unchecks it.
 */
package app.settings;

import androidx.lifecycle.Observer;


public final class CheckedObserver implements Observer {
    public final boolean enabled;
    public final SetReminderFragment fragment;

    public final void onChanged(Object value) {
        int intValue = (Integer) value;
        // When built with enabled false, every change is ignored.
        if (this.enabled) {
            this.fragment.getBinding().repeatSwitch.setChecked(intValue == 1);
        }

    }

    public CheckedObserver(boolean enabled, SetReminderFragment fragment) {
        this.enabled = enabled;
        this.fragment = fragment;
    }
}
