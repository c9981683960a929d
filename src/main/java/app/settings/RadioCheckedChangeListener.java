/*
 * Records the checked radio button's full text, and the part after its first colon, into two
 * shared holders whenever the selection changes on the public holiday settings screen. Any code
 * holding the same Ref objects therefore sees the latest choice.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RadioCheckedChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final PubHoliSettingFragment host;
    public final Ref.ObjectRef selectedLabel;
    public final Ref.ObjectRef selectedValue;

    public RadioCheckedChangeListener(PubHoliSettingFragment fragment, Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2) {
        this.host = fragment;
        this.selectedLabel = objectRef;
        this.selectedValue = objectRef2;
    }

    @Override
    public final void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(group, "group");
        PubHoliSettingFragment fragment = this.host;
        // The checked id is read from optionGroup in the binding instead of from the checkedId
        // argument. With nothing checked the id is -1, findViewById returns null, and the null
        // check throws.
        int iCheckedRadioButtonId = fragment.getBinding().optionGroup.getCheckedRadioButtonId();
        android.view.View viewFindViewById = fragment.getBinding().optionGroup.findViewById(iCheckedRadioButtonId);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.selectedLabel.element = ((android.widget.RadioButton) viewFindViewById).getText().toString();
        // The value is the label text after the first colon
        int colonIndex = kotlin.text.StringsKt.indexOf((String) this.selectedLabel.element, ":", 0, false);
        // When the label has no colon, indexOf gives -1 and substring(0) keeps the whole label;
        // for a label such as A:B the stored value is B.
        String str2 = ((String) this.selectedLabel.element).substring(colonIndex + 1);
        Intrinsics.checkNotNullExpressionValue(str2, "substring(...)");
        this.selectedValue.element = str2;
    }

}
