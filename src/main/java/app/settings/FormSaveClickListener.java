/*
 * Click handler for a settings edit screen. Action 0 asks the fragment to confirm leaving. Any
 * other action reads the seven colour text fields, strips separator characters, joins the values
 * into one "1:..^2:..^7:.." string and saves it in a coroutine on the fragment's lifecycle scope.
 * The fragment's value1 to value7 fields are overwritten on each save and keep the cleaned input
 * afterwards.
 */
package app.settings;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FormSaveClickListener implements View.OnClickListener {
    public final int action;
    public final EditSettingsFragment fragment;

    public FormSaveClickListener(EditSettingsFragment editSettingsFragment, int i) {
        this.action = i;
        this.fragment = editSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int action;
        action = this.action;
        EditSettingsFragment editSettingsFragment = this.fragment;
        switch (action) {
            case 0:
                editSettingsFragment.confirmLeave();
                return;
            default:
                // Each value is stored in the fragment's own field, and the cleanup below updates
                // that field in place.
                editSettingsFragment.value1 = editSettingsFragment.getBinding().color1Text.getText().toString();
                editSettingsFragment.value2 = editSettingsFragment.getBinding().color2Text.getText().toString();
                editSettingsFragment.value3 = editSettingsFragment.getBinding().color3Text.getText().toString();
                editSettingsFragment.value4 = editSettingsFragment.getBinding().color4Text.getText().toString();
                editSettingsFragment.value5 = editSettingsFragment.getBinding().color5Text.getText().toString();
                editSettingsFragment.value6 = editSettingsFragment.getBinding().color6Text.getText().toString();
                editSettingsFragment.value7 = editSettingsFragment.getBinding().color7Text.getText().toString();
                // "^" and ":" are the separators of the saved string, so they are stripped from the values.
                if (StringsKt.contains(editSettingsFragment.value1, "^", false)) {
                    // A ":" is removed only when the value also contains "^": "a:b" stays as it
                    // is, while "a^b:c" becomes "abc".
                    editSettingsFragment.value1 = StringsKt.replace(editSettingsFragment.value1, "^", "", false);
                    editSettingsFragment.value1 = StringsKt.replace(editSettingsFragment.value1, ":", "", false);
                }
                if (StringsKt.contains(editSettingsFragment.value2, "^", false)) {
                    editSettingsFragment.value2 = StringsKt.replace(editSettingsFragment.value2, "^", "", false);
                    editSettingsFragment.value2 = StringsKt.replace(editSettingsFragment.value2, ":", "", false);
                }
                if (StringsKt.contains(editSettingsFragment.value3, "^", false)) {
                    editSettingsFragment.value3 = StringsKt.replace(editSettingsFragment.value3, "^", "", false);
                    editSettingsFragment.value3 = StringsKt.replace(editSettingsFragment.value3, ":", "", false);
                }
                if (StringsKt.contains(editSettingsFragment.value4, "^", false)) {
                    editSettingsFragment.value4 = StringsKt.replace(editSettingsFragment.value4, "^", "", false);
                    editSettingsFragment.value4 = StringsKt.replace(editSettingsFragment.value4, ":", "", false);
                }
                if (StringsKt.contains(editSettingsFragment.value5, "^", false)) {
                    editSettingsFragment.value5 = StringsKt.replace(editSettingsFragment.value5, "^", "", false);
                    editSettingsFragment.value5 = StringsKt.replace(editSettingsFragment.value5, ":", "", false);
                }
                if (StringsKt.contains(editSettingsFragment.value6, "^", false)) {
                    editSettingsFragment.value6 = StringsKt.replace(editSettingsFragment.value6, "^", "", false);
                    editSettingsFragment.value6 = StringsKt.replace(editSettingsFragment.value6, ":", "", false);
                }
                if (StringsKt.contains(editSettingsFragment.value7, "^", false)) {
                    editSettingsFragment.value7 = StringsKt.replace(editSettingsFragment.value7, "^", "", false);
                    editSettingsFragment.value7 = StringsKt.replace(editSettingsFragment.value7, ":", "", false);
                }
                String value1 = editSettingsFragment.value1;
                String value2 = editSettingsFragment.value2;
                String value3 = editSettingsFragment.value3;
                String value4 = editSettingsFragment.value4;
                String value5 = editSettingsFragment.value5;
                String value6 = editSettingsFragment.value6;
                String value7 = editSettingsFragment.value7;
                // Keys 1 to 7 are written as key:value pairs with "^" between them. For example,
                // red and blue as the first two values give "1:red^2:blue^3:...".
                StringBuilder builder = new StringBuilder("1:").append(value1).append("^2:").append(value2).append("^3:");
                builder.append(value3).append("^4:").append(value4).append("^5:");
                builder.append(value5).append("^6:").append(value6).append("^7:");
                builder.append(value7);
                String payload = builder.toString();
                // The payload is captured before launch, so edits made after the click do not
                // change it. The lifecycle scope cancels the save if the fragment's lifecycle is
                // destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(editSettingsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SaveCategoryCallback(payload, editSettingsFragment).run(cont));
                return;
        }
    }
}
