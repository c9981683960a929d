package app.settings;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dismisses the dialog and returns Unit in every mode. The cancellation cause is not read, so null
 * passes.
 */
public final class DismissDialogCallback implements Function1<Throwable, Unit> {
    public final int mode;
    public final AlertDialog dialog;

    public DismissDialogCallback(AlertDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final Unit invoke(Throwable value) {
        switch (mode) {
            case 0: {
                Throwable it = value;
                this.dialog.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                Throwable it2 = value;
                this.dialog.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
