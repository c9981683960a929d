/*
 * Dispatches clicks from SetHolidayFragment's controls to fragment methods, dialogs and
 * navigation, picking the action from the mode. Several modes first call submitDraft. They then
 * either replace the setReminderFrame container with another settings fragment on the back stack
 * named "main", or launch the system ringtone picker through the fragment's fourthLauncher.
 * Fragment transactions are skipped when the fragment has no activity. The listener also changes
 * fragment state directly through middleCardVisible, rightCardVisible and pendingFlag.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelper;
import timepicker.TimeSpinnerFragment;

/**
 * One listener for the SetHolidayFragment buttons. Modes 0 to 11 each have their own action, and 12 and
 * up open the ringtone picker.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final SetHolidayFragment fragment;

    public SettingsClickListener(SetHolidayFragment alarmFragment, int i) {
        this.mode = i;
        this.fragment = alarmFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SetHolidayFragment owner = this.fragment;
        switch (i) {
            // Mode 0 opens ReminderHelper's video explanation dialog with the howtouse string.
            // requireActivity throws IllegalStateException if the fragment is not attached.
            case 0:
                ReminderHelper permissionHelper = owner.permissionHelper;
                SetHolidayFragment alarmfragment = new SetHolidayFragment();
                FragmentActivity activity = owner.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                String string = owner.getString(R.string.howtouse);
                ReminderHelper.showVideoExplainDialog(alarmfragment, activity, 4.0f, string);
                break;
            // Modes 1 and 7 both just reset focus.
            case 1:
                owner.resetFocus();
                break;
            case 2:
                // Hides cardEighth and sets middleCardVisible to 0 so the flag matches the card's
                // state.
                owner.getBinding().cardEighth.setVisibility(View.GONE);
                owner.middleCardVisible = 0;
                break;
            case 3:
                ReminderHelper permissionHelper2 = owner.permissionHelper;
                SetHolidayFragment alarmfragment2 = new SetHolidayFragment();
                FragmentActivity activity2 = owner.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                // Mode 3 shows the cancel explanation dialog through the fragment's own
                // permissionHelper instance, passing the value 4.
                permissionHelper2.showCancelExplainDialog(4, alarmfragment2, activity2);
                break;
            case 4:
                // pendingFlag is set to 1 before startSpeechRecognition is called, so anything
                // that call triggers already sees the new value.
                owner.pendingFlag = 1;
                owner.startSpeechRecognition();
                // button6 is hidden only when rightCardVisible is 1. The flag is then cleared, so
                // a later press skips this step.
                if (owner.rightCardVisible == 1) {
                    owner.getBinding().button6.setVisibility(View.GONE);
                    owner.rightCardVisible = 0;
                    break;
                }
                break;
            case 5:
                owner.tryLeave();
                break;
            case 6:
                // The divider is hidden only when it is VISIBLE, so a divider that is INVISIBLE
                // stays INVISIBLE.
                if (owner.getBinding().dividerTwo.getVisibility() == View.VISIBLE) {
                    owner.getBinding().dividerTwo.setVisibility(View.GONE);
                }
                FragmentActivity activity3 = owner.getActivity();
                if (activity3 != null) {
                    FragmentManager supportFragmentManager = activity3.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // Unlike the replace used by modes 9 to 11, add keeps the current fragment
                        // in setReminderFrame underneath the new TimeSpinnerFragment. Popping the
                        // "main" entry removes the picker again.
                        transaction.add(R.id.setReminderFrame, new TimeSpinnerFragment());
                        transaction.addToBackStack("main");
                        transaction.commit();
                    }
                }
                break;
            case 7:
                owner.resetFocus();
                break;
            case 8:
                owner.showProSnackbar();
                break;
            case 9:
                // Modes 9, 10 and 11 share one shape. Each calls submitDraft, then replaces the
                // container with RepeatFragment, PreAlarmFragment or PreRepFragment respectively,
                // recorded on the "main" back stack entry so that back returns here.
                owner.submitDraft();
                FragmentActivity activity4 = owner.getActivity();
                if (activity4 != null) {
                    FragmentManager supportFragmentManager = activity4.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(R.id.setReminderFrame, new RepeatFragment());
                        transaction.addToBackStack("main");
                        // commit only schedules the transaction on the main thread. It throws
                        // IllegalStateException if called after the activity has saved its state.
                        transaction.commit();
                    }
                }
                break;
            case 10:
                owner.submitDraft();
                FragmentActivity activity5 = owner.getActivity();
                if (activity5 != null) {
                    FragmentManager supportFragmentManager = activity5.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(R.id.setReminderFrame, new PreAlarmFragment());
                        transaction.addToBackStack("main");
                        transaction.commit();
                    }
                }
                break;
            case 11:
                owner.submitDraft();
                FragmentActivity activity6 = owner.getActivity();
                if (activity6 != null) {
                    FragmentManager supportFragmentManager = activity6.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(R.id.setReminderFrame, new PreRepFragment());
                        transaction.addToBackStack("main");
                        transaction.commit();
                    }
                }
                break;
            default:
                // Every mode from 12 up, and any negative mode, lands here.
                owner.submitDraft();
                // A TYPE of 7 equals RingtoneManager.TYPE_ALL, so the picker lists ringtones,
                // notification sounds and alarm sounds, with the silent option hidden and the
                // default option shown.
                Intent tone = new Intent("android.intent.action.RINGTONE_PICKER");
                tone.putExtra("android.intent.extra.ringtone.TITLE", "Select alarm tone:");
                tone.putExtra("android.intent.extra.ringtone.SHOW_SILENT", false);
                tone.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
                tone.putExtra("android.intent.extra.ringtone.TYPE", 7);
                // The picked tone comes back through whatever result callback the fragment
                // registered on fourthLauncher.
                owner.fourthLauncher.launch(tone);
                break;
        }
    }
}
