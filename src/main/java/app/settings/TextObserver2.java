/*
 * Observes LiveData and copies each emitted value into the one view of SetHolidayFragment that
 * fieldIndex selects. Indices 0 to 5 expect a String and set a label's text; checkNotNullParameter
 * throws if the value is null. Any other index expects an Integer and checks switchThird only when
 * the value is 1. For example, 1 checks it, while 0 or 2 leave it unchecked. Writing to the
 * binding means the fragment's views must exist whenever a value arrives.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class TextObserver2 implements androidx.lifecycle.Observer {
    /**
     * Fixed at construction; values 0 to 5 pick a label, and every other value drives the switch.
     */
    public final int fieldIndex;
    public final SetHolidayFragment fragment;

    public TextObserver2(SetHolidayFragment setHolidayFragment, int i) {
        this.fieldIndex = i;
        this.fragment = setHolidayFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SetHolidayFragment setHolidayFragment = this.fragment;
        switch (this.fieldIndex) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "newsnoozeName");
                setHolidayFragment.getBinding().footerLabel.setText(str);
                return;
            case 1:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "newPreName");
                setHolidayFragment.getBinding().panelText1.setText(str2);
                return;
            case 2:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "newSoonName");
                setHolidayFragment.getBinding().panelText4.setText(str3);
                return;
            case 3:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "newAlToneName");
                setHolidayFragment.getBinding().listTitle.setText(str4);
                return;
            case 4:
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "newDate");
                setHolidayFragment.getBinding().emptyText2.setText(str5);
                return;
            case 5:
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter(str6, "newTime");
                setHolidayFragment.getBinding().labelFour.setText(str6);
                return;
            default:
                // Unboxing a null Integer here throws NullPointerException.
                int intValue = (Integer) obj;
                setHolidayFragment.getBinding().switchThird.setChecked(intValue == 1);
                return;
        }
    }
}
