package app.settings;

import android.view.View;
import kotlin.reflect.KProperty;

public final class ModeClickListener2 implements View.OnClickListener {
    public final int index;
    public final RepeatFragment2 owner;

    public ModeClickListener2(RepeatFragment2 owner, int i) {
        index = i;
        this.owner = owner;
    }


    @Override
    public final void onClick(View view) {
        int index2 = index;
        if (index2 == 0) {
            KProperty<Object>[] delegateArr = RepeatFragment2.PROPERTIES;
            owner.onRepeatSelected(6);
        } else if (index2 == 1) {
            KProperty<Object>[] delegateArr2 = RepeatFragment2.PROPERTIES;
            owner.onRepeatSelected(0);
        } else if (index2 == 2) {
            KProperty<Object>[] delegateArr3 = RepeatFragment2.PROPERTIES;
            owner.onRepeatSelected(2);
        } else if (index2 == 3) {
            KProperty<Object>[] delegateArr4 = RepeatFragment2.PROPERTIES;
            owner.onRepeatSelected(4);
        } else if (index2 == 4) {
            KProperty<Object>[] delegateArr5 = RepeatFragment2.PROPERTIES;
            owner.onRepeatSelected(7);
        } else {
            KProperty<Object>[] delegateArr6 = RepeatFragment2.PROPERTIES;
            owner.onRepeatSelected(9);
        }
    }
}
