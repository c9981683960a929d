/*
 * Works like RangeDialogClickListener, but first sets the fragment's repeatMode to 1. It then
 * reads the current lower and upper values from the shared Ref holders and saves the bulk items
 * with the selected value.
 */
package app.settings;

import android.content.DialogInterface;

public final class ResetRangeDialogClickListener implements DialogInterface.OnClickListener {
    public final Integer selected;
    public final kotlin.jvm.internal.Ref.ObjectRef upperBound;
    public final kotlin.jvm.internal.Ref.ObjectRef lowerBound;
    public final SetBulkFragment parent;

    public ResetRangeDialogClickListener(SetBulkFragment parent, kotlin.jvm.internal.Ref.ObjectRef lowerBound, kotlin.jvm.internal.Ref.ObjectRef upperBound, Integer selected) {
        this.parent = parent;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SetBulkFragment fragment = this.parent;
        // repeatMode is changed before saveBulkItems, so that call already sees mode 1.
        fragment.repeatMode = 1;
        int repeatType;
        int lower = ((Number) this.lowerBound.element).intValue();
        int upper = ((Number) this.upperBound.element).intValue();
        repeatType = lower;
        fragment.saveBulkItems(repeatType, upper, this.selected);
    }
}
