package app.settings;

import android.content.DialogInterface;

import com.daltedex.reminderflex.activity.MainActivity;
import kotlin.reflect.KProperty;

final public class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    public final int i;

    public NoOpDialogClickListener(int index) {
        i = index;
    }

    @Override
    public final void onClick(DialogInterface anInterface, int i) {
        int i2 = this.i;
        if (i2 == 0) {
            KProperty<Object>[] delegateArr = GameFragment.bindingProperties;
            return;
        }
        if (i2 == 1) {
            KProperty<Object>[] delegateArr2 = SetBulkFragment.bindingProperties;
            return;
        }
        if (i2 == 2) {
            KProperty<Object>[] delegateArr3 = SetHolidayFragment.bindingProperties;
            return;
        }
        if (i2 == 3) {
            KProperty<Object>[] delegateArr4 = SetHolidayFragment.bindingProperties;
            return;
        }
        if (i2 == 4) {
            KProperty<Object>[] delegateArr5 = SetReminderFragment.bindingProperties;
            return;
        }
        if (i2 == 5) {
            KProperty<Object>[] delegateArr6 = AlertPermissionFragment.delegates;
            return;
        }
        if (i2 == 6) {
            KProperty<Object>[] delegateArr7 = SettingsPretitleFragment.propertyRefs;
            return;
        }
        if (i2 == 7) {
            return;
        }
        if (i2 == 8) {
            KProperty<Object>[] delegateArr9 = RestoreFragment.bindingProperties;
        } else {
            int i3 = MainActivity.pendingCount;
        }
    }
}
