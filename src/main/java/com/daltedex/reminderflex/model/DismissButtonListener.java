/*
 * Click handler that closes the dialog it was built with.
 */
package com.daltedex.reminderflex.model;

import android.app.Dialog;
import android.view.View;

public final class DismissButtonListener implements View.OnClickListener {

    public final int kind;
    public final Dialog dialog;

    public DismissButtonListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The switch has cases 0 to 7 plus default, and each of them only calls dismiss. Every
        // kind value, inside or outside that range, therefore gives the same result.
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            case 7:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
        }
    }
}
