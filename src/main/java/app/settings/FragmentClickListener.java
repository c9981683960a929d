package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.model.ReminderHelper;

import h7.k_2;
import m7.d_2;

/**
 * One listener class serves several MainFragment buttons. action picks the branch, and any value
 * outside 0 to 4 falls to the default branch.
 */
public final class FragmentClickListener implements View.OnClickListener {

    public final int action;
    public final MainFragment owner;
    public FragmentClickListener(MainFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // action selects which of the fragment's buttons this listener serves
        switch (action) {
            case 0:
                MainFragment f = owner;
                d_2<Object>[] dp = MainFragment.delegates;
                FragmentActivity activity = f.getActivity();
                if (activity != null) {
                    FragmentManager fragManager = activity.getSupportFragmentManager();
                    if (fragManager != null) {
                        fragManager.Q();
                    }
                }
                break;

            case 1:
                ReminderHelper helper = new ReminderHelper();
                // The dialog is given a new MainFragment, not owner; only the host activity is
                // taken from owner.
                MainFragment fragment = new MainFragment();
                // requireActivity throws IllegalStateException when the fragment is detached,
                // whereas case 0 just skips on a null activity.
                FragmentActivity hostActivity = owner.requireActivity();
                k_2.d(hostActivity, "requireActivity(...)");
                helper.showCancelExplainDialog(25, fragment, hostActivity);
                break;

            // Cases 2, 3, 4 and default all do the same thing.
            case 2:
                d_2<Object>[] dp2 = MainFragment.delegates;
                MainFragment f2 = owner;
                f2.checkProAccess();
                break;

            case 3:
                d_2<Object>[] dp3 = MainFragment.delegates;
                MainFragment f3 = owner;
                f3.checkProAccess();
                break;

            case 4:
                d_2<Object>[] dp4 = MainFragment.delegates;
                MainFragment f4 = owner;
                f4.checkProAccess();
                break;

            default:
                d_2<Object>[] dp5 = MainFragment.delegates;
                MainFragment f5 = owner;
                f5.checkProAccess();
                break;
        }
    }
}
