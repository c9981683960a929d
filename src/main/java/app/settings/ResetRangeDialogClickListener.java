package app.settings;

import android.content.DialogInterface;

/**
 * Dialog button handler that saves the bulk items over the chosen range with repeatMode forced to
 * 1.
 */
public final class ResetRangeDialogClickListener implements DialogInterface.OnClickListener {
    public final Integer selected;
    public final h7.t_2 upperBound;
    public final h7.t_2 lowerBound;
    public final SetBulkFragment parent;

    public ResetRangeDialogClickListener(SetBulkFragment parent, h7.t_2 lowerBound, h7.t_2 upperBound, Integer selected) {
        this.parent = parent;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SetBulkFragment fragment = this.parent;
        // Set before saveBulkItems so the save runs with repeatMode 1.
        fragment.repeatMode = 1;
        int repeatType;
        // The bounds are read when the button is clicked, not when the listener is built, so later
        // changes to the holders are picked up.
        int lower = ((Number) this.lowerBound.a).intValue();
        int upper = ((Number) this.upperBound.a).intValue();
        repeatType = lower;
        fragment.saveBulkItems(repeatType, upper, this.selected);
    }
}
