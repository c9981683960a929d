package app.settings;

import android.view.View;

import java.time.LocalDateTime;

/**
 * Refreshes the summary for one row when its field loses focus.
 */
public final class DateTimeFocusListener2 implements View.OnFocusChangeListener {
    public final LocalDateTime createdTime;
    public final int index;
    public final AddOccurrenceFragment2 mContext;

    public DateTimeFocusListener2(AddOccurrenceFragment2 addOccurrenceFragment2, int i, LocalDateTime localDateTime) {
        this.mContext = addOccurrenceFragment2;
        this.index = i;
        this.createdTime = localDateTime;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z8) {
        m7.d_2<Object>[] kPropertyArr = AddOccurrenceFragment2.bindingProperties;
        // Gaining focus does nothing. Only focus loss calls updateSummary, passing the time fixed
        // at construction.
        if (z8) {
            return;
        }
        LocalDateTime localDateTime = this.createdTime;
        h7.k_2.b(localDateTime);
        this.mContext.updateSummary(this.index, localDateTime);
    }
}
