/*
 * Handles clicks on RepeatFragment. Mode 0 moves focus off the two custom inputs and onto the note
 * text. Any other mode applies the repeat settings with the fixed arguments 0 and 6.
 */
package app.settings;

import android.view.View;

public final class FocusClickListener implements View.OnClickListener {
    public final int mode;
    public final RepeatFragment fragment;

    public FocusClickListener(RepeatFragment repeatFragment, int i) {
        this.mode = i;
        this.fragment = repeatFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        RepeatFragment f = this.fragment;
        switch (i) {
            case 0:
                f.getBinding().customIntervalInput.clearFocus();
                f.getBinding().customCountInput.clearFocus();
                f.getBinding().customNoteText.requestFocus();
                break;
            default:
                f.applyRepeatSettings(0, 6);
                break;
        }
    }
}
