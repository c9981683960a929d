package app.settings;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelpersKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the repeat-end label whenever the end date changes. dateFormat and holder are fixed at
 * construction.
 */
public final class EndDateObserver2 implements Observer {
    public final SetHolidayFragment host;
    public final int dateFormat;
    public final h7.t_2 holder;

    public EndDateObserver2(SetHolidayFragment host, int dateFormat, h7.t_2 holder) {
        this.host = host;
        this.dateFormat = dateFormat;
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object value) {
        String newED = (String) value;
        SetHolidayFragment host = this.host;
        m7.d_2<Object>[] bindingProperties = SetHolidayFragment.bindingProperties;
        // A null end date throws before the label changes.
        Intrinsics.checkNotNullParameter(newED, "newED");
        // When o7.i_2.J accepts the value, the label reads repeat_end_at and never on one line,
        // and the detail view is hidden (8 = GONE).
        if (o7.i_2.J(newED)) {
            String str = android.support.v4.media.session.a_2.j(host.getString(R.string.repeat_end_at), " ",
                    host.getString(R.string.never));
            host.getBinding14().repeatEndText.setText(str);
            host.getBinding14().repeatEndDetailView.setVisibility(8);
            return;
        }
        ReminderHelpersKt reminderHelpersKt = host.holidayRepository;
        FragmentActivity activity = host.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // getClass() only null-checks holidayRepository; formatDate is then called statically.
        reminderHelpersKt.getClass();
        String endDate = ReminderHelpersKt.formatDate(activity, this.dateFormat, newED);
        String str2 = android.support.v4.media.session.a_2.j(host.getString(R.string.repeat_end_at), "\n", endDate);
        host.getBinding14().repeatEndText.setText(str2);
        Integer num = (Integer) this.holder.a;
        // The detail view is shown unless holder.a is exactly 0, so null also shows it. This path
        // never hides it.
        if (num == null || num.intValue() != 0) {
            host.getBinding14().repeatEndDetailView.setVisibility(0);
        }
    }
}
