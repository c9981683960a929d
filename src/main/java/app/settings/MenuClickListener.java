/*
 * Uses one listener for three screens, chosen by mode. Mode 0 shifts the history fragment's date
 * by value. Mode 1 hides the main screen's empty-state views, then shows the how-to dialog when
 * value is 1, or otherwise opens settings with value as the goHowto extra. Any other mode treats
 * value as an index into the holiday adapter's items and inverts that item's checked flag.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import app.reminder.ui.PubHoliAdapter;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SettingsActivity;
import com.daltedex.reminderflex.model.PubHoli;
import com.daltedex.reminderflex.model.ReminderHelper;

import kotlin.jvm.internal.Intrinsics;

// mode 0: shifts the history date, 1: opens the how-to from the main screen, other: toggles a holiday item
public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    /**
     * Its meaning depends on mode: an amount, a how-to choice or a list index.
     */
    public final int value;

    public MenuClickListener(int value, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                EditHistoryFragment f = (EditHistoryFragment) target;
                // Value is passed through unchanged with a fixed second argument of 2.
                f.shiftDate(value, 2);
                break;
            }
            case 1: {
                MainActivity a = (MainActivity) target;
                a.binding.emptyText.setVisibility(View.GONE);
                a.binding.iconOne.setVisibility(View.GONE);
                if (value == 1) {
                    ReminderHelper.showVideoExplainDialog(new MainActivity(), a, 0f, a.getString(R.string.howtouse));
                } else {
                    // Every value except 1 goes to SettingsActivity unchanged under goHowto.
                    Intent i = new Intent(a, SettingsActivity.class).putExtra("goHowto", value);
                    Intrinsics.checkNotNullExpressionValue(i, "putExtra(...)");
                    a.startActivity(i);
                }
                break;
            }
            default: {
                PubHoliAdapter a = (PubHoliAdapter) target;
                // selectionMode is static, so resetting it to 0 affects every PubHoliAdapter, not
                // just this one.
                PubHoliAdapter.selectionMode = 0;
                ((PubHoli) a.items.get(value)).setCheckedOrNot(!((PubHoli) a.items.get(value)).getCheckedOrNot());
                // Value must be a valid index into items, both for the toggle above and for this
                // redraw.
                a.notifyItemChanged(value);
                break;
            }
        }
    }
}
