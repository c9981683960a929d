/*
 * Reacts to the edit button of a pre-title row. If either preference flag captured at bind time is
 * set, it fills the edit area of the SettingsPretitleFragment with the row's title, id and locked
 * value. Otherwise it calls showGameDialog on the activity. The fragment is reached through the
 * adapter's FragmentRefHolder.
 */
package app.reminder.ui;

import android.content.Context;
import android.view.View;

import com.daltedex.reminderflex.activity.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

import app.settings.FragmentRefHolder;
import app.settings.SettingsPretitleFragment;

public final class PreTitleEditListener implements View.OnClickListener {
    public final SettingsActivity $activity;
    public final Ref.ObjectRef $checkedOrNot;
    public final Context $context;
    public final boolean $isPrimaryRefresh;
    public final boolean $isSecondaryRefresh;
    public final int $position;
    public final long $preTitleId;
    public final Ref.ObjectRef $preTitleTitle;
    public final PreTitleAdapter this$0;

    public PreTitleEditListener(boolean isPrimaryRefresh, boolean isSecondaryRefresh, PreTitleAdapter adapter, long preTitleId, Ref.ObjectRef preTitleTitle, int position, Ref.ObjectRef checkedOrNot, SettingsActivity activity, Context context) {
        this.$isPrimaryRefresh = isPrimaryRefresh;
        this.$isSecondaryRefresh = isSecondaryRefresh;
        this.this$0 = adapter;
        this.$preTitleId = preTitleId;
        this.$preTitleTitle = preTitleTitle;
        this.$position = position;
        this.$checkedOrNot = checkedOrNot;
        this.$activity = activity;
        this.$context = context;
    }

    @Override
    public final void onClick(View view) {
        if (this.$isPrimaryRefresh || this.$isSecondaryRefresh) {
            FragmentRefHolder holder = this.this$0.fragment;
            // With no holder the click does nothing, even when a flag is set.
            if (holder != null) {
                SettingsPretitleFragment owner = holder.owner;
                final long longValue = this.$preTitleId;
                final String str = (String) this.$preTitleTitle.element;
                // The adapter replaced a null locked value with 0 before building this listener,
                // so the unboxing gets a number.
                final int checked = ((Integer) this.$checkedOrNot.element).intValue();
                SettingsPretitleFragment settingsPretitleFragment = owner;
                // The adapter replaced a null title with "", so this check passes for rows it
                // bound.
                Intrinsics.checkNotNullParameter(str, "pTitle");
                settingsPretitleFragment.getBinding().topLayout.setVisibility(View.VISIBLE);
                settingsPretitleFragment.getBinding().editButton.setVisibility(View.VISIBLE);
                settingsPretitleFragment.getBinding().titleField.setText(str);
                // The row id is stored in the fragment's offset field, and any non-zero locked
                // value becomes 1 in page, so 0 stays 0 and 1 or 2 becomes 1.
                settingsPretitleFragment.offset = longValue;
                settingsPretitleFragment.page = checked != 0 ? 1 : 0;
                // The default box follows the row's checkedOrNot value.
                settingsPretitleFragment.getBinding().optionSwitch.setChecked(checked != 0);
                Unit unit = Unit.INSTANCE;
                return;
            }
            return;
        }
        this.$activity.showGameDialog(this.$context);
    }
}
