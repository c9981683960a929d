/*
 * Reacts to the enable switch on the reminder screen. Without premium the switch is forced off and
 * the premium dialog is shown. Switching it on checks whether any public-holiday entry has myHoli
 * set to 1 and, if none does, offers a trip to settings. The view model's year index is 1 while
 * the switch is on and 0 when it is off.
 */
package app.settings;

import android.widget.CompoundButton;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.PubHoli;
import com.daltedex.reminderflex.model.PubHoliEntityInfo;
import com.daltedex.reminderflex.model.ReminderHelper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import io.objectbox.Box;
import io.objectbox.query.Query;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class WeekdayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final boolean checked;
    public final SetReminderFragment owner;

    public WeekdayCheckedListener(boolean mon, SetReminderFragment owner) {
        // Set once at construction, so the premium state is fixed for this listener's lifetime.
        this.checked = mon;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isAccel) {
        Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
        if (!this.checked) {
            this.owner.getBinding().enabledSwitch.setChecked(false);
            FragmentActivity requireActivity = this.owner.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            ReminderHelper.showPremiumDialog(requireActivity, 1);
        }
        else if (isAccel) {
            Box boxPubHoli = ObjectBox.getStore().boxFor(PubHoli.class);
            // Counts the PubHoli rows whose myHoli property equals 1; the query is closed right
            // after counting to free its resources.
            Query pubQuery = boxPubHoli.query(PubHoliEntityInfo.myHoliProperty.equal(1)).build();
            long myHoliCount = pubQuery.count();
            pubQuery.close();
            if (myHoliCount == 0L) {
                // The dialog cannot be dismissed by tapping outside, so the user must pick one of
                // the two buttons.
                new AlertDialog.Builder(this.owner.requireContext())
                        .setMessage(R.string.no_myholi)
                        .setPositiveButton(R.string.moveto_settings, new CrashHelpClickListener(this.owner, 1))
                        .setNegativeButton(R.string.cancel, new SetReminderDialogListener(this.owner, 1))
                        .setCancelable(false)
                        .show();
            }
            else {
                this.owner.getViewModel().setYearIndex(1);
            }
            this.owner.getViewModel().setYearIndex(1);
        }
        else {
            this.owner.getViewModel().setYearIndex(0);
        }
    }
}
