/*
 * Deferred UI action to be posted and run later. Kind 0 shows a short toast; any other kind shows
 * an alert dialog with an OK button.
 */
package com.daltedex.reminderflex.model;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.R;

import app.settings.DismissClickListener;

public final class ResultRunnable implements Runnable {

    public final int kind;
    public final FragmentActivity activity;

    public ResultRunnable(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The toast is built on the application context rather than the activity.
                Toast.makeText(this.activity.getApplicationContext(), R.string.comp, Toast.LENGTH_SHORT).show();
                return;
            default:
                // The dialog is built on the activity itself, since an alert dialog needs an
                // activity context, unlike the toast above.
                new AlertDialog.Builder(this.activity).setTitle(R.string.internet3).setMessage(R.string.internet4)
                        .setPositiveButton(R.string.ok, new DismissClickListener(1)).show();
        }
    }
}
