/*
 * Routes clicks on the reminder-setup screen of a SetHolidayFragment by mode. Some modes change
 * the owner's fields and views directly, and others delegate to its methods. Modes 2 and 9 to 12
 * replace the setReminderFrame container with another step fragment. Modes 9 to 12 call
 * submitDraft first, so the current edits are stored before leaving the screen.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.SetReminderActivity;
import com.daltedex.reminderflex.model.ReminderHelper;

public final class ReminderFragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final SetHolidayFragment owner;

    public ReminderFragmentClickListener(SetHolidayFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // The guide is given a new SetHolidayFragment, not the owner, and 4.0F is passed
                // to showVideoExplainDialog unchanged.
                SetHolidayFragment guideFragment = new SetHolidayFragment();
                FragmentActivity activity = owner.requireActivity();
                String title = owner.getString(R.string.howtouse);
                ReminderHelper.showVideoExplainDialog(guideFragment, activity, 4.0F, title);
                return;
            }
            case 1:
                // leftCardVisible is set to 0 to match the hidden card.
                owner.getBinding().cardSeventh.setVisibility(View.GONE);
                // This keeps the field in step with the card, so later code that reads
                // leftCardVisible does not treat the card as shown.
                owner.leftCardVisible = 0;
                return;
            case 2: {
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    // Each guard returns quietly when the fragment is detached, so the click does
                    // nothing instead of crashing.
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.setReminderFrame, new GameFragment());
                        // Adding the transaction to the "main" back stack lets Back return to this
                        // screen.
                        fragmentTransaction.addToBackStack("main");
                        fragmentTransaction.commit();
                    }
                }
                return;
            }
            case 3:
                // Resetting micState before updateMicButton makes the button redraw in the off
                // state.
                owner.micState = 0;
                owner.updateMicButton();
                // The footer hint is hidden only while micHintShown is 1, and resetting the flag
                // keeps it from being hidden again.
                if (owner.micHintShown == 1) {
                    owner.getBinding().footerText.setVisibility(View.GONE);
                    owner.micHintShown = 0;
                }
                return;
            case 4: {
                ReminderHelper helper = owner.permissionHelper;
                FragmentActivity activity = owner.requireActivity();
                // A new SetReminderActivity instance is passed, not the running activity.
                helper.checkOverlayPermission(activity, new SetReminderActivity());
                return;
            }
            case 5:
                owner.pressedBackPretitle();
                return;
            case 6:
                owner.pressedDraftForPro();
                return;
            case 7: {
                String string = owner.getString(R.string.repeat_end_at);
                // Selecting never shows repeat_end_at followed by never, passes an empty string to
                // setMemoText, then hides the end layout.
                String newText = string + " " + owner.getString(R.string.never);
                owner.getBinding().panelText3.setText(newText);
                owner.getViewModel().setMemoText("");
                owner.getBinding().iconSecond.setVisibility(View.GONE);
                return;
            }
            case 8:
                // Modes 8 and 13 both reset focus, and modes 5 and any unlisted value both go back
                // to the pretitle.
                owner.resetFocus();
                return;
            case 9: {
                // The draft is submitted before the transaction, so the next screen sees the saved
                // values.
                owner.submitDraft();
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                        // Modes 9 to 12 differ only in the target: repeat, alert type, alarm
                        // volume and alarm duration.
                        fragmentTransaction.replace(R.id.setReminderFrame, new RepeatFragment2());
                        fragmentTransaction.addToBackStack("main");
                        fragmentTransaction.commit();
                        return;
                    }
                    return;
                }
                return;
            }
            case 10: {
                owner.submitDraft();
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.setReminderFrame, new AlertTypeFragment());
                        fragmentTransaction.addToBackStack("main");
                        fragmentTransaction.commit();
                        return;
                    }
                    return;
                }
                return;
            }
            case 11: {
                owner.submitDraft();
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.setReminderFrame, new AlarmVolumeFragment());
                        fragmentTransaction.addToBackStack("main");
                        fragmentTransaction.commit();
                        return;
                    }
                    return;
                }
                return;
            }
            case 12: {
                owner.submitDraft();
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.setReminderFrame, new AlarmDurationFragment2());
                        fragmentTransaction.addToBackStack("main");
                        fragmentTransaction.commit();
                        return;
                    }
                    return;
                }
                return;
            }
            case 13:
                owner.resetFocus();
                return;
            default:
                owner.pressedBackPretitle();
        }
    }
}
