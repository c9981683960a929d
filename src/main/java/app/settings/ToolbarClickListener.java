/*
 * Handles clicks on RepeatFragment2 according to $action. Action 0 pops the activity's back stack,
 * actions 1 and 2 move focus from inputNum to done, and higher values pass a repeat value to
 * onRepeatSelected.
 */
package app.settings;

import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int $action;
    public final RepeatFragment2 this$0;

    public ToolbarClickListener(RepeatFragment2 repeatFragment, int action) {
        this.$action = action;
        this.this$0 = repeatFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$action) {
            case 0: {
                RepeatFragment2 repeatFragment = this.this$0;
                // If the activity or the manager is null, the click does nothing.
                androidx.fragment.app.FragmentActivity activity = repeatFragment.getActivity();
                if (activity != null) {
                    androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // popBackStack is asynchronous: the pop runs the next time the fragment
                        // manager executes its pending transactions.
                        supportFragmentManager.popBackStack();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                RepeatFragment2 repeatFragment = this.this$0;
                // Moving focus to done makes inputNum lose focus. Actions 1 and 2 do exactly the
                // same thing.
                repeatFragment.getBinding().inputNum.clearFocus();
                repeatFragment.getBinding().done.requestFocus();
                return;
            }
            case 2: {
                RepeatFragment2 repeatFragment = this.this$0;
                repeatFragment.getBinding().inputNum.clearFocus();
                repeatFragment.getBinding().done.requestFocus();
                return;
            }
            case 3: {
                RepeatFragment2 repeatFragment = this.this$0;
                // Actions 3, 4 and 5 pass 1, 3 and 8.
                repeatFragment.onRepeatSelected(1);
                return;
            }
            case 4: {
                RepeatFragment2 repeatFragment = this.this$0;
                repeatFragment.onRepeatSelected(3);
                return;
            }
            case 5: {
                RepeatFragment2 repeatFragment = this.this$0;
                repeatFragment.onRepeatSelected(8);
                return;
            }
            default: {
                RepeatFragment2 repeatFragment = this.this$0;
                // Any action of 6 or above, or below 0, passes 10.
                repeatFragment.onRepeatSelected(10);
                return;
            }
        }
    }
}
