/*
 * Stores typed references to the views of a reminder-settings layout, many of them SwitchCompat
 * toggles, as final fields that callers use directly. The class is abstract. A subclass or factory
 * finds the views and passes them to the constructor in its parameter order. Nothing here reads or
 * changes them afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ReminderSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    /**
     * The SwitchCompat fields expose checked state directly. No change listener is attached here,
     * so callers must add their own to react to toggles.
     */
    @NonNull
    public final SwitchCompat reminderSwitch;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final SwitchCompat vibrateSwitch;
    @NonNull
    public final SwitchCompat soundSwitch;
    @NonNull
    public final SwitchCompat ttsSwitch;
    @NonNull
    public final SwitchCompat silentSwitch;
    @NonNull
    public final SwitchCompat notifySwitch;
    @NonNull
    public final SwitchCompat repeatSwitch;
    /**
     * Assigned from the constructor parameter switchCard.
     */
    @NonNull
    public final ConstraintLayout lightupRow;
    @NonNull
    public final SwitchCompat snoozeSwitch;
    @NonNull
    public final SwitchCompat dismissSwitch;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    /**
     * Assigned from the parameter middleIcon, which sits between rightIcon and bottomIcon in the
     * parameter list.
     */
    @NonNull
    public final ImageView rightIcon2;
    @NonNull
    public final ImageView bottomIcon;
    @NonNull
    public final SwitchCompat micSwitch;
    @NonNull
    public final SwitchCompat micNoteSwitch;
    @NonNull
    public final ImageView micIcon;
    @NonNull
    public final ImageView micNoteIcon;

    /**
     * The parameters mix seven ImageViews and eleven SwitchCompats. Neighbours of the same type
     * can be swapped without a compile error, so callers must keep the exact order.
     */
    public ReminderSettingsBinding(DataBindingComponent bindingComponent, View root,
                                    ImageView iconImage, SwitchCompat reminderSwitch, TextView titleText,
                                    TextView subtitleText, TextView descText, TextView hintText, SwitchCompat vibrateSwitch,
                                    SwitchCompat soundSwitch, SwitchCompat ttsSwitch, SwitchCompat silentSwitch,
                                    SwitchCompat notifySwitch, SwitchCompat repeatSwitch, ConstraintLayout switchCard,
                                    SwitchCompat snoozeSwitch, SwitchCompat dismissSwitch, ImageView leftIcon,
                                    ImageView rightIcon, ImageView middleIcon, ImageView bottomIcon,
                                    SwitchCompat micSwitch, SwitchCompat micNoteSwitch,
                                    ImageView micIcon, ImageView micNoteIcon) {
        // The 0 means ViewDataBinding tracks no observed fields for this binding.
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.reminderSwitch = reminderSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descText = descText;
        this.hintText = hintText;
        this.vibrateSwitch = vibrateSwitch;
        this.soundSwitch = soundSwitch;
        this.ttsSwitch = ttsSwitch;
        this.silentSwitch = silentSwitch;
        this.notifySwitch = notifySwitch;
        this.repeatSwitch = repeatSwitch;
        // Field and parameter names differ here and for rightIcon2, so searching by one name
        // misses the other.
        this.lightupRow = switchCard;
        this.snoozeSwitch = snoozeSwitch;
        this.dismissSwitch = dismissSwitch;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.rightIcon2 = middleIcon;
        this.bottomIcon = bottomIcon;
        this.micSwitch = micSwitch;
        this.micNoteSwitch = micNoteSwitch;
        this.micIcon = micIcon;
        this.micNoteIcon = micNoteIcon;
    }

}
