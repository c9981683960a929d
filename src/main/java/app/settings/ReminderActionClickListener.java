/*
 * Runs one of the reminder editor's actions when a control is clicked, choosing it by the integer
 * given at construction. Several actions first store the editor's input with saveDraft, then
 * replace setReminderFrame's content with another screen under the back-stack name "main", so Back
 * returns to the editor. Others open the system ringtone picker, show explanation dialogs through
 * the fragment's helper, start speech input, or clear the repeat end date. Any value outside 0 to
 * 13 takes the default action.
 */
package app.settings;

import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import timepicker.TimeSpinnerFragment;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelper;

/**
 * The action is fixed at construction, so the same listener object always performs the same
 * action.
 */
public final class ReminderActionClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final SetReminderFragment fragment;

    public ReminderActionClickListener(SetReminderFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0: {
                SetReminderFragment this$0 = fragment;
                // show_repeat_setting_fragment

                // assigned_saved_data_to_draft
                this$0.saveDraft();

                // getActivity returns null once the fragment is detached; the manager then stays
                // null and no screen change happens, though the draft is already saved.
                FragmentActivity activity1 = this$0.getActivity();
                FragmentManager fragmentManager;
                if (activity1 != null) {
                    fragmentManager = activity1.getSupportFragmentManager();
                } else {
                    fragmentManager = null;
                }
                if (fragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // replace removes the editor's view from the frame, and addToBackStack lets
                    // Back restore it.
                    transaction.replace(R.id.setReminderFrame, new RepeatFragment2());
                    transaction.addToBackStack("main");
                    transaction.commit();
                }
                break;
            }
            case 1: {
                SetReminderFragment this$0 = fragment;

                // assigned_saved_data_to_draft
                this$0.saveDraft();

                FragmentActivity activity2 = this$0.getActivity();
                FragmentManager fragmentManager1;
                if (activity2 != null) {
                    fragmentManager1 = activity2.getSupportFragmentManager();
                } else {
                    fragmentManager1 = null;
                }
                if (fragmentManager1 != null) {
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager1.beginTransaction();
                    // Action 1 follows the same save-then-replace steps as action 0, but with a
                    // different screen.
                    transaction.replace(R.id.setReminderFrame, new PreRepFragment());
                    transaction.addToBackStack("main");
                    transaction.commit();

                }
                break;
            }
            case 2: {
                SetReminderFragment this$0 = fragment;

                // assigned_saved_data_to_draft
                this$0.saveDraft();

                FragmentActivity activity3 = this$0.getActivity();
                FragmentManager fragmentManager2;
                if (activity3 != null) {
                    fragmentManager2 = activity3.getSupportFragmentManager();
                } else {
                    fragmentManager2 = null;
                }
                if (fragmentManager2 != null) {
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager2.beginTransaction();
                    // Action 2 also saves first, then shows the volume screen in the same frame.
                    transaction.replace(R.id.setReminderFrame, new AlarmVolumeFragment());
                    transaction.addToBackStack("main");
                    transaction.commit();

                }
                break;
            }
            case 3: {
                SetReminderFragment this$0 = fragment;

                // assigned_saved_data_to_draft
                this$0.saveDraft();

                // Action 3 saves the draft first so the editor's input survives the trip to the
                // system picker.
                Intent intent1 = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                intent1.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select alarm tone:");
                // Hides the silent entry and shows the default entry; TYPE_ALL lists ringtone,
                // notification and alarm sounds together.
                intent1.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
                intent1.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
                intent1.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
                // The chosen tone comes back through the callback fourthLauncher was registered
                // with, not here.
                this$0.fourthLauncher.launch(intent1);
                break;
            }
            case 4: {
                SetReminderFragment this$0 = fragment;
                // show_how_to_use_explain_dialog

                ReminderHelper permissionHelper = this$0.overlayPermissionHelper;
                // A newly constructed SetReminderFragment is passed to the helper rather than this
                // one; requireActivity throws IllegalStateException if the fragment is detached.
                SetReminderFragment reminder = new SetReminderFragment();
                FragmentActivity hostActivity = this$0.requireActivity();
                String howToUseText = this$0.getString(R.string.howtouse);
                // Passes 4.0F and the how-to-use string to the video dialog unchanged.
                permissionHelper.showVideoExplainDialog(reminder, hostActivity, 4.0F, howToUseText);
                break;
            }
            case 5: {
                SetReminderFragment this$0 = fragment;
                // navigate_to_the_game_screen

                FragmentActivity activity5 = this$0.getActivity();
                // Unlike actions 0 to 3, action 5 does not save a draft before replacing the
                // editor.
                FragmentManager fragmentManager3;
                if (activity5 != null) {
                    fragmentManager3 = activity5.getSupportFragmentManager();
                } else {
                    fragmentManager3 = null;
                }
                if (fragmentManager3 != null) {
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager3.beginTransaction();
                    transaction.replace(R.id.setReminderFrame, new GameFragment());
                    transaction.addToBackStack("main");
                    transaction.commit();
                }
                break;
            }
            case 6: {
                SetReminderFragment this$0 = fragment;
                // set_UI_state_for_data_entry_via_listening


                this$0.dragFlag = 1;
                // dragFlag is set to 1 before speech input starts.
                this$0.startSpeechRecognition();
                // ReminderFocusListener sets hintPending to 1 when it shows attachmentLayout; this
                // hides that hint and resets the flag once speech input begins.
                if (this$0.hintPending == 1) {
                    this$0.getBinding().attachmentLayout.setVisibility(View.GONE);
                    this$0.hintPending = 0;
                }
                break;
            }
            case 7: {
                SetReminderFragment this$0 = fragment;
                // call_confirm_leave

                this$0.confirmLeave();
            }
            // The break sits outside the block but ends action 7 the same way.
            break;
            case 8: {
                SetReminderFragment this$0 = fragment;
                // show_cancel_explain_dialog

                ReminderHelper permissionHelper = this$0.overlayPermissionHelper;
                SetReminderFragment reminder = new SetReminderFragment();
                FragmentActivity hostActivity = this$0.requireActivity();
                // Actions 8 to 11 differ only in the number passed to showCancelExplainDialog: 8,
                // 20, 31 and 38.
                permissionHelper.showCancelExplainDialog(8, reminder, hostActivity);
                break;
            }
            case 9: {
                SetReminderFragment this$0 = fragment;

                ReminderHelper permissionHelper = this$0.overlayPermissionHelper;
                SetReminderFragment reminder = new SetReminderFragment();
                FragmentActivity hostActivity = this$0.requireActivity();
                permissionHelper.showCancelExplainDialog(20, reminder, hostActivity);
                break;
            }
            case 10: {
                SetReminderFragment this$0 = fragment;

                ReminderHelper permissionHelper = this$0.overlayPermissionHelper;
                SetReminderFragment reminder = new SetReminderFragment();
                FragmentActivity hostActivity = this$0.requireActivity();
                permissionHelper.showCancelExplainDialog(31, reminder, hostActivity);
                break;
            }
            case 11: {
                SetReminderFragment this$0 = fragment;

                ReminderHelper permissionHelper = this$0.overlayPermissionHelper;
                SetReminderFragment reminder = new SetReminderFragment();
                FragmentActivity hostActivity = this$0.requireActivity();
                permissionHelper.showCancelExplainDialog(38, reminder, hostActivity);
                break;
            }
            case 12: {
                SetReminderFragment this$0 = fragment;
                // reset_error_view_data

                this$0.resetErrorViews();
                break;
            }
            case 13: {
                SetReminderFragment this$0 = fragment;
                // show_timeSpinner_fragment

                if (this$0.getBinding().weekLayout.getVisibility() == 0) {
                    this$0.getBinding().weekLayout.setVisibility(View.GONE);
                }

                FragmentActivity activity9 = this$0.getActivity();
                FragmentManager fragmentManager7;
                if (activity9 != null) {
                    fragmentManager7 = activity9.getSupportFragmentManager();
                } else {
                    fragmentManager7 = null;
                }
                if (fragmentManager7 != null) {
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager7.beginTransaction();
                    // add, not replace: the spinner sits on top of the editor, which stays in the
                    // frame, and Back pops the spinner off.
                    transaction.add(R.id.setReminderFrame, new TimeSpinnerFragment());
                    transaction.addToBackStack("main");
                    transaction.commit();

                }
                break;
            }
            default: {
                SetReminderFragment this$0 = fragment;
                // clear_the_repeat_end_at_variable

                String text = this$0.getString(R.string.repeat_end_at) + " " + this$0.getString(R.string.never);
                // Any other action value, including negatives and values above 13, sets the text
                // to the repeat-end label followed by the never label.
                this$0.getBinding().locationText.setText(text);
                // An empty memoText makes DateAdjustClickListener fall back to the start date the
                // next time the end-date picker opens.
                this$0.getViewModel().setMemoText("");
                // The close icon is hidden together with the cleared value.
                this$0.getBinding().closeIcon.setVisibility(View.GONE);
            }
        }
    }
}
