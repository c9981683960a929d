/*
 * Saves a reminder from the create/edit fragment's view model and arguments, then updates the
 * widget and SharedPreferences flags and leaves the screen. Colour values are read from the view
 * model and normalised before the save. The save, the preference writes and the navigation all run
 * only when the fragment's savingState is 0. Follow-up work (clone-history removal, storing the
 * title) is launched in the fragment's lifecycleScope and not awaited.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.lifecycle.lifecycleScope
import app.callbacks.callRemoveFromHistory
import app.reminder.ui.ReminderAdapter
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.widget.CheckList1Widget
import kotlinx.coroutines.launch

internal suspend fun setReminderCoroutine(reminderId: Long?, action: String, createReminderFragment: SetReminderFragment, sharedPreferences: SharedPreferences?, timeValue: Int, pageSub: String, pageBody: String, pageSound: String, title: String, body: String, sound: String, date: String, nextAlarmTimeLong: Long, repInterval: Int?, timeMethod: Int?, completeList: String, repEnd: Int, repEndChoice: Int?, repEndRule: Int?, dueDateShift: String, tag: String, color: String, priority: Int?, bar: Int?, iteration: Int, timeColor: Int?, dateColor: Int?, cloneSourceId: Long?, repIntervalRule: Int, wrongRepEnd: Int, clickedId: Long, baseId: Int, defaultTitle: String) {

    // A clone passes 0L rather than the source id. Other actions pass reminderId, which must be
    // non-null because saveReminder receives itemChangeFlag!!.
    val itemChangeFlag: Long? = if (action == "clone") 0L else reminderId
    // no-history flag, title colour, note colour, hide-on-widget flag and the multi-day repeat days
    val normalTitleColor: Int? = createReminderFragment.viewModel.weekIndex.value
    var normalTimeColor: Int? = createReminderFragment.viewModel.weekdayFlag.value
    var normalDateColor: Int? = createReminderFragment.viewModel.dayFlag.value
    val normalInterColor: Int? = createReminderFragment.viewModel.monthIndex.value
    val proComment: String? = createReminderFragment.viewModel.titleText.value

    // A null or 0 flag becomes 1. For example, a dayFlag of 0 is saved as normalDateColor 1.
    if (normalTimeColor == null || normalTimeColor == 0) normalTimeColor = 1
    if (normalDateColor == null || normalDateColor == 0) normalDateColor = 1

    val defaultValue = sharedPreferences?.getInt("trialTitleColor", 0)
    val fromResume = createReminderFragment.requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).getBoolean("bxepx53sder", false)

    // When trialTitleColor is 2 and the stored boolean is false, both colours are forced to 1
    // whatever the view model held. With null preferences defaultValue is null, so this block is
    // skipped.
    if (defaultValue == 2 && !fromResume) {
        normalTimeColor = 1
        normalDateColor = 1
    }

    // a save is already in progress
    if (createReminderFragment.savingState != 0) return

    // Stays an empty string when timeValue is 0. Otherwise it joins page subject and body with a
    // space, so "Hi" and "there" give "Hi there".
    var subSnap: String? = ""
    if (timeValue != 0) {
        subSnap = if ("".isBlank()) "$pageSub $pageBody" else null
    }
    // Any null among itemChangeFlag, timeMethod, repEndChoice or repEndRule throws here, before
    // any broadcast, preference write or navigation.
    ObjectBox.saveReminder(itemChangeFlag!!, title, body, sound, date, nextAlarmTimeLong, repInterval, timeMethod!!, completeList, repEnd, repEndChoice!!, timeValue, repEndRule!!, dueDateShift, tag, bar, priority, color, iteration, normalTitleColor, normalTimeColor, normalInterColor, normalDateColor, proComment, pageSound, timeColor, createReminderFragment.publicHoliday, dateColor, createReminderFragment.category, subSnap)

    if (sharedPreferences?.getInt("removeDoneWhenClone", 0) == 1) {
        // The timestamp is captured before launch, so the history removal uses the save moment
        // even though it runs later.
        if (cloneSourceId != null && cloneSourceId != 0L) {
            val now = ReminderAdapter.currentTimestamp()
            createReminderFragment.lifecycleScope.launch {
                callRemoveFromHistory(cloneSourceId, now)
            }
        }
    }

    CheckList1Widget.sendUpdateBroadcast(createReminderFragment.requireActivity())
    val userSetfirstReminder = sharedPreferences?.getInt("userSetfirstReminder", 0)
    if (sharedPreferences != null) {
        // Runs once: setting userSetfirstReminder to 1 makes later saves skip it. repEndChoice is
        // recorded as the first alert type.
        if (userSetfirstReminder == 0) {
            sharedPreferences.edit().putInt("userSetfirstReminder", 1).apply()
            sharedPreferences.edit().putInt("news", 11).apply()
            sharedPreferences.edit().putInt("showStep1", 1).apply()
            sharedPreferences.edit().putInt("userFirstAlertType", repEndChoice).apply()
        }
    }
    val firstAskAlarmSilent = sharedPreferences?.getInt("firstAskAlarmSilent", 0)
    if (sharedPreferences != null) {
        // Only the value 1 triggers this, and both keys move to 2, so it fires a single time.
        if (firstAskAlarmSilent == 1) {
            sharedPreferences.edit().putInt("firstAskTTSSilent", 2).apply()
            sharedPreferences.edit().putInt("firstAskAlarmSilent", 2).apply()
        }
    }

    createReminderFragment.lifecycleScope.launch {
        if (timeMethod == 0) {
            val reminderRef = createReminderFragment.getString(R.string.reminder)
            // A title is stored only when timeMethod is 0 and the title is non-blank and differs
            // from both defaultTitle and the R.string.reminder text.
            if (!title.isBlank() && title != defaultTitle && title != reminderRef)
                ObjectBox.savePreTitle(title)
        }
    }

    sharedPreferences?.edit()?.putInt("countSetReminder", createReminderFragment.limit)?.apply()
    // plusMinusMinBtnPressedBefore is set only when hatenaFlag is 0 and hintShown is 1.
    if (createReminderFragment.hatenaFlag == 0) {
        if ((createReminderFragment.hintShown == 1) && sharedPreferences != null)
            sharedPreferences.edit().putInt("plusMinusMinBtnPressedBefore", 1).apply()
    }

    // Only new-screen saves with no interval-rule or end error simply finish this activity. For
    // example, wrongRepEnd 1 takes the else path. Both paths clear the draft, store the position
    // and set fadeQACell and flipToActive.
    if (createReminderFragment.screenMode == 0 && repIntervalRule == 0 && wrongRepEnd == 0) {
        createReminderFragment.clearDraft()
        createReminderFragment.positionStore.saveNewReminderPosition(nextAlarmTimeLong, clickedId, createReminderFragment.requireActivity())
        sharedPreferences?.edit()?.putInt("fadeQACell", 1)?.apply()
        sharedPreferences?.edit()?.putInt("flipToActive", 1)?.apply()
        createReminderFragment.activity?.finish()
    } else {
        // reopen the main screen and close the rest of the task
        val showInfoInMobah = sharedPreferences?.getInt("warnAreaCardHasBeenTapped", 0)
        if (sharedPreferences != null) {
            // Any nonzero value of warnAreaCardHasBeenTapped suppresses news.
            if (showInfoInMobah == 0)
                sharedPreferences.edit().putInt("news", 11).apply()
        }
        // The extras give MainActivity the error flag, baseId, the next alarm time and the clicked
        // id.
        createReminderFragment.startActivity(Intent(createReminderFragment.activity, MainActivity::class.java)
            .putExtra("wrongRepEnd", wrongRepEnd)
            .putExtra("baseId", baseId)
            .putExtra("widgetDatetime", nextAlarmTimeLong)
            .putExtra("clickedIdforWidget", clickedId))
        createReminderFragment.clearDraft()
        createReminderFragment.positionStore.saveNewReminderPosition(nextAlarmTimeLong, clickedId, createReminderFragment.requireActivity())
        sharedPreferences?.edit()?.putInt("fadeQACell", 1)?.apply()
        sharedPreferences?.edit()?.putInt("flipToActive", 1)?.apply()
        createReminderFragment.activity?.finishAffinity()
    }
}
