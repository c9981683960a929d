package app.settings

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Positive button of SettingDeleteAllFragment's delete-all dialog (SettingsMenuClickListener):
 * deleteReminders cancels the open reminders' alarms, then deletes every reminder and history
 * record. The caller passes mode 3, the only one there is.
 */
class ConfirmDialogListener(val fragment: SettingDeleteAllFragment, val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.lifecycleScope.launch { fragment.deleteReminders() }
    }
}
