/*
 * Saves the edited entry, records its list position and then leaves the screen, returning to
 * MainActivity for a new entry when snoozeTimes is set.
 */
package app.settings

import android.content.Intent
import android.content.SharedPreferences
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.model.ObjectBox

suspend fun saveHistoryCoroutine(
    fragment: EditHistoryFragment,
    historyId: Long,
    donedate: Long,
    remindId: Long,
    date: String,
    weekdayFlag: Int?,
    dayFlag: Int?,
    prefs: SharedPreferences?
) {
    val taskMemo = fragment.binding.memoEdit.text.toString()
    // An empty title is replaced by the reminder string; a memo may stay empty.
    val taskTitle = if (fragment.binding.titleEdit.text.toString() == "") fragment.getString(R.string.reminder) else fragment.binding.titleEdit.text.toString()

    // Written before EditHistoryFragment.saveHistory reads counts and the highest id.
    ObjectBox.saveHistory(historyId, remindId, taskTitle, taskMemo, donedate, date, 1, 0L, weekdayFlag, dayFlag)

    val snoozeTimes = fragment.viewModel.snoozeTimes.value
    // A null snoozeTimes also counts as non-zero. Editing an existing entry always takes the plain
    // finish branch.
    if (snoozeTimes != 0 && historyId == 0L) {
        EditHistoryFragment.saveHistory(fragment,remindId, historyId)
        prefs?.edit()?.putInt("flipToActive", 2)?.apply()
        fragment.startActivity(Intent(fragment.activity, MainActivity::class.java).putExtra("editHist", 1))
        fragment.activity?.finishAffinity()
    } else {
        EditHistoryFragment.saveHistory(fragment,remindId, historyId)
        prefs?.edit()?.putInt("flipToActive", 2)?.apply()
        fragment.activity?.finish()
    }
}
