/*
 * Holds typed references to the views of one alarm-settings screen, so code reaches each view as a
 * field instead of looking it up by id. The class is abstract. A subclass, here
 * AlarmSettingsBindingImpl, finds and casts the views and hands them to the constructor, which
 * stores each one in its matching final field. Nothing in this class reads or changes the views
 * afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AlarmSettingsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ConstraintLayout silentAlmCard;
    @NonNull
    public final ConstraintLayout silentTtsCard;
    @NonNull
    public final ImageView closeAlarmButton;
    @NonNull
    public final ImageView closeTtsButton;
    @NonNull
    public final TextView silentAlmNoText;
    @NonNull
    public final TextView silentAlmYesText;
    @NonNull
    public final TextView silentTtsNoText;
    @NonNull
    public final TextView silentTtsYesText;
    @NonNull
    public final View spaceView;
    @NonNull
    public final TextView textAlarm;
    @NonNull
    public final TextView textNotify;
    @NonNull
    public final TextView textToSpeech;
    @NonNull
    public final TextView whatDifferText;
    @NonNull
    public final TextView whatDiffer14Text;
    @NonNull
    public final TextView whatDiffer2Text;
    @NonNull
    public final TextView whatDiffer22Text;

    /**
     * Callers must match the parameters by position. Many of them share the type TextView or
     * ImageView, so swapping two compiles without error and binds the wrong view to the field.
     */
    public AlarmSettingsBinding(DataBindingComponent bindingComponent, View root,
                                    ImageView backButton, ConstraintLayout silentAlmCard,
                                    ConstraintLayout silentTtsCard, ImageView closeAlarmButton,
                                    ImageView closeTtsButton, TextView silentAlmNoText,
                                    TextView silentAlmYesText, TextView silentTtsNoText,
                                    TextView silentTtsYesText, View spaceView, TextView textAlarm,
                                    TextView textNotify, TextView textToSpeech,
                                    TextView whatDifferText, TextView whatDiffer14Text,
                                    TextView whatDiffer2Text, TextView whatDiffer22Text) {
        // The 0 tells ViewDataBinding that this binding observes no fields, which is why the
        // subclass's onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.silentAlmCard = silentAlmCard;
        this.silentTtsCard = silentTtsCard;
        this.closeAlarmButton = closeAlarmButton;
        this.closeTtsButton = closeTtsButton;
        this.silentAlmNoText = silentAlmNoText;
        this.silentAlmYesText = silentAlmYesText;
        this.silentTtsNoText = silentTtsNoText;
        this.silentTtsYesText = silentTtsYesText;
        this.spaceView = spaceView;
        this.textAlarm = textAlarm;
        this.textNotify = textNotify;
        this.textToSpeech = textToSpeech;
        this.whatDifferText = whatDifferText;
        this.whatDiffer14Text = whatDiffer14Text;
        this.whatDiffer2Text = whatDiffer2Text;
        this.whatDiffer22Text = whatDiffer22Text;
    }
}
