/*
 * Reacts to the delete button of a pre-title row. If either preference flag captured at bind time
 * is set, it shows a confirmation dialog whose message is the title. Delete runs
 * PreTitleDeleteConfirmListener and cancel runs DismissClickListener. With both flags off, it
 * calls showGameDialog on the activity instead. Because the flags are copied at bind time, a
 * preference change affects the button only after the row is rebound.
 */
package app.reminder.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.SettingsActivity;

import kotlin.jvm.internal.Ref;

import app.settings.DismissClickListener;

public final class PreTitleDeleteListener implements View.OnClickListener {
    public final SettingsActivity $activity;
    public final Context $context;
    public final boolean $isPrimaryRefresh;
    public final boolean $isSecondaryRefresh;
    /**
     * A shared holder from the adapter; the title is read from it when the button is pressed, not
     * when the listener is built.
     */
    public final Ref.ObjectRef $pTitle;
    public final int $position;
    public final long $preTitleId;
    public final PreTitleAdapter this$0;

    public PreTitleDeleteListener(boolean isPrimaryRefresh, boolean isSecondaryRefresh, Context context, Ref.ObjectRef pTitle, SettingsActivity activity, long preTitleId, PreTitleAdapter adapter, int position) {
        this.$isPrimaryRefresh = isPrimaryRefresh;
        this.$isSecondaryRefresh = isSecondaryRefresh;
        this.$context = context;
        this.$pTitle = pTitle;
        this.$activity = activity;
        this.$preTitleId = preTitleId;
        this.this$0 = adapter;
        this.$position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.$isPrimaryRefresh || this.$isSecondaryRefresh) {
            // The dialog message is the row's title, and the id and position are handed on
            // unchanged to the confirm step.
            new AlertDialog.Builder(this.$context).setTitle(R.string.dialog_title).setMessage((String) this.$pTitle.element).setPositiveButton(R.string.delete, new PreTitleDeleteConfirmListener(this.$preTitleId, this.this$0, this.$position)).setNegativeButton(R.string.cancel, new DismissClickListener(1)).show();
            return;
        }
        this.$activity.showGameDialog(this.$context);
    }
}
