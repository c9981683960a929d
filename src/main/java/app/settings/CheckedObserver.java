package app.settings;

import androidx.lifecycle.Observer;

import m7.d_2;

/**
 * Mirrors an Integer LiveData onto optionSwitch: 1 checks it and any other value unchecks it. When
 * enabled is false, changes are ignored. A null value throws when unboxed.
 */
public final class CheckedObserver implements Observer {
    public final boolean enabled;
    public final ExpandableFragment fragment;

    public final void onChanged(Object value) {
        int intValue = (Integer) value;
        d_2<Object>[] delegatedProperties = ExpandableFragment.bindingProperties;
        if (this.enabled) {
            this.fragment.getBinding32().optionSwitch.setChecked(intValue == 1);
        }

    }

    public CheckedObserver(boolean enabled, ExpandableFragment fragment) {
        this.enabled = enabled;
        this.fragment = fragment;
    }
}
