/*
 * Click handler that leaves the owner's screen by popping the activity's back stack. Kind 0 does
 * only that; any other kind also cancels the owner's pending dismiss runnable.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.background.ActionRunnable;

import kotlin.reflect.KProperty;

public final class DismissClickListener2 implements View.OnClickListener {
    public final int kind;
    public final GameFragment owner;

    public DismissClickListener2(GameFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View adFragment) {
        switch (this.kind) {
            case 0 -> {
                FragmentActivity activity = this.owner.getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack();
                    }
                }
            }
            default -> {
                // Nothing happens when the owner is detached, because getActivity is then null.
                FragmentActivity activity = this.owner.getActivity();
              if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                  if (fragmentManager != null) {
                      fragmentManager.popBackStack();
                  }
              }
                // Removing the callback from the main handler stops a dismiss that is already
                // queued from running after the screen has been left.
                ActionRunnable localTask = this.owner.getDismissRunnable();
                if (localTask != null) {
                    this.owner.getMainHandler().removeCallbacks(localTask);
                }
            }
        }
    }
}
