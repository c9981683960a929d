/*
 * Copies each observed value into one label or switch of SetReminderFragment's binding, so the
 * visible reminder fields follow the data source they observe.
 */
package app.settings;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.daltedex.reminderflex.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Pushes observed values into SetReminderFragment's views, with caseId choosing the view. Cases 0–5
 * expect a non-null String; any other caseId expects an Integer.
 */
public final class TextObserver implements Observer {
    public final int caseId;
    public final SetReminderFragment fragment;

    public TextObserver(SetReminderFragment expandableFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = expandableFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            case 0: {
                String newrepeat2Name = (String) obj;
                // A null value fails this check with an exception instead of clearing the label.
                Intrinsics.checkNotNullParameter(newrepeat2Name, "newrepeat2Name");
                this.fragment.getBinding().contactLabel.setText(newrepeat2Name);
                break;
            }
            case 1: {
                String newAlertTypeName = (String) obj;
                Intrinsics.checkNotNullParameter(newAlertTypeName, "newAlertTypeName");
                // Cases 1, 2 and 3 all write to mondayLabel, so whichever of those observers fires
                // last decides its text.
                this.fragment.getBinding().mondayLabel.setText(newAlertTypeName);
                break;
            }
            case 2: {
                String newAlvolName = (String) obj;
                Intrinsics.checkNotNullParameter(newAlvolName, "newAlvolName");
                this.fragment.getBinding().mondayLabel.setText(newAlvolName);
                break;
            }
            case 3: {
                String newAlDurName = (String) obj;
                Intrinsics.checkNotNullParameter(newAlDurName, "newAlDurName");
                this.fragment.getBinding().mondayLabel.setText(newAlDurName);
                break;
            }
            case 4: {
                String newToday = (String) obj;
                Intrinsics.checkNotNullParameter(newToday, "newToday");
                this.fragment.getBinding().soundLabel.setText(newToday);
                // The past string is read from resources on each change, so the comparison uses
                // the current locale's wording.
                String string2 = this.fragment.getString(R.string.past);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                // Past dates are shown in red.
                if (newToday.equals(string2)) {
                    this.fragment.getBinding().soundLabel.setTextColor(ContextCompat.getColor(this.fragment.requireActivity(), R.color.pubholi_red));
                } else {
                    this.fragment.getBinding().soundLabel.setTextColor(this.fragment.defaultTextColor);
                }
                break;
            }
            case 5: {
                String newTime = (String) obj;
                Intrinsics.checkNotNullParameter(newTime, "newTime");
                this.fragment.getBinding().archiveLabel.setText(newTime);
                break;
            }
            default: {
                // Unboxing a null Integer here throws NullPointerException.
                int intValue = (Integer) obj;
                // Only the value 1 checks the switch; 0, 2 or any other number leaves it
                // unchecked.
                this.fragment.getBinding().repeatSwitch.setChecked(intValue == 1);
                break;
            }
        }
    }
}
