package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import y0.d_2;
import y0.g_2;

/**
 * Binding base for the text-to-speech option screen.
 */
public abstract class TtsOptionsBindingBase extends g_2 {

    public final ImageView    iconTts;
    public final View         dividerTts;
    public final RadioGroup   ttsRadioGroup;

    /**
     * All three views are required at construction and fixed for the binding's lifetime; the
     * subclass supplies them as cast lookup slots.
     */
    public TtsOptionsBindingBase(d_2 bindingComponent, View root,
                                 ImageView    iconTts,
                                 View         dividerTts,
                                 RadioGroup   ttsRadioGroup) {
        super(bindingComponent, root, 0);
        this.iconTts       = iconTts;
        this.dividerTts    = dividerTts;
        this.ttsRadioGroup = ttsRadioGroup;
    }
}
