/*
 * Click handler for an edit-history screen whose action picks the step. Action 0 asks to confirm
 * leaving, and 1, 3 and 4 clear focus and hide the pickers. Action 2 copies five on-screen labels
 * into the view model and opens the next screen, and any other code restarts speech recognition
 * with a zeroed retry count.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderClickListener2 implements View.OnClickListener {
    public final int action;
    public final EditHistoryFragment fragment;

    public ReminderClickListener2(EditHistoryFragment editHistoryFragment, int i) {
        this.action = i;
        this.fragment = editHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        int action;
        action = this.action;
        EditHistoryFragment editHistoryFragment = this.fragment;
        switch (action) {
            case 0:
                editHistoryFragment.confirmLeave();
                return;
            case 1:
            case 3:
            case 4:
                editHistoryFragment.clearFocusAndHidePickers();
                return;
            case 2:
                // Mapping used below: titleLabel goes to date, timeLabel to time, descriptionLabel
                // to displayDate, dateLabel to displayTime and memoLabel to todayLabel.
                String iDate = editHistoryFragment.getBinding().titleLabel.getText().toString();
                String timeView = editHistoryFragment.getBinding().timeLabel.getText().toString();
                String oDate = editHistoryFragment.getBinding().descriptionLabel.getText().toString();
                String oTime = editHistoryFragment.getBinding().dateLabel.getText().toString();
                String today = editHistoryFragment.getBinding().memoLabel.getText().toString();
                ReminderViewModel viewModel = editHistoryFragment.getViewModel();
                Intrinsics.checkNotNullParameter(iDate, "iDate");
                Intrinsics.checkNotNullParameter(timeView, "timeView");
                Intrinsics.checkNotNullParameter(oDate, "oDate");
                Intrinsics.checkNotNullParameter(oTime, "oTime");
                Intrinsics.checkNotNullParameter(today, "today");
                viewModel.date.setValue(iDate);
                viewModel.time.setValue(timeView);
                viewModel.todayLabel.setValue(today);
                viewModel.displayDate.setValue(oDate);
                viewModel.displayTime.setValue(oTime);
                // enabledFlag is set to 1 only after the five text values are stored.
                viewModel.enabledFlag.setValue(1);
                // This fragment stays on the back stack under "main", so both picker flags are
                // reset to 0 before it is replaced.
                editHistoryFragment.topPickerVisible = 0;
                editHistoryFragment.bottomPickerVisible = 0;
                // getActivity is null when the fragment is detached. No navigation happens then,
                // but the view model has already been updated.
                FragmentActivity activity = editHistoryFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(R.id.setReminderFrame, new GameFragment());
                        transaction.addToBackStack("main");
                        transaction.commit();
                    }
                }
                return;
            default:
                // The retry count goes back to 0 so recognition starts again from a zero count.
                editHistoryFragment.retryCount = 0;
                editHistoryFragment.startSpeechRecognition();
                return;
        }
    }
}
