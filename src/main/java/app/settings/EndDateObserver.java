/*
 * Observes the reminder's repeat end date and rewrites the end-date label and clear button of the
 * owning SetReminderFragment each time the string changes. The date format code and an ObjectRef
 * holding an Integer flag are captured at construction. The flag is read again on every change, so
 * updates made to it elsewhere take effect with the next value.
 */
package app.settings;

import android.view.View;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelpersKt;

public final class EndDateObserver implements androidx.lifecycle.Observer {
    public final SetReminderFragment fragment;
    public final int dateFormat;
    public final kotlin.jvm.internal.Ref.ObjectRef endHolder;

    public EndDateObserver(int dateFormat, SetReminderFragment fragment, kotlin.jvm.internal.Ref.ObjectRef endHolder) {
        this.fragment = fragment;
        this.dateFormat = dateFormat;
        this.endHolder = endHolder;
    }

    @Override
    public final void onChanged(Object value) {
        String newED = (String) value;

        // When the end date is blank, the label and "never" share one line and the clear button is
        // hidden. Otherwise the date is formatted with dateFormat on a new line.
        boolean isNever = StringsKt.isBlank(newED);
        SetReminderFragment frag = this.fragment;

        if (isNever) {
            String endText = frag.getString(R.string.repeat_end_at) + " " + frag.getString(R.string.never);
            frag.getBinding().locationText.setText(endText);
            frag.getBinding().closeIcon.setVisibility(View.GONE);
        } else {
            com.daltedex.reminderflex.model.ReminderHelper reminderModel = frag.positionStore;
            androidx.fragment.app.FragmentActivity activity = frag.requireActivity();

            reminderModel.getClass();
            String formattedDate = ReminderHelpersKt.formatDate(activity, this.dateFormat, newED);
            String endText = frag.getString(R.string.repeat_end_at) + "\n" + formattedDate;
            frag.getBinding().locationText.setText(endText);

            Object holderVal = this.endHolder.element;
            Integer endLabel = (Integer) holderVal;
            // A null flag or any value other than 0 shows the clear button. A flag of 0 leaves its
            // visibility as it was, so a button hidden by an earlier blank date stays hidden.
            if (endLabel == null || endLabel.intValue() != 0) {
                frag.getBinding().closeIcon.setVisibility(View.VISIBLE);
            }
        }
    }
}
