/*
 * Each button passes one fixed value to the fragment's applyDuration, chosen by mode when the
 * button is created.
 */
package app.settings;

import android.view.View;

public final class DurationClickListener3 implements View.OnClickListener {
    public final int mode;
    public final AlarmDurationFragment2 owner;

    public DurationClickListener3(AlarmDurationFragment2 fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Mode 0 applies 5, mode 1 applies 30 and any other mode applies 180.
                owner.applyDuration(5);
                return;
            case 1:
                owner.applyDuration(30);
                return;
            default:
                owner.applyDuration(180);
        }
    }
}
