package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.model.ReminderHelper;


/**
 * One listener class serves several PreRepFragment buttons. action picks the branch, and any value
 * outside 0 to 4 falls to the default branch.
 */
public final class FragmentClickListener implements View.OnClickListener {

    public final int action;
    public final PreRepFragment owner;
    public FragmentClickListener(PreRepFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // action selects which of the fragment's buttons this listener serves
        switch (action) {
            case 0:
                PreRepFragment f = owner;
                FragmentActivity activity = f.getActivity();
                if (activity != null) {
                    FragmentManager fragManager = activity.getSupportFragmentManager();
                    if (fragManager != null) {
                        fragManager.popBackStack();
                    }
                }
                break;

            case 1:
                ReminderHelper helper = new ReminderHelper();
                // The dialog is given a new PreRepFragment, not owner; only the host activity is
                // taken from owner.
                PreRepFragment fragment = new PreRepFragment();
                // requireActivity throws IllegalStateException when the fragment is detached,
                // whereas case 0 just skips on a null activity.
                FragmentActivity hostActivity = owner.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
                helper.showCancelExplainDialog(25, fragment, hostActivity);
                break;

            // Cases 2, 3, 4 and default all do the same thing.
            case 2:
                PreRepFragment f2 = owner;
                f2.checkProAccess();
                break;

            case 3:
                PreRepFragment f3 = owner;
                f3.checkProAccess();
                break;

            case 4:
                PreRepFragment f4 = owner;
                f4.checkProAccess();
                break;

            default:
                PreRepFragment f5 = owner;
                f5.checkProAccess();
                break;
        }
    }
}
