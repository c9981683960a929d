/*
 * Touch listener that asks the touched view's parent not to intercept the gesture while it is in
 * progress, then lifts that request when the finger comes up.
 */
package app.settings;

import android.view.MotionEvent;
import android.view.View;

import kotlin.reflect.KProperty;

public final class InterceptTouchListener implements View.OnTouchListener {
    public final int mode;

    public InterceptTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        // Keep the parent from intercepting touches until the finger is lifted
        if (mode == 0) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // Masking with 255 strips the pointer-index bits so only the action remains; 1 is
            // ACTION_UP, after which the parent may intercept again.
            if ((motionEvent.getAction() & 255) == 1) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
        // Any mode other than 0 takes the same steps as mode 0, and both return false so the event
        // stays unconsumed.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if ((motionEvent.getAction() & 255) == 1) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
