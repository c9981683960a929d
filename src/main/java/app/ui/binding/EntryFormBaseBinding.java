package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Final references to the entry form's views, set once through the constructor.
 */
abstract public class EntryFormBaseBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final ConstraintLayout rootLayout;

    public final EditText titleInput;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final EditText input2;

    public final TextView label4;

    public final EditText input3;

    public final TextView label5;

    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final Button saveButton;

    public final TextView statusText;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    /**
     * Takes 17 views by position. label1 to label5 are all TextViews; titleInput, input2 and
     * input3 are all EditTexts; rootLayout, contentLayout and footerLayout are all
     * ConstraintLayouts. A reordered call compiles and binds the wrong view.
     */
    public EntryFormBaseBinding(DataBindingComponent bindingComponent, View view, ImageButton backButton, ConstraintLayout rootLayout, EditText titleInput, TextView label1, TextView label2, TextView label3, EditText input2, TextView label4, EditText input3, TextView label5, ImageView icon1, ImageView icon2, ImageView icon3, Button saveButton, TextView statusText, ConstraintLayout contentLayout, ConstraintLayout footerLayout) {
        super(bindingComponent, view, 0);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.titleInput = titleInput;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.input2 = input2;
        this.label4 = label4;
        this.input3 = input3;
        this.label5 = label5;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.saveButton = saveButton;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }
}
