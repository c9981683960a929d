/*
 * Dialog button handler. It reads the lower and upper values out of shared Ref holders at click
 * time, not at construction, and passes them with the selected value to
 * SetBulkFragment.saveBulkItems.
 */
package app.settings;

import android.content.DialogInterface;

public final class RangeDialogClickListener implements DialogInterface.OnClickListener {
    public final Integer selected;
    public final kotlin.jvm.internal.Ref.ObjectRef upperBound;
    public final kotlin.jvm.internal.Ref.ObjectRef lowerBound;
    public final SetBulkFragment parent;

    public RangeDialogClickListener(SetBulkFragment parent, kotlin.jvm.internal.Ref.ObjectRef lowerBound, kotlin.jvm.internal.Ref.ObjectRef upperBound, Integer selected) {
        this.parent = parent;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SetBulkFragment fragment = this.parent;
        // Other code can change the holders after this listener is built. The unboxing throws if
        // an element is null.
        int lower = ((Number) this.lowerBound.element).intValue();
        int upper = ((Number) this.upperBound.element).intValue();
        int repeatType;
        repeatType = lower;
        fragment.saveBulkItems(repeatType, upper, this.selected);
    }
}
