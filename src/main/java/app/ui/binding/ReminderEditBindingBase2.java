/*
 * Keeps 29 views of a reminder-editing screen in final fields that only the constructor assigns,
 * for a subclass that supplies them after mapping its layout. Only the field names give each view
 * a role. The constructor copies parameters to fields with no checks, so all correctness rests on
 * the caller's argument order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ReminderEditBindingBase2 extends ViewDataBinding {

    /**
     * Views are bound by position, not by name. textViewTypeOfTime goes to customSubtitleText,
     * textViewTypeOfRepeat to customUnitLabel and period to helpIcon. Most parameters are
     * TextViews, so swapped arguments still compile.
     */
    public ReminderEditBindingBase2(DataBindingComponent bindingComponent, View root,
            ImageView resetInnerCS, CardView cardViewForm, ImageView imageViewForm,
            TextView textView, TextView textView2, TextView textViewTypeOfReminder,
            TextView textViewTypeOfTime, TextView textViewTypeOfRepeat, EditText formTitle,
            EditText formNotes, TextView status, TextView time, TextView repeat,
            TextView setAlarm, TextView reportText, TextView reportValue,
            ImageView alarm, ImageView reminderIcon, ImageView repeatIcon, ImageView clockIcon,
            ImageView forData, TextView noSense1, Button save, TextView noSense2,
            ConstraintLayout layReminderContent, ImageView htmlForm, Spinner periodTitle, TextView textView3,
            TextView period) {
        // The 0 says no observable local fields exist, so no change listeners are registered.
        super(bindingComponent, root, 0);
        // resetInnerCS, an ImageView, is kept as backButton.
        this.backButton = resetInnerCS;
        this.stopSnoozeHintCard = cardViewForm;
        this.stopSnoozeHintButton = imageViewForm;
        this.limitWarningText = textView;
        this.customNoteText = textView2;
        this.customWarningText = textViewTypeOfReminder;
        this.customSubtitleText = textViewTypeOfTime;
        this.customUnitLabel = textViewTypeOfRepeat;
        // formTitle and formNotes are the only two EditTexts, kept as customIntervalInput and
        // customCountInput. Swapping them compiles and silently exchanges the inputs.
        this.customIntervalInput = formTitle;
        this.customCountInput = formNotes;
        this.upgradeHintText = status;
        // The four preset texts are stored in the order 15, 60, 30 and 5 minutes, not ascending.
        // The check icons below follow the same order.
        this.preset15MinText = time;
        this.preset60MinText = repeat;
        this.preset30MinText = setAlarm;
        this.preset5MinText = reportText;
        this.presetHeader = reportValue;
        // alarm, reminderIcon, repeatIcon and clockIcon become check15Min, check60Min, check30Min
        // and check5Min, matching the preset texts position for position. forData, next, becomes
        // checkRepeatOff.
        this.check15Min = alarm;
        this.check60Min = reminderIcon;
        this.check30Min = repeatIcon;
        this.check5Min = clockIcon;
        this.checkRepeatOff = forData;
        this.customTitleText = noSense1;
        // save is the only Button parameter, so its slot is the one a type mismatch would catch.
        this.customSetButton = save;
        this.customCountLabel = noSense2;
        // Although named like a button, this field is typed ConstraintLayout, so only View and
        // ViewGroup methods are available on it.
        this.upgradeSettingsButton = layReminderContent;
        this.checkCustom = htmlForm;
        // periodTitle is the only Spinner and becomes spinnerForUnit.
        this.spinnerForUnit = periodTitle;
        this.customTimesText = textView3;
        this.helpIcon = period;
    }
    public final ImageView backButton;
    public final CardView stopSnoozeHintCard;
    public final ImageView stopSnoozeHintButton;
    public final TextView limitWarningText;
    public final TextView customNoteText;
    public final TextView customWarningText;
    public final TextView customSubtitleText;
    public final TextView customUnitLabel;
    public final EditText customIntervalInput;
    public final EditText customCountInput;
    public final TextView upgradeHintText;
    public final TextView preset15MinText;
    public final TextView preset60MinText;
    public final TextView preset30MinText;
    public final TextView preset5MinText;
    public final TextView presetHeader;
    public final ImageView check15Min;
    public final ImageView check60Min;
    public final ImageView check30Min;
    public final ImageView check5Min;
    public final ImageView checkRepeatOff;
    public final TextView customTitleText;
    public final Button customSetButton;
    public final TextView customCountLabel;
    public final ConstraintLayout upgradeSettingsButton;
    public final ImageView checkCustom;
    public final Spinner spinnerForUnit;
    public final TextView customTimesText;
    public final TextView helpIcon;
}
