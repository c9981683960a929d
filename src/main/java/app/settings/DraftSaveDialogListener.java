/*
 * Saves the reminder being edited in SetReminderFragment as a draft, then leaves for
 * SettingsActivity. It reads text from four binding views and two view-model values and writes
 * each under its own key in the "PREFERENCE" shared preferences, using a separate editor and apply
 * for each key. It then starts SettingsActivity with the scroll target and a back-to-set-page flag
 * of 1, and finishes the current activity. The preference writes are skipped when the fragment has
 * no activity.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.daltedex.reminderflex.activity.SettingsActivity;

public final class DraftSaveDialogListener implements DialogInterface.OnClickListener {
    public final SetReminderFragment fragment;
    /**
     * Passed on unchanged as the scrollTo extra for SettingsActivity.
     */
    public final int scrollTarget;

    public DraftSaveDialogListener(SetReminderFragment setReminderFragment, int i) {
        this.fragment = setReminderFragment;
        this.scrollTarget = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SetReminderFragment owner = this.fragment;
        Integer playedValue = owner.getViewModel().snoozeTimes.getValue();
        // An unset snoozeTimes value counts as 0.
        int gamePlayed = playedValue != null ? playedValue.intValue() : 0;
        Context context = owner.getActivity();
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        SharedPreferences draftPref2 = context != null ? context.getSharedPreferences("PREFERENCE", 0) : null;
        SharedPreferences.Editor editor;
        if (draftPref2 != null && (editor = draftPref2.edit()) != null) {
            // noteInput is stored under draftTitle and titleInput under draftMemo. Code that
            // restores the draft has to read them back in this same pairing.
            SharedPreferences.Editor updated = editor.putString("draftTitle", owner.getBinding().noteInput.getText().toString());
            if (updated != null) {
                updated.apply();
            }
        }
        if (draftPref2 != null && (editor = draftPref2.edit()) != null) {
            SharedPreferences.Editor updated = editor.putString("draftMemo", owner.getBinding().titleInput.getText().toString());
            if (updated != null) {
                updated.apply();
            }
        }
        if (draftPref2 != null && (editor = draftPref2.edit()) != null) {
            // snoozeLabel's text goes to draftDate, and soundLabel's text goes to draftDToday.
            SharedPreferences.Editor updated = editor.putString("draftDate", owner.getBinding().snoozeLabel.getText().toString());
            if (updated != null) {
                updated.apply();
            }
        }
        if (draftPref2 != null && (editor = draftPref2.edit()) != null) {
            SharedPreferences.Editor updated = editor.putString("draftDToday", owner.getBinding().soundLabel.getText().toString());
            if (updated != null) {
                updated.apply();
            }
        }
        if (draftPref2 != null && (editor = draftPref2.edit()) != null) {
            // The view-model values may be null. putString with null acts as a removal of the key,
            // so a missing date or time clears any older draft value.
            SharedPreferences.Editor updated = editor.putString("draftPickedDate", owner.getViewModel().reminderDate.getValue());
            if (updated != null) {
                updated.apply();
            }
        }
        if (draftPref2 != null && (editor = draftPref2.edit()) != null) {
            SharedPreferences.Editor updated = editor.putString("draftTime", owner.getViewModel().time.getValue());
            if (updated != null) {
                updated.apply();
            }
        }
        if (draftPref2 != null && (editor = draftPref2.edit()) != null) {
            // The snooze count read at the start is saved under gameInSetPagePlayed.
            SharedPreferences.Editor updated = editor.putInt("gameInSetPagePlayed", gamePlayed);
            if (updated != null) {
                updated.apply();
            }
        }
        // apply writes to disk asynchronously, but it updates the in-memory values at once, so
        // SettingsActivity reading the same preferences sees the draft.
        owner.startActivity(new Intent(owner.getActivity(), SettingsActivity.class).putExtra("scrollTo", this.scrollTarget).putExtra("backToSetPage", 1));
        Activity activity = owner.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
