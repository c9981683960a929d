/*
 * Turns a click into one call to SetReminderFragment.applyColorChoice. Both integer arguments are
 * looked up from $action, and $isFlex is passed through unchanged as the third argument. The
 * listener keeps no other state.
 */
package app.settings;

import android.view.View;

public final class RepeatOptionClickListener3 implements View.OnClickListener {
    public final int $action;
    public final boolean $isFlex;
    public final SetReminderFragment this$0;

    /**
     * action selects the argument pair in onClick. isFlex is forwarded on every click.
     */
    public RepeatOptionClickListener3(SetReminderFragment setReminderFragment, boolean isFlex, int action) {
        this.$action = action;
        this.this$0 = setReminderFragment;
        this.$isFlex = isFlex;
    }

    @Override
    public final void onClick(View view) {
        // The second argument is 1 for actions 5 through 12 and 0 for all others, including the
        // default.
        switch (this.$action) {
            // Actions 0 to 4 pass the first values 3, 5, 1, 6 and 7, each with 0.
            case 0: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(3, 0, this.$isFlex);
                return;
            }
            case 1: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(5, 0, this.$isFlex);
                return;
            }
            case 2: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(1, 0, this.$isFlex);
                return;
            }
            case 3: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(6, 0, this.$isFlex);
                return;
            }
            case 4: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(7, 0, this.$isFlex);
                return;
            }
            // Actions 5 to 8 pass the first values 2, 4, 6 and 1, each with 1.
            case 5: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(2, 1, this.$isFlex);
                return;
            }
            case 6: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(4, 1, this.$isFlex);
                return;
            }
            case 7: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(6, 1, this.$isFlex);
                return;
            }
            case 8: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(1, 1, this.$isFlex);
                return;
            }
            // Actions 9 to 11 make the same calls as 5 to 7: (2,1), (4,1) and (6,1). Action 12
            // passes (7,1).
            case 9: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(2, 1, this.$isFlex);
                return;
            }
            case 10: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(4, 1, this.$isFlex);
                return;
            }
            case 11: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(6, 1, this.$isFlex);
                return;
            }
            case 12: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(7, 1, this.$isFlex);
                return;
            }
            // Actions 13 and 14 make the same calls as 0 and 1. Action 15 passes (7,0).
            case 13: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(3, 0, this.$isFlex);
                return;
            }
            case 14: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(5, 0, this.$isFlex);
                return;
            }
            case 15: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(7, 0, this.$isFlex);
                return;
            }
            // Any action outside 0 to 15 passes (2,0). For example, action 20 calls
            // applyColorChoice(2, 0, isFlex).
            default: {
                SetReminderFragment setReminderFragment = this.this$0;
                setReminderFragment.applyColorChoice(2, 0, this.$isFlex);
                return;
            }
        }
    }
}
