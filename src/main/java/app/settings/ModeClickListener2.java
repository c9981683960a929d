/*
 * Forwards a tap to the repeat fragment's onRepeatSelected, translating the button index given at
 * construction into a repeat code.
 */
package app.settings;

import android.view.View;
import kotlin.reflect.KProperty;

public final class ModeClickListener2 implements View.OnClickListener {
    public final int index;
    public final RepeatFragment2 owner;

    public ModeClickListener2(RepeatFragment2 owner, int i) {
        index = i;
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        int index2 = index;
        // Indexes 0 to 4 map to 6, 0, 2, 4 and 7. Any other index, negatives included, sends 9.
        if (index2 == 0) {
            owner.onRepeatSelected(6);
        } else if (index2 == 1) {
            owner.onRepeatSelected(0);
        } else if (index2 == 2) {
            owner.onRepeatSelected(2);
        } else if (index2 == 3) {
            owner.onRepeatSelected(4);
        } else if (index2 == 4) {
            owner.onRepeatSelected(7);
        } else {
            owner.onRepeatSelected(9);
        }
    }
}
