package app.settings;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelpersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Updates the repeat-end label whenever the end date changes. dateFormat and holder are fixed at
 * construction.
 */
public final class EndDateObserver2 implements Observer {
    public final SetHolidayFragment host;
    public final int dateFormat;
    public final kotlin.jvm.internal.Ref.ObjectRef holder;

    public EndDateObserver2(SetHolidayFragment host, int dateFormat, kotlin.jvm.internal.Ref.ObjectRef holder) {
        this.host = host;
        this.dateFormat = dateFormat;
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object value) {
        String newED = (String) value;
        SetHolidayFragment host = this.host;
        // A null end date throws before the label changes.
        Intrinsics.checkNotNullParameter(newED, "newED");
        // When the value is blank, the label reads repeat_end_at and never on one line,
        // and the detail view is hidden (8 = GONE).
        if (StringsKt.isBlank(newED)) {
            String str = host.getString(R.string.repeat_end_at) + " " + host.getString(R.string.never);
            host.getBinding().panelText3.setText(str);
            host.getBinding().iconSecond.setVisibility(View.GONE);
            return;
        }
        FragmentActivity activity = host.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // getClass() only null-checks holidayRepository; formatDate is then called statically.
        
        String endDate = ReminderHelpersKt.formatDate(activity, this.dateFormat, newED);
        String str2 = host.getString(R.string.repeat_end_at) + "\n" + endDate;
        host.getBinding().panelText3.setText(str2);
        Integer num = (Integer) this.holder.element;
        // The detail view is shown unless holder.element is exactly 0, so null also shows it. This path
        // never hides it.
        if (num == null || num.intValue() != 0) {
            host.getBinding().iconSecond.setVisibility(View.VISIBLE);
        }
    }
}
