package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the title editing views. All twelve fields are final and assigned once from the
 * constructor, with no null checks.
 */
public abstract class AbstractTitleEditBinding extends ViewDataBinding {

    public final ImageView hatenaIcon;
    public final ImageView plusButtonIcon;
    public final ConstraintLayout hideTitleCard;
    public final View fakeButtonView;
    public final ImageView micTitleIcon;
    public final SwitchCompat hideTitleSwitch;
    public final ConstraintLayout inputCard;
    public final SwitchCompat lockSwitch;
    public final ImageView lockIcon;
    public final ImageView saveIcon;
    public final EditText titleField;
    public final RecyclerView titleList;

    /**
     * Parameters are positional and several share a type: two SwitchCompat, two ConstraintLayout
     * and five ImageView. Passing hideTitleSwitch and lockSwitch in swapped order compiles but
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
        super(bindingComponent, root, 0);
        hatenaIcon = hatenaIcon_;
        plusButtonIcon = plusButtonIcon_;
        hideTitleCard = hideTitleCard_;
        fakeButtonView = fakeButtonView_;
        micTitleIcon = micTitleIcon_;
        hideTitleSwitch = hideTitleSwitch_;
        inputCard = inputCard_;
        lockSwitch = lockSwitch_;
        lockIcon = lockIcon_;
        saveIcon = saveIcon_;
        titleField = titleField_;
        titleList = titleList_;
    }


}
