/*
 * Holds six views of a days-input screen in final fields that only the constructor fills, for a
 * subclass to pass in. Parameter and field names differ: for example, cancelButton is stored as
 * chooseFileButton and setButton as restoreButton.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DaysInputBindingBase extends ViewDataBinding {

    /**
     * daysEditText, fileNameLabel and fileNameText are all EditTexts, and both buttons are Buttons, so
     * swapping them compiles and binds the wrong view.
     */
    public DaysInputBindingBase(DataBindingComponent bindingComponent, View root,
            ImageView backButton, Button cancelButton, EditText daysEditText,
            EditText inputNum, EditText inputNum2, Button setButton) {
        // The 0 is the count of observable local fields, so this base registers no listeners for
        // data changes.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.chooseFileButton = cancelButton;
        this.daysEditText = daysEditText;
        this.fileNameLabel = inputNum;
        this.fileNameText = inputNum2;
        this.restoreButton = setButton;
    }
    public final ImageView backButton;
    public final Button chooseFileButton;
    public final EditText daysEditText;
    public final EditText fileNameLabel;
    public final EditText fileNameText;
    public final Button restoreButton;
}
