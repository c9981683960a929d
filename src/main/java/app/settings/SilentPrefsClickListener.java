/*
 * Click listener for the silent-mode prompts of an AlertTypeFragment: depending on a mode fixed at
 * construction, it hides a prompt card, shows spaceView in its place and records integer flags in
 * SharedPreferences so the prompt's state is kept. The default mode also turns on a setting and
 * confirms it with a toast. The view changes happen even when the preferences object is null; only
 * the writes are skipped.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.daltedex.reminderflex.R;

public final class SilentPrefsClickListener implements View.OnClickListener {
    public final AlertTypeFragment host;
    public final int mode;
    public final SharedPreferences preferences;

    /**
     * This form always sets mode 2, which has no case of its own and so runs the default branch.
     */
    public SilentPrefsClickListener(SharedPreferences preferences, AlertTypeFragment host) {
        this.mode = 2;
        this.preferences = preferences;
        this.host = host;
    }

    public SilentPrefsClickListener(AlertTypeFragment host, SharedPreferences preferences, int mode) {
        this.mode = mode;
        this.host = host;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View view) {
        AlertTypeFragment fragment = host;
        SharedPreferences sharedPreferences = preferences;
        switch (this.mode) {
            // Mode 0 hides silentAlmCard and stores 2 under firstAskAlarmSilent; mode 1 does the
            // same with silentTtsCard and firstAskTTSSilent.
            case 0: {
                fragment.getBinding().silentAlmCard.setVisibility(View.GONE);
                fragment.getBinding().spaceView.setVisibility(View.VISIBLE);
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (editor != null) {
                        int int_2 = 2;
                        // putInt returns the same editor, so the chained write and apply() act on
                        // one edit; apply() saves in the background and does not report failure.
                        editor = editor.putInt("firstAskAlarmSilent", int_2);
                        if (editor != null) {
                            editor.apply();
                        }
                    }
                }
                break;
            }
            case 1: {
                fragment.getBinding().silentTtsCard.setVisibility(View.GONE);
                fragment.getBinding().spaceView.setVisibility(View.VISIBLE);
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (editor != null) {
                        int int_2 = 2;
                        editor = editor.putInt("firstAskTTSSilent", int_2);
                        if (editor != null) {
                            editor.apply();
                        }
                    }
                }
                break;
            }
            // Two separate edits store ttsSpeaksOnSilent = 1 and firstAskTTSSilent = 2; each is
            // applied on its own, so they are not one atomic change.
            default: {
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (editor != null) {
                        int int_1 = 1;
                        editor = editor.putInt("ttsSpeaksOnSilent", int_1);
                        if (editor != null) {
                            editor.apply();
                        }
                    }
                }
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (editor != null) {
                        int int_2 = 2;
                        editor = editor.putInt("firstAskTTSSilent", int_2);
                        if (editor != null) {
                            editor.apply();
                        }
                    }
                }
                // Duration 0 is Toast.LENGTH_SHORT; the toast is shown before the card is hidden.
                Toast msg = Toast.makeText(fragment.getActivity(), fragment.getString(R.string.set), 0);
                msg.show();
                fragment.getBinding().silentTtsCard.setVisibility(View.GONE);
                fragment.getBinding().spaceView.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
