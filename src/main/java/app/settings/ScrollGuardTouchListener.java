/*
 * Touch listener for two scrollable views on an edit-history screen. While the fragment's
 * line-limit field reaches its threshold (6 for action 0, 9 otherwise), it stops the parent from
 * intercepting touches, so the inner view scrolls instead of the page. It returns false, so the
 * view still handles each event itself.
 */
package app.settings;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollGuardTouchListener implements View.OnTouchListener {

    public final int action;
    public final EditHistoryFragment target;

    public ScrollGuardTouchListener(EditHistoryFragment target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public boolean onTouch(View scrollView, MotionEvent event) {
        switch (action) {
            case 0:
                if (target.topLineLimit >= 6) {
                    // Keep the parent from taking over the gesture until the finger is lifted.
                    scrollView.getParent().requestDisallowInterceptTouchEvent(true);
                    // ACTION_MASK strips the pointer-index bits. When the finger lifts,
                    // interception is allowed again so the parent can handle later gestures.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        scrollView.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            default:
                // Same handling for the second view, using bottomLineLimit with a threshold of 9.
                if (target.bottomLineLimit >= 9) {
                    scrollView.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        scrollView.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        return false;
    }
}
