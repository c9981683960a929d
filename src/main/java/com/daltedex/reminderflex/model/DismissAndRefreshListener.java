/*
 * Button handler that closes its dialog and then passes the activity and listener to
 * ReminderHelper.requestOverlayPermission.
 */
package com.daltedex.reminderflex.model;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

public final class DismissAndRefreshListener implements View.OnClickListener {

    public final Dialog dialog;
    public final ReminderHelper helper;
    public final FragmentActivity activity;
    public final AppCompatActivity listener;

    public DismissAndRefreshListener(Dialog dialog, ReminderHelper helper, FragmentActivity activity, AppCompatActivity listener) {
        this.dialog = dialog;
        this.helper = helper;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the permission request starts, so it is already closing
        // when that request runs.
        this.dialog.dismiss();
        this.helper.requestOverlayPermission(this.activity, this.listener);
    }
}
