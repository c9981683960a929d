/*
 * Code 0 saves or rejects the title suggestion typed into SettingsPretitleFragment's titleField;
 * any other code navigates back. Saving first hides the edit panel, then writes through
 * ObjectBox.savePreTitleRecord and reloads the fragment's list so the saved entry appears.
 */
package app.settings;

import kotlin.text.StringsKt;
import android.view.View;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ObjectBox;

public final class ReminderSaveClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsPretitleFragment fragment;

    public ReminderSaveClickListener(SettingsPretitleFragment settingsPretitleFragment, int i) {
        this.action = i;
        this.fragment = settingsPretitleFragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsPretitleFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                fragment.getBinding().topLayout.setVisibility(View.GONE);
                fragment.getBinding().editButton.setVisibility(View.GONE);
                String suggestion = fragment.getBinding().titleField.getText().toString();
                // isBlank treats empty and whitespace-only text alike. For example, "   " goes to
                // the confirmation dialog below and is not saved.
                if (!StringsKt.isBlank(suggestion)) {
                    // offset 0 selects the new-record call, which passes 0L and type 3. A nonzero
                    // offset is passed as the first argument with a null type. Both calls pass the
                    // fragment's page as the category.
                    if (fragment.offset == 0) {
                        Integer type = 3;
                        Integer category = fragment.page;
                        ObjectBox.savePreTitleRecord(0L, suggestion, type, category);
                    } else {
                        Integer category = fragment.page;
                        ObjectBox.savePreTitleRecord(fragment.offset, suggestion, (Integer) null, category);
                    }
                    fragment.reloadList();
                    return;
                }
                // Blank text opens a dialog. Its positive button runs ActionDialogClickListener
                // code 5, and its negative button uses DismissClickListener code 6. The edit panel
                // is already hidden at this point.
                new androidx.appcompat.app.AlertDialog.Builder(fragment.requireActivity()).setMessage(R.string.suggest_title_emp).setPositiveButton(R.string.delete, new ActionDialogClickListener(fragment, 5)).setNegativeButton(R.string.cancel, new DismissClickListener(6)).show();
                return;
            }
            default: {
                fragment.navigateBack();
                return;
            }
        }
    }
}
