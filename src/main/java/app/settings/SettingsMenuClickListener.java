/*
 * Handles three buttons of the delete-all settings screen: variant 0 swaps SettingTryproFragment
 * into settingsFrame, variant 1 calls goBack, and every other variant shows a delete-all
 * confirmation dialog.
 */
package app.settings;

import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;

public final class SettingsMenuClickListener implements View.OnClickListener {
    public final int variant;
    public final SettingDeleteAllFragment fragment;

    public SettingsMenuClickListener(SettingDeleteAllFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingDeleteAllFragment fragment = this.fragment;
        switch (this.variant) {
            case 0: {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // replace removes whatever fragments sit in settingsFrame; because
                        // addToBackStack is not called, the back stack gains no entry for this
                        // swap.
                        transaction.replace(R.id.settingsFrame, new SettingTryproFragment());
                        transaction.commit();
                    }
                }
                return;
            }
            case 1:
                fragment.goBack();
                return;
            default:
                // requireActivity throws if the fragment is detached. The positive button gets
                // ConfirmDialogListener with variant 3 and the negative button gets
                // DismissClickListener with variant 5.
                new AlertDialog.Builder(fragment.requireActivity()).setTitle(R.string.delete_all_data)
                        .setMessage(R.string.delete_all_message).setPositiveButton(R.string.delete, new ConfirmDialogListener(fragment, 3))
                        .setNegativeButton(R.string.cancel, new DismissClickListener(5)).show();
                return;
        }
    }
}
