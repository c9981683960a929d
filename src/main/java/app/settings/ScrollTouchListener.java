/*
 * Lets the memo field on SetReminderFragment scroll inside its scrolling parent once memoLineCount
 * reaches 9, by stopping the parent from taking the touch until the finger lifts.
 */
package app.settings;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollTouchListener implements View.OnTouchListener {
    public final SetReminderFragment this$0;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A long memo scrolls itself: keep the parent from intercepting until ACTION_UP
        if (this.this$0.memoLineCount >= 9) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // Masking with 255 keeps the action code without the pointer index bits; 1 is
            // ACTION_UP.
            if ((motionEvent.getAction() & 255) == 1) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the view to handle the event itself, including its own scrolling.
        return false;
    }

    public ScrollTouchListener(SetReminderFragment setReminderFragment) {
        this.this$0 = setReminderFragment;
    }
}
