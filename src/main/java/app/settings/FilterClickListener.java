/*
 * Turns a tapped preset position into one applyPreset call on SetReminderFragment, passing the
 * stored flag through unchanged. Several positions give identical calls: 0 and 8 both pass (4, 0),
 * 3 and 6 pass (3, 1), and 4 and 7 pass (5, 1).
 */
package app.settings;

public final class FilterClickListener implements android.view.View.OnClickListener {
    public final boolean checked;
    public final SetReminderFragment filter;
    /**
     * Values 0 to 9 have their own arguments; 10 or any other value, including a negative one,
     * calls applyPreset(1, 0, checked).
     */
    public final int presetIndex;

    public FilterClickListener(SetReminderFragment setReminderFragment, boolean z, int i) {
        this.presetIndex = i;
        this.filter = setReminderFragment;
        this.checked = z;
    }

    @Override
    public final void onClick(android.view.View view) {
        boolean checked = this.checked;
        SetReminderFragment setReminderFragment = this.filter;
        switch (this.presetIndex) {
            case 0:
                // Example: position 0 built with checked true calls applyPreset(4, 0, true).
                setReminderFragment.applyPreset(4, 0, checked);
                return;
            case 1:
                setReminderFragment.applyPreset(2, 0, checked);
                return;
            case 2:
                setReminderFragment.applyPreset(1, 1, checked);
                return;
            case 3:
                setReminderFragment.applyPreset(3, 1, checked);
                return;
            case 4:
                setReminderFragment.applyPreset(5, 1, checked);
                return;
            case 5:
                setReminderFragment.applyPreset(7, 1, checked);
                return;
            case 6:
                setReminderFragment.applyPreset(3, 1, checked);
                return;
            case 7:
                setReminderFragment.applyPreset(5, 1, checked);
                return;
            case 8:
                setReminderFragment.applyPreset(4, 0, checked);
                return;
            case 9:
                setReminderFragment.applyPreset(6, 0, checked);
                return;
            default:
                setReminderFragment.applyPreset(1, 0, checked);
                return;
        }
    }
}
