/*
 * Click handler on AlertTypeFragment that returns to the previous screen by popping the activity's
 * fragment back stack. Kind 0 only pops. Any other kind first writes 1 to editTimes in the shared
 * ReminderViewModel. SelectOptionClickListener follows the same pattern for 0 and 2.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.model.ReminderViewModel;

import kotlin.reflect.KProperty;

public final class PopBackClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertTypeFragment fragment;

    public PopBackClickListener(AlertTypeFragment alertTypeFragment, int i) {
        this.kind = i;
        this.fragment = alertTypeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AlertTypeFragment alertTypeFragment = this.fragment;
                FragmentActivity activity = alertTypeFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // popBackStack is queued and runs when the fragment manager next executes
                        // pending transactions. Without an activity nothing happens.
                        supportFragmentManager.popBackStack();
                        return;
                    }
                    return;
                }
                return;
            default:
                // editTimes is written before the pop, so the new value is already in the view
                // model when the screen below returns.
                AlertTypeFragment alertTypeFragment2 = this.fragment;
                ((ReminderViewModel) alertTypeFragment2.viewModel.getValue()).editTimes.setValue(1);
                FragmentActivity activity2 = alertTypeFragment2.getActivity();
                if (activity2 != null) {
                    FragmentManager supportFragmentManager2 = activity2.getSupportFragmentManager();
                    if (supportFragmentManager2 != null) {
                        supportFragmentManager2.popBackStack();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
