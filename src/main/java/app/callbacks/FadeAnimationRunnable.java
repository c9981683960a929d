/*
 * Drives two repeating hint animations on the main activity, sharing a Kotlin IntRef counter with
 * the activity's animateSwipeHint and animatePulse methods. Mode 0 replays the swipe hint until
 * the counter reaches 2, then hides the delete image and the repeat text and resets the counter.
 * Mode 1 fades out the more image and, once the fade ends, requests another pulse while the
 * counter stays below 3.
 */
package app.callbacks;

import android.view.View;

import com.daltedex.reminderflex.activity.MainActivity;

import app.ui.binding.MainScreenBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

public final class FadeAnimationRunnable implements Runnable {
    public final int mode;  // 0 = repeat the swipe hint, 1 = fade out the more image
    public final MainActivity me;
    public final IntRef counter;


    @Override
    public final void run() {
        int i = this.mode;
        MainActivity mainActivity = this.me;
        IntRef intRef = this.counter;
        switch (i) {
            case 0:
                int pending = MainActivity.pendingCount;
                // Starting from 0, the first run raises the counter to 1 and resets the delete
                // image for another swipe hint; the second run raises it to 2 and goes on to hide
                // the hint.
                if (++intRef.element < 2) {
                    MainScreenBinding binding = mainActivity.binding;

                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
                    }

                    binding.deleteImage.setAlpha(1.0f);
                    binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
                    }

                    binding.deleteImage.setTranslationY(0.0f);
                    MainActivity.animateSwipeHint(mainActivity, intRef);
                    return;
                }
                MainScreenBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                binding.deleteImage.setVisibility(View.GONE);
                binding = mainActivity.binding;

                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                binding.repeatText.setVisibility(View.GONE);
                // Resetting to 0 lets a later swipe hint make its two passes again with the same
                // IntRef.
                intRef.element = 0;
                return;

            default:
                MainScreenBinding moreBinding = mainActivity.binding;

                if (moreBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    moreBinding = null;
                }
                // The fade lasts 300 ms and brings the scale back to 1; the end action runs only
                // after the fade finishes, so each pulse waits for the one before it.
                moreBinding.moreImage.animate().alpha(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(300).withEndAction(() -> {
                    // The pulse is repeated until the counter reaches 3; hiding the hint sets it to 3.
                    if (++intRef.element < 3) {
                        MainActivity.animatePulse(mainActivity, intRef);
                    }
                }).start();
        }
    }


    /**
     * Argument order picks the mode: IntRef first builds the swipe-hint runnable (mode 0), and
     * MainActivity first builds the pulse fade (mode 1).
     */
    public FadeAnimationRunnable(IntRef intRef, MainActivity mainActivity) {
        this.mode = 0;
        this.counter = intRef;
        this.me = mainActivity;
    }


    public FadeAnimationRunnable(MainActivity mainActivity, IntRef intRef) {
        this.mode = 1;
        this.me = mainActivity;
        this.counter = intRef;
    }
}
