package app.settings;

import android.view.View;

import p7.BuildersKt;

/**
 * Action 0 closes the fragment. Any other action reads the seven inputs, removes separator
 * characters, joins them into one payload and hands it to SaveCategoryCallback.
 */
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
                m7.d_2<Object>[] delegatePropertyArr = EditSettingsFragment.bindingDelegates;
                editSettingsFragment.close();
                return;
            default:
                m7.d_2<Object>[] delegatePropertyArr2 = EditSettingsFragment.bindingDelegates;
                // The raw texts are written to the fragment fields first, and the cleanup below
                // rewrites those same fields, so the fragment keeps the cleaned values.
                editSettingsFragment.value1 = editSettingsFragment.getBinding().input1.getText().toString();
                editSettingsFragment.value2 = editSettingsFragment.getBinding().input2.getText().toString();
                editSettingsFragment.value3 = editSettingsFragment.getBinding().input3.getText().toString();
                editSettingsFragment.value4 = editSettingsFragment.getBinding().input4.getText().toString();
                editSettingsFragment.value5 = editSettingsFragment.getBinding().input5.getText().toString();
                editSettingsFragment.value6 = editSettingsFragment.getBinding().input6.getText().toString();
                editSettingsFragment.value7 = editSettingsFragment.getBinding().input7.getText().toString();
                // "^" and ":" are the separators of the saved string, so they are stripped from the values.
                if (o7.i_2.C(editSettingsFragment.value1, "^")) {
                    editSettingsFragment.value1 = o7.g_2.B(editSettingsFragment.value1, "^", "");
                    editSettingsFragment.value1 = o7.g_2.B(editSettingsFragment.value1, ":", "");
                }
                if (o7.i_2.C(editSettingsFragment.value2, "^")) {
                    editSettingsFragment.value2 = o7.g_2.B(editSettingsFragment.value2, "^", "");
                    editSettingsFragment.value2 = o7.g_2.B(editSettingsFragment.value2, ":", "");
                }
                if (o7.i_2.C(editSettingsFragment.value3, "^")) {
                    editSettingsFragment.value3 = o7.g_2.B(editSettingsFragment.value3, "^", "");
                    editSettingsFragment.value3 = o7.g_2.B(editSettingsFragment.value3, ":", "");
                }
                if (o7.i_2.C(editSettingsFragment.value4, "^")) {
                    editSettingsFragment.value4 = o7.g_2.B(editSettingsFragment.value4, "^", "");
                    editSettingsFragment.value4 = o7.g_2.B(editSettingsFragment.value4, ":", "");
                }
                if (o7.i_2.C(editSettingsFragment.value5, "^")) {
                    editSettingsFragment.value5 = o7.g_2.B(editSettingsFragment.value5, "^", "");
                    editSettingsFragment.value5 = o7.g_2.B(editSettingsFragment.value5, ":", "");
                }
                if (o7.i_2.C(editSettingsFragment.value6, "^")) {
                    editSettingsFragment.value6 = o7.g_2.B(editSettingsFragment.value6, "^", "");
                    editSettingsFragment.value6 = o7.g_2.B(editSettingsFragment.value6, ":", "");
                }
                if (o7.i_2.C(editSettingsFragment.value7, "^")) {
                    editSettingsFragment.value7 = o7.g_2.B(editSettingsFragment.value7, "^", "");
                    editSettingsFragment.value7 = o7.g_2.B(editSettingsFragment.value7, ":", "");
                }
                String value1 = editSettingsFragment.value1;
                String value2 = editSettingsFragment.value2;
                String value3 = editSettingsFragment.value3;
                String value4 = editSettingsFragment.value4;
                String value5 = editSettingsFragment.value5;
                String value6 = editSettingsFragment.value6;
                String value7 = editSettingsFragment.value7;
                // The literals label the fields 1 to 7 and put "^" before every label after the
                // first, which is why "^" must not remain inside a value.
                StringBuilder builder = a2.a_2.j("1:", value1, "^2:", value2, "^3:");
                android.support.v4.media.session.a_2.p(builder, value3, "^4:", value4, "^5:");
                android.support.v4.media.session.a_2.p(builder, value5, "^6:", value6, "^7:");
                builder.append(value7);
                String payload = builder.toString();
                // Only the joined payload and the fragment are passed to SaveCategoryCallback.
                BuildersKt.c(s5.d_2.f(editSettingsFragment), null, null, new SaveCategoryCallback(payload, editSettingsFragment, null), 3);
                return;
        }
    }
}
