/*
 * Runnable for SetReminderFragment: action 0 scrolls formScroll so that separatorThree's top edge
 * sits at the top, and any other action records memoLineCount from the line count of titleInput.
 */
package app.settings;

public final class ScrollOrLineCountTask implements Runnable {

    public final int action;
    public final SetReminderFragment fragment;

    public ScrollOrLineCountTask(SetReminderFragment setReminderFragment, int action) {
        this.action = action;
        this.fragment = setReminderFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.fragment.getBinding().formScroll.scrollTo(0, this.fragment.getBinding().separatorThree.getTop());
                return;
            default:
                try {
                    // Fewer than 9 lines gives 1 and 9 or more gives 9; for example, 3 lines store
                    // 1 and 12 store 9.
                    this.fragment.memoLineCount = this.fragment.getBinding().titleInput.getLineCount() < 9 ? 1 : 9;
                } catch (Exception e) {
                    // Any failure while reading the line count falls back to 1.
                    this.fragment.memoLineCount = 1;
                }
                return;
        }
    }
}
