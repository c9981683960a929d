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

/**
 * Holds 29 views of the reminder edit form, each stored once in a final field.
 */
public abstract class ReminderEditBindingBase2 extends ViewDataBinding {

    /**
     * Views are bound by position, not by name. textViewTypeOfTime goes to forEdatetxt1,
     * textViewTypeOfRepeat to forEdatetxt2 and period to timeFormat. Most parameters are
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
        super(bindingComponent, root, 0);
        this.backBtnForm = resetInnerCS;
        this.cardForm = cardViewForm;
        // imageView2 and imageview2 are two fields that differ only in case. This one holds
        // imageViewForm, the other holds reminderIcon.
        this.imageView2 = imageViewForm;
        this.forEDateDeadlineText1 = textView;
        this.forEDateDeadlineText2 = textView2;
        this.forEDateDeadlineText3 = textViewTypeOfReminder;
        this.forEdatetxt1 = textViewTypeOfTime;
        this.forEdatetxt2 = textViewTypeOfRepeat;
        this.formTiData = formTitle;
        this.formTiDataHere = formNotes;
        this.formVal12 = status;
        this.formVal22 = time;
        this.formVal32 = repeat;
        this.formVal42 = setAlarm;
        this.formVal52 = reportText;
        this.formVal62 = reportValue;
        this.imageview1 = alarm;
        // Not the imageView2 set above; this field takes reminderIcon.
        this.imageview2 = reminderIcon;
        this.imageview3 = repeatIcon;
        this.imageview4 = clockIcon;
        this.imageview5 = forData;
        this.noSense = noSense1;
        this.saveButton = save;
        this.textView10 = noSense2;
        this.csLayPre = layReminderContent;
        this.htmlForm = htmlForm;
        this.periodTitle = periodTitle;
        this.reminderProgressBarText = textView3;
        this.timeFormat = period;
    }
    public final ImageView backBtnForm;
    public final CardView cardForm;
    public final ImageView imageView2;
    public final TextView forEDateDeadlineText1;
    public final TextView forEDateDeadlineText2;
    public final TextView forEDateDeadlineText3;
    public final TextView forEdatetxt1;
    public final TextView forEdatetxt2;
    public final EditText formTiData;
    public final EditText formTiDataHere;
    public final TextView formVal12;
    public final TextView formVal22;
    public final TextView formVal32;
    public final TextView formVal42;
    public final TextView formVal52;
    public final TextView formVal62;
    public final ImageView imageview1;
    public final ImageView imageview2;
    public final ImageView imageview3;
    public final ImageView imageview4;
    public final ImageView imageview5;
    public final TextView noSense;
    public final Button saveButton;
    public final TextView textView10;
    public final ConstraintLayout csLayPre;
    public final ImageView htmlForm;
    /**
     * A Spinner here, while ReminderItemBindingBase declares periodTitle as a TextView.
     */
    public final Spinner periodTitle;
    public final TextView reminderProgressBarText;
    public final TextView timeFormat;
}
