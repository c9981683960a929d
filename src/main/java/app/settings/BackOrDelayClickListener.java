package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Action 0 goes back. Actions 1 and 2 apply delays of 5 and 15, and any other value applies 60.
 */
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
                m7.d_2<Object>[] delegatedProperties = PreAlarmFragment.delegatedProperties;
                // With no activity attached, nothing happens.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.Q();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                m7.d_2<Object>[] delegatedProperties2 = PreAlarmFragment.delegatedProperties;
                // The numbers are passed to applyDelay unchanged, so their unit is whatever
                // applyDelay uses.
                fragment.applyDelay(5);
                return;
            case 2:
                m7.d_2<Object>[] delegatedProperties3 = PreAlarmFragment.delegatedProperties;
                fragment.applyDelay(15);
                return;
            default:
                m7.d_2<Object>[] delegatedProperties4 = PreAlarmFragment.delegatedProperties;
                fragment.applyDelay(60);
                return;
        }
    }
}
