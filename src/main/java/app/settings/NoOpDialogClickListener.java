/*
 * Acts as a dialog button listener that changes nothing for any index, so the dialog's own
 * behaviour decides what a press does.
 */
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
            return;
        }
        if (i2 == 1) {
            return;
        }
        if (i2 == 2) {
            return;
        }
        if (i2 == 3) {
            return;
        }
        if (i2 == 4) {
            return;
        }
        if (i2 == 5) {
            return;
        }
        if (i2 == 6) {
            // Index 6, index 8 and any index above 8 read a static field into a local and then
            // finish like the other cases.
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
