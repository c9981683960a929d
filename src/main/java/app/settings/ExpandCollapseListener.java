package app.settings;

import android.view.View;
import android.widget.Spinner;

import com.daltedex.reminderflex.R;

public final class ExpandCollapseListener implements android.view.View.OnClickListener {
    public final h7.ObjectRef alertDefault;
    public final Spinner alertSpinner;
    public final boolean compact;
    public final h7.ObjectRef defaultDate;
    public final h7.ObjectRef defaultMemo;
    public final h7.ObjectRef defaultPriority;
    public final h7.ObjectRef defaultRepeat;
    public final h7.ObjectRef defaultRingtone;
    public final h7.ObjectRef defaultSnooze;
    public final h7.ObjectRef defaultTime;
    public final h7.ObjectRef defaultTitle;
    public final SnoozeSettingsFragment fragment;
    public final h7.ObjectRef repeatDefault;
    public final Spinner repeatSpinner;
    public final h7.IntRef state;
    public final h7.ObjectRef soundDefault;
    public final Spinner soundSpinner;
    public final h7.ObjectRef vibrateDefault;
    public final Spinner vibrateSpinner;

    public ExpandCollapseListener(h7.IntRef intRef, SnoozeSettingsFragment snoozeSettingsFragment, boolean z, h7.ObjectRef objectRef, h7.ObjectRef objectRef2, h7.ObjectRef objectRef3, h7.ObjectRef objectRef4, h7.ObjectRef objectRef5, h7.ObjectRef objectRef6, h7.ObjectRef objectRef7, h7.ObjectRef objectRef8, h7.ObjectRef objectRef9, h7.ObjectRef objectRef10, h7.ObjectRef objectRef11, h7.ObjectRef objectRef12, Spinner spinner, Spinner spinner2, Spinner spinner3, Spinner spinner4) {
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

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        h7.IntRef state = this.state;
        SnoozeSettingsFragment fragment = this.fragment;
        boolean compact = this.compact;
        // 0 = collapsed summary, 1 = expanded editor
        if (state.a == 0) {
            state.a = 1;
            fragment.getBinding().modeIcon.setImageResource(R.drawable.ic_baseline_close_24);
            fragment.getBinding().editHeader.setVisibility(View.VISIBLE);
            fragment.getBinding().alertEditRow.setVisibility(View.VISIBLE);
            fragment.getBinding().repeatEditRow.setVisibility(View.VISIBLE);
            fragment.getBinding().soundEditRow.setVisibility(View.VISIBLE);
            fragment.getBinding().vibrateEditRow.setVisibility(View.VISIBLE);
            fragment.getBinding().summaryHeader.setVisibility(View.GONE);
            fragment.getBinding().alertSummaryRow.setVisibility(View.GONE);
            fragment.getBinding().repeatSummaryRow.setVisibility(View.GONE);
            fragment.getBinding().soundSummaryRow.setVisibility(View.GONE);
            fragment.getBinding().vibrateSummaryRow.setVisibility(View.GONE);
            fragment.getBinding().presetCard.setClickable(false);
            fragment.getBinding().footerNote.setVisibility(View.GONE);
            if (compact) {
                fragment.getBinding().editNote.setVisibility(View.INVISIBLE);
            } else {
                fragment.getBinding().editNote.setVisibility(View.VISIBLE);
            }
            fragment.getBinding().titleText.setText((CharSequence) this.defaultTitle.a);
            fragment.getBinding().memoText.setText((CharSequence) this.defaultMemo.a);
            fragment.getBinding().dateText.setText((CharSequence) this.defaultDate.a);
            fragment.getBinding().timeText.setText((CharSequence) this.defaultTime.a);
            fragment.getBinding().repeatText.setText((CharSequence) this.defaultRepeat.a);
            fragment.getBinding().ringtoneText.setText((CharSequence) this.defaultRingtone.a);
            fragment.getBinding().snoozeText.setText((CharSequence) this.defaultSnooze.a);
            fragment.getBinding().priorityText.setText((CharSequence) this.defaultPriority.a);
            int alertSelection = h7.Intrinsics.a(this.alertDefault.a, fragment.getString(R.string.h)) ? 1 : 0;
            int repeatSelection = h7.Intrinsics.a(this.repeatDefault.a, fragment.getString(R.string.h)) ? 1 : 0;
            int soundSelection = h7.Intrinsics.a(this.soundDefault.a, fragment.getString(R.string.h)) ? 1 : 0;
            int vibrateSelection = h7.Intrinsics.a(this.vibrateDefault.a, fragment.getString(R.string.h)) ? 1 : 0;
            this.alertSpinner.setSelection(alertSelection);
            this.repeatSpinner.setSelection(repeatSelection);
            this.soundSpinner.setSelection(soundSelection);
            this.vibrateSpinner.setSelection(vibrateSelection);
            return;
        }
        state.a = 0;
        fragment.getBinding().modeIcon.setImageResource(R.drawable.gear_24);
        fragment.getBinding().alertOptions.setVisibility(View.GONE);
        fragment.getBinding().repeatOptions.setVisibility(View.GONE);
        fragment.getBinding().soundOptions.setVisibility(View.GONE);
        fragment.getBinding().vibrateOptions.setVisibility(View.GONE);
        fragment.getBinding().editHeader.setVisibility(View.GONE);
        fragment.getBinding().alertEditRow.setVisibility(View.GONE);
        fragment.getBinding().repeatEditRow.setVisibility(View.GONE);
        fragment.getBinding().soundEditRow.setVisibility(View.GONE);
        fragment.getBinding().vibrateEditRow.setVisibility(View.GONE);
        fragment.getBinding().summaryHeader.setVisibility(View.VISIBLE);
        fragment.getBinding().presetCard.setClickable(true);
        fragment.getBinding().alertSummaryRow.setVisibility(View.VISIBLE);
        fragment.getBinding().repeatSummaryRow.setVisibility(View.VISIBLE);
        fragment.getBinding().soundSummaryRow.setVisibility(View.VISIBLE);
        fragment.getBinding().vibrateSummaryRow.setVisibility(View.VISIBLE);
        if (compact) {
            fragment.getBinding().footerNote.setVisibility(View.GONE);
        } else {
            fragment.getBinding().footerNote.setVisibility(View.VISIBLE);
        }
        fragment.getBinding().editNote.setVisibility(View.INVISIBLE);
    }
}
