package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Six views, each stored once in a final field.
 */
public abstract class DaysInputBindingBase extends ViewDataBinding {

    /**
     * daysEditText, inputNum and inputNum2 are all EditTexts, and both buttons are Buttons, so
     * swapping them compiles and binds the wrong view.
     */
    public DaysInputBindingBase(DataBindingComponent bindingComponent, View root,
            ImageView backButton, Button cancelButton, EditText daysEditText,
            EditText inputNum, EditText inputNum2, Button setButton) {
        super(bindingComponent, root, 0);
        this.addDaysBackBtn = backButton;
        this.cancelButton = cancelButton;
        this.daysEditText = daysEditText;
        this.inputNum = inputNum;
        this.inputNum2 = inputNum2;
        this.setButton = setButton;
    }
    public final ImageView addDaysBackBtn;
    public final Button cancelButton;
    public final EditText daysEditText;
    public final EditText inputNum;
    public final EditText inputNum2;
    public final Button setButton;
}
