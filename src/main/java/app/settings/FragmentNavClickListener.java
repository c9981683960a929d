package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;

/**
 * Click handler for MainFragment. kinds 1 and 2 run the same steps, and every other kind calls
 * onNavButtonClick().
 */
public final class FragmentNavClickListener implements View.OnClickListener {
    public final int kind;
    public final MainFragment mainFragment;

    public FragmentNavClickListener(MainFragment mainFragment, int kind) {
        this.kind = kind;
        this.mainFragment = mainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        MainFragment mainFragment = this.mainFragment;
        switch (kind) {
            case 0:
                // kinds 0, 3, 4 and any unlisted value all end up here, so new kinds need no extra
                // case unless they behave differently.
                mainFragment.onNavButtonClick();
                return;
            case 1: {
                // When the fragment has no activity, the click does nothing.
                FragmentActivity activity = mainFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // A new SetReminderFragment is created on every click, targeting
                        // R.id.setReminderFrame with the name "main".
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                        transaction.e(new SetReminderFragment(), R.id.setReminderFrame);
                        transaction.c("main");
                        transaction.h();
                    }
                }
                return;
            }
            case 2: {
                FragmentActivity activity = mainFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                        transaction.e(new SetReminderFragment(), R.id.setReminderFrame);
                        transaction.c("main");
                        transaction.h();
                    }
                }
                return;
            }
            case 3:
                mainFragment.onNavButtonClick();
                return;
            case 4:
                mainFragment.onNavButtonClick();
                return;
            default:
                mainFragment.onNavButtonClick();
                return;
        }
    }
}
