/*
 * Save-button handler for SetHolidayFragment. When enabled, it shows valueText4, disables
 * saveButton and launches a HolidaySync built from the six shared references on the fragment's
 * lifecycle scope. When not enabled, it opens the premium dialog through ReminderHelper with
 * argument 1.
 */
package app.settings;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.model.ReminderHelper;

import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

public final class StartSyncClickListener implements View.OnClickListener {

    public final boolean enabled;
    public final SetHolidayFragment owner;

    /**
     * Kotlin Ref holders shared with the caller. The listener hands the holders themselves to
     * HolidaySync, not their current contents.
     */
    public final Ref.ObjectRef holidayName;
    public final Ref.ObjectRef title;
    public final Ref.ObjectRef dateText;
    public final Ref.ObjectRef remindOffset;
    public final Ref.ObjectRef labelText;
    public final Ref.ObjectRef alarmType;

    public StartSyncClickListener(boolean enabled, SetHolidayFragment owner, Ref.ObjectRef holidayName, Ref.ObjectRef title, Ref.ObjectRef dateText, Ref.ObjectRef remindOffset, Ref.ObjectRef labelText, Ref.ObjectRef alarmType) {
        this.enabled = enabled;
        this.owner = owner;
        this.holidayName = holidayName;
        this.title = title;
        this.dateText = dateText;
        this.remindOffset = remindOffset;
        this.labelText = labelText;
        this.alarmType = alarmType;
    }

    @Override
    public final void onClick(View view) {
        SetHolidayFragment owner = this.owner;
        if (this.enabled) {
            owner.getBinding().valueText4.setVisibility(View.VISIBLE);
            // Disabling the button before launching keeps a second tap from starting another sync
            // while one is running.
            owner.getBinding().saveButton.setEnabled(false);
            HolidaySync sync = new HolidaySync(owner, this.holidayName, this.title, this.dateText, this.remindOffset, this.labelText, this.alarmType);
            // The lifecycle scope cancels the coroutine when the fragment's lifecycle is
            // destroyed. Dispatchers.Default runs the sync body off the main thread.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> sync.sync(continuation));
            return;
        }
        FragmentActivity requireActivity = owner.requireActivity();
        // requireActivity throws if the fragment is detached when the click arrives.
        ReminderHelper.showPremiumDialog(requireActivity, 1);
    }
}
