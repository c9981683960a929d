/*
 * Holds typed, final references to 47 views of a settings screen, each set once by the single
 * constructor from what a subclass passes in. Nothing here reads, changes or listens to those
 * views. Callers use the fields directly, for example binding.saveButton. The binding's own root
 * is the root argument handed to ViewDataBinding, and that can differ from any of the stored
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final TextView titleText, subtitleText;
    /**
     * Row texts are numbered 1 to 12 but row icons only 1 to 9, so the two groups don't cover the
     * same range of numbers.
     */
    public final TextView rowText1, rowText2, rowText3, rowText4, rowText5, rowText6, rowText7, rowText8, rowText9, rowText10, rowText11, rowText12;
    public final ImageView rowIcon1, rowIcon2, rowIcon3, rowIcon4, rowIcon5, rowIcon6, rowIcon7, rowIcon8, rowIcon9;
    public final CardView firstCard, secondCard;
    /**
     * rootLayout is passed in like any other view; the binding's root comes from the separate root
     * argument and is returned by getRoot().
     */
    public final ConstraintLayout rootLayout;
    public final View divider1, divider2;
    public final SwitchCompat firstSwitch, secondSwitch;
    /**
     * Seven toggle icons sit next to only two switches; these are separate fields with no link
     * made between them here.
     */
    public final ImageView toggleIcon1, toggleIcon2, toggleIcon3, toggleIcon4, toggleIcon5, toggleIcon6, toggleIcon7;
    public final EditText nameField;
    public final TextView hintText1, hintText2, hintText3, hintText4;
    public final Toolbar toolbar;
    public final Button saveButton;
    public final EditText noteField;
    public final TextView footerText;

    /**
     * Takes 47 views by position after bindingComponent and root. Many arguments share a type, so
     * passing them out of order compiles but binds the wrong view; a subclass must follow this
     * exact order. Null arguments are stored as is, so the matching fields stay null.
     */
    public SettingsBaseBinding(DataBindingComponent bindingComponent, View root,
                               ImageView backImage, TextView titleText, TextView subtitleText,
                               TextView rowText1, TextView rowText2, TextView rowText3, TextView rowText4,
                               TextView rowText5, TextView rowText6, TextView rowText7, TextView rowText8,
                               TextView rowText9, TextView rowText10, TextView rowText11, TextView rowText12,
                               ImageView rowIcon1, ImageView rowIcon2, ImageView rowIcon3, ImageView rowIcon4,
                               ImageView rowIcon5, ImageView rowIcon6, ImageView rowIcon7, ImageView rowIcon8,
                               ImageView rowIcon9, CardView firstCard, CardView secondCard,
                               ConstraintLayout rootLayout, View divider1, View divider2,
                               SwitchCompat firstSwitch, SwitchCompat secondSwitch,
                               ImageView toggleIcon1, ImageView toggleIcon2, ImageView toggleIcon3,
                               ImageView toggleIcon4, ImageView toggleIcon5, ImageView toggleIcon6,
                               ImageView toggleIcon7, EditText nameField,
                               TextView hintText1, TextView hintText2, TextView hintText3, TextView hintText4,
                               Toolbar toolbar, Button saveButton, EditText noteField, TextView footerText) {
        // The 0 means ViewDataBinding sets up no observable field listeners for this binding.
        super(bindingComponent, root, 0);
        // The assignments below copy each argument into the field of the same name, with no
        // renaming and no checks.
        this.backImage = backImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rowText1 = rowText1;
        this.rowText2 = rowText2;
        this.rowText3 = rowText3;
        this.rowText4 = rowText4;
        this.rowText5 = rowText5;
        this.rowText6 = rowText6;
        this.rowText7 = rowText7;
        this.rowText8 = rowText8;
        this.rowText9 = rowText9;
        this.rowText10 = rowText10;
        this.rowText11 = rowText11;
        this.rowText12 = rowText12;
        this.rowIcon1 = rowIcon1;
        this.rowIcon2 = rowIcon2;
        this.rowIcon3 = rowIcon3;
        this.rowIcon4 = rowIcon4;
        this.rowIcon5 = rowIcon5;
        this.rowIcon6 = rowIcon6;
        this.rowIcon7 = rowIcon7;
        this.rowIcon8 = rowIcon8;
        this.rowIcon9 = rowIcon9;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.rootLayout = rootLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.toggleIcon1 = toggleIcon1;
        this.toggleIcon2 = toggleIcon2;
        this.toggleIcon3 = toggleIcon3;
        this.toggleIcon4 = toggleIcon4;
        this.toggleIcon5 = toggleIcon5;
        this.toggleIcon6 = toggleIcon6;
        this.toggleIcon7 = toggleIcon7;
        this.nameField = nameField;
        this.hintText1 = hintText1;
        this.hintText2 = hintText2;
        this.hintText3 = hintText3;
        this.hintText4 = hintText4;
        // toolbar is the androidx.appcompat Toolbar type, so a subclass must pass that class and
        // not the platform's android.widget.Toolbar.
        this.toolbar = toolbar;
        this.saveButton = saveButton;
        this.noteField = noteField;
        this.footerText = footerText;
    }
}
