/*
 * Handles taps on AlertTypeFragment's silent-mode prompts. Each tap hides a prompt card, shows
 * spaceView and writes integer flags to the given SharedPreferences. Actions 0 and 1 dismiss the
 * text-to-speech prompt and the alarm prompt. Action 2, which the two-argument constructor also
 * builds, additionally sets ringOnSilent and shows a confirmation toast. Writes use apply, so they
 * are saved in the background and the click returns at once.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.daltedex.reminderflex.R;

public final class SilentPreferenceClickListener implements View.OnClickListener {
    public final int $action;
    /**
     * May be null. In that case the views still change, but nothing is saved.
     */
    public final SharedPreferences $prefs;
    public final AlertTypeFragment this$0;

    public SilentPreferenceClickListener(AlertTypeFragment alertTypeFragment, SharedPreferences sharedPreferences, int action) {
        this.$action = action;
        this.this$0 = alertTypeFragment;
        this.$prefs = sharedPreferences;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$action) {
            // Writes firstAskTTSSilent = 2 after hiding silentTtsCard. The views change before the
            // preferences are checked for null.
            case 0: {
                AlertTypeFragment alertTypeFragment = this.this$0;
                alertTypeFragment.getBinding().silentTtsCard.setVisibility(View.GONE);
                alertTypeFragment.getBinding().spaceView.setVisibility(View.VISIBLE);
                SharedPreferences sharedPreferences = this.$prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("firstAskTTSSilent", 2);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                    return;
                }
                return;
            }
            // Same as action 0, but for the alarm prompt: hides silentAlmCard and writes
            // firstAskAlarmSilent = 2.
            case 1: {
                AlertTypeFragment alertTypeFragment = this.this$0;
                alertTypeFragment.getBinding().silentAlmCard.setVisibility(View.GONE);
                alertTypeFragment.getBinding().spaceView.setVisibility(View.VISIBLE);
                SharedPreferences sharedPreferences = this.$prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("firstAskAlarmSilent", 2);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                    return;
                }
                return;
            }
            // Any action other than 0 or 1 sets ringOnSilent to 1 and firstAskAlarmSilent to 2,
            // using two separate editors that are each applied on their own.
            default: {
                AlertTypeFragment alertTypeFragment = this.this$0;
                SharedPreferences ringPrefs = this.$prefs;
                if (ringPrefs != null) {
                    SharedPreferences.Editor edit = ringPrefs.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("ringOnSilent", 1);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                SharedPreferences askPrefs = this.$prefs;
                if (askPrefs != null) {
                    SharedPreferences.Editor edit = askPrefs.edit();
                    if (edit != null) {
                        SharedPreferences.Editor putInt = edit.putInt("firstAskAlarmSilent", 2);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                // Duration 0 is Toast.LENGTH_SHORT. The toast is shown before the card is hidden.
                Toast.makeText(alertTypeFragment.getActivity(), alertTypeFragment.getString(R.string.set), 0).show();
                alertTypeFragment.getBinding().silentAlmCard.setVisibility(View.GONE);
                alertTypeFragment.getBinding().spaceView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    /**
     * Always builds action 2. Its argument order differs from the other constructor.
     */
    public SilentPreferenceClickListener(SharedPreferences sharedPreferences, AlertTypeFragment alertTypeFragment) {
        this.$action = 2;
        this.$prefs = sharedPreferences;
        this.this$0 = alertTypeFragment;
    }
}
