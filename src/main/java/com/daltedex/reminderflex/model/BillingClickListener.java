/*
 * Click handler for dialog buttons. It dismisses its dialog, then opens either the billing screen
 * or the settings screen depending on kind.
 */
package com.daltedex.reminderflex.model;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltedex.reminderflex.activity.BillingActivity;
import com.daltedex.reminderflex.activity.SettingsActivity;

public final class BillingClickListener implements View.OnClickListener {

    public final int kind;
    public final Dialog dialog;
    public final Context context;

    public BillingClickListener(Dialog dialog, Context context, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 opens BillingActivity. Any other value falls to default and opens
        // SettingsActivity.
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                this.context.startActivity(new Intent(this.context, BillingActivity.class));
                return;
            default:
                this.dialog.dismiss();
                // The goHowto extra with value 3 goes to SettingsActivity with the intent.
                Intent intent = new Intent(this.context, SettingsActivity.class).putExtra("goHowto", 3);
                this.context.startActivity(intent);
        }
    }
}
