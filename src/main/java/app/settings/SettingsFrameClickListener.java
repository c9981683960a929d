package app.settings;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;

public final class SettingsFrameClickListener implements View.OnClickListener {

  public final PresetsController fragment;
  public final int action;

  public SettingsFrameClickListener(PresetsController fragment, int action) {
    this.fragment = fragment;
    this.action = action;
  }

  @Override
  public void onClick(View view) {
    // Arrow cases do not fall through, so actions 0 and 1 only open SettingTryproFragment. Action
    // 2 selects preset 0, and anything else selects preset 1.
    switch (action) {
      case 0, 1 -> {
        FragmentActivity activity = fragment.getActivity();
        // With no activity or fragment manager the click does nothing.
        if (activity != null) {
          FragmentManager supportFragmentManager =
              activity.getSupportFragmentManager();
          if (supportFragmentManager != null) {
            BackStackRecord transaction =
                new BackStackRecord(supportFragmentManager);
            transaction.e(
                new SettingTryproFragment(),
                R.id.settingsFrame);
            transaction.c("settings");
            transaction.h();
          }
        }
      }
      case 2   -> fragment.selectPreset(0);
      default  -> fragment.selectPreset(1);
    }
  }
}
