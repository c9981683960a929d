/*
 * Records a choice on AlertTypeFragment in the shared ReminderViewModel, then pops the fragment
 * back stack. Kind 0 writes 0 to editTimes, and any other kind writes 2. PopBackClickListener
 * covers the value 1. The fragment's viewModel holder is read through getValue and cast to
 * ReminderViewModel.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.model.ReminderViewModel;

import kotlin.reflect.KProperty;

public final class SelectOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertTypeFragment fragment;

    public SelectOptionClickListener(AlertTypeFragment alertTypeFragment, int i) {
        this.kind = i;
        this.fragment = alertTypeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AlertTypeFragment alertTypeFragment = this.fragment;
                ((ReminderViewModel) alertTypeFragment.viewModel.getValue()).editTimes.setValue(0);
                // The value is written before popping, so it is already in the view model when the
                // previous screen shows again.
                FragmentActivity activity = alertTypeFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // popBackStack is queued, not immediate. If there is no activity, the
                        // value is still written but no pop happens.
                        supportFragmentManager.popBackStack();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Same flow as kind 0, storing 2 instead.
                AlertTypeFragment alertTypeFragment2 = this.fragment;
                ((ReminderViewModel) alertTypeFragment2.viewModel.getValue()).editTimes.setValue(2);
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
