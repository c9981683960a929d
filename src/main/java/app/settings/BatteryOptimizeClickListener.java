/*
 * Runs the two onboarding actions of the battery-optimization screen, chosen by the kind fixed at
 * construction. Kind 0 sets the fragment's visibility flag to 1 and opens the system list of
 * battery-optimization exemptions. Any other kind stores that the first run is over, starts
 * MainActivity and finishes the host activity together with the activities below it that share its
 * affinity. FirstOptimizeFragment.onResume reads the flag set here when the user comes back.
 */
package app.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.daltedex.reminderflex.activity.MainActivity;

import kotlin.reflect.KProperty;

public final class BatteryOptimizeClickListener implements View.OnClickListener {
    public final int kind;
    public final FirstOptimizeFragment fragment;

    public BatteryOptimizeClickListener(FirstOptimizeFragment firstOptimizeFragment, int i) {
        this.kind = i;
        this.fragment = firstOptimizeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        FirstOptimizeFragment firstOptimizeFragment = this.fragment;
        switch (i) {
            case 0:
                // The flag is set before the settings screen starts, so it is already 1 when the
                // fragment resumes. It stays 1 even when the catch below finds no such screen.
                firstOptimizeFragment.visibility = 1;
                try {
                    firstOptimizeFragment.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                } catch (ActivityNotFoundException e) {
                    // No battery optimization screen on this device; stay on this screen.
                }
                return;
            default:
                Context context = firstOptimizeFragment.getActivity();
                // Mode 0 is MODE_PRIVATE. With no attached activity the preference write is
                // skipped, but navigation below still runs.
                SharedPreferences preferences = context != null ? context.getSharedPreferences("PREFERENCE", 0) : null;
                if (preferences != null) {
                    SharedPreferences.Editor edit = preferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor editor = edit.putBoolean("isFirstRun", false);
                        if (editor != null) {
                            editor.apply();
                        }
                    }
                }
                // MainActivity is started first, and the finishAffinity call then clears the old
                // stack beneath it.
                firstOptimizeFragment.startActivity(new Intent(firstOptimizeFragment.getActivity(), MainActivity.class));
                Activity activity2 = firstOptimizeFragment.getActivity();
                if (activity2 != null) {
                    activity2.finishAffinity();
                    return;
                }
                return;
        }
    }
}
