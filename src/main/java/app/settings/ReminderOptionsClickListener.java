/*
 * Click listener that applies a week choice to a SettingWeekFragment: the option index fixed at
 * construction is mapped to a number passed to the host's setWeek, except option 3, which opens an
 * explanation dialog through ReminderHelper instead.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.model.ReminderHelper;

public final class ReminderOptionsClickListener implements View.OnClickListener {
    public final SettingWeekFragment host;
    public final int option;

    public ReminderOptionsClickListener(SettingWeekFragment host, int option) {
        this.option = option;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        SettingWeekFragment fragment = host;
        // Mapping: option 0 gives 3, 1 gives 5, 2 gives 6, and any other index except 3 gives 2,
        // so option 4 calls setWeek(2).
        switch (option) {
            case 0: {
                int init = 3;
                fragment.setWeek(init);
                break;
            }
            case 1: {
                int init = 5;
                fragment.setWeek(init);
                break;
            }
            case 2: {
                int init = 6;
                fragment.setWeek(init);
                break;
            }
            case 3: {
                ReminderHelper helper = new ReminderHelper();
                int type = 11;
                // The dialog receives a newly created fragment rather than host; host only
                // supplies the activity, and requireActivity throws IllegalStateException when
                // host is not attached to one.
                SettingWeekFragment call = new SettingWeekFragment();
                FragmentActivity doActivity = fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(doActivity, "requireActivity(...)");
                helper.showCancelExplainDialog(type, call, doActivity);
                break;
            }
            default: {
                int init = 2;
                fragment.setWeek(init);
                break;
            }
        }
    }
}
