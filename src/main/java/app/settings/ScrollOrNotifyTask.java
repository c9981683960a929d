/*
 * Runnable for ActiveFragment: action 0 tells mainAdapter that its whole data set changed, and any
 * other action smooth-scrolls cellList back to the first item.
 */
package app.settings;

public final class ScrollOrNotifyTask implements Runnable {

    public final int action;
    public final ActiveFragment fragment;

    public ScrollOrNotifyTask(ActiveFragment activeFragment, int action) {
        this.action = action;
        this.fragment = activeFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ActiveFragment activeFragment = this.fragment;
                // Rebinds every visible item without per-item change animations.
                activeFragment.mainAdapter.notifyDataSetChanged();
                return;
            default:
                ActiveFragment scrollFragment = this.fragment;
                // Position 0 is the first item, so the list animates back to its top.
                scrollFragment.getBinding().cellList.smoothScrollToPosition(0);
                return;
        }
    }
}
