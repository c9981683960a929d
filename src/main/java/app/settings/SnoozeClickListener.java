package app.settings;

import android.view.View;

// Preset buttons of the alarm duration screen; mode picks the duration passed to the fragment.
public final class SnoozeClickListener implements View.OnClickListener {
    public final int mode; // 0 = 5, 1 = 30, other = 180
    public final AlarmDurationFragment owner;

    public SnoozeClickListener(AlarmDurationFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Unknown modes are not rejected. Every mode other than 0 and 1 saves 180.
        switch (mode) {
            case 0: owner.saveAlarmDuration(5);   break;
            case 1: owner.saveAlarmDuration(30);  break;
            default: owner.saveAlarmDuration(180); break;
        }
    }
}
