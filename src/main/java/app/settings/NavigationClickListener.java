/*
 * Handles clicks on AlarmDurationFragment2 with three behaviours set by mode. Mode 0 pops the
 * activity's back stack, mode 1 applies a duration of 10, and any other mode applies 60.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final AlarmDurationFragment2 fragment;

    public NavigationClickListener(AlarmDurationFragment2 alarmDurationFragment2, int i) {
        this.mode = i;
        this.fragment = alarmDurationFragment2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AlarmDurationFragment2 f = this.fragment;
        switch (i) {
            case 0:
                // A fragment with no activity has no back stack to reach, so the click does
                // nothing.
                FragmentActivity activity = f.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.popBackStack();
                    }
                }
                break;
            case 1:
                // Modes 1 and up both call applyDuration and differ only in the value passed.
                f.applyDuration(10);
                break;
            default:
                f.applyDuration(60);
                break;
        }
    }
}
