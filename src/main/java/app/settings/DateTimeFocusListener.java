/*
 * Focus listener that refreshes a summary in SetBulkFragment when its field loses focus, passing
 * along the position and date-time captured at construction.
 */
package app.settings;

import android.view.View;

import java.time.LocalDateTime;

public final class DateTimeFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final SetBulkFragment fragment;
    public final int position;
    public final LocalDateTime dateTime;

    public DateTimeFocusListener(SetBulkFragment setBulkFragment, int i, LocalDateTime localDateTime, int i2) {
        this.mode = i2;
        this.fragment = setBulkFragment;
        this.position = i;
        this.dateTime = localDateTime;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // Both branches behave the same: gaining focus does nothing, and losing it calls
        // updateSummary with the stored position and date-time.
        switch (this.mode) {
            case 0:
                if (!z) {
                    LocalDateTime localDateTime = this.dateTime;
                    // Throws if the listener was built with a null date-time, so updateSummary
                    // never receives null.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(localDateTime);
                    this.fragment.updateSummary(this.position, localDateTime);
                    return;
                }
                return;
            default:
                if (!z) {
                    LocalDateTime localDateTime2 = this.dateTime;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(localDateTime2);
                    this.fragment.updateSummary(this.position, localDateTime2);
                    return;
                }
                return;
        }
    }
}
