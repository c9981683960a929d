package app.settings;

import android.content.DialogInterface;

/**
 * Same save as ResetRangeDialogClickListener, except that repeatMode is left as it was.
 */
public final class RangeDialogClickListener implements DialogInterface.OnClickListener {
    public final Integer selected;
    public final h7.t_2 upperBound;
    public final h7.t_2 lowerBound;
    public final SetBulkFragment parent;

    public RangeDialogClickListener(SetBulkFragment parent, h7.t_2 lowerBound, h7.t_2 upperBound, Integer selected) {
        this.parent = parent;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        m7.d_2<Object>[] properties = SetBulkFragment.bindingProperties;
        SetBulkFragment fragment = this.parent;
        // The bounds are read at click time, so changes made to the holders after construction
        // still apply.
        int lower = ((Number) this.lowerBound.a).intValue();
        int upper = ((Number) this.upperBound.a).intValue();
        int repeatType;
        repeatType = lower;
        fragment.saveBulkItems(repeatType, upper, this.selected);
    }
}
