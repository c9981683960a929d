/*
 * Handles clicks in EditHistoryFragment by construction code. Codes 0 and 1 stack one of two
 * time-spinner screens over the reminder frame. Codes 2, 5 and 6 clear focus and hide the pickers.
 * Codes 3 and 4 hide the top or bottom color view and zero the matching visibility flag. Any other
 * code restarts speech recognition.
 */
package app.settings;

import android.view.View;

import timepicker.TimeSpinnerFragment;
import timepicker.TimeSpinnerOriFragment;

import com.daltedex.reminderflex.R;

public final class ReminderNavClickListener implements View.OnClickListener {
    public final int action;
    public final EditHistoryFragment fragment;

    public ReminderNavClickListener(EditHistoryFragment editHistoryFragment, int i) {
        this.action = i;
        this.fragment = editHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        EditHistoryFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                // With no activity the fragment is detached and the click is dropped.
                if (activity != null) {
                    androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // add, rather than replace, keeps EditHistoryFragment in the container
                        // underneath. addToBackStack("main") lets Back pop only the spinner.
                        transaction.add(R.id.setReminderFrame, new TimeSpinnerFragment());
                        transaction.addToBackStack("main");
                        transaction.commit();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // This works the same way as code 0, but opens the other spinner variant.
                        transaction.add(R.id.setReminderFrame, new TimeSpinnerOriFragment());
                        transaction.addToBackStack("main");
                        transaction.commit();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                fragment.clearFocusAndHidePickers();
                return;
            }
            case 3: {
                fragment.getBinding().colorView.setVisibility(View.GONE);
                // The flag is zeroed together with hiding the view, so the fragment's state
                // matches what is on screen. Both values should always change together.
                fragment.topPickerVisible = 0;
                return;
            }
            case 4: {
                fragment.getBinding().colorViewNote.setVisibility(View.GONE);
                // This is the bottom-picker counterpart of code 3, with colorViewNote and
                // bottomPickerVisible.
                fragment.bottomPickerVisible = 0;
                return;
            }
            case 5: {
                fragment.clearFocusAndHidePickers();
                return;
            }
            case 6: {
                fragment.clearFocusAndHidePickers();
                return;
            }
            default:
                // retryCount is written before startSpeechRecognition is called, so that call sees
                // the value 1 on every tap of this control.
                fragment.retryCount = 1;
                fragment.startSpeechRecognition();
                return;
        }
    }
}
