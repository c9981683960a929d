/*
 * Gathers the titles of every reminder whose id is in ReminderAdapter.selectedIds from the
 * ObjectBox Remind box into one comma-separated string. It then switches to the main thread to
 * show a confirmation dialog with that string as its message. The delete button passes mode,
 * preferences and alarm manager to DeleteConfirmListener.
 */
package com.daltedex.reminderflex.activity

import app.reminder.ui.ReminderAdapter
import android.app.AlarmManager
import android.content.SharedPreferences
import androidx.appcompat.app.AlertDialog
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.callbacks.DeleteConfirmListener

suspend fun MainActivity.confirmDeleteTitles(mode: Int, sharedPreferences: SharedPreferences?, alarmManager: AlarmManager) {
    // With no selected ids the message stays empty, and the dialog is still shown.
    var message = ""
    ReminderAdapter.selectedIds.forEach {
        val remind = ObjectBox.store.boxFor(Remind::class.java).get(it)
        // The first title starts the list and later ones follow ", ", so titles A then B give "A,
        // B".
        message = if (message.isBlank()) {
            remind.title
        } else {
            "$message, ${remind.title}"
        }
    }
    // The dialog is built on the main thread; the box reads above run in the caller's coroutine
    // context.
    withContext(Dispatchers.Main) {
        AlertDialog.Builder(this@confirmDeleteTitles)
            .setTitle(R.string.dialog_title)
            .setMessage(message)
            .setPositiveButton(
                R.string.delete,
                DeleteConfirmListener(
                    this@confirmDeleteTitles,
                    mode,
                    sharedPreferences,
                    alarmManager
                )
            )
            // DismissClickListener case 1 does nothing, so the cancel button only closes the dialog.
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
