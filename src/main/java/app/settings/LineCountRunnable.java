/*
 * Records how many lines the reminder fragment's inputs should use, snapping the measured count to
 * either 1 or a cap. Index 1 measures titleInput into memoLineCount with a cap of 9. Index 0 and
 * every other index measure noteInput into titleLineCount with a cap of 6.
 */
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
                try {
                    // A count below the cap gives 1, and anything else gives the cap: 4 lines
                    // gives 1 and 7 gives 6. Before layout getLineCount returns 0, which also
                    // gives 1.
                    fragment.titleLineCount = fragment.getBinding().noteInput.getLineCount() < 6 ? 1 : 6;
                    return;
                } catch (Exception unused) {
                    fragment.titleLineCount = 1;
                    return;
                }
            case 1:
                try {
                    fragment.memoLineCount = fragment.getBinding().titleInput.getLineCount() < 9 ? 1 : 9;
                    return;
                } catch (Exception unused2) {
                    fragment.memoLineCount = 1;
                    return;
                }
            default:
                try {
                    fragment.titleLineCount = fragment.getBinding().noteInput.getLineCount() < 6 ? 1 : 6;
                    return;
                } catch (Exception unused3) {
                    fragment.titleLineCount = 1;
                    return;
                }
        }
    }
}
