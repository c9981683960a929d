/*
 * Maps each colour-picker button to a pair of numbers and forwards it with the listener's flag to
 * EditHistoryFragment.pressedColorPicker.
 */
package app.settings;

import android.view.View;

public final class ToggleClickListener3 implements View.OnClickListener {
    public final int mode;
    public final boolean flag;
    public final EditHistoryFragment owner;

    public ToggleClickListener3(EditHistoryFragment fragment, boolean flag, int mode) {
        this.mode = mode;
        this.owner = fragment;
        this.flag = flag;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // Modes 0 to 5 pass 0 as the second number and modes 6 and up pass 1. Example: mode 7
            // calls pressedColorPicker(3, 1, flag).
            case 0:
                owner.pressedColorPicker(2, 0, flag);
                return;
            case 1:
                owner.pressedColorPicker(4, 0, flag);
                return;
            case 2:
                owner.pressedColorPicker(6, 0, flag);
                return;
            case 3:
                owner.pressedColorPicker(1, 0, flag);
                return;
            // Mode 4 repeats mode 1's pair (4, 0), and mode 5 repeats mode 2's pair (6, 0).
            case 4:
                owner.pressedColorPicker(4, 0, flag);
                return;
            case 5:
                owner.pressedColorPicker(6, 0, flag);
                return;
            case 6:
                owner.pressedColorPicker(1, 1, flag);
                return;
            case 7:
                owner.pressedColorPicker(3, 1, flag);
                return;
            case 8:
                owner.pressedColorPicker(7, 1, flag);
                return;
            case 9:
                owner.pressedColorPicker(2, 1, flag);
                return;
            case 10:
                owner.pressedColorPicker(4, 1, flag);
                return;
            case 11:
                owner.pressedColorPicker(6, 1, flag);
                return;
            default:
                // Mode 8 and every mode above 11 end here with the same pair (7, 1).
                owner.pressedColorPicker(7, 1, flag);
        }
    }
}
