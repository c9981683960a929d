/*
 * Click handler for the public-holiday settings screen. Type 0 opens SetReminderActivity with
 * "editHist" set to 2 when at least one holiday is selected, and otherwise shows a prompt dialog
 * with an OK button. Any other type delegates to pressedMyHoliBtn(0).
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.SetReminderActivity;

import app.reminder.ui.PubHoliAdapter;

public final class HolidayClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final SettingPubholiRemFragment fragment;

    public HolidayClickListener(SettingPubholiRemFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0: {
                SettingPubholiRemFragment owner = fragment;
                // selectedKeys is a static field, so it holds selections shared across all
                // PubHoliAdapter instances, not only this fragment's adapter.
                if (PubHoliAdapter.selectedKeys.isEmpty()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(owner.requireContext());
                    builder.setTitle(R.string.select_holi);
                    builder.setPositiveButton(R.string.ok, new DismissClickListener(6));
                    builder.show();
                } else {
                    owner.startActivity((new Intent(owner.getActivity(), SetReminderActivity.class)).putExtra("editHist", 2));
                }
                return;
            }
            default: {
                SettingPubholiRemFragment owner = this.fragment;
                owner.pressedMyHoliBtn(0);
                return;
            }
        }
    }

}
