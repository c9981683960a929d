/*
 * Abstract binding base that keeps twelve views in public final fields: five ImageViews, two
 * switches, two constraint layouts, a plain View, an EditText and a RecyclerView. A subclass
 * constructor supplies them once and nothing here reassigns them. The superclass is told there are
 * no observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleEditBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final ImageView menuButton;
    public final ConstraintLayout hideTitleCard;
    public final View proButton;
    public final ImageView infoButton;
    public final SwitchCompat hideSuggestSwitch;
    public final ConstraintLayout topLayout;
    public final SwitchCompat optionSwitch;
    public final ImageView addButton;
    public final ImageView editButton;
    public final EditText titleField;
    public final RecyclerView preTitleList;

    /**
     * Parameters are positional and several share a type: two SwitchCompat, two ConstraintLayout
     * and five ImageView. Passing hideSuggestSwitch and optionSwitch in swapped order compiles but
     * binds them wrong.
     */
    public AbstractTitleEditBinding(DataBindingComponent bindingComponent, View root,
                                    ImageView hatenaIcon_,
                                    ImageView plusButtonIcon_,
                                    ConstraintLayout hideTitleCard_,
                                    View fakeButtonView_,
                                    ImageView micTitleIcon_,
                                    SwitchCompat hideTitleSwitch_,
                                    ConstraintLayout inputCard_,
                                    SwitchCompat lockSwitch_,
                                    ImageView lockIcon_,
                                    ImageView saveIcon_,
                                    EditText titleField_,
                                    RecyclerView titleList_) {
        // Zero local fields, so no observable objects are tracked for this binding.
        super(bindingComponent, root, 0);
        // Fields take the parameters strictly by position, not by name: hatenaIcon_ fills
        // backButton, micTitleIcon_ fills infoButton, lockIcon_ fills addButton and saveIcon_
        // fills editButton.
        backButton = hatenaIcon_;
        menuButton = plusButtonIcon_;
        hideTitleCard = hideTitleCard_;
        proButton = fakeButtonView_;
        infoButton = micTitleIcon_;
        // The sixth view argument, hideTitleSwitch_, feeds hideSuggestSwitch, and the eighth,
        // lockSwitch_, feeds optionSwitch.
        hideSuggestSwitch = hideTitleSwitch_;
        // The seventh view argument, inputCard_, is stored as topLayout.
        topLayout = inputCard_;
        optionSwitch = lockSwitch_;
        addButton = lockIcon_;
        editButton = saveIcon_;
        titleField = titleField_;
        preTitleList = titleList_;
    }


}
