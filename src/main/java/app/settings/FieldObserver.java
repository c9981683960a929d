/*
 * Pushes observed values into the holiday fragment's views, one observer instance per field, with
 * the index given at construction deciding which view a value updates. Indexes 0 to 4 expect a
 * String and set a label's text. Index 5 and any higher index expect an Integer and drive the
 * switchSecond checkbox. A value of the wrong type fails its cast with a ClassCastException before
 * any view changes.
 */
package app.settings;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.daltedex.reminderflex.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

final public class FieldObserver implements Observer {
    public final int index;
    public final SetHolidayFragment fragment;

    public FieldObserver(SetHolidayFragment setHolidayFragment, int i) {
        index = i;
        fragment = setHolidayFragment;
    }


    @Override
    public final void onChanged(Object t) {
        boolean z = false;
        switch (index) {
            case 0:
                String newName = (String) t;
                // Throws if the observed String is null, so a null value never reaches the label.
                Intrinsics.checkNotNullParameter(newName, "newrepeat2Name");
                fragment.getBinding().panelText5.setText(newName);

                break;
            case 1:
                String newAlertTypeName = (String) t;
                Intrinsics.checkNotNullParameter(newAlertTypeName, "newAlertTypeName");
                fragment.getBinding().valueText1.setText(newAlertTypeName);
                break;
            case 2:
                String newAlvolTypeName = (String) t;
                Intrinsics.checkNotNullParameter(newAlvolTypeName, "newAlvolName");
                fragment.getBinding().hintText1.setText(newAlvolTypeName);
                break;
            case 3:
                String newAldurTypeName = (String) t;
                Intrinsics.checkNotNullParameter(newAldurTypeName, "newAlDurName");
                fragment.getBinding().listTitle.setText(newAldurTypeName);
                break;
            case 4:
                String newToday = (String) t;
                Intrinsics.checkNotNullParameter(newToday, "newToday");
                fragment.getBinding().optionText3.setText(newToday);
                String str4 = fragment.getString(R.string.past);
                Intrinsics.checkNotNullExpressionValue(str4, "getString(...)");
                // The label turns pubholi_red only when its text exactly equals the localized
                // "past" string. Any other text restores the fragment's defaultTextColor, so a
                // label that was red earlier is reset when the value changes.
                if (newToday.equals(str4)) {
                    TextView textView3 = fragment.getBinding().optionText3;
                    textView3.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.pubholi_red));
                } else {
                    TextView textView4 = fragment.getBinding().optionText3;
                    textView4.setTextColor(fragment.defaultTextColor);
                }
                break;
            case 5:
                // Unboxing throws if the observed Integer is null. Only 1 checks the box: a value
                // of 1 sets z to true, while 0 or 2 leave it false and uncheck the box.
                int newProp = (Integer) t;
                android.widget.CompoundButton checkBox = fragment.getBinding().switchSecond;
                if (newProp == 1) {
                    z = true;
                }
                checkBox.setChecked(z);
                break;
            default:
                // Every index above 5 follows the same rule as index 5, without the temporary
                // flag.
                int newAlvolDuration = (Integer) t;
                fragment.getBinding().switchSecond.setChecked(newAlvolDuration == 1);
                break;
        }
    }
}
