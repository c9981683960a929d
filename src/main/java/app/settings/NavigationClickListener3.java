/*
 * Dispatches clicks on the reminder form's controls by an integer action code fixed at
 * construction. Some codes change the SetReminderFragment directly, by clearing error views,
 * hiding cards or starting speech input. Some save the draft and swap a sub-screen into
 * setReminderFrame, some show explain or video dialogs through ReminderHelper, and one restarts
 * the flow through ReloadActivity. The fragment's public fields pendingCount, descColorChoice,
 * dragFlag and hintPending are written here as well as in SetReminderFragment.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.ReloadActivity;
import com.daltedex.reminderflex.activity.SetReminderActivity;
import com.daltedex.reminderflex.model.ReminderHelper;


/**
 * One listener serves many SetReminderFragment controls, chosen by action. Any code not listed
 * falls to default, which acts like 6.
 */
public final class NavigationClickListener3 implements View.OnClickListener {
    public final SetReminderFragment fragment;
    public final int action;

    public void onClick(View view) {
        // action is final, so a given listener instance runs the same branch on every click.
        switch (this.action) {
            // Codes 0, 4 and 16 all do the same thing: they reset the form's error views.
            case 0:
                this.fragment.resetErrorViews();
                return;
            case 1:
                // Codes 1, 2, 3 and 5 share one pattern: saveDraft runs first, while this form is
                // still shown, then a new sub-screen replaces setReminderFrame and the swap is
                // added to the back stack under 'main', so Back returns to the form. If the
                // fragment has no activity, the draft is still saved but nothing new is shown.
                this.fragment.saveDraft();
                RepeatFragment repeatFragment = new RepeatFragment();
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager;
                    if ((fragmentManager = activity.getSupportFragmentManager()) != null) {
                        FragmentManager fragmentManager2 = fragmentManager;
                        FragmentTransaction transaction = fragmentManager2.beginTransaction();
                        // replace removes the current fragment from setReminderFrame, so the
                        // form's view is destroyed until Back pops this transaction.
                        transaction.replace(R.id.setReminderFrame, repeatFragment);
                        transaction.addToBackStack("main");
                        transaction.commit();
                    }
                }

                return;
            case 2:
                this.fragment.saveDraft();
                // Code 2 opens the pre-alarm screen, code 3 below opens the alert type screen and
                // code 5 opens the alarm duration screen.
                PreAlarmFragment preAlarmFragment = new PreAlarmFragment();
                FragmentActivity activity4 = this.fragment.getActivity();
                if (activity4 != null) {
                    FragmentManager fragmentManager;
                    if ((fragmentManager = activity4.getSupportFragmentManager()) != null) {
                        FragmentManager fragmentManager4 = fragmentManager;
                        FragmentTransaction transaction = fragmentManager4.beginTransaction();
                        transaction.replace(R.id.setReminderFrame, preAlarmFragment);
                        transaction.addToBackStack("main");
                        transaction.commit();
                    }
                }

                return;
            case 3:
                this.fragment.saveDraft();
                AlertTypeFragment audioPickerFragment = new AlertTypeFragment();
                FragmentActivity activity3 = this.fragment.getActivity();
                if (activity3 != null) {
                    FragmentManager fragmentManager;
                    if ((fragmentManager = activity3.getSupportFragmentManager()) != null) {
                        FragmentManager fragmentManager3 = fragmentManager;
                        FragmentTransaction transaction = fragmentManager3.beginTransaction();
                        transaction.replace(R.id.setReminderFrame, audioPickerFragment);
                        transaction.addToBackStack("main");
                        transaction.commit();
                    }
                }

                return;
            case 4:
                this.fragment.resetErrorViews();
                return;
            case 5:
                this.fragment.saveDraft();
                AlarmDurationFragment2 alarmDurationFragment = new AlarmDurationFragment2();
                FragmentActivity activity5 = this.fragment.getActivity();
                if (activity5 != null) {
                    FragmentManager fragmentManager;
                    if ((fragmentManager = activity5.getSupportFragmentManager()) != null) {
                        FragmentManager fragmentManager5 = fragmentManager;
                        FragmentTransaction transaction = fragmentManager5.beginTransaction();
                        transaction.replace(R.id.setReminderFrame, alarmDurationFragment);
                        transaction.addToBackStack("main");
                        transaction.commit();
                    }
                }

                return;
            case 6:
                this.fragment.openMainFragment();
                return;
            case 7:
                SetReminderFragment fragment2 = new SetReminderFragment();
                // requireActivity throws IllegalStateException when the fragment is detached,
                // unlike the null-checked getActivity used for the screen swaps.
                FragmentActivity hostActivity2 = this.fragment.requireActivity();
                String title = this.fragment.getString(R.string.howtouse);
                // Code 7 hands the video dialog a new SetReminderFragment, the value 4.0F and the
                // "how to use" title.
                ReminderHelper.showVideoExplainDialog(fragment2, hostActivity2, 4.0F, title);
                return;
            case 8:
                // Code 8 hides the bottom bar and zeroes pendingCount; code 9 below does the same
                // pairing for the sound card and descColorChoice.
                this.fragment.getBinding().bottomBar.setVisibility(View.GONE);
                this.fragment.pendingCount = 0;
                return;
            case 9:
                this.fragment.getBinding().soundCard.setVisibility(View.GONE);
                this.fragment.descColorChoice = 0;
                return;
            case 10:
                Activity currentActivity;
                // Code 10 restarts the screen: the current activity is finished, then
                // ReloadActivity is started with the extra recoverDraft set to 1. finish() only
                // schedules the close, so getActivity() on the next line still returns that
                // activity as the intent's context.
                if ((currentActivity = this.fragment.getActivity()) != null) {
                    currentActivity.finish();
                }

                this.fragment.startActivity((new Intent(this.fragment.getActivity(), ReloadActivity.class)).putExtra("recoverDraft", 1));
                return;
            case 11:
                // Codes 11, 14, 15, 17, 18, 19 and 20 show explain dialogs through
                // overlayPermissionHelper, each with a new SetReminderFragment. Codes 11 and 15
                // both use dialog 4.
                ReminderHelper reminderHelper1 = this.fragment.overlayPermissionHelper;
                SetReminderFragment fragment3 = new SetReminderFragment();
                FragmentActivity hostActivity3 = this.fragment.requireActivity();
                reminderHelper1.showCancelExplainDialog(4, fragment3, hostActivity3);
                return;
            // Code 12 clears dragFlag before starting speech recognition.
            case 12:
                this.fragment.dragFlag = 0;
                this.fragment.startSpeechRecognition();
                // hintPending works as a one-shot flag: the first click with it at 1 hides the
                // attachment layout and resets it to 0, so later clicks skip this step.
                if (this.fragment.hintPending == 1) {
                    this.fragment.getBinding().attachmentLayout.setVisibility(View.GONE);
                    this.fragment.hintPending = 0;
                }

                return;
            case 13:
                ReminderHelper hostActivity4 = this.fragment.overlayPermissionHelper;
                FragmentActivity hostActivity5 = this.fragment.requireActivity();
                // Code 13 asks the helper to check the overlay permission, passing the host
                // activity and a newly constructed SetReminderActivity.
                hostActivity4.checkOverlayPermission(hostActivity5, new SetReminderActivity());
                return;
            case 14:
                // Dialog codes used by the remaining branches: 14 gives 6, 17 gives 19, 18 gives
                // 24, 19 gives 29 and 20 gives 33.
                ReminderHelper reminderHelper5 = this.fragment.overlayPermissionHelper;
                SetReminderFragment fragment5 = new SetReminderFragment();
                FragmentActivity hostActivity6 = this.fragment.requireActivity();
                reminderHelper5.showCancelExplainDialog(6, fragment5, hostActivity6);
                return;
            case 15:
                ReminderHelper reminderHelper6 = this.fragment.overlayPermissionHelper;
                SetReminderFragment fragment6 = new SetReminderFragment();
                FragmentActivity hostActivity7 = this.fragment.requireActivity();
                reminderHelper6.showCancelExplainDialog(4, fragment6, hostActivity7);
                return;
            case 16:
                this.fragment.resetErrorViews();
                return;
            case 17:
                ReminderHelper reminderHelper4 = this.fragment.overlayPermissionHelper;
                SetReminderFragment fragment4 = new SetReminderFragment();
                FragmentActivity hostActivity8 = this.fragment.requireActivity();
                reminderHelper4.showCancelExplainDialog(19, fragment4, hostActivity8);
                return;
            case 18:
                ReminderHelper reminderHelper2 = this.fragment.overlayPermissionHelper;
                SetReminderFragment fragment8 = new SetReminderFragment();
                FragmentActivity hostActivity9 = this.fragment.requireActivity();
                reminderHelper2.showCancelExplainDialog(24, fragment8, hostActivity9);
                return;
            case 19:
                ReminderHelper reminderHelper3 = this.fragment.overlayPermissionHelper;
                SetReminderFragment fragment9 = new SetReminderFragment();
                FragmentActivity hostActivity10 = this.fragment.requireActivity();
                reminderHelper3.showCancelExplainDialog(29, fragment9, hostActivity10);
                return;
            case 20:
                ReminderHelper reminderHelper7 = this.fragment.overlayPermissionHelper;
                SetReminderFragment fragment10 = new SetReminderFragment();
                FragmentActivity hostActivity11 = this.fragment.requireActivity();
                reminderHelper7.showCancelExplainDialog(33, fragment10, hostActivity11);
                return;
            default:
                this.fragment.openMainFragment();
        }

    }

    /**
     * Only stores its arguments; nothing checks that action is one of the handled codes.
     */
    public NavigationClickListener3(SetReminderFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
