/*
 * Holds a picker layout's five views for a subclass, and the constructor is the only place they
 * are set. Fields are renamed from their parameters: cancelText becomes headerText, cardSpinner
 * pickerCard, constraintLayout pickerLayout and okText cancelLabel. Callers must follow the
 * parameter order, not the field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Five views of a time picker, stored once in final fields. The TimePicker is kept as
 * timePicker.
 */
public abstract class PickerBindingBase extends ViewDataBinding {

    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    public PickerBindingBase(DataBindingComponent bindingComponent, View root,
            TextView cancelText, MaterialCardView cardSpinner, ConstraintLayout constraintLayout,
            TextView okText, TimePicker theTimePicker) {
        // Passing 0 observable local fields means data changes are never watched here.
        super(bindingComponent, root, 0);
        this.headerText = cancelText;
        this.pickerCard = cardSpinner;
        this.pickerLayout = constraintLayout;
        this.cancelLabel = okText;
        this.timePicker = theTimePicker;
    }
    public final TextView headerText;
    public final MaterialCardView pickerCard;
    public final ConstraintLayout pickerLayout;
    public final TextView cancelLabel;
    public final TimePicker timePicker;
}
