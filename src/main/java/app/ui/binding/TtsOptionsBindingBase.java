/*
 * Holds the text-to-speech screen's back icon, a spacer view and its radio group as final fields
 * filled by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the text-to-speech option screen.
 */
public abstract class TtsOptionsBindingBase extends ViewDataBinding {

    public final ImageView    iconTts;
    public final View         dividerTts;
    public final RadioGroup   ttsRadioGroup;

    /**
     * dividerTts is typed only as View, so any view can be passed there; TtsScreenBinding supplies
     * the emptySpace view.
     */
    public TtsOptionsBindingBase(DataBindingComponent bindingComponent, View root,
                                 ImageView    iconTts,
                                 View         dividerTts,
                                 RadioGroup   ttsRadioGroup) {
        super(bindingComponent, root, 0);
        this.iconTts       = iconTts;
        this.dividerTts    = dividerTts;
        this.ttsRadioGroup = ttsRadioGroup;
    }
}
