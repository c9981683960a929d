/*
 * Deferred task for a SetHolidayFragment: mode 0 scrolls the form so the third divider sits at the
 * top, and any other mode recomputes the memo line limit from the title input.
 */
package app.settings;

public final class ScrollRunnable implements Runnable {
    public final int mode;
    public final SetHolidayFragment target;

    public ScrollRunnable(SetHolidayFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        SetHolidayFragment fragment = this.target;
        switch (this.mode) {
            case 0:
                fragment.getBinding().scrollArea.scrollTo(0, fragment.getBinding().dividerThree.getTop());
                break;
            default:
                // The limit becomes 9 when the title input already has 9 or more lines and 1
                // otherwise; for example, 12 lines give 9 and 3 give 1, and any exception falls
                // back to 1.
                int i = 1;
                try {
                    if (fragment.getBinding().titleInput.getLineCount() >= 9) {
                        i = 9;
                    }
                    fragment.memoLineLimit = i;
                    break;
                } catch (Exception e) {
                    fragment.memoLineLimit = 1;
                    break;
                }
        }
    }
}
