/*
 * Handles one click for a PreAlarmFragment screen, and the fixed action code decides the effect:
 * code 0 pops the activity's fragment back stack, while any other code asks the fragment to apply
 * a delay of 5, 15 or 60.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class BackOrDelayClickListener implements View.OnClickListener {
    public final int action;
    public final PreAlarmFragment owner;

    public BackOrDelayClickListener(PreAlarmFragment preAlarmFragment, int action) {
        this.action = action;
        this.owner = preAlarmFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PreAlarmFragment fragment = this.owner;
        switch (this.action) {
            case 0:
                // If the fragment is detached, getActivity returns null and the click does nothing
                // at all.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.popBackStack();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                fragment.applyDelay(5);
                return;
            case 2:
                fragment.applyDelay(15);
                return;
            // Every code above 2, not only 3, falls through to the 60 delay.
            default:
                fragment.applyDelay(60);
                return;
        }
    }
}
