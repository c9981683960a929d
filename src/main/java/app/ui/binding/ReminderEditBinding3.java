/*
 * Keeps seven views of one form layout as public final fields that a subclass constructor sets
 * once: an image, a checkbox, a container, two text inputs, a button and a label. Zero observed
 * fields are passed up, so the binding only gives typed access to these views and reacts to no
 * data changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ReminderEditBinding3 extends ViewDataBinding {

    public ReminderEditBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root
        , ImageView image
        , CheckBox checkBox
        , ConstraintLayout layout
        , EditText editText
        , EditText secondEditText
        , Button button
        , TextView textView) {
        super(bindingComponent, root, 0
        );
        this.image = image;
        this.checkBox = checkBox;
        this.layout = layout;
        // editText and secondEditText share a type, so swapping their arguments still compiles but
        // exchanges the two fields.
        this.editText = editText;
        this.secondEditText = secondEditText;
        this.button = button;
        this.textView = textView;
    }

    /**
     * image, checkBox and button may be null and need a check before use; layout, both inputs and
     * textView are marked non-null.
     */
    @Nullable
    public final ImageView image;

    @Nullable
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final EditText editText;

    @NonNull
    public final EditText secondEditText;

    @Nullable
    public final Button button;

    @NonNull
    public final TextView textView;

    public static final int defaultId = 0;
}
