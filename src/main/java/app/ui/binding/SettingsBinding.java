/*
 * Holds 89 views of the fragment_settings_main layout as public final fields, filled once by the
 * constructor from positional arguments, and offers inflate to build the binding for that layout.
 * The class is abstract, so executeBindings, hasPendingBindings, invalidateAll, setVariable and
 * onFieldChange are left to a subclass. That subclass must pass every view in the constructor's
 * parameter order. Thirteen parameters are stored in fields whose names differ from the
 * parameter's, including one crossed pair, so the assignment lines, not the names, decide which
 * view a field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import com.daltedex.reminderflex.R;

public abstract class SettingsBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public final TextView captionText;

    /**
     * Filled from the parameter named iconImage2, an ImageButton.
     */
    public final ImageButton closeButton;

    public final TextView hintText;

    public final TextView infoText;

    public final TextView statusText;

    public final TextView summaryText;

    public final ImageView iconImage;

    /**
     * Filled from the parameter named detailText, not from anything named darkMode.
     */
    public final TextView darkModeText;

    /**
     * Filled from headerText, the first view parameter.
     */
    public final TextView TTSSettingHead;

    public final ImageView thumbImage;

    public final TextView leadText;

    public final TextView trailText;

    /**
     * Filled from the parameter named rowSwitch0.
     */
    public final SwitchCompat darkModeSwitch;

    /**
     * Filled from the parameter named endTimeText, the third view parameter, not from the
     * parameter named detailText.
     */
    public final TextView detailText;

    public final ConstraintLayout rootLayout;

    /**
     * Filled from the rowText1 parameter, while the rowText1 field below takes the rowText2
     * parameter; the pair is crossed.
     */
    public final TextView rowText2;

    public final TextView rowText1;

    public final TextView rowText3;

    public final TextView rowText4;

    public final TextView rowText5;

    public final TextView rowText6;

    public final TextView rowText7;

    public final TextView rowText8;

    public final TextView rowText9;

    public final TextView rowText10;

    public final SwitchCompat rowSwitch1;

    public final TextView dayLabelText;

    public final TextView dayValueText;

    public final SwitchCompat rowSwitch2;

    /**
     * Filled from the parameter named timeLabelText.
     */
    public final TextView emAlStopBtnText;

    /**
     * Filled from timeValueText; the parameter named timeText goes to endTimeText instead.
     */
    public final TextView timeText;

    public final ConstraintLayout leftLayout;

    public final ConstraintLayout rightLayout;

    public final TextView optionText1;

    public final TextView optionText2;

    public final ImageView optionImage1;

    public final ImageView optionImage2;

    public final TextView helpText1;

    public final TextView helpText2;

    public final ConstraintLayout bottomLayout;

    public final TextView bodyText1;

    /**
     * Filled from the parameter named bodyText2; no field carries that name.
     */
    public final TextView presetTitle;

    public final TextView bodyText3;

    public final TextView bodyText4;

    public final TextView bodyText5;

    public final MaterialButton saveButton;

    public final TextView bodyText6;

    public final TextView noteText1;

    public final TextView noteText2;

    public final SwitchCompat reminderSwitch;

    /**
     * Filled from the parameter named timeText, the fifth view parameter, not from the parameter
     * named endTimeText.
     */
    public final TextView endTimeText;

    public final ScrollView contentScroll;

    public final TextView entryText1;

    public final TextView entryText2;

    public final TextView entryText3;

    public final TextView entryText4;

    public final TextView entryText5;

    public final TextView entryText6;

    public final TextView entryText7;

    public final TextView entryText8;

    public final TextView entryText9;

    public final TextView entryText10;

    public final TextView entryText11;

    public final TextView entryText12;

    public final TextView entryText13;

    public final TextView entryText14;

    public final SwitchCompat soundSwitch;

    /**
     * Filled from the parameter named volumeText.
     */
    public final TextView ttsESMBack;

    public final TextView vibrateText;

    public final SwitchCompat vibrateSwitch;

    public final TextView repeatText;

    public final TextView repeatValueText;

    public final SwitchCompat ringtoneSwitch;

    public final TextView valueText;

    public final MaterialButton ringtoneButton;

    public final TextView tailText1;

    public final TextView tailText2;

    public final TextView tailText3;

    public final TextView tailText4;

    /**
     * Filled from tailText5, while tailText1 to tailText4 keep their own names.
     */
    public final TextView versionText;

    public final MaterialButton testButton;

    public final SwitchCompat lockSwitch;

    public final TextView lockText;

    public final CardView infoCard;

    public final TextView footnoteText1;

    public final TextView footnoteText2;

    public final TextView startTimeText;

    public final TextView durationText;

    public static final int INITIAL_INDEX = 0;

    /**
     * Each of the 89 view parameters is stored in exactly one field and each field receives
     * exactly one, with no null checks. Callers must therefore pass views by position. For
     * example, the fifth view argument, declared as timeText, ends up in the endTimeText field,
     * and the third, declared as endTimeText, ends up in detailText.
     */
    public SettingsBinding(DataBindingComponent bindingComponent, View root,
            TextView headerText, TextView summaryText, TextView endTimeText,
            TextView startTimeText, TextView timeText, TextView durationText,
            TextView valueText, ImageView iconImage, TextView statusText,
            TextView hintText, TextView infoText, MaterialButton actionButton,
            TextView captionText, ImageButton iconImage2, ImageView thumbImage,
            TextView leadText, TextView trailText, SwitchCompat rowSwitch0,
            TextView detailText, ConstraintLayout rootLayout, TextView rowText2,
            TextView rowText1, TextView rowText3, TextView rowText4,
            TextView rowText5, TextView rowText6, TextView rowText7,
            TextView rowText8, TextView rowText9, TextView rowText10,
            SwitchCompat rowSwitch1, TextView dayLabelText, TextView dayValueText,
            SwitchCompat rowSwitch2, TextView timeValueText, TextView timeLabelText,
            ConstraintLayout leftLayout, ConstraintLayout rightLayout,
            TextView optionText1, TextView optionText2, ImageView optionImage1,
            ImageView optionImage2, TextView helpText1, TextView helpText2,
            ConstraintLayout bottomLayout, TextView bodyText1, TextView bodyText2,
            TextView bodyText3, TextView bodyText4, TextView bodyText5,
            MaterialButton saveButton, TextView bodyText6, TextView noteText1,
            TextView noteText2, SwitchCompat reminderSwitch,
            ScrollView contentScroll, TextView entryText1, TextView entryText2,
            TextView entryText3, TextView entryText4, TextView entryText5,
            TextView entryText6, TextView entryText7, TextView entryText8,
            TextView entryText9, TextView entryText10, TextView entryText11,
            TextView entryText12, TextView entryText13, TextView entryText14,
            SwitchCompat soundSwitch, TextView volumeText, TextView vibrateText,
            SwitchCompat vibrateSwitch, TextView repeatText,
            TextView repeatValueText, SwitchCompat ringtoneSwitch,
            MaterialButton ringtoneButton, TextView tailText1, TextView tailText2,
            TextView tailText3, TextView tailText4, TextView tailText5,
            MaterialButton testButton, SwitchCompat lockSwitch, TextView lockText,
            CardView infoCard, TextView footnoteText1, TextView footnoteText2) {
        // Zero local fields, so the base class sets up no observable-field listeners.
        super(bindingComponent, root, 0);
        this.TTSSettingHead = headerText;
        this.summaryText = summaryText;
        this.detailText = endTimeText;
        this.startTimeText = startTimeText;
        this.endTimeText = timeText;
        this.durationText = durationText;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.hintText = hintText;
        this.infoText = infoText;
        this.actionButton = actionButton;
        this.captionText = captionText;
        this.closeButton = iconImage2;
        this.thumbImage = thumbImage;
        this.leadText = leadText;
        this.trailText = trailText;
        this.darkModeSwitch = rowSwitch0;
        this.darkModeText = detailText;
        this.rootLayout = rootLayout;
        // This line and the next cross over: the rowText2 parameter goes to the rowText1 field,
        // and rowText1 goes to rowText2.
        this.rowText1 = rowText2;
        this.rowText2 = rowText1;
        this.rowText3 = rowText3;
        this.rowText4 = rowText4;
        this.rowText5 = rowText5;
        this.rowText6 = rowText6;
        this.rowText7 = rowText7;
        this.rowText8 = rowText8;
        this.rowText9 = rowText9;
        this.rowText10 = rowText10;
        this.rowSwitch1 = rowSwitch1;
        this.dayLabelText = dayLabelText;
        this.dayValueText = dayValueText;
        this.rowSwitch2 = rowSwitch2;
        this.emAlStopBtnText = timeLabelText;
        this.timeText = timeValueText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.optionText1 = optionText1;
        this.optionText2 = optionText2;
        this.optionImage1 = optionImage1;
        this.optionImage2 = optionImage2;
        this.helpText1 = helpText1;
        this.helpText2 = helpText2;
        this.bottomLayout = bottomLayout;
        this.bodyText1 = bodyText1;
        this.presetTitle = bodyText2;
        this.bodyText3 = bodyText3;
        this.bodyText4 = bodyText4;
        this.bodyText5 = bodyText5;
        this.saveButton = saveButton;
        this.bodyText6 = bodyText6;
        this.noteText1 = noteText1;
        this.noteText2 = noteText2;
        this.reminderSwitch = reminderSwitch;
        this.contentScroll = contentScroll;
        this.entryText1 = entryText1;
        this.entryText2 = entryText2;
        this.entryText3 = entryText3;
        this.entryText4 = entryText4;
        this.entryText5 = entryText5;
        this.entryText6 = entryText6;
        this.entryText7 = entryText7;
        this.entryText8 = entryText8;
        this.entryText9 = entryText9;
        this.entryText10 = entryText10;
        this.entryText11 = entryText11;
        this.entryText12 = entryText12;
        this.entryText13 = entryText13;
        this.entryText14 = entryText14;
        this.soundSwitch = soundSwitch;
        this.ttsESMBack = volumeText;
        this.vibrateText = vibrateText;
        this.vibrateSwitch = vibrateSwitch;
        this.repeatText = repeatText;
        this.repeatValueText = repeatValueText;
        this.ringtoneSwitch = ringtoneSwitch;
        this.ringtoneButton = ringtoneButton;
        this.tailText1 = tailText1;
        this.tailText2 = tailText2;
        this.tailText3 = tailText3;
        this.tailText4 = tailText4;
        this.versionText = tailText5;
        this.testButton = testButton;
        this.lockSwitch = lockSwitch;
        this.lockText = lockText;
        this.infoCard = infoCard;
        this.footnoteText1 = footnoteText1;
        this.footnoteText2 = footnoteText2;
    }

    /**
     * Inflates fragment_settings_main through the data binding library. root supplies the layout
     * parameters, and when attachToRoot is true the inflated view is also added to it.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component last set as the library default, or null if
        // none was set. The object returned is the binding the library's mapper builds for this
        // layout id, typed as SettingsBinding.
        return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.fragment_settings_main, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
