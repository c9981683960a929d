/*
 * Click handler for a time-pick-type settings screen. Actions 0 and 1 replace the settings frame
 * with the try-pro screen and push it on the back stack as "settings", so Back returns here.
 * Action 2 selects pick 0 and any other action pick 1.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;

public final class SettingsFrameClickListener implements View.OnClickListener {

  public final SettingTimepicktypeFragment fragment;
  public final int action;

  public SettingsFrameClickListener(SettingTimepicktypeFragment fragment, int action) {
    this.fragment = fragment;
    this.action = action;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0, 1 -> {
        // Without an attached activity, the click does nothing.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
          FragmentManager supportFragmentManager =
              activity.getSupportFragmentManager();
          if (supportFragmentManager != null) {
            androidx.fragment.app.FragmentTransaction transaction =
                supportFragmentManager.beginTransaction();
            transaction.replace(
                R.id.settingsFrame,
                new SettingTryproFragment());
            transaction.addToBackStack("settings");
            transaction.commit();
          }
        }
      }
      case 2   -> fragment.setPick(0);
      default  -> fragment.setPick(1);
    }
  }
}
