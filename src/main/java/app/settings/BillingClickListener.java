/*
 * Handles the clicks of two buttons on a SettingTryproFragment, chosen by the kind given at
 * construction: kind 0 steps back, and every other kind opens BillingActivity. The host activity
 * is looked up through the fragment at click time, so kind 0 does nothing while the fragment is
 * detached, while the other path throws from requireContext.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.activity.BillingActivity;

public final class BillingClickListener implements View.OnClickListener {
    public final SettingTryproFragment fragment;
    public final int kind;
    public BillingClickListener(SettingTryproFragment fragment, int k) {
        kind = k;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 : {
                SettingTryproFragment f = fragment;
                FragmentActivity parentActivity = f.getActivity();
                // count stays null when there is no activity or fragment manager. Null is then
                // handled like a non-empty stack, so the pop branch runs, and its own null checks
                // turn it into a no-op.
                Integer count = null;
                if (parentActivity != null) {
                    FragmentManager fragmentManager = parentActivity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        count = fragmentManager.getBackStackEntryCount();
                    }
                }
                // pop the back stack if there is one, otherwise close the activity
                if (count == null || count.intValue() != 0) {
                    FragmentActivity parentActivity1 = f.getActivity();
                    if (parentActivity1 != null) {
                        FragmentManager fragmentManager2 = parentActivity1.getSupportFragmentManager();
                        if (fragmentManager2 != null) {
                            fragmentManager2.popBackStack();
                        }
                    }
                } else {
                    Activity parentActivity2 = f.getActivity();
                    if (parentActivity2 != null) {
                        parentActivity2.finish();
                    }
                }
                break;
            }
            default: {
                SettingTryproFragment f = fragment;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // unlike the null-checked getActivity calls around it.
                Context c = f.requireContext();
                Intent intent = new Intent(c, BillingActivity.class);
                f.startActivity(intent);
                // The host is finished only after startActivity, so BillingActivity replaces it
                // instead of stacking on top, and going back from there will not return to this
                // screen.
                Activity parentActivity = f.getActivity();
                if (parentActivity != null) {
                    parentActivity.finish();
                }
            }
        }
    }
}
