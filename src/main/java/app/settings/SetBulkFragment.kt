/*
 * Lets the user shift one or more selected reminders by a number of days, hours and minutes, each
 * of which is added or subtracted, and then either move the reminders or save shifted copies of
 * them. The selection comes from the static selectedIds of ReminderAdapter, or of HistoryAdapter
 * when the fromHistory extra is non-zero. onViewCreated previews the first selected item and wires
 * the inputs so that updateSummary recomputes the shifted time, and the save button is handed to
 * BulkCloneClickListener. saveBulkItems does the writes on an IO coroutine, then stores a resume
 * position, starts ResetAllAlarmsService with the titles of skipped items and finishes the
 * activity. The direction fields and repeatMode are public and are not assigned in this file.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.daltedex.reminderflex.R
import app.ui.binding.NewReminderBinding2 as FragmentSetBulkBinding
import com.daltedex.reminderflex.model.History
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.RemindEntityInfo
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.model.formatDate
import com.daltedex.reminderflex.model.User
import com.daltedex.reminderflex.receiver.ResetAllAlarmsService
import com.daltedex.reminderflex.receiver.TrialPremiumWork
import app.compat.CompatUtils
import app.reminder.ui.HistoryAdapter
import app.reminder.ui.ReminderAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import io.objectbox.query.QueryBuilder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

class SetBulkFragment : Fragment() {
    /**
     * The binding is obtained through the CompatUtils delegate, and onViewCreated gives it the
     * view lifecycle owner.
     */
    val binding: FragmentSetBulkBinding by CompatUtils.dataBinding(this)
    /**
     * Non-null only on API 33 and above, after onViewCreated has registered it. It is typed as Any
     * and cast only inside SDK checks, and onDestroy unregisters it.
     */
    private var backCallback: Any? = null
    /**
     * When this is 1, saveBulkItems writes a History record holding the old time before it moves
     * each reminder. Any other value only moves the reminder.
     */
    @JvmField var repeatMode = 0
    /**
     * 0 adds the entered amount and any other value subtracts it. The hour and minute fields
     * follow the same rule, and both updateSummary and saveBulkItems read all three, so the
     * preview and the save agree.
     */
    @JvmField var dayDirection = 0
    @JvmField var hourDirection = 0
    @JvmField var minuteDirection = 0
    /**
     * Assigned fresh in each onResume and removed again in onPause.
     */
    private lateinit var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Used only after saving, to record the reminder position through saveNewReminderPosition.
     */
    private val reminderScheduler = ReminderHelper()
    private val today: LocalDate = LocalDate.now()
    /**
     * Overwritten in onViewCreated from the isTime24 flag of User 1. It chooses between HH:mm and
     * hh:mm a for every displayed time.
     */
    private var use24Hour = true

    /**
     * Shows a dialog asking whether to leave this screen.
     */
    fun showLeaveConfirm() {
        // Leave finishes the whole activity, not just this fragment, while stay only dismisses the
        // dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.leave_set).setMessage(R.string.leave_set2)
            .setPositiveButton(R.string.leave) { _, _ ->
                requireActivity().finish()
            }
            .setNegativeButton(R.string.stay) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Recalculates the new date and time shown in the summary.
     */
    fun updateSummary(userDateFormat: Int, firstLDT: LocalDateTime) {
        // Blank fields count as zero. Days are applied first, then hours, then minutes, so
        // crossing midnight carries into the date: 23:30 plus 45 minutes gives 00:15 on the next
        // day.
        val firstNumber = if (binding.daysInput.text.toString().isNullOrBlank()) 0L else binding.daysInput.text.toString().toLong()
        val newLDT = if (dayDirection == 0)
            firstLDT.plusDays(firstNumber)
        else
            firstLDT.minusDays(firstNumber)
        val hourNumber = if (binding.hoursInput.text.toString().isNullOrBlank()) 0L else binding.hoursInput.text.toString().toLong()
        val newLDT3 =
            if (hourDirection == 0)
                newLDT.plusHours(hourNumber)
            else
                newLDT.minusHours(hourNumber)
        val minuteNumber = if (binding.minutesInput.text.toString().isNullOrBlank()) 0L else binding.minutesInput.text.toString().toLong()
        val newLDT4 =
            if (minuteDirection == 0)
                newLDT3.plusMinutes(minuteNumber)
            else
                newLDT3.minusMinutes(minuteNumber)
        // Formatting in the US locale always yields 20 characters: the date with a three-letter
        // weekday in indexes 0–13, a space at index 14 and HH:mm in indexes 15–19.
        val newText = newLDT4.format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US))
        val dateReal = newText.substring(0,14)
        val timeReal = newText.substring(15, 20)

        var timeFormatted = ""
        if (use24Hour) {
            timeFormatted = timeReal
        } else {
            // Converts the time only for 12-hour display, so 13:05 becomes 01:05 PM.
            val parsedTime = LocalTime.parse(timeReal, DateTimeFormatter.ofPattern("HH:mm", Locale.US))
            timeFormatted = parsedTime.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
        }
        // formatDate receives the date together with its weekday and the user's date format code.
        val newGrandText = formatDate(requireActivity(), userDateFormat, dateReal) + " " + timeFormatted

        binding.newDateTime.text = newGrandText
    }

    /**
     * Shifts the selected items by the entered days, hours and minutes, either moving them
     * or adding shifted copies, then resets the alarms and closes the screen.
     */
    fun saveBulkItems(cloneMode: Int, fromHistory: Int, trialUsed: Int?) {
        // The progress bar is never hidden here, because the coroutine ends by finishing the
        // activity.
        binding.progressBar.visibility = View.VISIBLE
        // Broadcast once for each reminder that is written or moved, and never for skipped items.
        val intent = Intent("com.daltedex.reminderflex.action.bulkM")
        intent.setPackage("com.daltedex.reminderflex")

        // The field text is read on the calling thread before the coroutine switches to IO, so
        // views are not touched off the main thread.
        val inputChoiceS = binding.daysInput.text.toString()
        val inputChoiceG = binding.hoursInput.text.toString()
        val inputChoiceI = binding.minutesInput.text.toString()

        lifecycleScope.launch(Dispatchers.IO) {
            val nstring = if (inputChoiceS.isNullOrBlank()) 0L else inputChoiceS.toLong()
            val hstring = if (inputChoiceG.isNullOrBlank()) 0L else inputChoiceG.toLong()
            val mstring = if (inputChoiceI.isNullOrBlank()) 0L else inputChoiceI.toLong()

            // Update each selected item with the new schedule
            var removeList = ""
            // These hold the id and the yyyyMMddHHmm value of the last moved reminder. A value of
            // zero means no reminder was moved, and the position save after the loop is then
            // skipped.
            var lastId = 0L
            var lastDateNumber = 0L
            // With fromHistory 0 these are Remind ids. Otherwise they are History ids, each of
            // which is resolved below to its remindId.
            val idBoxLong: List<Long> = if (fromHistory == 0) ReminderAdapter.selectedIds else HistoryAdapter.selectedIds.map { it as Long }

            for (i in idBoxLong) {
                var idBox = i
                var uLongText: String?
                var hotaru: String?

                if (fromHistory == 1) {
                    // For a history entry, the time that gets shifted is the history's stored
                    // ymdhm, not the reminder's current time. The history title labels the item if
                    // the reminder cannot be loaded.
                    val history = ObjectBox.store.boxFor(History::class.java).get(idBox)
                    idBox = history.remindId
                    uLongText = history.ymdhm
                    hotaru = history.title
                } else {
                    hotaru = ""
                    uLongText = ""
                }

                // These defaults are overwritten by the load below. If the load throws, loadFailed
                // sends the item to removeList, so the defaults are never saved.
                var repeatDateTime = "2023-07-05 Wed 11:11"
                var colorIndex: Int? = 0
                var sortOrder: Int? = 9999
                var weekdays: Int? = 0
                var monthDay: Int? = 0
                var repeatInterval: Int? = 1
                var nthWeek: Int? = 0
                var alarmCount: Int? = 1
                var importance: Int? = 2
                var iconIndex: Int? = 0
                var dateReal = "2111-11-11 Wed"
                var timeReal = "11:11"
                var trashed: Int? = 0
                var dash = ""
                var memo = ""
                var notifyType = 0
                var repeatType = 0
                var alarmMode = 0
                var advanceNotice = 0
                var snoozeMinutes = 0
                var status = 0
                var ringtone: String? = ""
                var channelId = ""
                var category = ""
                var repeatEndDate: String? = ""
                var tag = ""
                var imagePath = ""
                var linkUrl = ""
                var loadFailed = 0

                try {
                    // Every field is copied so that a clone keeps the same settings. The local
                    // names differ from the entity properties, and the mapping rests on these
                    // assignments and on the argument order of saveReminder, so keep both aligned
                    // when a field is added.
                    val getRemind = ObjectBox.store.boxFor(Remind::class.java).get(idBox)
                    dash = getRemind.title
                    memo = getRemind.memo
                    notifyType = getRemind.snooze
                    repeatType = getRemind.repeat2
                    repeatDateTime = getRemind.rep2Date
                    alarmMode = getRemind.preAlarm
                    advanceNotice = getRemind.alertType
                    snoozeMinutes = getRemind.snzRpTime
                    ringtone = getRemind.endDay
                    channelId = getRemind.comSoon
                    colorIndex = getRemind.indAlDur
                    sortOrder = getRemind.indAlVol
                    category = getRemind.indAlTone
                    weekdays = getRemind.ttsInAdv
                    monthDay = getRemind.noHistory
                    repeatInterval = getRemind.titleColor
                    status = getRemind.only1
                    nthWeek = getRemind.noOnWidget
                    alarmCount = getRemind.noteColor
                    repeatEndDate = getRemind.repEndDay
                    importance = getRemind.rep2Num
                    tag = getRemind.multiRepDays
                    iconIndex = getRemind.holiSkip
                    imagePath = getRemind.r2dOriForSkip
                    linkUrl = getRemind.oriOnly1
                    dateReal = getRemind.ymd
                    timeReal = getRemind.hm
                    trashed = getRemind.pubholi
                } catch (_: Exception) {
                    removeList = "$removeList\n$hotaru"
                    loadFailed = 1
                }
                // A null ringtone is normalized to an empty string before it is passed on.
                if (ringtone == null) ringtone = ""
                // A list item shifts from the reminder's own ymd and hm, while a history item
                // keeps its stored history time.
                if (fromHistory == 0) uLongText = "$dateReal $timeReal"

                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US)
                // The parse expects the same 20-character pattern that every stored time uses.
                val parsedDate = LocalDateTime.parse(uLongText, formatter)

                // The same order as in updateSummary (days, hours, then minutes), so the saved
                // time matches the preview.
                val newLDT = if (dayDirection == 0)
                    parsedDate.plusDays(nstring)
                else
                    parsedDate.minusDays(nstring)
                val newLDT2 = if (hourDirection == 0)
                    newLDT.plusHours(hstring)
                else
                    newLDT.minusHours(hstring)
                val newLDT3 = if (minuteDirection == 0)
                    newLDT2.plusMinutes(mstring)
                else
                    newLDT2.minusMinutes(mstring)

                // A repeating reminder must not be moved past its end date
                val pastEnd = if (repeatType != 0 && repeatType != 100 && repeatEndDate != null && repeatEndDate.length == 14) {
                    // The end boundary combines repeatEndDate with the time part of
                    // repeatDateTime. The check runs only when repeatType is neither 0 nor 100 and
                    // the end date is a 14-character date with its weekday.
                    val endTime = repeatDateTime.substring(15, 20)
                    if (newLDT3.isAfter(LocalDateTime.parse("$repeatEndDate $endTime",
                            DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US)))) 1 else 0
                } else {
                    0
                }

                // Trashed items, items with a non-zero status, items past their end and items that
                // failed to load are skipped. Their titles are appended to removeList, which
                // travels to ResetAllAlarmsService as the batsu extra.
                if (trashed != 0 || status != 0 || pastEnd != 0 || loadFailed != 0) {
                    removeList = "$removeList\n$dash"
                } else if (uLongText != null && uLongText.length == 20 && (repeatType == 0 || repeatDateTime.length == 20)) {
                    // Reached only when the source time has 20 characters and the reminder either
                    // does not repeat or has a 20-character repeat anchor. Anything else is listed
                    // in removeList at the final else.
                    val newText = newLDT3.format(formatter)
                    // newTime 07:45, for example, supplies 0745 as the last four digits of
                    // dateNumber.
                    val newDate = newText.substring(0,14)
                    val newTime = newText.substring(15, 20)
                    // For repeating reminders, the repeat anchor moves to the shifted time as
                    // well.
                    if (repeatType != 0) repeatDateTime = "$newDate $newTime"

                    // The new date and time as a yyyyMMddHHmm number
                    val dateNumber = (newDate.substring(0, 4) + newDate.substring(5, 7) + newDate.substring(8, 10) +
                            newTime.substring(0, 2) + newTime.substring(3, 5)).toLong()

                    // Clone mode passes id 0L and leaves the original untouched, including its
                    // alarms. lastId is not set here, because the position is taken from the
                    // highest id after the loop.
                    if (cloneMode == 1) {
                        ObjectBox.saveReminder(0L, dash, memo, newDate, newTime, dateNumber, notifyType, repeatType,
                            repeatDateTime, alarmMode, advanceNotice, status, snoozeMinutes, ringtone, channelId,
                            colorIndex, sortOrder, category, weekdays, monthDay, repeatInterval, nthWeek, alarmCount,
                            tag, repeatEndDate, importance, trashed, iconIndex, imagePath, linkUrl)
                        activity?.sendBroadcast(intent)
                        continue
                    }

                    // Moving cancels the reminder's existing alarms before its time is rewritten.
                    // ResetAllAlarmsService rebuilds alarms once the loop finishes.
                    ReminderHelper.cancelAlarms(requireActivity(), idBox, null, alarmMode, snoozeMinutes, 0, channelId)
                    if (repeatMode == 1) {
                        // The timestamp stored on the History record.
                        val now = ReminderAdapter.currentTimestamp()
                        // The History entry keeps the old time (uLongText), written before
                        // updateRemindMemo replaces it.
                        ObjectBox.saveHistory(0L, idBox, dash, memo, now, uLongText, 1, 0L, repeatInterval, alarmCount)
                        ObjectBox.updateRemindMemo(idBox, newDate, newTime, dateNumber, repeatDateTime)
                        activity?.sendBroadcast(intent)
                    } else {
                        ObjectBox.updateRemindMemo(idBox, newDate, newTime, dateNumber, repeatDateTime)
                        activity?.sendBroadcast(intent)
                    }
                    // Overwritten for each moved item, so the last item in selection order
                    // supplies the saved position.
                    lastId = idBox
                    lastDateNumber = dateNumber
                } else {
                    removeList = "$removeList\n$dash"
                }
            }
            // Resets the selection modes of both adapters. The selectedIds lists are not cleared
            // here.
            HistoryAdapter.selectionMode = 0
            ReminderAdapter.selectMode = 0

            // Runs only when trialUsed is exactly 0, so a null value skips it. The unique work
            // "tp6" is enqueued with KEEP, which leaves an already pending request in place, and
            // it has a 240-hour delay.
            if (trialUsed == 0) {
                withContext(Dispatchers.Default) {
                    val workManager = WorkManager.getInstance(requireActivity())
                    workManager.enqueueUniqueWork(
                        "tp6",
                        ExistingWorkPolicy.KEEP,
                        OneTimeWorkRequestBuilder<TrialPremiumWork>()
                            .setInputData(
                                workDataOf("whichPremium" to 6)
                            )
                            .setInitialDelay(240, TimeUnit.HOURS)
                            .build()
                    )
                    // apply writes the flag asynchronously.
                    activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                        ?.edit()?.putInt("trialBulkEditAndClone", 1)?.apply()
                }
            }

            // After cloning, the saved position is the reminder with the highest id, which is the
            // last clone added.
            if (cloneMode == 1) {
                val box = ObjectBox.store.boxFor(Remind::class.java)
                // Because the order is descending by id, findFirst returns the reminder with the
                // largest id. An empty box saves no position.
                val query = box.query().order(RemindEntityInfo.idProperty, QueryBuilder.DESCENDING).build()
                val remind = query.findFirst()
                if (remind != null) {
                    reminderScheduler.saveNewReminderPosition(remind.datetime, remind.id, requireActivity())
                }
                query.close()
            } else if (lastId != 0L && lastDateNumber != 0L) {
                // Runs only when at least one reminder was moved in this pass.
                reminderScheduler.saveNewReminderPosition(lastDateNumber, lastId, requireActivity())
            }
            // repair is set to 1, and batsu carries the newline-separated titles of the skipped
            // items.
            val resetAllAlarmsIntent = Intent(activity, ResetAllAlarmsService::class.java)
                .putExtra("repair", 1)
                .putExtra("batsu", removeList)
            requireActivity().startForegroundService(resetAllAlarmsIntent)
            // Finishing runs on Main because activity UI calls belong on the main thread.
            withContext(Dispatchers.Main) { activity?.finish() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Only inflates the layout; the binding delegate supplies the views.
        return inflater.inflate(R.layout.fragment_set_bulk, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= 33) {
            // Returns early when no callback was registered, for example when onViewCreated ran
            // without the fragment being added.
            val cb = backCallback ?: return
            requireActivity().onBackInvokedDispatcher
                .unregisterOnBackInvokedCallback(cb as OnBackInvokedCallback)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes the listener that the matching onResume added, so each resume leaves only one
        // listener on the root view.
        CompatUtils.rootView(requireActivity()).viewTreeObserver
            .removeOnGlobalLayoutListener(keyboardListener)
    }

    override fun onResume() {
        super.onResume()
        keyboardListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            // Takes its starting value from the keyboard state when the listener is created, so
            // the first layout pass reacts only to a real change.
            var keyboardVisible = CompatUtils.isKeyboardVisible(requireActivity())
            override fun onGlobalLayout() {
                val isVisible = CompatUtils.isKeyboardVisible(requireActivity())
                if (isVisible == keyboardVisible) return
                if (isVisible) {
                    // While the keyboard is shown, the header reads close_keyboard in 16sp on a
                    // green background.
                    binding.headerTitle.setText(R.string.close_keyboard)
                    binding.headerTitle.textSize = 16f
                    binding.headerTitle.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.emegreen100))
                } else {
                    // With a non-zero "bulkClone" extra, the header shows the add state.
                    if ((activity?.intent?.getIntExtra("bulkClone", 0) ?: 0) != 0) {
                       binding.headerTitle.setText(R.string.add_reminder)
                        binding.headerTitle.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.flex_navy_header))
                    } else {
                        binding.headerTitle.setText(R.string.edit_reminder)
                        binding.headerTitle.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.ori_purple))
                    }
                }
                // Remembers the new state so that the next layout pass compares against it.
                keyboardVisible = isVisible
            }
        }
        CompatUtils.rootView(requireActivity()).viewTreeObserver
            .addOnGlobalLayoutListener(keyboardListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the data-binding lifecycle to the view, not to the fragment.
        binding.lifecycleOwner = viewLifecycleOwner

        // Below API 33, the back-pressed callback is tied to this fragment's lifecycle, so
        // androidx removes it automatically. Both paths show showLeaveConfirm.
        if (Build.VERSION.SDK_INT >= 33 && isAdded) {
            backCallback = OnBackInvokedCallback { showLeaveConfirm() }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback as OnBackInvokedCallback)
        } else {
            requireActivity().onBackPressedDispatcher.addCallback(this) { showLeaveConfirm() }
        }

        var userDateFormat = 0
        // User 1 supplies both the 24-hour flag and the date format code.
        val userEntity = ObjectBox.store.boxFor(User::class.java).get(1L)
        use24Hour = userEntity.isTime24

        // A non-zero bulkClone selects the add-mode header, a haveRep of 1 shows the repeat
        // warning, and fromHistory chooses which adapter's selection is read.
        val bulkClone = activity?.intent?.getIntExtra("bulkClone", 0) ?: 0
        val haveRep = activity?.intent?.getIntExtra("haveRep", 0) ?: 0
        val fromHistory = activity?.intent?.getIntExtra("fromHistory", 0) ?: 0
        userDateFormat = userEntity.dateFormat

        if (haveRep != 1) {
            binding.repeatWarning.visibility = View.GONE
        } else {
            binding.repeatWarning.visibility = View.VISIBLE
        }

        binding.cancelButton.setOnClickListener { requireActivity().finish() }

        // When storedFlag is true, the header title loses its compound drawables, and the flag is
        // also passed to the save listener.
        val sharedPrefsCB = requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
        val storedFlag = sharedPrefsCB.getBoolean("bxepx53sder", false)

        val selectedItemsR = ReminderAdapter.selectedIds
        val selectedItemsH = HistoryAdapter.selectedIds

        if (bulkClone != 0) {
            binding.headerTitle.setText(R.string.add_reminder)
            binding.headerBar.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.flex_navy_header))
        } else {
            binding.headerTitle.setText(R.string.edit_reminder)
            binding.headerBar.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.ori_purple))
        }

        if (storedFlag) {
            binding.headerTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // These defaults remain if the reminder cannot be loaded.
        var newToTitle = ""
        var dateReal = "2023-01-01 Sun"
        var timeReal = "21:21"
        var longIdToGet = 0L
        var uLongText: String? = ""

        if (fromHistory == 0) {
             // Only the first selected item drives the preview, and the list is read at index 0,
             // so the selection must not be empty.
             longIdToGet = selectedItemsR[0]
        } else {
            val history = ObjectBox.store.boxFor(History::class.java).get(selectedItemsH[0] as Long)
            longIdToGet = history.remindId
            uLongText = history.ymdhm
            newToTitle = history.title
        }
        // If the load fails, the preview keeps the history title and the defaults.
        try {
            val getRemind = ObjectBox.store.boxFor(Remind::class.java).get(longIdToGet)
            newToTitle = getRemind.title
            dateReal = getRemind.ymd
            timeReal = getRemind.hm
        } catch (_: Exception) {
        }
        var newGrandText = "$dateReal $timeReal"
        // A history entry with a 20-character ymdhm previews from the history time, the same base
        // that saveBulkItems shifts from.
        if (fromHistory == 1 && uLongText != null && uLongText.length == 20) {
            dateReal = uLongText.substring(0,14)
            timeReal = uLongText.substring(15, 20)
            newGrandText = uLongText
        }
        // parsedDate is the fixed base for every updateSummary call made from the listeners below.
        val parsedDate = LocalDateTime.parse(newGrandText, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US))

        var timeFormatted = ""
        if (use24Hour) {
            timeFormatted = timeReal
        } else {
            val parsedTime = LocalTime.parse(timeReal, DateTimeFormatter.ofPattern("HH:mm", Locale.US))
            timeFormatted = parsedTime.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
        }
        val formattedText = formatDate(requireActivity(), userDateFormat, dateReal) + " " + timeFormatted

        binding.reminderTitle.text = newToTitle
        binding.originalDateTime.text = formattedText
        binding.newDateTime.text = formattedText

        binding.cancelButton.setOnClickListener { requireActivity().finish() }

        // The summary is recomputed when a field gains or loses focus, not on each keystroke.
        binding.daysInput.setOnFocusChangeListener { _, _ ->
            updateSummary(userDateFormat, parsedDate)
        }
        binding.hoursInput.setOnFocusChangeListener { _, _ ->
            updateSummary(userDateFormat, parsedDate)
        }
        binding.minutesInput.setOnFocusChangeListener { _, _ ->
            updateSummary(userDateFormat, parsedDate)
        }
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard on an editor action and returns false, so the default action handling
        // still runs.
        binding.daysInput.setOnEditorActionListener { v, _, _ ->
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            false
        }
        binding.hoursInput.setOnEditorActionListener { v, _, _ ->
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            false
        }
        binding.minutesInput.setOnEditorActionListener { v, _, _ ->
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            false
        }

        // The direction buttons only recompute the preview from the current direction fields.
        binding.dayDirectionButton.setOnClickListener { updateSummary(userDateFormat, parsedDate) }
        binding.hourDirectionButton.setOnClickListener { updateSummary(userDateFormat, parsedDate) }
        binding.minuteDirectionButton.setOnClickListener { updateSummary(userDateFormat, parsedDate) }

        val sharedPrefsC = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

        // Builds the list of selected titles on IO, with the header string first and then one
        // title per line, and posts the result on Main. For history items, the reminder's current
        // title wins and the history title is the fallback.
        lifecycleScope.launch(Dispatchers.IO) {
            val space = getString(R.string.selected_items)
            var bulkItems = "$space\n"
            if (fromHistory != 0) {
                for (i in HistoryAdapter.selectedIds.map { it as Long }) {
                    val history = ObjectBox.store.boxFor(History::class.java).get(i)
                    var dash = history.title
                    val idBox = history.remindId
                    try {
                        dash = ObjectBox.store.boxFor(Remind::class.java).get(idBox).title
                    } catch (_: Exception) {
                    }
                    bulkItems += "$dash\n"
                }
                withContext(Dispatchers.Main) { binding.selectedItems.text = bulkItems }
            } else {
                for (i in ReminderAdapter.selectedIds) {
                    val dash = ObjectBox.store.boxFor(Remind::class.java).get(i).title
                    bulkItems += "$dash\n"
                }
                withContext(Dispatchers.Main) { binding.selectedItems.text = bulkItems }
            }
        }

        // Save: PRO, the ad trial or the bulk trial; moving items without a repeat first asks
        // whether their old time goes to the history. The trial flag is read at click time.
        val tried = requireActivity().getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE).getBoolean("trybx53sder", false)
        // Each extra is wrapped in a kotlin.jvm.internal.Ref.ObjectRef. The listener receives the
        // combined value of storedFlag or tried, and does not receive either flag separately.
        binding.saveButton.setOnClickListener(BulkCloneClickListener(this, sharedPrefsC, storedFlag || tried,
            Ref.ObjectRef<Int>().apply { element = bulkClone }, Ref.ObjectRef<Int>().apply { element = haveRep },
            Ref.ObjectRef<Int>().apply { element = fromHistory }))
    }
}
