/*
 * Abstract data-binding base that keeps ten final view references for a deletion layout. These are
 * a back image, a delete-all button, five history delete buttons, done title and explanation
 * texts, and a backup link text. DeleteDataBinding finds these views in its layout and passes them
 * in through the only constructor, so the fields are fixed once construction ends.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class DeleteDataBaseBinding extends ViewDataBinding {

    public final ImageView backText;

    public final Button deleteAllDataButton;

    public final TextView deleteDoneExp;

    public final TextView deleteDoneTitle;

    public final Button deleteHistory1dBtn;

    public final Button deleteHistory1mBtn;

    public final Button deleteHistory1wBtn;

    public final Button deleteHistory3mBtn;

    public final Button deleteHistoryallBtn;

    public final TextView goToBackup;

    /**
     * Views arrive by position. Six parameters are Buttons and three are TextViews, so swapping
     * two of the same type still compiles and puts the wrong view in a field.
     */
    public DeleteDataBaseBinding(DataBindingComponent bindingComponent, View view, ImageView backText, Button deleteAllDataButton, TextView deleteDoneExp, TextView deleteDoneTitle, Button deleteHistory1dBtn, Button deleteHistory1mBtn, Button deleteHistory1wBtn, Button deleteHistory3mBtn, Button deleteHistoryallBtn, TextView goToBackup) {
        // The 0 means no observable fields are registered for change callbacks.
        super(bindingComponent, view, 0);
        this.backText = backText;
        this.deleteAllDataButton = deleteAllDataButton;
        this.deleteDoneExp = deleteDoneExp;
        this.deleteDoneTitle = deleteDoneTitle;
        this.deleteHistory1dBtn = deleteHistory1dBtn;
        this.deleteHistory1mBtn = deleteHistory1mBtn;
        this.deleteHistory1wBtn = deleteHistory1wBtn;
        this.deleteHistory3mBtn = deleteHistory3mBtn;
        this.deleteHistoryallBtn = deleteHistoryallBtn;
        this.goToBackup = goToBackup;
    }
}
