/*
 * Click listener that opens or closes a panel on one of two fragments, casting the stored fragment
 * and extra according to action. Action 0 expects an EditHistoryFragment with SharedPreferences
 * (or null); any other action expects a SetHolidayFragment with an Integer (or null). A 0/1 flag
 * on the fragment mirrors the panel's visibility and is flipped on each click. When the panel
 * opens, a trial color value of 2 together with isUnlocked being false puts the paid_only2 text
 * into two labels.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltedex.reminderflex.R;

public final class ToggleVisibilityListener implements View.OnClickListener {

    public final int action;
    public final Fragment fragment;
    public final Object extra;
    public final boolean isUnlocked;

    public ToggleVisibilityListener(Fragment fragment, Object extra, boolean isUnlocked, int action) {
        this.action = action;
        this.fragment = fragment;
        this.extra = extra;
        this.isUnlocked = isUnlocked;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EditHistoryFragment historyFragment = (EditHistoryFragment)this.fragment;
                SharedPreferences preferences = (SharedPreferences)this.extra;
                // Only 1 counts as shown; any other flag value is treated as hidden, so the click
                // opens the panel.
                if (historyFragment.bottomPickerVisible == 1) {
                    historyFragment.getBinding().colorView.setVisibility(View.GONE);
                    historyFragment.bottomPickerVisible = 0;
                } else {
                    historyFragment.getBinding().colorView.setVisibility(View.VISIBLE);
                    historyFragment.bottomPickerVisible = 1;
                    // Read only when the panel opens. Null preferences skip the check, and a
                    // missing key reads as 0.
                    Integer trialTitleColor = preferences != null ? Integer.valueOf(preferences.getInt("trialTitleColor", 0)) : null;
                    if (trialTitleColor != null && trialTitleColor == 2 && !this.isUnlocked) {
                        TextView firstLabel = historyFragment.getBinding().onlyPremiumText;
                        Context activity = historyFragment.getActivity();
                        // When no activity is attached, the label text is set to null, which
                        // clears it.
                        firstLabel.setText(activity != null ? activity.getString(R.string.paid_only2) : null);
                        TextView secondLabel = historyFragment.getBinding().onlyPremiumNoteText;
                        Context activity1 = historyFragment.getActivity();
                        secondLabel.setText(activity1 != null ? activity1.getString(R.string.paid_only2) : null);
                    }
                }
                return;
            default:
                SetHolidayFragment holidayFragment = (SetHolidayFragment)this.fragment;
                // The cast requires extra to be an Integer or null.
                Integer trialColor = (Integer)this.extra;
                if (holidayFragment.leftCardVisible == 1) {
                    holidayFragment.getBinding().cardSeventh.setVisibility(View.GONE);
                    holidayFragment.leftCardVisible = 0;
                } else {
                    holidayFragment.getBinding().cardSeventh.setVisibility(View.VISIBLE);
                    holidayFragment.leftCardVisible = 1;
                    // Opening this card also hides button6 when rightCardVisible is 1, and resets
                    // that flag to 0.
                    if (holidayFragment.rightCardVisible == 1) {
                        holidayFragment.getBinding().button6.setVisibility(View.GONE);
                        holidayFragment.rightCardVisible = 0;
                    }
                    // The same check as action 0, but the color value comes from extra instead of
                    // from preferences.
                    if (trialColor != null && trialColor == 2 && !this.isUnlocked) {
                        TextView firstLabel = holidayFragment.getBinding().valueText2;
                        Context activity = holidayFragment.getActivity();
                        firstLabel.setText(activity != null ? activity.getString(R.string.paid_only2) : null);
                        TextView secondLabel = holidayFragment.getBinding().valueText3;
                        Context activity1 = holidayFragment.getActivity();
                        secondLabel.setText(activity1 != null ? activity1.getString(R.string.paid_only2) : null);
                    }
                }
                return;
        }
    }
}
