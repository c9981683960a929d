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
                KProperty<Object>[] newrepeat2Property = SetHolidayFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(newName, "newrepeat2Name");
                fragment.getBinding14().repeat2NameText.setText(newName);

                break;
            case 1:
                String newAlertTypeName = (String) t;
                KProperty<Object>[] alertPropties = SetHolidayFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(newAlertTypeName, "newAlertTypeName");
                fragment.getBinding14().alertTypeText.setText(newAlertTypeName);
                break;
            case 2:
                String newAlvolTypeName = (String) t;
                KProperty<Object>[] alvolproperties = SetHolidayFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(newAlvolTypeName, "newAlvolName");
                fragment.getBinding14().alvolNameText.setText(newAlvolTypeName);
                break;
            case 3:
                String newAldurTypeName = (String) t;
                KProperty<Object>[] aldurproperties = SetHolidayFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(newAldurTypeName, "newAlDurName");
                fragment.getBinding14().alDurNameText.setText(newAldurTypeName);
                break;
            case 4:
                String newToday = (String) t;
                KProperty<Object>[] delegateArr8 = SetHolidayFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(newToday, "newToday");
                fragment.getBinding14().todayText.setText(newToday);
                String str4 = fragment.getString(R.string.past);
                Intrinsics.checkNotNullExpressionValue(str4, "getString(...)");
                if (newToday.equals(str4)) {
                    TextView textView3 = fragment.getBinding14().todayText;
                    textView3.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.pubholi_red));
                } else {
                    TextView textView4 = fragment.getBinding14().todayText;
                    textView4.setTextColor(fragment.defaultTextColor);
                }
                break;
            case 5:
                int newProp = (Integer) t;
                KProperty<Object>[] delegateArr10 = SetHolidayFragment.bindingProperties;
                CheckBox checkBox = fragment.getBinding14().repeat2CheckBox;
                if (newProp == 1) {
                    z = true;
                }
                checkBox.setChecked(z);
                break;
            default:
                int newAlvolDuration = (Integer) t;
                KProperty<Object>[] delegateArr11 = SetHolidayFragment.bindingProperties;
                fragment.getBinding14().alvolDurationCheckBox.setChecked(newAlvolDuration == 1);
                break;
        }
    }
}
