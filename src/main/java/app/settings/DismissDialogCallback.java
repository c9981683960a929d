package app.settings;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dismisses the dialog and returns Unit in every mode. The argument is cast to Throwable but not
 * read, so null passes and a non-Throwable throws.
 */
public final class DismissDialogCallback implements Function1 {
    public final int mode;
    public final AlertDialog dialog;

    public DismissDialogCallback(AlertDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0: {
                Throwable it = (Throwable) value;
                this.dialog.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                Throwable it2 = (Throwable) value;
                this.dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
