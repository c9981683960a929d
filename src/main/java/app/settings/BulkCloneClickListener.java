/*
 * Handles a click on the bulk save button of SetBulkFragment. It first disables that button, then
 * reads the trial counter from SharedPreferences; a user without pro whose counter is not 0 or 1
 * gets ReminderHelper.showPremiumDialog and nothing is saved. Otherwise, when section and count
 * both hold 0, it asks for confirmation in an AlertDialog whose two button listeners receive the
 * same section, trialState and counter. In every other case it calls saveBulkItems at once. The
 * three Ref.ObjectRef boxes are shared with the code that built the listener, so their contents
 * are read when the click happens, not when the listener is built.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.DismissListener;
import com.daltedex.reminderflex.model.ReminderHelper;

public final class BulkCloneClickListener implements View.OnClickListener {
    public final SetBulkFragment fragment;
    public final SharedPreferences sharedPreferences;
    public final boolean isProEnabled;
    /**
     * Kotlin mutable boxes whose element is cast to Integer on click, so the code that fills them
     * must store Integer values or null.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef section;
    public final kotlin.jvm.internal.Ref.ObjectRef count;
    public final kotlin.jvm.internal.Ref.ObjectRef trialState;

    public BulkCloneClickListener(SetBulkFragment fragment, SharedPreferences sharedPreferences, boolean isProEnabled, kotlin.jvm.internal.Ref.ObjectRef section, kotlin.jvm.internal.Ref.ObjectRef count, kotlin.jvm.internal.Ref.ObjectRef trialState) {
        this.fragment = fragment;
        this.sharedPreferences = sharedPreferences;
        this.isProEnabled = isProEnabled;
        this.section = section;
        this.count = count;
        this.trialState = trialState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        SetBulkFragment fragment = this.fragment;
        // Disabled before any check, so it stays disabled on both early-return paths below as well
        // as on the save path.
        fragment.getBinding().saveButton.setEnabled(false);
        Integer num = null;
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences != null) {
            // getInt returns 0 when the key is missing, so a counter that was never stored reads
            // as 0. num stays null only when no SharedPreferences object was supplied.
            num = Integer.valueOf(sharedPreferences.getInt("trialBulkEditAndClone", 0));
        }
        // Without pro only the first two trial uses are allowed
        if (!this.isProEnabled && ((num == null || num.intValue() != 0) && (num == null || num.intValue() != 1))) {
            // For example, a counter of 2 or a null counter sends a user without pro here. With
            // isProEnabled true the counter is not checked at all.
            FragmentActivity activity = fragment.requireActivity();
            ReminderHelper.showPremiumDialog(activity, 1);
            return;
        }
        kotlin.jvm.internal.Ref.ObjectRef section = this.section;
        Integer num2 = (Integer) section.element;
        kotlin.jvm.internal.Ref.ObjectRef trialState = this.trialState;
        // The dialog path needs both boxes to hold exactly 0. A null in either box skips to the
        // direct save below.
        if (num2 != null && num2.intValue() == 0) {
            Integer num3 = (Integer) this.count.element;
            if (num3 != null && num3.intValue() == 0) {
                // The listener returns right after showing the dialog and leaves the save to
                // ResetRangeDialogClickListener or RangeDialogClickListener. DismissListener with
                // kind 1 runs on every dismissal, including a cancel allowed by
                // setCancelable(true).
                new AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.bulk_tick1).setMessage(R.string.bulk_tick2).setPositiveButton(R.string.bulk_tick3, new ResetRangeDialogClickListener(fragment, section, trialState, num)).setNegativeButton(R.string.no, new RangeDialogClickListener(fragment, section, trialState, num)).setOnDismissListener(new com.daltedex.reminderflex.model.DismissListener(fragment, 1)).setCancelable(true).show();
                return;
            }
        }
        // section.element and trialState.element are unboxed here, so they must be non-null Numbers on this
        // path. The counter is passed on unchanged and may be null for pro users without
        // SharedPreferences.
        fragment.saveBulkItems(((Number) section.element).intValue(), ((Number) trialState.element).intValue(), num);
    }
}
