package app.settings;

public final class TextObserver2 implements androidx.lifecycle.z_2 {
    public final int fieldIndex;
    public final SetHolidayFragment fragment;

    public TextObserver2(SetHolidayFragment setHolidayFragment, int i) {
        this.fieldIndex = i;
        this.fragment = setHolidayFragment;
    }

    @Override
    public final void d(Object obj) {
        SetHolidayFragment setHolidayFragment = this.fragment;
        switch (this.fieldIndex) {
            case 0:
                String str = (String) obj;
                h7.Intrinsics.e(str, "newsnoozeName");
                setHolidayFragment.getBinding14().snoozeNameText.setText(str);
                return;
            case 1:
                String str2 = (String) obj;
                h7.Intrinsics.e(str2, "newPreName");
                setHolidayFragment.getBinding14().preNameText.setText(str2);
                return;
            case 2:
                String str3 = (String) obj;
                h7.Intrinsics.e(str3, "newSoonName");
                setHolidayFragment.getBinding14().soonNameText.setText(str3);
                return;
            case 3:
                String str4 = (String) obj;
                h7.Intrinsics.e(str4, "newAlToneName");
                setHolidayFragment.getBinding14().alarmToneNameText.setText(str4);
                return;
            case 4:
                String str5 = (String) obj;
                h7.Intrinsics.e(str5, "newDate");
                setHolidayFragment.getBinding14().dateText.setText(str5);
                return;
            case 5:
                String str6 = (String) obj;
                h7.Intrinsics.e(str6, "newTime");
                setHolidayFragment.getBinding14().timeText.setText(str6);
                return;
            default:
                int intValue = (Integer) obj;
                setHolidayFragment.getBinding14().activeSwitch.setChecked(intValue == 1);
                return;
        }
    }
}
