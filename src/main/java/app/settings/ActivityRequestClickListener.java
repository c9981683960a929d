/*
 * Click listener that opens the premium dialog, passing 1, from the hosting activity of an
 * other-presets fragment; both action branches do the same.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.model.ReminderHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityRequestClickListener implements View.OnClickListener {

  public final OtherPresetsFragment fragment;
  public final int action;

  public ActivityRequestClickListener(
      ReminderHelper reminderHelper,
      OtherPresetsFragment fragment,
      int action) {
    this.fragment = fragment;
    this.action = action;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0 -> {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        ReminderHelper.showPremiumDialog(activity, 1);
      }
      default -> {
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        ReminderHelper.showPremiumDialog(activity, 1);
      }
    }
  }
}
