/*
 * Mirrors a switch into the owning fragment as 1 or 0, using mode 0 for firstSwitchValue and any
 * other mode for secondSwitchValue. Either switch then sets the settings title to the press_back
 * text in lemon yellow.
 */
package app.settings;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.daltedex.reminderflex.R;

public final class CheckedToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SuperPreciseModeFragment owner;

    public CheckedToggleListener(SuperPreciseModeFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton b, boolean c) {
        // The two branches differ only in which field they write, so the title change is the same
        // for both switches.
        switch (mode) {
            case 0:
                if (c) {
                    owner.firstSwitchValue = 1;
                } else {
                    owner.firstSwitchValue = 0;
                }
                owner.getBinding().settings_title.setText(owner.getString(R.string.press_back));
                // requireActivity throws if the fragment is no longer attached, so this listener
                // must only fire while the fragment is on screen.
                owner.getBinding().settings_title.setTextColor(ColorStateList.valueOf(
                        ContextCompat.getColor(owner.requireActivity(), R.color.lemon_yellow)));
                return;
            default:
                if (c) {
                    owner.secondSwitchValue = 1;
                } else {
                    owner.secondSwitchValue = 0;
                }
                owner.getBinding().settings_title.setText(owner.getString(R.string.press_back));
                owner.getBinding().settings_title.setTextColor(ColorStateList.valueOf(
                        ContextCompat.getColor(owner.requireActivity(), R.color.lemon_yellow)));
        }
    }
}
