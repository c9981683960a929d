/*
 * Tracks three switches of SuperPreciseModeFragment. The mode picks which of savedOptionE,
 * savedOptionB or savedOptionD receives 1 when checked and 0 when unchecked. Every change, in any
 * mode, also sets adv_title's text to the press_back string and colours it lemon_yellow.
 */
package app.settings;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import com.daltedex.reminderflex.R;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SuperPreciseModeFragment fragment;

    public ToggleCheckedListener(SuperPreciseModeFragment superPreciseModeFragment, int i) {
        this.mode = i;
        this.fragment = superPreciseModeFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.mode;
        SuperPreciseModeFragment f = this.fragment;
        switch (i) {
            case 0:
                // checkNotNullParameter throws if a null button is ever passed in. Apart from this
                // check, the button is not used.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (isChecked) {
                    f.savedOptionE = 1;
                } else {
                    f.savedOptionE = 0;
                }
                f.getBinding().adv_title.setText(f.getString(R.string.press_back));
                // The colour is resolved against the activity, so requireActivity throws
                // IllegalStateException if the fragment is detached when the callback fires.
                f.getBinding().adv_title.setTextColor(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(f.requireActivity(), R.color.lemon_yellow)));
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (isChecked) {
                    f.savedOptionB = 1;
                } else {
                    f.savedOptionB = 0;
                }
                f.getBinding().adv_title.setText(f.getString(R.string.press_back));
                f.getBinding().adv_title.setTextColor(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(f.requireActivity(), R.color.lemon_yellow)));
                break;
            default:
                // Any mode other than 0 or 1 writes savedOptionD.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(compoundButton, "<unused var>");
                if (isChecked) {
                    f.savedOptionD = 1;
                } else {
                    f.savedOptionD = 0;
                }
                f.getBinding().adv_title.setText(f.getString(R.string.press_back));
                f.getBinding().adv_title.setTextColor(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(f.requireActivity(), R.color.lemon_yellow)));
                break;
        }
    }
}
