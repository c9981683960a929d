/*
 * Handles clicks on RepeatFragment. caseId 0 swaps a new SetReminderFragment into setReminderFrame
 * and records it on the back stack. caseId 1 asks ReminderHelper to show its cancel-explanation
 * dialog, and any other caseId pops the back stack. Case 0 and the default do nothing when the
 * fragment has no activity, while case 1 uses requireActivity and throws if the fragment is
 * detached.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NavigationClickListener2 implements View.OnClickListener {
    public final int caseId;
    public final RepeatFragment fragment;

    public NavigationClickListener2(RepeatFragment repeatFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = repeatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment host = this.fragment;
        switch (this.caseId) {
            case 0: {
                FragmentActivity activity = host.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(R.id.setReminderFrame, new SetReminderFragment());
                        // Recording the transaction under "main" lets Back, or a popBackStack call
                        // like the default case, return to the repeat screen.
                        transaction.addToBackStack("main");
                        transaction.commit();
                    }
                }
                return;
            }
            case 1: {
                ReminderHelper reminderHelper = new ReminderHelper();
                // The dialog gets a newly created RepeatFragment and the value 9, not the fragment
                // that received the click.
                RepeatFragment repeatFragment = new RepeatFragment();
                FragmentActivity fragmentActivityRequireActivity = host.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                reminderHelper.showCancelExplainDialog(9, repeatFragment, fragmentActivityRequireActivity);
                return;
            }
            default: {
                FragmentActivity activity = host.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // popBackStack is queued and runs after this click handler returns; it
                        // does nothing when the stack is empty.
                        supportFragmentManager.popBackStack();
                    }
                }
                return;
            }
        }
    }
}
