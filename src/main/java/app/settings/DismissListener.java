/*
 * When the dialog this listener is attached to is dismissed, whether by a button, back or an
 * outside tap, SetHolidayFragment clears its draft preferences.
 */
package app.settings;

import android.content.DialogInterface;

import kotlin.reflect.KProperty;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final SetHolidayFragment fragment;

    public DismissListener(SetHolidayFragment setHolidayFragment) {
        this.fragment = setHolidayFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SetHolidayFragment setHolidayFragment = this.fragment;
        setHolidayFragment.clearDraftPreferences();
    }
}
