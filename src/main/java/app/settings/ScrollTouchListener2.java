/*
 * Lets a multi-line text view in SetHolidayFragment take drags away from its scrolling parent once
 * its line limit reaches a threshold. The threshold is 6 for the title (code 0) and 9 for the memo
 * (any other code). Below the threshold the parent keeps normal interception.
 */
package app.settings;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollTouchListener2 implements View.OnTouchListener {
    public final int action;
    public final SetHolidayFragment fragment;

    public ScrollTouchListener2(SetHolidayFragment setHolidayFragment, int i) {
        this.action = i;
        this.fragment = setHolidayFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.action) {
            case 0:
                if (this.fragment.titleLineLimit >= 6) {
                    // Disallowing interception on each touch stops the parent from taking the
                    // drag. ACTION_UP (masked action 1) allows interception again, so the next
                    // gesture starts from the default.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((motionEvent.getAction() & 255) == 1) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event to the view's own touch handling, which does
                // the actual scrolling.
                return false;
            default:
                if (this.fragment.memoLineLimit >= 9) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((motionEvent.getAction() & 255) == 1) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
        }
    }
}
