package app.reminder.ui

import android.content.Context
import android.content.Intent
import android.view.View

/**
 * The share button of a reminder row (kind 1) or a done-history row (kind 0): hands the title and
 * memo to another app as plain text.
 */
class ShareClickListener(private val title: String, private val memo: String, private val context: Context,
                         kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val text = if (memo.isBlank()) title else "$title\n$memo"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, null))
    }
}
