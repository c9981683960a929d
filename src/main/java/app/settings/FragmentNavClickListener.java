/*
 * Turns a click inside PreRepFragment into either a fragment swap or a call to checkProAccess,
 * chosen by the kind fixed at construction. The swap puts a new SetReminderFragment into the
 * setReminderFrame container and records the change on the back stack under the name "main", so
 * Back restores the previous screen. Nothing is kept between clicks apart from the two final
 * fields.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;

/**
 * Click handler for PreRepFragment. kinds 1 and 2 run the same steps, and every other kind calls
 * onNavButtonClick().
 */
public final class FragmentNavClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Only the values 1 and 2 open SetReminderFragment; every other
     * value ends in checkProAccess.
     */
    public final int kind;
    public final PreRepFragment mainFragment;

    public FragmentNavClickListener(PreRepFragment mainFragment, int kind) {
        this.kind = kind;
        this.mainFragment = mainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        PreRepFragment mainFragment = this.mainFragment;
        switch (kind) {
            case 0:
                mainFragment.checkProAccess();
                return;
            case 1: {
                // getActivity returns null once the fragment is detached from its activity, and in
                // that case the click does nothing.
                FragmentActivity activity = mainFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // replace removes whatever fragment is in setReminderFrame and adds a
                        // freshly built SetReminderFragment, so each click creates a new instance.
                        transaction.replace(R.id.setReminderFrame, new SetReminderFragment());
                        // Without this entry, Back could not undo the replace and the replaced
                        // fragment would not be restored.
                        transaction.addToBackStack("main");
                        // commit only schedules the transaction on the main thread, and it throws
                        // IllegalStateException if called after the activity has saved its state.
                        transaction.commit();
                    }
                }
                return;
            }
            case 2: {
                FragmentActivity activity = mainFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(R.id.setReminderFrame, new SetReminderFragment());
                        transaction.addToBackStack("main");
                        transaction.commit();
                    }
                }
                return;
            }
            case 3:
                mainFragment.checkProAccess();
                return;
            case 4:
                mainFragment.checkProAccess();
                return;
            // Receives every kind not listed above, including negative values.
            default:
                mainFragment.checkProAccess();
                return;
        }
    }
}
