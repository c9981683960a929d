/*
 * Each click asks ReminderHelper to show its cancel-explanation dialog: code 1 when actionId is 0,
 * and code 3 for any other value. Both paths pass a newly created RepeatFragment2 and the activity
 * of the stored fragment. requireActivity throws IllegalStateException if that fragment is not
 * attached when the click arrives.
 */
package app.settings;

public final class ShowDialogClickListener implements android.view.View.OnClickListener {
    public final int actionId;
    public final RepeatFragment2 fragment;
    public final com.daltedex.reminderflex.model.ReminderHelper model;

    public ShowDialogClickListener(com.daltedex.reminderflex.model.ReminderHelper reminderHelper, RepeatFragment2 repeatFragment2, int i) {
        this.actionId = i;
        this.model = reminderHelper;
        this.fragment = repeatFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        // A new instance is built on every click and passed to the dialog; the stored fragment
        // supplies only the activity.
        RepeatFragment2 repeatFragment2 = new RepeatFragment2();
        switch (this.actionId) {
            case 0:
                androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                this.model.showCancelExplainDialog(1, repeatFragment2, activity);
                return;
            default:
                androidx.fragment.app.FragmentActivity activity2 = this.fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                this.model.showCancelExplainDialog(3, repeatFragment2, activity2);
                return;
        }
    }
}
