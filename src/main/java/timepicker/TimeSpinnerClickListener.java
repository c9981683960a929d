/*
 * Handles two clicks on a TimeSpinnerFragment, chosen by kind. With kind 0 (wired to the title
 * view) it pops the activity's back stack to close the picker without saving. Any other value
 * (wired to the card view) clears focus from the card.
 */
package timepicker;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.TimePickerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSpinnerClickListener implements View.OnClickListener {
    // 0 closes the picker, any other value clears the card's focus
    public final int kind;
    public final TimeSpinnerFragment fragment;

    public TimeSpinnerClickListener(TimeSpinnerFragment timeSpinnerFragment, int i) {
        this.kind = i;
        this.fragment = timeSpinnerFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TimeSpinnerFragment timeSpinnerFragment = this.fragment;
                // A detached fragment has no activity, and then the click does nothing.
                FragmentActivity activity = timeSpinnerFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.popBackStack();
                        return;
                    }
                    return;
                }
                return;
            default:
                TimeSpinnerFragment timeSpinnerFragment2 = this.fragment;
                // Reading binding before onCreateView has set it throws an uninitialized-property
                // exception instead of ignoring the click.
                TimePickerBinding timePickerBinding = timeSpinnerFragment2.binding;
                if (timePickerBinding != null) {
                    timePickerBinding.cardView.clearFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
