/*
 * Exposes the views of one card layout as typed final fields and offers a static inflate that
 * builds the layout and returns its binding. A subclass supplies the found views to the
 * constructor. inflate hands the layout resource to ViewDataBinding.inflateInternal, which
 * inflates it and creates the binding. Nothing here changes the views after they are stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltedex.reminderflex.R;

public abstract class ContactCardBinding extends ViewDataBinding {

    public static final int DEFAULT_MODE = 0;

    /**
     * Each field is assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final Button callButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView congratsText;
    @NonNull
    public final ImageView badgeImage;

    /**
     * Views are matched by position. subtagText, the second-to-last parameter, is stored in
     * congratsText, so the parameter name and the field name differ.
     */
    public ContactCardBinding(DataBindingComponent bindingComponent, View root, TextView titleText,
                                    ImageView iconOne, ImageView iconTwo, TextView labelText,
                                    ImageView iconThree, ImageView iconFour, TextView valueText,
                                    ImageView iconFive, TextView nameText, TextView phoneText,
                                    TextView emailText, Button callButton, ImageView avatarImage,
                                    TextView dateText, TextView timeText, TextView noteText, TextView tagText,
                                    TextView subtagText, ImageView badgeImage) {
        // The 0 declares no observed fields, so no field change can trigger a rebind.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.labelText = labelText;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.valueText = valueText;
        this.iconFive = iconFive;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.callButton = callButton;
        this.avatarImage = avatarImage;
        this.dateText = dateText;
        this.timeText = timeText;
        this.noteText = noteText;
        this.tagText = tagText;
        this.congratsText = subtagText;
        this.badgeImage = badgeImage;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it; with true, the view is added. The component comes from DataBindingUtil's default,
     * which is null unless one was set.
     */
    public static ContactCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ContactCardBinding>inflateInternal(inflater, R.layout.fragment_setting_trypro, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
