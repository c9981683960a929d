package app.settings;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelpersKt;

/**
 * Refreshes the end-date text and clear button whenever the observed end-date string changes.
 */
public final class EndDateObserver implements androidx.lifecycle.Observer {
    public final SetReminderFragment fragment;
    public final int dateFormat;
    public final h7.t_2 endHolder;

    public EndDateObserver(int dateFormat, SetReminderFragment fragment, h7.t_2 endHolder) {
        this.fragment = fragment;
        this.dateFormat = dateFormat;
        this.endHolder = endHolder;
    }

    @Override
    public final void onChanged(Object value) {
        String newED = (String) value;
        m7.d_2<Object>[] bindingProperties = SetReminderFragment.bindingProperties;

        // When o7.i_2.J returns true, the label and "never" share one line and the clear button is
        // hidden. Otherwise the date is formatted with dateFormat on a new line.
        boolean isNever = o7.i_2.J(newED);
        SetReminderFragment frag = this.fragment;

        if (isNever) {
            String endText = android.support.v4.media.session.a_2.j(
                frag.getString(R.string.repeat_end_at), " ", frag.getString(R.string.never)
            );
            frag.getBinding().endDateText.setText(endText);
            frag.getBinding().clearEndDateButton.setVisibility(8);
        } else {
            ReminderHelpersKt reminderModel = frag.reminderModel;
            androidx.fragment.app.FragmentActivity activity = frag.requireActivity();

            reminderModel.getClass();
            String formattedDate = ReminderHelpersKt.formatDate(activity, this.dateFormat, newED);
            String endText = android.support.v4.media.session.a_2.j(
                frag.getString(R.string.repeat_end_at), "\n", formattedDate
            );
            frag.getBinding().endDateText.setText(endText);

            // The clear button is made visible unless endHolder holds 0, and null also shows it.
            // This branch never hides the button, so a holder of 0 keeps its earlier visibility.
            Object holderVal = this.endHolder.a;
            Integer endLabel = (Integer) holderVal;
            if (endLabel == null || endLabel.intValue() != 0) {
                frag.getBinding().clearEndDateButton.setVisibility(0);
            }
        }
    }
}
