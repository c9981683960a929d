/*
 * Click handler that asks the ReminderHelper to show its cancel-explanation dialog over the owning
 * AlertTypeFragment's activity. Type 0 passes the value 20 and any other type passes 5.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.model.ReminderHelper;

public final class DialogClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final ReminderHelper model;
    public final AlertTypeFragment fragment;

    public DialogClickListener(ReminderHelper model, AlertTypeFragment fragment, int type) {
        super();
        this.type = type;
        this.model = model;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                AlertTypeFragment owner = fragment;
                // Each click builds a fresh AlertTypeFragment to hand to the helper, rather than
                // passing the owner itself.
                AlertTypeFragment alertTypeFragment = new AlertTypeFragment();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                FragmentActivity requireMyAct = owner.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireMyAct, "requireActivity(...)");
                model.showCancelExplainDialog(20, alertTypeFragment, requireMyAct);
                return;
            }
            default: {
                AlertTypeFragment owner = fragment;
                AlertTypeFragment alertTypeFragment = new AlertTypeFragment();
                FragmentActivity requireMyAct = owner.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireMyAct, "requireActivity(...)");
                model.showCancelExplainDialog(5, alertTypeFragment, requireMyAct);
                return;
            }
        }
    }
}
