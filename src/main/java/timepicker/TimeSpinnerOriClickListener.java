/*
 * Handles two clicks on a TimeSpinnerOriFragment, chosen by kind. With kind 0 (wired to the header
 * text) it pops the activity's back stack to close the picker without saving. Any other value
 * (wired to the picker card) clears focus from that card.
 */
package timepicker;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.PickerBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSpinnerOriClickListener implements View.OnClickListener {
    // 0 closes the picker, any other value clears the card's focus
    public final int kind;
    public final TimeSpinnerOriFragment fragment;

    public TimeSpinnerOriClickListener(TimeSpinnerOriFragment timeSpinnerOriFragment, int i) {
        this.kind = i;
        this.fragment = timeSpinnerOriFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TimeSpinnerOriFragment timeSpinnerOriFragment = this.fragment;
                // A detached fragment has no activity, and then the click does nothing.
                FragmentActivity activity = timeSpinnerOriFragment.getActivity();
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
                TimeSpinnerOriFragment timeSpinnerOriFragment2 = this.fragment;
                // Reading binding before onCreateView has set it throws an uninitialized-property
                // exception.
                PickerBindingBase pickerBindingBase = timeSpinnerOriFragment2.binding;
                if (pickerBindingBase != null) {
                    pickerBindingBase.pickerCard.clearFocus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
