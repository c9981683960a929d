/*
 * Observes LiveData for the set-reminder screen and copies each new value into one binding view,
 * with the view picked by the variant set at construction.
 */
package app.settings;

import androidx.lifecycle.Observer;

public final class LiveDataUpdateObserver implements Observer {
    public final int variant;
    public final SetReminderFragment fragment;

    public LiveDataUpdateObserver(SetReminderFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        SetReminderFragment fragment = this.fragment;
        // Variants 0 to 4 expect a String and set a label's text; variant 5 and every other
        // variant expect an Integer and drive a switch. Each case writes the view it names,
        // whatever its local variable is called.
        switch (this.variant) {
            case 0: {
                String newSnoozeName = (String) value;
                fragment.getBinding().deleteLabel.setText(newSnoozeName);
                return;
            }
            case 1: {
                String newPreName = (String) value;
                fragment.getBinding().timeLabel.setText(newPreName);
                return;
            }
            case 2: {
                String newSoonName = (String) value;
                fragment.getBinding().contactText.setText(newSoonName);
                return;
            }
            case 3: {
                String newAlarmToneName = (String) value;
                fragment.getBinding().attachmentCount.setText(newAlarmToneName);
                return;
            }
            case 4: {
                String newDate = (String) value;
                fragment.getBinding().snoozeLabel.setText(newDate);
                return;
            }
            case 5: {
                // Only 1 checks the switch; 0, 2 or any other number unchecks it. The value must
                // be a non-null Integer, because the cast unboxes it.
                int intValue = (Integer) value;
                fragment.getBinding().completedSwitch.setChecked(intValue == 1);
                return;
            }
            default: {
                int intValue = (Integer) value;
                fragment.getBinding().repeatSwitch.setChecked(intValue == 1);
                return;
            }
        }
    }
}
