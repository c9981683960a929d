package app.settings;

import kotlin.reflect.KProperty;

final public class LineCountRunnable implements Runnable {

    public final int index;
    public final SetReminderFragment fragment;

    public LineCountRunnable(SetReminderFragment setReminderFragment, int index) {
        this.index = index;
        this.fragment = setReminderFragment;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                KProperty<Object>[] bindingProperties = SetReminderFragment.bindingProperties;
                try {
                    fragment.titleLineCount = fragment.getBinding32().titleText.getLineCount() < 6 ? 1 : 6;
                    return;
                } catch (Exception unused) {
                    fragment.titleLineCount = 1;
                    return;
                }
            case 1:
                KProperty<Object>[] bindingProperties2 = SetReminderFragment.bindingProperties;
                try {
                    fragment.memoLineCount = fragment.getBinding32().memoText.getLineCount() < 9 ? 1 : 9;
                    return;
                } catch (Exception unused2) {
                    fragment.memoLineCount = 1;
                    return;
                }
            default:
                KProperty<Object>[] bindingProperties3 = SetReminderFragment.bindingProperties;
                try {
                    fragment.titleLineCount = fragment.getBinding32().titleText.getLineCount() < 6 ? 1 : 6;
                    return;
                } catch (Exception unused3) {
                    fragment.titleLineCount = 1;
                    return;
                }
        }
    }
}
