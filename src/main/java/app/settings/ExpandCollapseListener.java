/*
 * Each click switches the snooze-settings card between a collapsed summary and an expanded editor.
 * The current mode lives in a Ref.IntRef that the creator passes in and may also hold, so every
 * holder of that box sees the flip. Opening the editor shows four edit wrappers and fills four
 * pairs of text fields and four spinners from default values held in Ref.ObjectRef boxes. Closing
 * it hides the editors and error messages and brings back the summary rows. All work is on the
 * fragment's view binding, so it must run on the main thread while the fragment's views exist.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import kotlin.jvm.internal.Ref;
import android.widget.Spinner;

import com.daltedex.reminderflex.R;

public final class ExpandCollapseListener implements android.view.View.OnClickListener {
    /**
     * The four spinner defaults are only compared with the R.string.h text; a match selects
     * position 1, and anything else selects position 0.
     */
    public final Ref.ObjectRef alertDefault;
    public final Spinner alertSpinner;
    /**
     * When true, the expanded card keeps proRecommend invisible and the collapsed card hides
     * starIcon; when false, both are shown.
     */
    public final boolean compact;
    public final Ref.ObjectRef defaultDate;
    public final Ref.ObjectRef defaultMemo;
    public final Ref.ObjectRef defaultPriority;
    public final Ref.ObjectRef defaultRepeat;
    public final Ref.ObjectRef defaultRingtone;
    public final Ref.ObjectRef defaultSnooze;
    public final Ref.ObjectRef defaultTime;
    public final Ref.ObjectRef defaultTitle;
    /**
     * Supplies the view binding and the strings for comparison; every view change goes through it.
     */
    public final SettingSnoozeFragment fragment;
    public final Ref.ObjectRef repeatDefault;
    public final Spinner repeatSpinner;
    /**
     * Holds 0 or 1. Any value other than 0 takes the collapse branch and is reset to 0.
     */
    public final Ref.IntRef state;
    public final Ref.ObjectRef soundDefault;
    public final Spinner soundSpinner;
    public final Ref.ObjectRef vibrateDefault;
    public final Spinner vibrateSpinner;

    /**
     * Keeps the boxes it is given. A caller that later changes an element inside one of them
     * changes what the next expand shows.
     */
    public ExpandCollapseListener(Ref.IntRef intRef, SettingSnoozeFragment snoozeSettingsFragment, boolean z, Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, Ref.ObjectRef objectRef3, Ref.ObjectRef objectRef4, Ref.ObjectRef objectRef5, Ref.ObjectRef objectRef6, Ref.ObjectRef objectRef7, Ref.ObjectRef objectRef8, Ref.ObjectRef objectRef9, Ref.ObjectRef objectRef10, Ref.ObjectRef objectRef11, Ref.ObjectRef objectRef12, Spinner spinner, Spinner spinner2, Spinner spinner3, Spinner spinner4) {
        this.state = intRef;
        this.fragment = snoozeSettingsFragment;
        this.compact = z;
        this.defaultTitle = objectRef;
        this.defaultMemo = objectRef2;
        this.defaultDate = objectRef3;
        this.defaultTime = objectRef4;
        this.defaultRepeat = objectRef5;
        this.defaultRingtone = objectRef6;
        this.defaultSnooze = objectRef7;
        this.defaultPriority = objectRef8;
        this.alertDefault = objectRef9;
        this.repeatDefault = objectRef10;
        this.soundDefault = objectRef11;
        this.vibrateDefault = objectRef12;
        this.alertSpinner = spinner;
        this.repeatSpinner = spinner2;
        this.soundSpinner = spinner3;
        this.vibrateSpinner = spinner4;
    }

    /** SettingSnoozeFragment hands over the texts themselves; each is held in its own ref. */
    public ExpandCollapseListener(Ref.IntRef intRef, SettingSnoozeFragment snoozeSettingsFragment, boolean z, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, String s10, String s11, String s12, Spinner spinner, Spinner spinner2, Spinner spinner3, Spinner spinner4) {
        // Because each string gets a new box, nothing outside the listener can change these values
        // later.
        this(intRef, snoozeSettingsFragment, z, ref(s1), ref(s2), ref(s3), ref(s4), ref(s5), ref(s6), ref(s7), ref(s8), ref(s9), ref(s10), ref(s11), ref(s12), spinner, spinner2, spinner3, spinner4);
    }

    /**
     * A null value is boxed as null; TextView.setText treats null as empty text when the editor
     * opens.
     */
    static Ref.ObjectRef ref(Object value) {
        Ref.ObjectRef holder = new Ref.ObjectRef();
        holder.element = value;
        return holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        Ref.IntRef state = this.state;
        SettingSnoozeFragment fragment = this.fragment;
        boolean compact = this.compact;
        // 0 = collapsed summary, 1 = expanded editor
        if (state.element == 0) {
            // The flag is flipped first, so the next click takes the collapse path.
            state.element = 1;
            fragment.getBinding().editButton.setImageResource(R.drawable.ic_baseline_close_24);
            fragment.getBinding().saveButton.setVisibility(View.VISIBLE);
            fragment.getBinding().edit1Wrapper.setVisibility(View.VISIBLE);
            fragment.getBinding().edit2Wrapper.setVisibility(View.VISIBLE);
            fragment.getBinding().edit3Wrapper.setVisibility(View.VISIBLE);
            fragment.getBinding().edit4Wrapper.setVisibility(View.VISIBLE);
            // The summary rows are hidden, and the binding's repeat spinner stops taking taps,
            // while the editor is open.
            fragment.getBinding().repeat1title.setVisibility(View.GONE);
            fragment.getBinding().rep1e5m.setVisibility(View.GONE);
            fragment.getBinding().rep1e15m.setVisibility(View.GONE);
            fragment.getBinding().rep1e30m.setVisibility(View.GONE);
            fragment.getBinding().rep1e1h.setVisibility(View.GONE);
            fragment.getBinding().repeatSpinner.setClickable(false);
            fragment.getBinding().starIcon.setVisibility(View.GONE);
            if (compact) {
                fragment.getBinding().proRecommend.setVisibility(View.INVISIBLE);
            } else {
                fragment.getBinding().proRecommend.setVisibility(View.VISIBLE);
            }
            // These fields are refilled on every expand, so text typed during an earlier open that
            // was never saved is discarded.
            fragment.getBinding().minField1.setText((CharSequence) this.defaultTitle.element);
            fragment.getBinding().timesField1.setText((CharSequence) this.defaultMemo.element);
            fragment.getBinding().minField2.setText((CharSequence) this.defaultDate.element);
            fragment.getBinding().timesField2.setText((CharSequence) this.defaultTime.element);
            fragment.getBinding().minField3.setText((CharSequence) this.defaultRepeat.element);
            fragment.getBinding().timesField3.setText((CharSequence) this.defaultRingtone.element);
            fragment.getBinding().minField4.setText((CharSequence) this.defaultSnooze.element);
            fragment.getBinding().timesField4.setText((CharSequence) this.defaultPriority.element);
            // Intrinsics.areEqual accepts null. Example: alertDefault equal to
            // getString(R.string.h) gives 1; any other value, or null, gives 0.
            int alertSelection = Intrinsics.areEqual(this.alertDefault.element, fragment.getString(R.string.h)) ? 1 : 0;
            int repeatSelection = Intrinsics.areEqual(this.repeatDefault.element, fragment.getString(R.string.h)) ? 1 : 0;
            int soundSelection = Intrinsics.areEqual(this.soundDefault.element, fragment.getString(R.string.h)) ? 1 : 0;
            int vibrateSelection = Intrinsics.areEqual(this.vibrateDefault.element, fragment.getString(R.string.h)) ? 1 : 0;
            this.alertSpinner.setSelection(alertSelection);
            this.repeatSpinner.setSelection(repeatSelection);
            this.soundSpinner.setSelection(soundSelection);
            this.vibrateSpinner.setSelection(vibrateSelection);
            return;
        }
        // Collapsing resets the flag, so the next click expands again.
        state.element = 0;
        fragment.getBinding().editButton.setImageResource(R.drawable.gear_24);
        // The expand branch never touches the error messages. Hiding them here means none is still
        // showing when the editor reopens.
        fragment.getBinding().errorMessage1.setVisibility(View.GONE);
        fragment.getBinding().errorMessage2.setVisibility(View.GONE);
        fragment.getBinding().errorMessage3.setVisibility(View.GONE);
        fragment.getBinding().errorMessage4.setVisibility(View.GONE);
        fragment.getBinding().saveButton.setVisibility(View.GONE);
        fragment.getBinding().edit1Wrapper.setVisibility(View.GONE);
        fragment.getBinding().edit2Wrapper.setVisibility(View.GONE);
        fragment.getBinding().edit3Wrapper.setVisibility(View.GONE);
        fragment.getBinding().edit4Wrapper.setVisibility(View.GONE);
        fragment.getBinding().repeat1title.setVisibility(View.VISIBLE);
        // The binding's repeat spinner accepts taps again once the summary is back.
        fragment.getBinding().repeatSpinner.setClickable(true);
        fragment.getBinding().rep1e5m.setVisibility(View.VISIBLE);
        fragment.getBinding().rep1e15m.setVisibility(View.VISIBLE);
        fragment.getBinding().rep1e30m.setVisibility(View.VISIBLE);
        fragment.getBinding().rep1e1h.setVisibility(View.VISIBLE);
        if (compact) {
            fragment.getBinding().starIcon.setVisibility(View.GONE);
        } else {
            fragment.getBinding().starIcon.setVisibility(View.VISIBLE);
        }
        // proRecommend stays INVISIBLE, keeping its space, in the collapsed card whatever compact
        // is.
        fragment.getBinding().proRecommend.setVisibility(View.INVISIBLE);
    }
}
