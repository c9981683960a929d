/*
 * Refreshes one bulk-entry row's summary in SetBulkFragment when its field loses focus, passing
 * the row index and the date-time captured when the listener was built.
 */
package app.settings;

import android.view.View;

import java.time.LocalDateTime;

public final class DateTimeFocusListener2 implements View.OnFocusChangeListener {
    public final LocalDateTime createdTime;
    public final int index;
    public final SetBulkFragment mContext;

    public DateTimeFocusListener2(SetBulkFragment addOccurrenceFragment2, int i, LocalDateTime localDateTime) {
        this.mContext = addOccurrenceFragment2;
        this.index = i;
        this.createdTime = localDateTime;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z8) {
        // Gaining focus does nothing; the summary is refreshed only on focus loss. A null
        // createdTime makes checkNotNull throw a NullPointerException at that point.
        if (z8) {
            return;
        }
        LocalDateTime localDateTime = this.createdTime;
        kotlin.jvm.internal.Intrinsics.checkNotNull(localDateTime);
        this.mContext.updateSummary(this.index, localDateTime);
    }
}
