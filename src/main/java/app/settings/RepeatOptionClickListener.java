/*
 * Handles clicks for EditHistoryFragment by mapping each mode to a fixed pair of values for
 * pressedColorPicker. The repeat flag captured at construction is passed through unchanged. Modes
 * 0 to 7 pass 0 as the second value, while mode 8 and up pass 1.
 */
package app.settings;

import android.view.View;

public final class RepeatOptionClickListener implements View.OnClickListener {
    public final int mode;
    public final EditHistoryFragment fragment;
    public final boolean repeat;

    public RepeatOptionClickListener(EditHistoryFragment editHistoryFragment, boolean repeat, int i) {
        this.mode = i;
        this.fragment = editHistoryFragment;
        this.repeat = repeat;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        EditHistoryFragment f = this.fragment;
        boolean repeat = this.repeat;
        switch (i) {
            case 0:
                // In the first group, modes 0 to 3 pass 1, 3, 5 and 7 as the first value.
                f.pressedColorPicker(1, 0, repeat);
                break;
            case 1:
                f.pressedColorPicker(3, 0, repeat);
                break;
            case 2:
                f.pressedColorPicker(5, 0, repeat);
                break;
            case 3:
                f.pressedColorPicker(7, 0, repeat);
                break;
            case 4:
                // Modes 4 to 7 repeat 3, 5 and 7 from the first group, and only the leading 1
                // becomes 2. So modes 1 and 5, 2 and 6, and 3 and 7 make identical calls.
                f.pressedColorPicker(2,0,repeat);
                break;
            case 5:
                f.pressedColorPicker(3,0,repeat);
                break;
            case 6:
                f.pressedColorPicker(5,0,repeat);
                break;
            case 7:
                f.pressedColorPicker(7,0,repeat);
                break;
            case 8:
                // With 1 as the second value, modes 8 to 11 pass 2, 4, 5 and 6.
                f.pressedColorPicker(2,1,repeat);
                break;
            case 9:
                f.pressedColorPicker(4,1,repeat);
                break;
            case 10:
                f.pressedColorPicker(5,1,repeat);
                break;
            case 11:
                f.pressedColorPicker(6,1,repeat);
                break;
            case 12:
                // Modes 12, 13 and the default pass 1, 3 and 5. So mode 10 and the default both
                // end up calling with 5 and 1.
                f.pressedColorPicker(1,1,repeat);
                break;
            case 13:
                f.pressedColorPicker(3,1,repeat);
                break;
            default:
                f.pressedColorPicker(5,1,repeat);
                break;
        }
    }
}
