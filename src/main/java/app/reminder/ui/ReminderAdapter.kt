/*
 * Drives a RecyclerView list of Remind items. onBindViewHolder turns each item's stored strings
 * and flags into badge colours, icons, repeat text, snooze controls and relative day labels, and
 * attaches new listener objects holding a snapshot of that item's values. Besides binding, the
 * adapter moves a repeating reminder to its next occurrence and stores it, cancels notifications
 * whose ids are derived from the reminder id times 10000, stops a ringing alarm, and counts how
 * often reminders were set so it can request reviews. Selection mode and the selected ids live in
 * the companion object, so every adapter instance shares them, and binding updates them. Several
 * methods cast their Context to MainActivity and throw when given any other context.
 */
package app.reminder.ui

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.model.User
import com.daltedex.reminderflex.model.formatDate
import com.daltedex.reminderflex.receiver.NotificationAfterAlarmReceiver
import com.daltedex.reminderflex.receiver.RingService

import app.settings.ActionClickListener6
import app.settings.NoOpClickListener
import app.callbacks.callEndRepeatAndSave
import app.ui.binding.ReminderItemBindingBase

import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Because holders are recycled, onBindViewHolder sets each view's visibility and colour explicitly
 * on every path instead of relying on layout defaults; a new branch that leaves a view untouched
 * would keep the state of whichever item the holder showed before.
 */
class ReminderAdapter :
    RecyclerView.Adapter<ReminderAdapter.ViewHolder>() {

    /**
     * Set to 1 by lightweight when the stored count hits a review threshold and to 0 otherwise; it
     * only decides whether that same call asks MainActivity for a review.
     */
    var reviewPending = 0
    /**
     * primaryTextColor and lightGreyColor are resolved from resources at the start of every bind
     * and reused for tints within it; before the first bind both are 0.
     */
    var primaryTextColor = 0
    var lightGreyColor = 0

    /**
     * Backing list for getItemCount and binding; positions passed to onBindViewHolder index
     * straight into it, so whoever changes it must notify the adapter before the next layout.
     */
    @JvmField
    val items = ArrayList<Remind>()

    @JvmField
    val model = ReminderHelper()

    // Counts how often reminders were set and flags a review request at certain counts
    fun lightweight(context: Context, boolean1: Boolean) {
        // The PREFERENCE file is the same one onBindViewHolder and showCheerMessage read; setTimes
        // holds the number of earlier calls.
        val preferences = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        val current = preferences.getInt("setTimes", 0)
        val r = current % 15
        // The threshold is checked on the count before it is incremented. The 16th call reads 15
        // and stores reviewTime 1, the 61st reads 60 and stores 4, and from 75 on every multiple
        // of 15 (75, 90, ...) stores 2; 74 gives 74 % 15 = 14, so no review.
        val currentPost = when {
            current == 15 -> 1
            current == 30 -> 2
            current == 45 -> 2
            current == 60 -> 4
            current >= 74 && r == 0 -> 2
            else -> null
        }

        // reviewTime is written only on a threshold; on other calls it keeps its previous value
        // while reviewPending drops to 0.
        if (currentPost != null) {
            preferences.edit()?.putInt("reviewTime", currentPost)?.apply()
            reviewPending = 1
        } else {
            reviewPending = 0
        }
        // The counter is incremented on every call, threshold or not; apply() writes to disk
        // asynchronously but updates the in-memory preferences at once.
        preferences.edit()?.putInt("setTimes", current + 1)?.apply()

        // The cast requires context to be a MainActivity; boolean1 is handed to requestReview
        // unchanged.
        if (reviewPending == 1) (context as MainActivity).requestReview(boolean1)
    }

    /**
     * Moves a repeating reminder to its next occurrence. ReminderHelper computes the next date and
     * the one after it. If the next date lies past the end day, the alarms are cancelled and the
     * repetition is closed through callEndRepeatAndSave. Otherwise the alarm is scheduled, unless
     * mode is 2, and ObjectBox.tickDoneForRep stores the new date strings. rep2Date must have at
     * least 20 characters and hm at least 5, because fixed substrings are cut from them, and
     * context must be a MainActivity.
     */
    fun scheduleReminder(
        id: Long,
        hm: String,
        rpt: Int,
        context: Context,
        now: LocalDateTime,
        dbDate: LocalDate,
        dbTime: LocalTime,
        rep2Date: String,
        mode: Int,
        flg: Int,
        alarmManager: AlarmManager,
        reqCode: Int,
        repReqCode: Int,
        day: String?,
        mem: String?,
        multiRepDays: String,
        endDay: String?,
        stampForSave: Long,
        repeatTimes: Int?,
        repInterval: Int?
    ) {
        // The boolean read here is only forwarded to computeNextDatesFromDb as its premium
        // argument.
        val lap = context.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
        val premium = lap.getBoolean("bxepx53sder", false)

        val result = ReminderHelper.computeNextDatesFromDb(
            day, dbDate, now, dbTime, rep2Date, rpt, flg, hm, multiRepDays, repeatTimes, repInterval, premium)

        // first is the next occurrence and second the occurrence after it; both are formatted
        // below with the same time of day.
        val date = result.first
        val dateAfter = result.second
        val dayInt = date.dayOfWeek.value
        val dateString = date.toString()

        val revYear = date.plusYears(10L)

        // Without a valid end day the repetition is treated as ending ten years after the next date
        val endDayNyu: LocalDate =
            if (endDay != null && !endDay.isBlank() && endDay.length == 14) {
                // An end day of exactly 14 characters is parsed together with its weekday suffix,
                // which under Locale.US must be an English abbreviation such as Tue; a
                // 14-character string in any other shape throws DateTimeParseException.
                LocalDate.parse(endDay, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))
            } else {
                revYear
            }

        // A next date equal to the end day is still scheduled; only a date strictly after it ends
        // the repetition.
        if (date.isAfter(endDayNyu)) {
            ReminderHelper.cancelAlarms(context, id, alarmManager, reqCode, repReqCode, 0, mem)
            val activity = context as MainActivity
            // The save runs in the activity's lifecycleScope, so it does not run if that scope is
            // cancelled first; a null mem is passed as an empty string.
            activity.lifecycleScope.launch { callEndRepeatAndSave(id, stampForSave, mem ?: "") }
        } else {

            // rep2Date is laid out as yyyy-MM-dd EEE HH:mm, so characters 15 to 19 are the HH:mm
            // part; a value ending in 07:45 yields 07:45.
            val timeFormatted = rep2Date.substring(15, 20)
            val forDB = ReminderHelper.formatDateWithWeekday(date, 0, timeFormatted, "")
            val forDBAfter = ReminderHelper.formatDateWithWeekday(dateAfter, 0, timeFormatted, "")

            // With mode 2 no alarm is set here; that path instead posts DelayedActionTask at the
            // end.
            if (mode != 2) ReminderHelper.scheduleAlarm(
                date, context, id, alarmManager, reqCode, repReqCode, timeFormatted, mem, rpt)

            // Maps the ISO day number, 1 for Monday to 7 for Sunday, to an English abbreviation,
            // so dateDisplay has the 14-character yyyy-MM-dd EEE form that ymd uses elsewhere.
            val dayStr = when (dayInt) {
                1 -> "Mon"
                2 -> "Tue"
                3 -> "Wed"
                4 -> "Thu"
                5 -> "Fri"
                6 -> "Sat"
                7 -> "Sun"
                else -> ""
            }
            val dayStrFin = dayStr.ifEmpty {
                val day2 = LocalDate.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US))
                val dayInt2 = day2.dayOfWeek.value
                when (dayInt2) {
                    1 -> "Mon"
                    2 -> "Tue"
                    3 -> "Wed"
                    4 -> "Thu"
                    5 -> "Fri"
                    6 -> "Sat"
                    7 -> "Sun"
                    else -> ""
                }
            }
            val dateDisplay = dateString + " " + dayStrFin
            var timeDisplay = hm

            // With flg 1 the displayed time comes from rep2Date instead of hm.
            if (flg == 1) {
                timeDisplay = rep2Date.substring(15, 20)
            }

            // datymdhm packs the year, month, day, hour and minute digits into one twelve-digit
            // number, so a 09:30 time makes it end in 0930; a non-digit at any of these positions
            // makes toLong throw NumberFormatException.
            val y = dateDisplay.substring(0, 4)
            val m = dateDisplay.substring(5, 7)
            val d = dateDisplay.substring(8, 10)
            val h = timeDisplay.substring(0, 2)
            val mi = timeDisplay.substring(3, 5)
            val datymdhm = "$y$m$d$h$mi".toLong()

            val activity = context as MainActivity
            // The store update runs as a coroutine in the activity's lifecycleScope; a null mem is
            // stored as an empty string.
            activity.lifecycleScope.launch {
                ObjectBox.tickDoneForRep(id, dateDisplay, datymdhm, timeDisplay, forDB, null, forDBAfter, mem ?: "")
            }

            // Handler.post queues the task on the main looper, so it runs after this method has
            // returned rather than inline.
            if (mode == 2) Handler(Looper.getMainLooper()).post(
                DelayedActionTask(context, 0))
        }
    }

    /**
     * Cancels the notifications shown for a repeating reminder by id arithmetic. With id 3 the
     * base is 30000, so 30100 and 35100 are cancelled, then one id per repeat day counting up from
     * 30201 (30201, 30202, ...). For ids above 214748, id.toInt() times 10000 exceeds the Int
     * range and wraps around.
     */
    fun callCancelRepAlarm(context: Context, db: String?, id: Long) {

        val mainId = id.toInt() * 10000
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(mainId + 100)
        notificationManager.cancel(mainId + 5100)

        var subId = mainId + 200

        // Without a repeat-day string only the two fixed ids are cancelled.
        if (db.isNullOrEmpty()) return

        // Only the number of entries returned by splitDays matters here; their values are not
        // read.
        val listRepeatDays = ReminderHelper.splitDays(db)

        for (day in listRepeatDays) {
            subId += 1
            notificationManager.cancel(subId)
        }
    }

    /**
     * Holds the generated binding; every view access in this adapter goes through holder.binding.
     */
    class ViewHolder(@JvmField val binding: ReminderItemBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * attachToParent is false because RecyclerView attaches the item view itself.
         */
        val binding = ReminderItemBindingBase.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Reads the User with id 1 on every bind and takes display settings from it, so that
        // record must exist or dereferencing it fails. Several locals carry names unlike the
        // fields they hold, for example reAlert holds vibe, and those local names are what the
        // listeners below receive.
        val fixed = ObjectBox.store.boxFor(User::class.java)[1L]
        val dateFmt = fixed.dateFormat
        val is24hTf = fixed.isTime24
        val admin = fixed.admin
        val reAlert = fixed.vibe
        val afterTrialView = fixed.spmNotify
        val notDelvlpSetting = fixed.spmTTS
        val painScreenFlg = fixed.spmAlarm
        val memoExcerptFlag = fixed.spmSnooze
        val screenBrightnessFlg = fixed.spmAdv

        val context = holder.itemView.context

        val forScroll = holder.itemView
        // The boolean from this private preferences file is held as premium and gates the flag
        // icon, submenu colours, snooze menu and repeat buttons below; isTrial from the second
        // file affects only the repeat buttons together with it.
        val lap = context.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
        val premium = lap.getBoolean("bxepx53sder", false)
        val stp = context.getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE)
        val isTrial = stp.getBoolean("trybx53sder", false)
        // language is the app's own lang setting and is used only to pick the length limit in
        // setDayLabel.
        val language = PreferenceManager.getDefaultSharedPreferences(context).getString("lang", "").toString()

        val selectedTitle = items[position].title
        holder.binding.hintText.text = selectedTitle

        holder.binding.extraText.text = items[position].memo

        val selectedDate = items[position].ymd
        val selectedTime = items[position].hm
        val selectedAlice1 = items[position].onoffalarm
        val selectedColorText = items[position].titleColor
        val selectedColorMemo = items[position].noteColor

        primaryTextColor = ContextCompat.getColor(context, R.color.text_prime)
        lightGreyColor = ContextCompat.getColor(context, R.color.lightgrey)

        // Colour codes 2 to 7 map to the picker colours; 0, 1 or any other value falls back to the
        // primary text colour. The memo uses the same mapping from noteColor.
        val textInputText = when (selectedColorText) {
            2 -> R.color.picker2
            3 -> R.color.picker3
            4 -> R.color.picker4
            5 -> R.color.picker5
            6 -> R.color.picker6
            7 -> R.color.picker7
            else -> R.color.text_prime
        }
        holder.binding.hintText.setTextColor(
            ContextCompat.getColor(context, textInputText)
        )

        val textInputMemo = when (selectedColorMemo) {
            2 -> R.color.picker2
            3 -> R.color.picker3
            4 -> R.color.picker4
            5 -> R.color.picker5
            6 -> R.color.picker6
            7 -> R.color.picker7
            else -> R.color.text_prime
        }
        holder.binding.extraText.setTextColor(ContextCompat.getColor(context, textInputMemo))
        val textInputMemoIco = if (textInputMemo == R.color.grey30) {
            R.color.deepgrey
        } else {
            textInputMemo
        }
        // The memo excerpt takes the same colour as the memo text.
        val forIco = ContextCompat.getColor(context, textInputMemoIco)
        holder.binding.memoExcerpt.setTextColor(forIco)

        val preference0 = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        // trialOneTapSnooze is nullable; below, null is treated like any value other than 0 or 1,
        // so the one-tap snooze menu is not offered.
        val trialOneTapSnooze = preference0?.getInt("trialOneTapSnooze", 0)

        // With premium the flag icon is hidden and the submenu entries use the primary colour;
        // without it they are greyed only while trialOneTapSnooze is 2.
        if (premium) {
            holder.binding.flagIcon.visibility = View.GONE
            holder.binding.detailIcon.imageTintList = ColorStateList.valueOf(primaryTextColor)
            holder.binding.trailingIcon.imageTintList = ColorStateList.valueOf(primaryTextColor)

            holder.binding.detailText.setTextColor(primaryTextColor)
            holder.binding.startText.setTextColor(primaryTextColor)
            holder.binding.endText.setTextColor(primaryTextColor)
            holder.binding.alarmText.setTextColor(primaryTextColor)
            holder.binding.snoozeText.setTextColor(primaryTextColor)
        } else {
            holder.binding.flagIcon.visibility = View.VISIBLE
            if (trialOneTapSnooze == 2) {
                holder.binding.detailIcon.imageTintList = ColorStateList.valueOf(lightGreyColor)
                holder.binding.trailingIcon.imageTintList = ColorStateList.valueOf(lightGreyColor)

                holder.binding.detailText.setTextColor(lightGreyColor)
                holder.binding.startText.setTextColor(lightGreyColor)
                holder.binding.endText.setTextColor(lightGreyColor)
                holder.binding.alarmText.setTextColor(lightGreyColor)
                holder.binding.snoozeText.setTextColor(lightGreyColor)
            } else {
                holder.binding.detailIcon.imageTintList = ColorStateList.valueOf(primaryTextColor)
                holder.binding.trailingIcon.imageTintList = ColorStateList.valueOf(primaryTextColor)

                holder.binding.detailText.setTextColor(primaryTextColor)
                holder.binding.startText.setTextColor(primaryTextColor)
                holder.binding.endText.setTextColor(primaryTextColor)
                holder.binding.alarmText.setTextColor(primaryTextColor)
                holder.binding.snoozeText.setTextColor(primaryTextColor)
            }
        }

        val activity = context as MainActivity
        val memoExcerpt = holder.binding.memoExcerpt
        // hideMemoExcerptForActive defaults to 1, so the one-line excerpt stays hidden unless that
        // setting is 0; the final decision is made again further down once the expanded state is
        // known.
        val hideMemoExcerpt = preference0.getInt("hideMemoExcerptForActive", 1)
        if (hideMemoExcerpt == 0) {
            if (memoExcerpt.text == "") {
                memoExcerpt.visibility = View.GONE
            } else {
                memoExcerpt.visibility = View.VISIBLE
                memoExcerpt.setSingleLine()
                memoExcerpt.text = items[position].memo
            }
        } else {
            memoExcerpt.visibility = View.GONE
        }

        // The gear button is shown unless hideGearBtnForOneTapSnooze holds a non-zero value.
        if (preference0.getInt("hideGearBtnForOneTapSnooze", 0) == 0) {
            holder.binding.gearButton.visibility = View.VISIBLE
        } else {
            holder.binding.gearButton.visibility = View.GONE
        }

        // Only a 14-character ymd (yyyy-MM-dd EEE) goes through formatDate with the user's date
        // format; any other length is shown as stored.
        if (selectedDate.length == 14) {
            holder.binding.dateText.text = formatDate(context, dateFmt, selectedDate)
        } else {
            holder.binding.dateText.text = items[position].ymd
        }

        // Anything but true selects the 12-hour form, where the stored HH:mm is parsed and printed
        // with Locale.US, so 21:05 becomes 09:05 PM whatever the device language.
        if (is24hTf == true) {
            holder.binding.timeText.text = items[position].hm
        } else {
            val locale = Locale.US
            val time12 = LocalTime.parse(selectedTime, DateTimeFormatter.ofPattern("HH:mm", locale))
                .format(DateTimeFormatter.ofPattern("hh:mm a", locale))
            holder.binding.timeText.text = time12
        }

        // The memo icon appears only for a non-empty memo while the excerpt is hidden, so the memo
        // is signalled in one place at a time.
        if (holder.binding.extraText.text == "") {
            holder.binding.memoIcon.visibility = View.GONE
            holder.binding.extraText.visibility = View.GONE
        } else {
            holder.binding.extraText.visibility = View.VISIBLE
            if (hideMemoExcerpt == 1) {
                holder.binding.memoIcon.visibility = View.VISIBLE
            } else {
                holder.binding.memoIcon.visibility = View.GONE
            }
        }

        // These locals snapshot the item for the listener objects below. Several names differ from
        // the fields they read: ringflag holds preAlarm, preAlarm holds only1, tag holds comSoon,
        // category holds repEndDay and repeatTimes holds holiSkip. The rest of this method uses
        // the local names.
        val id = items[position].id
        val title = items[position].title
        val memo = items[position].memo
        val ymd = items[position].ymd
        val hm = items[position].hm
        val reNotifyTimes = items[position].snooze
        val repeat2 = items[position].repeat2
        val rep2Date = items[position].rep2Date
        val ringflag = items[position].preAlarm
        val alertType = items[position].alertType
        val preAlarm = items[position].only1
        val reNotifyInterval = items[position].snzRpTime
        val monthEndDay = items[position].endDay
        val tag = items[position].comSoon
        val vibration = items[position].indAlDur
        val sound = items[position].indAlVol
        val soundUri = items[position].indAlTone
        val volume = items[position].ttsInAdv
        val fontSizeTitle = items[position].noHistory
        val fontSizeMemo = items[position].noOnWidget
        val multiRepDays = items[position].multiRepDays ?: ""
        // The done, edit and clone listeners share the repeat days through one ObjectRef.
        val multiDays = Ref.ObjectRef<String>()
        multiDays.element = multiRepDays
        val category = items[position].repEndDay
        val location = items[position].r2dOriForSkip
        val reNotifyDT = items[position].reNotifyDT
        val repInterval = items[position].rep2Num
        val repeatTimes = items[position].holiSkip
        val lockFlag = items[position].pubholi
        val subMemo = items[position].oriOnly1
        // The built-in instruction reminder is recognised by id 1 together with these two strings,
        // and it gets no snooze controls.
        val instruction = activity.getString(R.string.instraction6)
        val instructionMemo = activity.getString(R.string.instraction6memo)

        // A preAlarm (only1) value of 0 hides the pre-alarm icon; a lockFlag of 1 shows the lock
        // icon.
        if (preAlarm == 0) {
            holder.binding.preAlarmIcon.visibility = View.GONE
        } else {
            holder.binding.preAlarmIcon.visibility = View.VISIBLE
        }
        if (lockFlag == 1) {
            holder.binding.lockIcon.visibility = View.VISIBLE
        } else {
            holder.binding.lockIcon.visibility = View.GONE
        }
        // All three snooze views start hidden on each bind; only the past-reminder branches below
        // show them again.
        holder.binding.snoozeButton.visibility = View.GONE
        holder.binding.snoozeGuide.visibility = View.GONE
        holder.binding.snoozeMenu.visibility = View.GONE

        // A longTapSnGuide of 0 means the long-tap guide still appears next to the snooze menu.
        val longTapSnGuide = preference0.getInt("longTapSnGuide", 0)
        val now = LocalDateTime.now()
        val nowDate = LocalDate.now()
        val nowTime = LocalTime.now()
        val currentYmd = items[position].ymd
        val currentHm = items[position].hm
        val locale = Locale.US
        // Only the first ten characters of ymd, its yyyy-MM-dd part, are combined with hm here, so
        // the weekday suffix is ignored; the reNotifyOver check below parses the full string
        // instead and needs an English weekday. Example for reNotifyOver: with snooze 3 and
        // snzRpTime 10, all re-notifications count as over once 30 minutes have passed since the
        // reminder time.
        val remindDateTime = LocalDateTime.parse(
            currentYmd.substring(0, 10) + " " + currentHm,
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", locale)
        )
        val remindDate = remindDateTime.toLocalDate()
        val remindTime = remindDateTime.toLocalTime()

        // 1 when all re-notifications of the reminder are already over
        val reNotifyOver = if (reNotifyTimes != 0 && LocalDateTime.parse(
                "$ymd $hm",
                DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", locale)
            ).plusMinutes((reNotifyTimes * reNotifyInterval).toLong()).isBefore(now)
        ) 1 else 0

        // Each badge category has a background and a text colour; date and time text turns to the
        // warning red only for past reminders.
        val pastColor = ContextCompat.getColor(context, R.color.past_red)
        val pastTextColor = ContextCompat.getColor(context, R.color.past_red_text)
        val pastWarnTextColor = ContextCompat.getColor(context, R.color.past_warn_red_text)
        val todayColor = ContextCompat.getColor(context, R.color.today_orange)
        val todayTextColor = ContextCompat.getColor(context, R.color.today_orange_text)
        val tomorrowColor = ContextCompat.getColor(context, R.color.tomorrow_green)
        val tomorrowTextColor = ContextCompat.getColor(context, R.color.tomorrow_green_text)
        val dayAfterColor = ContextCompat.getColor(context, R.color.day_after_tomorrow_green)
        val dayAfterTextColor = ContextCompat.getColor(context, R.color.day_after_tomorrow_green_text)
        val next7Color = ContextCompat.getColor(context, R.color.day7_blue)
        val next7TextColor = ContextCompat.getColor(context, R.color.day7_blue_text)
        val futureColor = ContextCompat.getColor(context, R.color.future_blue)
        val futureTextColor = ContextCompat.getColor(context, R.color.future_blue_text)

        // For later rows the badge is hidden when the previous row falls in the same category, so
        // each group shows one badge; the first row is handled in the else branches and always
        // shows its badge.
        if (position > 0) {
            // The day badge is shown only when it differs from the previous item's badge
            val previous = items[position - 1]
            val prevYmd = previous.ymd
            val prevHm = previous.hm
            val prevDateTime = LocalDateTime.parse(
                prevYmd.substring(0, 10) + " " + prevHm,
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", locale)
            )
            val prevDate = prevDateTime.toLocalDate()
            // A reminder counts as upcoming only when it is strictly after now; one due at this
            // very moment is treated as past.
            if (!remindDateTime.isBefore(now) && !remindDateTime.isEqual(now)) {
                if (remindDate.isEqual(nowDate) && remindTime.isAfter(nowTime)) {
                    holder.binding.dayBadge.setText(R.string.today)
                    holder.binding.dayBadge.setTextColor(todayTextColor)
                    holder.binding.dayBadge.setBackgroundColor(todayColor)
                    holder.binding.dateText.setTextColor(primaryTextColor)
                    holder.binding.timeText.setTextColor(primaryTextColor)
                    // An upcoming row for today hides its badge whenever the previous row is also
                    // after now.
                    if (prevDateTime.isAfter(now)) {
                        holder.binding.dayBadge.visibility = View.GONE
                    } else {
                        holder.binding.dayBadge.visibility = View.VISIBLE
                    }
                } else if (remindDate.isEqual(nowDate.plusDays(1L))) {
                    holder.binding.dayBadge.setText(R.string.tomorrow)
                    holder.binding.dayBadge.setTextColor(tomorrowTextColor)
                    holder.binding.dayBadge.setBackgroundColor(tomorrowColor)
                    holder.binding.dateText.setTextColor(primaryTextColor)
                    holder.binding.timeText.setTextColor(primaryTextColor)
                    if (prevDate.isEqual(nowDate.plusDays(1L))) {
                        holder.binding.dayBadge.visibility = View.GONE
                    } else {
                        holder.binding.dayBadge.visibility = View.VISIBLE
                    }
                } else if (remindDate.isEqual(nowDate.plusDays(2L))) {
                    holder.binding.dayBadge.setText(R.string.dayafter)
                    holder.binding.dayBadge.setTextColor(dayAfterTextColor)
                    holder.binding.dayBadge.setBackgroundColor(dayAfterColor)
                    holder.binding.dateText.setTextColor(primaryTextColor)
                    holder.binding.timeText.setTextColor(primaryTextColor)
                    if (prevDate.isEqual(nowDate.plusDays(2L))) {
                        holder.binding.dayBadge.visibility = View.GONE
                    } else {
                        holder.binding.dayBadge.visibility = View.VISIBLE
                    }
                } else if (remindDate.isAfter(nowDate.plusDays(1L)) && remindDate.isBefore(nowDate.plusDays(8L))) {
                    holder.binding.dayBadge.setText(R.string.next7)
                    holder.binding.dayBadge.setTextColor(next7TextColor)
                    holder.binding.dayBadge.setBackgroundColor(next7Color)
                    holder.binding.dateText.setTextColor(primaryTextColor)
                    holder.binding.timeText.setTextColor(primaryTextColor)
                    if (prevDate.isAfter(nowDate.plusDays(2L)) && prevDate.isBefore(nowDate.plusDays(8L))) {
                        holder.binding.dayBadge.visibility = View.GONE
                    } else {
                        holder.binding.dayBadge.visibility = View.VISIBLE
                    }
                } else {
                    holder.binding.dayBadge.setText(R.string.future)
                    holder.binding.dayBadge.setTextColor(futureTextColor)
                    holder.binding.dayBadge.setBackgroundColor(futureColor)
                    holder.binding.dateText.setTextColor(primaryTextColor)
                    holder.binding.timeText.setTextColor(primaryTextColor)
                    // A future row shares its badge with a previous row that is more than 7 days
                    // ahead.
                    if (prevDate.isAfter(nowDate.plusDays(7L))) {
                        holder.binding.dayBadge.visibility = View.GONE
                    } else {
                        holder.binding.dayBadge.visibility = View.VISIBLE
                    }
                }
            } else {
                holder.binding.dayBadge.setText(R.string.past)
                holder.binding.dayBadge.setTextColor(pastTextColor)
                holder.binding.dayBadge.setBackgroundColor(pastColor)
                holder.binding.dateText.setTextColor(pastWarnTextColor)
                holder.binding.timeText.setTextColor(pastWarnTextColor)
                // The past badge appears only on a past row whose previous row is still upcoming;
                // later past rows hide it.
                if (!prevDateTime.isBefore(now) && !prevDateTime.isEqual(now)) {
                    holder.binding.dayBadge.visibility = View.VISIBLE
                } else {
                    holder.binding.dayBadge.visibility = View.GONE
                }
                // && binds tighter than ||, so this reads: no pending reNotifyDT, and either no
                // re-notifications at all or all of them over. Only then may a one-tap snooze be
                // offered.
                if (reNotifyTimes == 0 && reNotifyDT.isNullOrBlank() || reNotifyOver == 1 && reNotifyDT.isNullOrBlank()) {
                    // selectedAlice1 holds onoffalarm; a value of 2 never gets a snooze button.
                    if (selectedAlice1 != 2) {
                        if (repeat2 != 0) {
                            val repeatDateTime = "$ymd $hm"
                            // A repeating reminder gets a snooze only when ymd and hm form the
                            // 20-character yyyy-MM-dd EEE HH:mm string, it is not a pre-alarm
                            // item, and at most 10 hours have passed since its time: a reminder at
                            // 08:00 keeps the button until 18:00 and loses it after.
                            if (repeatDateTime.length == 20) {
                                if (preAlarm == 1) {
                                    holder.binding.snoozeButton.visibility = View.GONE
                                } else if (LocalDateTime.parse(
                                        repeatDateTime,
                                        DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", locale)
                                    ).plusHours(10L).isBefore(LocalDateTime.now())
                                ) {
                                    holder.binding.snoozeButton.visibility = View.GONE
                                } else {
                                    holder.binding.snoozeButton.visibility = View.VISIBLE
                                    // This is equivalent to premium or trialOneTapSnooze outside
                                    // {0, 1}. A non-premium user with 0 or 1 gets the snooze menu,
                                    // plus the guide while longTapSnGuide is 0; with 2, null or
                                    // premium the menu stays hidden.
                                    if ((trialOneTapSnooze != 0 || premium) && (trialOneTapSnooze != 1 || premium)) {
                                        holder.binding.snoozeMenu.visibility = View.GONE
                                    } else {
                                        holder.binding.snoozeMenu.visibility = View.VISIBLE
                                        if (longTapSnGuide == 0) {
                                            holder.binding.snoozeGuide.visibility = View.VISIBLE
                                        } else {
                                            holder.binding.snoozeGuide.visibility = View.GONE
                                        }
                                    }
                                }
                            } else {
                                holder.binding.snoozeButton.visibility = View.GONE
                            }
                        } else if (id == 1L && (title == instruction && memo == instructionMemo)) {
                            holder.binding.snoozeButton.visibility = View.GONE
                            holder.binding.snoozeMenu.visibility = View.GONE
                            holder.binding.snoozeGuide.visibility = View.GONE
                        } else {
                            // A non-repeating past reminder always gets the snooze button here;
                            // the menu follows the same rule as above.
                            holder.binding.snoozeButton.visibility = View.VISIBLE
                            if ((trialOneTapSnooze != 0 || premium) && (trialOneTapSnooze != 1 || premium)) {
                                holder.binding.snoozeMenu.visibility = View.GONE
                            } else {
                                holder.binding.snoozeMenu.visibility = View.VISIBLE
                                if (longTapSnGuide == 0) {
                                    holder.binding.snoozeGuide.visibility = View.VISIBLE
                                } else {
                                    holder.binding.snoozeGuide.visibility = View.GONE
                                }
                            }
                        }
                    } else {
                        holder.binding.snoozeButton.visibility = View.GONE
                    }
                }
            }
        } else if (!remindDateTime.isBefore(now) && !remindDateTime.isEqual(now)) {
            if (remindDate.isEqual(nowDate) && remindTime.isAfter(nowTime)) {
                holder.binding.dayBadge.setText(R.string.today)
                holder.binding.dayBadge.setTextColor(todayTextColor)
                holder.binding.dayBadge.setBackgroundColor(todayColor)
                holder.binding.dateText.setTextColor(primaryTextColor)
                holder.binding.timeText.setTextColor(primaryTextColor)
                holder.binding.dayBadge.visibility = View.VISIBLE
            } else if (remindDate.isEqual(nowDate.plusDays(1L))) {
                holder.binding.dayBadge.setText(R.string.tomorrow)
                holder.binding.dayBadge.setTextColor(tomorrowTextColor)
                holder.binding.dayBadge.setBackgroundColor(tomorrowColor)
                holder.binding.dateText.setTextColor(primaryTextColor)
                holder.binding.timeText.setTextColor(primaryTextColor)
                holder.binding.dayBadge.visibility = View.VISIBLE
            } else if (remindDate.isEqual(nowDate.plusDays(2L))) {
                holder.binding.dayBadge.setText(R.string.dayafter)
                holder.binding.dayBadge.setTextColor(dayAfterTextColor)
                holder.binding.dayBadge.setBackgroundColor(dayAfterColor)
                holder.binding.dateText.setTextColor(primaryTextColor)
                holder.binding.timeText.setTextColor(primaryTextColor)
                holder.binding.dayBadge.visibility = View.VISIBLE
            } else if (remindDate.isAfter(nowDate.plusDays(2L)) && remindDate.isBefore(nowDate.plusDays(8L))) {
                holder.binding.dayBadge.setText(R.string.next7)
                holder.binding.dayBadge.setTextColor(next7TextColor)
                holder.binding.dayBadge.setBackgroundColor(next7Color)
                holder.binding.dateText.setTextColor(primaryTextColor)
                holder.binding.timeText.setTextColor(primaryTextColor)
                holder.binding.dayBadge.visibility = View.VISIBLE
            } else {
                holder.binding.dayBadge.setText(R.string.future)
                holder.binding.dayBadge.setTextColor(futureTextColor)
                holder.binding.dayBadge.setBackgroundColor(futureColor)
                holder.binding.dateText.setTextColor(primaryTextColor)
                holder.binding.timeText.setTextColor(primaryTextColor)
                holder.binding.dayBadge.visibility = View.VISIBLE
            }
        } else {
            // A past first row shows its badge and then applies the same snooze rules as the
            // later-row past branch; the two copies have to be changed together.
            holder.binding.dayBadge.setText(R.string.past)
            holder.binding.dayBadge.setTextColor(pastTextColor)
            holder.binding.dayBadge.setBackgroundColor(pastColor)
            holder.binding.dateText.setTextColor(pastWarnTextColor)
            holder.binding.timeText.setTextColor(pastWarnTextColor)
            holder.binding.dayBadge.visibility = View.VISIBLE
            if (reNotifyTimes == 0 && reNotifyDT.isNullOrBlank() || reNotifyOver == 1 && reNotifyDT.isNullOrBlank()) {
                if (selectedAlice1 != 2) {
                    if (repeat2 != 0) {
                        val repeatDateTime = "$ymd $hm"
                        if (repeatDateTime.length == 20) {
                            if (preAlarm == 1) {
                                holder.binding.snoozeButton.visibility = View.GONE
                            } else if (LocalDateTime.parse(
                                    repeatDateTime,
                                    DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", locale)
                                ).plusHours(10L).isBefore(LocalDateTime.now())
                            ) {
                                holder.binding.snoozeButton.visibility = View.GONE
                            } else {
                                holder.binding.snoozeButton.visibility = View.VISIBLE
                                if ((trialOneTapSnooze != 0 || premium) && (trialOneTapSnooze != 1 || premium)) {
                                    holder.binding.snoozeMenu.visibility = View.GONE
                                } else {
                                    holder.binding.snoozeMenu.visibility = View.VISIBLE
                                    if (longTapSnGuide == 0) {
                                        holder.binding.snoozeGuide.visibility = View.VISIBLE
                                    } else {
                                        holder.binding.snoozeGuide.visibility = View.GONE
                                    }
                                }
                            }
                        } else {
                            holder.binding.snoozeButton.visibility = View.GONE
                        }
                    } else if (id == 1L && (title == instruction && memo == instructionMemo)) {
                        holder.binding.snoozeButton.visibility = View.GONE
                        holder.binding.snoozeMenu.visibility = View.GONE
                        holder.binding.snoozeGuide.visibility = View.GONE
                    } else {
                        holder.binding.snoozeButton.visibility = View.VISIBLE
                        if ((trialOneTapSnooze != 0 || premium) && (trialOneTapSnooze != 1 || premium)) {
                            holder.binding.snoozeMenu.visibility = View.GONE
                        } else {
                            holder.binding.snoozeMenu.visibility = View.VISIBLE
                            if (longTapSnGuide == 0) {
                                holder.binding.snoozeGuide.visibility = View.VISIBLE
                            } else {
                                holder.binding.snoozeGuide.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    holder.binding.snoozeButton.visibility = View.GONE
                }
            }
        }

        val ymdHm = "$ymd $hm"
        // alertType 1 shows the alarm icon and 2 the notification icon; 0 and any other value show
        // neither.
        when (alertType) {
            0 -> {
                holder.binding.alarmIcon.visibility = View.GONE
                holder.binding.notifyIcon.visibility = View.GONE
            }
            1 -> {
                holder.binding.alarmIcon.visibility = View.VISIBLE
                holder.binding.notifyIcon.visibility = View.GONE
            }
            2 -> {
                holder.binding.alarmIcon.visibility = View.GONE
                holder.binding.notifyIcon.visibility = View.VISIBLE
            }
            else -> {
                holder.binding.alarmIcon.visibility = View.GONE
                holder.binding.notifyIcon.visibility = View.GONE
            }
        }

        // ringflag holds the item's preAlarm field; any non-zero value shows the ring icon.
        if (ringflag == 0) {
            holder.binding.ringIcon.visibility = View.GONE
        } else {
            holder.binding.ringIcon.visibility = View.VISIBLE
        }

        // The attach icon depends on comSoon, held in tag, being non-blank.
        if (tag != null && !tag.isBlank()) {
            holder.binding.attachIcon.visibility = View.VISIBLE
        } else {
            holder.binding.attachIcon.visibility = View.GONE
        }

        // There is no re-notify icon when there are no re-notifications and no pending reNotifyDT.
        // The icon is orange whenever reNotifyDT is non-blank, whatever the count, and blue when
        // re-notifications are configured but none is pending.
        if (reNotifyTimes == 0 && reNotifyDT.isNullOrBlank()) {
            holder.binding.reNotifyIcon.visibility = View.GONE
        } else if (reNotifyTimes == 0 && reNotifyDT != null && !reNotifyDT.isBlank()
            || reNotifyTimes != 0 && reNotifyDT != null && !reNotifyDT.isBlank()
        ) {
            holder.binding.reNotifyIcon.visibility = View.VISIBLE
            holder.binding.reNotifyIcon.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.strong_orange))
        } else {
            holder.binding.reNotifyIcon.visibility = View.VISIBLE
            holder.binding.reNotifyIcon.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.icon_blue))
        }

        // Repeat skip and back buttons exist only for repeating items; without premium or trial
        // they stay visible but greyed, and both flags are also passed to their listeners.
        if (repeat2 == 0) {
            holder.binding.repeatSkipButton.visibility = View.GONE
            holder.binding.repeatBackButton.visibility = View.GONE
        } else if (!premium && !isTrial) {
            holder.binding.repeatSkipButton.visibility = View.VISIBLE
            holder.binding.repeatBackButton.visibility = View.VISIBLE
            holder.binding.repeatSkipButton.setTextColor(lightGreyColor)
            holder.binding.repeatBackButton.setTextColor(lightGreyColor)
        } else {
            holder.binding.repeatSkipButton.visibility = View.VISIBLE
            holder.binding.repeatBackButton.visibility = View.VISIBLE
        }

        if (repeat2 == 0) {
            holder.binding.repeatIcon.visibility = View.GONE
            holder.binding.repeatText.visibility = View.GONE
        } else {
            holder.binding.repeatIcon.visibility = View.VISIBLE
            holder.binding.repeatText.visibility = View.VISIBLE
            val monthName: String
            val ordinal: String
            val weekdayName: String
            var dayNumber: String
            // Month, day and weekday are sliced from fixed positions of rep2Date only for repeat
            // codes other than 1 and 2 and only at length 20; otherwise all four parts are empty.
            // A rep2Date with month 03, day 21 and weekday Fri yields R.string.mar, 21,
            // R.string.st and R.string.fri.
            if (repeat2 != 1 && repeat2 != 2 && rep2Date.length == 20) {
                val month = rep2Date.substring(5, 7)
                val dayOfMonth = rep2Date.substring(8, 10)
                val weekday = rep2Date.substring(11, 14)
                val dayNum = dayOfMonth.toInt()
                dayNumber = dayNum.toString()
                weekdayName = when (weekday) {
                    "Fri" -> activity.getString(R.string.fri)
                    "Mon" -> activity.getString(R.string.mon)
                    "Sat" -> activity.getString(R.string.sat)
                    "Sun" -> activity.getString(R.string.sun)
                    "Thu" -> activity.getString(R.string.thu)
                    "Tue" -> activity.getString(R.string.tue)
                    "Wed" -> activity.getString(R.string.wed)
                    else -> ""
                }
                monthName = when (month) {
                    "01" -> activity.getString(R.string.jan)
                    "02" -> activity.getString(R.string.feb)
                    "03" -> activity.getString(R.string.mar)
                    "04" -> activity.getString(R.string.apr)
                    "05" -> activity.getString(R.string.may)
                    "06" -> activity.getString(R.string.jun)
                    "07" -> activity.getString(R.string.jul)
                    "08" -> activity.getString(R.string.aug)
                    "09" -> activity.getString(R.string.sep)
                    "10" -> activity.getString(R.string.oct)
                    "11" -> activity.getString(R.string.nov)
                    "12" -> activity.getString(R.string.dec)
                    else -> ""
                }
                // 11, 12 and 13 fall through to th, as do all other days not listed.
                ordinal = when (dayNum) {
                    1, 21, 31 -> activity.getString(R.string.st)
                    2, 22 -> activity.getString(R.string.nd)
                    3, 23 -> activity.getString(R.string.rd)
                    else -> activity.getString(R.string.th)
                }
            } else {
                monthName = ""
                weekdayName = ""
                ordinal = ""
                dayNumber = ""
            }

            var repeatText: String
            if (repeat2 == 20) {
                // Day numbers 1 (Monday) to 7 (Sunday) separated by dots
                val dayNumbers = multiRepDays.split(".").filter { it.length > 0 }
                repeatText = ""
                for (weekdayNumber in dayNumbers) {
                    when (weekdayNumber) {
                        "1" -> repeatText = repeatText + activity.getString(R.string.mon_s) + ","
                        "2" -> repeatText = repeatText + activity.getString(R.string.tue_s) + ","
                        "3" -> repeatText = repeatText + activity.getString(R.string.wed_s) + ","
                        "4" -> repeatText = repeatText + activity.getString(R.string.thu_s) + ","
                        "5" -> repeatText = repeatText + activity.getString(R.string.fri_s) + ","
                        "6" -> repeatText = repeatText + activity.getString(R.string.sat_s) + ","
                        "7" -> repeatText = repeatText + activity.getString(R.string.sun_s)
                    }
                }
                // Sunday (7) is appended without a comma and the loop follows the stored order, so
                // a trailing comma is trimmed here. 1.3.5 becomes the mon_s, wed_s and fri_s
                // strings joined by commas; unknown tokens are skipped.
                if (repeatText.length > 1) {
                    val last = repeatText.substring(repeatText.length - 1)
                    if (last == ",") {
                        repeatText = repeatText.substring(0, repeatText.length - 1)
                    }
                }
            } else {
                repeatText = ""
            }

            // For monthly repeats (code 4), an endDay of 29, 30 or 31 replaces the day number
            // taken from rep2Date; other endDay values leave it unchanged.
            if (repeat2 == 4) {
                when (monthEndDay) {
                    "29", "30", "31" -> dayNumber = monthEndDay
                }
            }

            // Date formats 3, 6, 7 and 10 put the day before the month name in the yearly text;
            // all other formats put the month first.
            val yearlyDate = if (dateFmt != 3 && dateFmt != 10 && dateFmt != 6 && dateFmt != 7) {
                " $monthName $dayNumber$ordinal"
            } else {
                " $dayNumber$ordinal $monthName"
            }
            val every = activity.getString(R.string.every)
            // okiInterval is one less than the interval and appears only in the Japanese
            // every-N-days text. With repInterval 3 that text reads 3 followed by every_days, then
            // (2 followed by oki_days); a null repInterval prints as null.
            val okiInterval = if (repInterval != null) repInterval - 1 else null
            val everyDays = activity.getString(R.string.every_days)
            val everyWeeks = activity.getString(R.string.every_weeks)
            val everyMonths = activity.getString(R.string.every_months)
            val everyYears = activity.getString(R.string.every_years)
            val okiDays = activity.getString(R.string.oki_days)
            // The Japanese layout is chosen by the device's default locale, not by the app's lang
            // preference read above.
            val japanese = Locale.getDefault().language == "ja"
            // Codes 1 to 21 except 11 map to fixed phrases, code 20 keeps the weekday list built
            // above, codes 32 to 35 use repInterval, and any other code shows on_cap.
            repeatText = when (repeat2) {
                1 -> activity.getString(R.string.everyday)
                2 -> activity.getString(R.string.every_weekday)
                3 -> activity.getString(R.string.every_for_week) + " " + weekdayName
                4 -> activity.getString(R.string.everymonth_on) + " " + dayNumber + ordinal
                5 -> activity.getString(R.string.everyyear_on) + yearlyDate
                6 -> activity.getString(R.string.every1) + " " + weekdayName
                7 -> activity.getString(R.string.every2) + " " + weekdayName
                8 -> activity.getString(R.string.every3) + " " + weekdayName
                9 -> activity.getString(R.string.every4) + " " + weekdayName
                10 -> activity.getString(R.string.every2week_on) + " " + weekdayName
                12 -> activity.getString(R.string.every2days)
                13 -> activity.getString(R.string.every3days)
                14 -> activity.getString(R.string.every4days)
                15 -> activity.getString(R.string.every5days)
                16 -> activity.getString(R.string.every6days)
                17 -> activity.getString(R.string.every2months)
                18 -> activity.getString(R.string.every3months)
                19 -> activity.getString(R.string.every6months)
                20 -> repeatText
                21 -> activity.getString(R.string.every_3w)
                32 -> if (japanese) "$repInterval$everyDays ($okiInterval$okiDays)"
                else "$every $repInterval $everyDays"
                33 -> if (japanese) "$repInterval$everyWeeks" else "$every $repInterval $everyWeeks"
                34 -> if (japanese) "$repInterval$everyMonths" else "$every $repInterval $everyMonths"
                35 -> if (japanese) "$repInterval$everyYears" else "$every $repInterval $everyYears"
                else -> activity.getString(R.string.on_cap)
            }
            holder.binding.repeatText.text = repeatText
        }

        // With admin 0 a relative label is derived from the badge text already set above, so this
        // block has to run after the badge code; any other admin value shows the item id and the
        // raw rep2Date instead.
        if (admin == 0) {
            // Relative day label such as "tomorrow" or "3 days ago"
            var text: CharSequence = holder.binding.dayBadge.text
            // One trailing space or no-break space is removed so that the text can compare equal
            // to the plain string resource.
            if (text.endsWith(" ") || text.endsWith("\u00a0")) {
                text = text.subSequence(0, text.length - 1).toString()
            }
            var label = activity.getString(R.string.today)
            // Day-after-tomorrow, next7 and future badges all get an in-N-days label from the
            // calendar-day difference: 5 days ahead gives inday, 5, days.
            if (text != activity.getString(R.string.dayafter)
                && text != activity.getString(R.string.next7)
                && text != activity.getString(R.string.future)
            ) {
                if (text == activity.getString(R.string.tomorrow)) {
                    val tomorrow = activity.getString(R.string.tomorrow)
                    setDayLabel(tomorrow, holder, 0, 1, language, context, pastWarnTextColor, primaryTextColor)
                } else if (text == label) {
                    setDayLabel(label, holder, 0, 1, language, context, pastWarnTextColor, primaryTextColor)
                } else if (text == activity.getString(R.string.past)) {
                    // Days are counted between calendar dates, not elapsed hours. A past reminder
                    // from today keeps the today label, one from the day before shows yesterday,
                    // and one from 3 days back shows days_ago_front 3 days_ago in the wide label.
                    val between = ChronoUnit.DAYS.between(remindDate, nowDate)
                    val short: Int
                    if (between != 0L) {
                        if (between != 1L) {
                            label = activity.getString(R.string.days_ago_front) + " " + between + " " +
                                    activity.getString(R.string.days_ago)
                            short = 0
                        } else {
                            label = activity.getString(R.string.yesterday)
                            short = 1
                        }
                    } else {
                        short = 1
                    }
                    setDayLabel(label, holder, 1, short, language, context, pastWarnTextColor, primaryTextColor)
                } else {
                    // A badge text that matches none of these resources leaves the label empty.
                    holder.binding.dayLabel.text = ""
                }
            } else {
                val days = ChronoUnit.DAYS.between(nowDate, remindDate).toString()
                setDayLabel(
                    activity.getString(R.string.inday) + " " + days + " " + activity.getString(R.string.days),
                    holder, 0, 0, language, context, pastWarnTextColor, primaryTextColor
                )
            }
            holder.binding.idText.visibility = View.GONE
        } else {
            holder.binding.idText.text = items[position].id.toString()
            holder.binding.idText.visibility = View.VISIBLE
            holder.binding.dayLabel.text = rep2Date
            holder.binding.dayLabelShort.visibility = View.GONE
        }

        // Highlights the reminder that has just been set
        val highlightId = preference0.getLong("setReminderItemRemindId", 0L)
        if (highlightId != 0L && items[position].id == highlightId) {
            // The stored id is cleared before animating, so the fade runs once and later rebinds
            // of the same row do not repeat it. The card fades from fadein to
            // back_ground_list_deep over 4000 ms after a 200 ms delay.
            preference0.edit().putLong("setReminderItemRemindId", 0L).apply()
            val animator = ObjectAnimator.ofObject(
                holder.binding.cardLayout, "backgroundColor", ArgbEvaluator(),
                ContextCompat.getColor(context, R.color.fadein),
                ContextCompat.getColor(context, R.color.back_ground_list_deep)
            )
            animator.duration = 4000L
            animator.startDelay = 200L
            animator.start()
        }

        // The five snooze-menu entries show user-set texts; the defaults are 5, 15 and 30 minutes
        // and 1 and 2 hours, built from set_min and set_hour.
        holder.binding.detailText.text = preference0.getString(
            "displayTextOneTapSnoozeForSubMenu1", "5" + activity.getString(R.string.set_min))
        holder.binding.startText.text = preference0.getString(
            "displayTextOneTapSnoozeForSubMenu2", "15" + activity.getString(R.string.set_min))
        holder.binding.endText.text = preference0.getString(
            "displayTextOneTapSnoozeForSubMenu3", "30" + activity.getString(R.string.set_min))
        holder.binding.alarmText.text = preference0.getString(
            "displayTextOneTapSnoozeForSubMenu4", "1" + activity.getString(R.string.set_hour))
        holder.binding.snoozeText.text = preference0.getString(
            "displayTextOneTapSnoozeForSubMenu5", "2" + activity.getString(R.string.set_hour))
        holder.binding.blankArea.setOnClickListener(NoOpClickListener())

        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Passed on to the done listener unchanged.
        val hideDialogForTickingDone = preference0.getInt("hideDialogForTickingDone", 0)

        // Each listener is a new object holding the values captured during this bind, including
        // position; it keeps those values until the row is bound again.
        holder.binding.doneButton.setOnClickListener(
            MarkDoneClickListener(
                holder, this, context, hideDialogForTickingDone, title, activity, position,
                id, alarmManager, notificationManager, ringflag, tag, repeat2, fontSizeTitle, memo, ymdHm,
                selectedColorText, selectedColorMemo, reNotifyInterval, hm, remindDateTime, remindDate, remindTime,
                rep2Date, selectedAlice1, preAlarm, monthEndDay, multiDays, category, repInterval, repeatTimes,
                reNotifyTimes, reNotifyDT
            )
        )

        val remind = items[position]
        // expandable shows the expand mark and expandable2 the pin icon. The card tap uses
        // RemindToggleListener with mode 1, and the checkbox further down uses the same class with
        // mode 0.
        val expanded = items[position].expandable
        holder.binding.expandMark.visibility = if (expanded) View.VISIBLE else View.GONE
        holder.binding.cardLayout.setOnClickListener(RemindToggleListener(remind, this, position, 1))
        val pinned = items[position].expandable2
        holder.binding.pinIcon.visibility = if (pinned) View.VISIBLE else View.GONE
        holder.binding.snoozeButton.setOnLongClickListener(
            RemindLongClickListener(remind, this, position, longTapSnGuide, holder, preference0)
        )

        // This second pass settles the excerpt: hidden while the item is expanded or its memo is
        // empty, otherwise one line of the memo.
        if (hideMemoExcerpt == 0) {
            if (expanded) {
                memoExcerpt.visibility = View.GONE
            } else if (memo == "") {
                memoExcerpt.visibility = View.GONE
            } else {
                memoExcerpt.visibility = View.VISIBLE
                memoExcerpt.setSingleLine()
                memoExcerpt.text = items[position].memo
            }
        }

        // The switch is live only when onoffalarm is not 0 and the reminder still has something
        // left to fire: a future time, re-notifications, a repeat or a pending reNotifyDT. It must
        // also not have used up all re-notifications, unless it repeats or has a pending time. A
        // one-shot reminder without re-notifications whose time has passed is disabled and greyed.
        // Value 1 is tinted teal and any other enabled value red.
        if (selectedAlice1 != 0
            && (!now.isAfter(remindDateTime) || reNotifyTimes != 0 || repeat2 != 0 || reNotifyDT != null && !reNotifyDT.isBlank())
            && (reNotifyOver != 1 || repeat2 != 0 || reNotifyDT != null && !reNotifyDT.isBlank())
        ) {
            if (selectedAlice1 == 1) {
                holder.binding.alarmSwitch.isEnabled = true
                holder.binding.alarmSwitch.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.teal_200))
            } else {
                holder.binding.alarmSwitch.isEnabled = true
                holder.binding.alarmSwitch.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.onoffred))
            }
        } else {
            holder.binding.alarmSwitch.isEnabled = false
            holder.binding.alarmSwitch.imageTintList = ColorStateList.valueOf(lightGreyColor)
        }

        // The alarm-switch listener receives nearly every value captured above, plus this adapter,
        // the position and the item view as forScroll.
        holder.binding.alarmSwitch.setOnClickListener(
            AlarmToggleClickListener(
                premium, isTrial, holder, selectedAlice1, preference0, this, context, id, alarmManager,
                ringflag, reNotifyInterval, tag, activity, title, memo, ymd, hm, reNotifyTimes, repeat2, rep2Date,
                alertType, reAlert, vibration, sound, soundUri, volume, monthEndDay, preAlarm, afterTrialView,
                notDelvlpSetting, painScreenFlg, memoExcerptFlag, screenBrightnessFlg, multiRepDays, category,
                repInterval, location, repeatTimes, subMemo, position, forScroll
            )
        )
        // The edit and clone listeners get the shared multiDays reference rather than the plain
        // string, together with the item's other settings.
        holder.binding.editButton.setOnClickListener(
            EditReminderClickListener(
                context, id, reNotifyTimes, repeat2, ringflag, alertType, rep2Date, ymd, hm, reNotifyInterval,
                monthEndDay, tag, vibration, sound, soundUri, volume, fontSizeTitle, fontSizeMemo, title, memo,
                selectedColorText, selectedColorMemo, multiDays, category, repInterval, repeatTimes, lockFlag
            )
        )
        holder.binding.copyButton.setOnClickListener(
            CloneReminderClickListener(
                context, id, reNotifyTimes, repeat2, ymd, hm, ringflag, alertType, reNotifyInterval, tag,
                vibration, sound, soundUri, volume, fontSizeTitle, fontSizeMemo, title, memo, selectedColorText,
                selectedColorMemo, multiDays, category, repInterval, repeatTimes, lockFlag
            )
        )
        holder.binding.deleteButton.setOnClickListener(
            DeleteReminderClickListener(position, ringflag, reNotifyInterval, id, alarmManager, context, activity, this, tag)
        )
        // Both repeat buttons get listeners even while greyed; premium and isTrial are handed over
        // with them.
        holder.binding.repeatSkipButton.setOnClickListener(
            StopRepeatClickListener(
                premium, isTrial, preference0, this, context, id, alarmManager, ringflag, reNotifyInterval, tag,
                reNotifyTimes, reNotifyDT, activity, title, memo, ymdHm, selectedColorText, selectedColorMemo,
                position, forScroll
            )
        )
        holder.binding.repeatBackButton.setOnClickListener(
            StopRepeatDialogClickListener(
                premium, isTrial, preference0, this, context, id, alarmManager, ringflag, reNotifyInterval, tag,
                activity, position, forScroll
            )
        )
        holder.binding.shareButton.setOnClickListener(ShareClickListener(title, memo, context, 1))

        // alreadyUsedOneTapSnooze and one ReminderHelper instance are shared by the snooze button
        // and the four option listeners of this row; a new helper is created on every bind.
        val alreadyUsedOneTapSnooze = preference0.getInt("alreadyUsedOneTapSnoozeBtn", 0)
        val helper = ReminderHelper()
        holder.binding.snoozeButton.setOnClickListener(
            SnoozeClickListener(
                premium, trialOneTapSnooze, preference0, id, reNotifyTimes, reNotifyInterval, context, title, memo,
                alertType, repeat2, reAlert, sound, vibration, soundUri, ymd, hm, preAlarm, activity,
                alreadyUsedOneTapSnooze, helper
            )
        )
        // startText and alarmText use listener A, and endText and snoozeText use listener B; the
        // last argument, 0 or 1, tells each pair apart.
        holder.binding.startText.setOnClickListener(
            SnoozeOptionAListener(
                premium, trialOneTapSnooze, preference0, id, context, title, memo, alertType, repeat2, reAlert,
                sound, vibration, soundUri, ymd, hm, preAlarm, activity, alreadyUsedOneTapSnooze, helper, 0
            )
        )
        holder.binding.endText.setOnClickListener(
            SnoozeOptionBListener(
                premium, trialOneTapSnooze, preference0, id, context, title, memo, alertType, repeat2, reAlert,
                sound, vibration, soundUri, ymd, hm, preAlarm, activity, alreadyUsedOneTapSnooze, helper, 0
            )
        )
        holder.binding.alarmText.setOnClickListener(
            SnoozeOptionAListener(
                premium, trialOneTapSnooze, preference0, id, context, title, memo, alertType, repeat2, reAlert,
                sound, vibration, soundUri, ymd, hm, preAlarm, activity, alreadyUsedOneTapSnooze, helper, 1
            )
        )
        holder.binding.snoozeText.setOnClickListener(
            SnoozeOptionBListener(
                premium, trialOneTapSnooze, preference0, id, context, title, memo, alertType, repeat2, reAlert,
                sound, vibration, soundUri, ymd, hm, preAlarm, activity, alreadyUsedOneTapSnooze, helper, 1
            )
        )
        holder.binding.gearButton.setOnClickListener(SettingsClickListener(context, 3))

        val selected = items[position].checkedOrNot
        // Outside select mode the selection UI is hidden and the item's checkedOrNot is reset to
        // false, so each item loses its mark once it is rebound after select mode ends.
        if (selectMode == 0) {
            holder.binding.selectPanel.visibility = View.GONE
            holder.binding.selectCheckBox.visibility = View.GONE
            holder.binding.lockedMark.visibility = View.GONE
            holder.binding.doneButton.visibility = View.VISIBLE
            holder.binding.selectCheckBox.isChecked = false
            remind.checkedOrNot = false
        } else {
            holder.binding.selectPanel.visibility = View.VISIBLE
            // Items with only1 or pubholi set to 1 cannot be selected: they show the locked mark
            // instead of the checkbox.
            if (preAlarm != 1 && lockFlag != 1) {
                holder.binding.selectCheckBox.visibility = View.VISIBLE
                holder.binding.lockedMark.visibility = View.GONE
            } else {
                holder.binding.selectCheckBox.visibility = View.GONE
                holder.binding.lockedMark.visibility = View.VISIBLE
            }
            holder.binding.doneButton.visibility = View.INVISIBLE
            // Binding keeps the shared id lists in step with checkedOrNot. The contains checks
            // prevent duplicates, and repeat ids are collected only for repeat codes other than 0
            // and 100.
            if (selected) {
                holder.binding.selectCheckBox.isChecked = true
                if (!selectedIds.contains(id)) {
                    selectedIds.add(id)
                }
                if (repeat2 != 0 && repeat2 != 100 && !selectedRepeatIds.contains(id)) {
                    selectedRepeatIds.add(id)
                }
            } else {
                holder.binding.selectCheckBox.isChecked = false
                selectedIds.remove(id)
                selectedRepeatIds.remove(id)
            }
        }
        // The locked mark passes 18 and the lock flag to ActionClickListener6; a long press on the
        // card goes to BulkModeLongClickListener.
        holder.binding.selectCheckBox.setOnClickListener(RemindToggleListener(remind, this, position, 0))
        holder.binding.lockedMark.setOnClickListener(ActionClickListener6(18, lockFlag, context))
        holder.binding.cardLayout.setOnLongClickListener(BulkModeLongClickListener(context, this, 1))
    }

    /**
     * The state here is shared by every adapter instance: selectMode switches binding between the
     * normal and the selection layout, and the two id lists collect the selected reminders and the
     * selected repeating ones while rows are bound.
     */
    companion object {
        @JvmField
        var selectMode = 0

        @JvmField
        val selectedIds = ArrayList<Long>()

        @JvmField
        val selectedRepeatIds = ArrayList<Long>()

        /**
         * Shows one of 17 encouragement strings as a short toast.
         */
        @JvmStatic
        fun showCheerMessage(context: Context) {
            // cheerMessage defaults to 1, so the toast appears unless the setting was changed.
            val sharedPreferences = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
            val cheerMessage = sharedPreferences?.getInt("cheerMessage", 1)
            if (cheerMessage == 1) {
                // random() on 0..16 includes both ends, giving 17 equally likely outcomes; 0 falls
                // to the else branch and shows cheer0.
                val message = when ((0..16).random()) {
                    1 -> context.getString(R.string.cheer1)
                    2 -> context.getString(R.string.cheer2)
                    3 -> context.getString(R.string.cheer3)
                    4 -> context.getString(R.string.cheer4)
                    5 -> context.getString(R.string.cheer5)
                    6 -> context.getString(R.string.cheer6)
                    7 -> context.getString(R.string.cheer7)
                    8 -> context.getString(R.string.cheer8)
                    9 -> context.getString(R.string.cheer9)
                    10 -> context.getString(R.string.cheer10)
                    11 -> context.getString(R.string.cheer11)
                    12 -> context.getString(R.string.cheer12)
                    13 -> context.getString(R.string.cheer13)
                    14 -> context.getString(R.string.cheer14)
                    15 -> context.getString(R.string.cheer15)
                    16 -> context.getString(R.string.cheer16)
                    else -> context.getString(R.string.cheer0)
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }

        // Current date and time as a yyyyMMddHHmmss number
        @JvmStatic
        fun currentTimestamp(): Long {
            val date = LocalDate.now()
            val time = LocalTime.now()
            // LocalDate.toString always gives yyyy-MM-dd and LocalTime.toString starts with HH:mm,
            // so fixed substrings pick out the parts.
            val dateString = date.toString()
            val timeString = time.toString()
            val year = dateString.substring(0, 4)
            val month = dateString.substring(5, 7)
            val day = dateString.substring(8, 10)
            val hour = timeString.substring(0, 2)
            val minute = timeString.substring(3, 5)
            var second: String
            // LocalTime.toString drops the seconds when seconds and nanoseconds are both zero,
            // leaving only HH:mm. In that case the seconds are read again from a fresh clock value
            // and padded to two digits, so 7 becomes 07. Otherwise characters 6 and 7 hold the
            // seconds.
            if (timeString.length < 8) {
                second = LocalTime.now().second.toString()
                when (second.length) {
                    1 -> second = "0$second"
                    2 -> {}
                    else -> second = (10..99).random().toString()
                }
            } else {
                second = timeString.substring(6, 8)
            }
            // The 4+2+2+2+2+2 digits give a 14-digit yyyyMMddHHmmss value, well within Long range.
            return (year + month + day + hour + minute + second).toLong()
        }

        // Short labels go into the compact label view, longer ones into the wide one
        @JvmStatic
        fun setDayLabel(
            label: String,
            holder: ViewHolder,
            past: Int,
            short: Int,
            language: String,
            context: Context,
            pastColor: Int,
            normalColor: Int
        ) {
            // Replacing spaces with hyphens keeps the length, so the checks compare the label's
            // character count. With short 1, a label under 6 characters, or under 7 when language
            // is th, goes to dayLabelShort; anything else, and any label with short 0, uses the
            // wide dayLabel.
            val hyphenated = label.replace(" ", "-")
            val margin = context.resources.getDimensionPixelSize(R.dimen.marg30)
            if (language == "th" && short == 1 && hyphenated.length < 7 || short == 1 && hyphenated.length < 6) {
                val binding = holder.binding
                binding.dayLabelShort.text = label
                binding.dayLabelShort.visibility = View.VISIBLE
                binding.dayLabel.visibility = View.GONE
                val memoExcerpt = binding.memoExcerpt
                // The memo excerpt is re-anchored to end at whichever label is visible, with the
                // marg30 margin, and a layout pass is requested; the cast assumes the excerpt sits
                // in a ConstraintLayout.
                val layoutParams = memoExcerpt.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.endToStart = binding.dayLabelShort.id
                layoutParams.marginEnd = margin
                memoExcerpt.requestLayout()
            } else {
                val binding = holder.binding
                binding.dayLabel.text = label
                binding.dayLabel.visibility = View.VISIBLE
                binding.dayLabelShort.visibility = View.GONE
                val memoExcerpt = binding.memoExcerpt
                val layoutParams = memoExcerpt.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.endToStart = binding.dayLabel.id
                layoutParams.marginEnd = margin
                memoExcerpt.requestLayout()
            }
            // Both label views get the same colour: the past colour when past is 1, the normal
            // colour otherwise.
            if (past == 1) {
                holder.binding.dayLabel.setTextColor(pastColor)
                holder.binding.dayLabelShort.setTextColor(pastColor)
                return
            }
            holder.binding.dayLabel.setTextColor(normalColor)
            holder.binding.dayLabelShort.setTextColor(normalColor)
        }

        /**
         * Cancels the notifications of one reminder, using ids derived from the id times 10000, as
         * callCancelRepAlarm does.
         */
        @JvmStatic
        fun cancelNotifications(
            id: Long,
            repeat: Int,
            preAlarm: Int,
            context: Context,
            count: Int,
            multiRepDays: String?
        ) {
            var mainId = id.toInt() * 10000
            val alertId = mainId + 100
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A non-repeating reminder uses the base id and the base plus 5000.
            if (repeat == 0) {
                manager.cancel(mainId)
                manager.cancel(mainId + 5000)
            } else {
                var subId = mainId + 5000
                // For repeats, the base and the base plus 5000 are cancelled only when
                // multiRepDays is non-blank. The loop then cancels count + 1 ids in each range,
                // because 0..count includes count: with id 2 and count 2 that is 20001 to 20003
                // and 25001 to 25003.
                if (multiRepDays != null && !multiRepDays.isBlank()) {
                    manager.cancel(mainId)
                    manager.cancel(subId)
                }
                var notifyId = mainId
                for (index in 0..count) {
                    notifyId++
                    manager.cancel(notifyId)
                    subId++
                    manager.cancel(subId)
                }
            }
            // mainId is unchanged up to here, so a pre-alarm cancels the base plus 100 and the
            // base plus 5100.
            if (preAlarm != 0) {
                manager.cancel(alertId)
                mainId += 5100
                manager.cancel(mainId)
            }
        }

        /**
         * Stops RingService, then rebuilds the PendingIntent with the request code RingService
         * reports and the receiver intent. PendingIntents match by request code and intent, so
         * cancelling this one also removes any AlarmManager alarm set with an equal PendingIntent.
         * The notification with that id is cancelled last.
         */
        @JvmStatic
        fun stopRinging(context: Context, alarmManager: AlarmManager, notificationManager: NotificationManager) {
            context.stopService(Intent(context, RingService::class.java))
            val ringId = RingService.currentNotifyId
            val broadcast = PendingIntent.getBroadcast(
                context, ringId,
                Intent(context, NotificationAfterAlarmReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            if (broadcast != null) {
                broadcast.cancel()
                alarmManager.cancel(broadcast)
            }
            notificationManager.cancel(ringId)
        }
    }
}
