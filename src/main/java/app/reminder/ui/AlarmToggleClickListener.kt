/*
 * Handles a tap on a reminder row's alarm switch. When the row may be toggled, mode 1 turns the
 * alarm off by cancelling its alarms through ReminderHelper and updating the record through the
 * activity, optionally after a confirm dialog whose choice can be kept in SharedPreferences. Mode
 * 2 turns it back on: it rebuilds the main alarm, an optional pre-alarm and any number of advance
 * "soon" alarms from the reminder fields, works out the next repeat date, and hands the result to
 * callReOnButton. Mode 2 checks the activity's limitReached flag before scheduling and clears it
 * at the end when it is set. When toggling is not allowed, a one-time game dialog or a snackbar is
 * shown instead.
 */
package app.reminder.ui

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.callbacks.callReOnButton
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.receiver.AlarmReceiver
import com.daltedex.reminderflex.receiver.SoonReceiver
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

/**
 * Every field of one reminder row is passed in through the constructor, so the click acts on these
 * values rather than rereading the record. mode selects switching off (1) or on (2), and isEnabled
 * or isLocked decide whether the toggle is allowed at all.
 */
class AlarmToggleClickListener(private val isEnabled: Boolean, private val isLocked:Boolean, private val holder: ReminderAdapter.ViewHolder,
                               private val mode:Int, private val prefs: SharedPreferences, private val adapter: ReminderAdapter,
                               private val context: Context, private val itemId: Long, private val alarmManager: AlarmManager,
                               private val preAlarmMinutes:Int, private val reminderType:Int, private val soonMinutes:String?,
                               private val activity: MainActivity, private val title:String, private val memo:String, private val ymd: String,
                               private val time: String, private val ringSetting: Int, private val repeatFlag: Int, private val rep2Date: String
                               , private val repeatMode:Int, private val vibe:Int, private val alarmDuration:Int?, private val alarmVolume:Int?,
                               private val toneName:String?, private val ttsInAdvance:Int?, private val repeatDays:String?, private val soundMode:Int,
                               private val dailyFlag:Int?, private val weeklyFlag:Int?, private val monthlyFlag:Int?, private val yearlyFlag:Int?,
                               private val alarmClockFlag:Int?, private val multiRepDays:String, private val lastRepDate:String?, private val repeatCount:Int?,
                               private val repeatUntil:String?,private val repeatInterval:Int?, private val repeatSuffix:String?, private val position:Int
                                 , private val anchorView: android.view.View
): View.OnClickListener {


    // Gives haptic feedback, then either runs the off or on logic for the row or, when neither
    // isEnabled nor isLocked is true, takes the upsell path. Any mode other than 1 or 2 only
    // re-enables the switch and refreshes the row.
    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

        when{
            isEnabled || isLocked -> {
                // The switch is disabled while the work runs so a second tap cannot start a
                // parallel cancel or reschedule; it is re-enabled at the end of this branch.
                holder.binding.alarmSwitch.isEnabled = false
                when(mode){
                    1 -> {
                        // A stored 1 means confirmation is skipped and the alarms are cancelled at
                        // once; a missing key reads as 0 and shows the dialog.
                        val hideConfirmDialog = prefs.getInt("hideOnOffConfirmDialog",0)
                        val alarmManager = alarmManager
                        //すでにalarmが有効状態のときの処理
                        if (hideConfirmDialog == 1) {
                            // Cancels the alarms tied to this reminder, then the activity updates
                            // the stored record. These two calls match the pause handler below, so
                            // both paths leave the same state.
                            ReminderHelper.cancelAlarms(context, itemId, alarmManager, preAlarmMinutes, reminderType, 0, soonMinutes)
                            activity.updateReminder(0, soonMinutes, itemId, 0, 2)
                        } else {
                            // カスタムダイアログを作成
                            val dialog = Dialog(context)
                            dialog.setContentView(R.layout.confirm_dialog)
                            // ColorDrawable(0) is a fully transparent color, so only the layout's
                            // own background is visible instead of the default dialog frame.
                            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                            val dontShowAgainCheckBox =
                                dialog.findViewById<CheckBox>(R.id.dontShowAgainCheckBox)
                            val cancel =
                                dialog.findViewById<TextView>(R.id.cancelForConfirmDialog)
                            val pause = dialog.findViewById<TextView>(R.id.pauseBtnForConfirmDialog)
                            // Cancel leaves the alarms untouched and only closes the dialog.
                            cancel.setOnClickListener {
                                if (dontShowAgainCheckBox.isChecked) {
                                    val editor = prefs.edit()
                                    editor.putInt("hideOnOffConfirmDialog", 0)
                                    editor.apply()
                                }
                                dialog.cancel()
                            }
                            // Pause does the same cancel and update as the no-dialog path. When
                            // the checkbox is ticked, it first stores 1 so later taps skip this
                            // dialog.
                            pause.setOnClickListener {
                                if (dontShowAgainCheckBox.isChecked) {
                                    val editor = prefs.edit()
                                    editor.putInt("hideOnOffConfirmDialog", 1)
                                    editor.apply()
                                }
                                ReminderHelper.cancelAlarms(context, itemId, alarmManager, preAlarmMinutes, reminderType, 0, soonMinutes)
                                activity.updateReminder(0, soonMinutes,itemId, 0, 2)
                                dialog.cancel()
                            }
                            dialog.setCancelable(true)
                            // show() does not block, so the switch re-enabling and row refresh
                            // below run while the dialog is still open, before either button is
                            // pressed.
                            dialog.show()
                        }
                    }
                    2 -> {


                        val soundMode = soundMode
                        val multiRepDays2 = multiRepDays
                        val lastRepDate = lastRepDate
                        var new_nextRD = rep2Date
                        // isUsed is 1 only when the flag matching repeatMode is 1: mode 0 checks
                        // dailyFlag, mode 1 checks monthlyFlag and mode 2 checks weeklyFlag. A
                        // null flag or any other mode gives 0.
                        val isUsed: Int = when(repeatMode){
                            0 -> {
                                if(dailyFlag==1)1 else 0
                            }
                            1 -> {
                                if(monthlyFlag==1)1 else 0
                            }
                            2 -> {
                                if(weeklyFlag==1)1 else 0
                            }
                            else -> {0}
                        }
                        // Reminders dated before today plus eight days count as near. A date seven
                        // days ahead is before this limit and gives proumimate 1; a date eight
                        // days ahead does not.
                        val eight = LocalDate.now().plusDays(8L)
                        // ymd must match the pattern yyyy-MM-dd EEE with English day
                        // abbreviations; any other text makes parse throw.
                        val AdqD = LocalDate.parse(ymd, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))
                        var shouldUpdateAd = 0
                        var AdsQD = AdqD
                        // The text before the first "." or "," must be an integer. Without either,
                        // indexOfFirst returns -1 and substring throws.
                        if(soonMinutes != null && soonMinutes != ""){
                            val s1 = soonMinutes.indexOfFirst { it == '.' || it == ',' }
                            // Only the first entry sets the offset. For "2,30." s1 is 1 and the
                            // separator is a comma, so 2 × 1440 = 2880 and h1 is 2 days. For
                            // "30.15." the value is 30 × 1 = 30, which falls to 1 day.
                            val new_soonOpt = soonMinutes.substring(0, s1).toInt() * (if (soonMinutes[s1] == ',') 1440 else 1)
                            val h1 = when(new_soonOpt){
                                2880 -> 2L
                                4320 -> 3L
                                5760 -> 4L
                                7200 -> 5L
                                10080 -> 7L
                                20160 -> 14L
                                else -> 1L
                            }
                            // AdsQD is the reminder date moved back by h1 days. asoonProumimate
                            // uses it, so soon alarms are scheduled only when that earlier date is
                            // inside the eight-day window.
                            AdsQD = AdqD.minusDays(h1)
                            shouldUpdateAd = 1
                        }
                        val proumimate = if(AdqD.isBefore(eight)){1}else{0}
                        val asoonProumimate = if(shouldUpdateAd == 1 && AdsQD.isBefore(eight)){1}else{0}

                        // A fresh AlarmManager from the activity serves all scheduling in this
                        // mode; the constructor's alarmManager is only used for cancelling in mode
                        // 1.
                        val am = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        // Fixed offsets read year, month and day from ymd, and hour and minute
                        // from time, so time must start with HH:mm. For "09:45", R_T_h is 9 and
                        // R_T_m is 45.
                        val R_Y = ymd.substring(0, 4).toInt()
                        val R_M = ymd.substring(5, 7).toInt()
                        val R_D = ymd.substring(8, 10).toInt()
                        val R_T_h = time.substring(0, 2).toInt()
                        val R_T_m = time.substring(3, 5).toInt()

                        // Request codes derive from the item id. Item 7 gives 70000 for the main
                        // alarm, 70100 for the pre-alarm, and 70201, 70202 and so on for soon
                        // alarms, so each kind can be replaced or cancelled on its own.
                        val new_alarmId = itemId.toInt() * 10000
                        val soon_alarmId = itemId.toInt()*10000 + 200
                        val presoon_alarmId = itemId.toInt()*10000 + 100

                        val cal = Calendar.getInstance()
                        cal.timeInMillis = System.currentTimeMillis()
                        cal.set(Calendar.YEAR, R_Y)
                        // Calendar months are zero-based, so month 5 in ymd is stored as 4.
                        cal.set(Calendar.MONTH, R_M-1)
                        cal.set(Calendar.DAY_OF_MONTH, R_D)
                        cal.set(Calendar.HOUR_OF_DAY, R_T_h)
                        cal.set(Calendar.MINUTE, R_T_m)
                        cal.set(Calendar.SECOND, 0)
                        // The millisecond field, which still holds the current time's
                        // milliseconds, is replaced by a random value from 1 to 999, so the fire
                        // time lands within the first second of the set minute.
                        val milli2 = (1..999).random()
                        cal.set(Calendar.MILLISECOND, milli2)

                        val alarmIntent = Intent(activity, MainActivity::class.java)
                        // This activity PendingIntent uses request code 0. It is passed to
                        // scheduleReminderAlarms and also serves as the AlarmClockInfo show intent
                        // for soon alarms; FLAG_UPDATE_CURRENT keeps one shared instance.
                        val pendingIntent = PendingIntent.getActivity(activity, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)


                        //メインアラームを登録
                        activity.scheduleReminderAlarms(
                                alarmManager = am,
                                alarmId = new_alarmId,
                                REMINDER_TITLE = title,
                                REMINDER_MEMO = memo,
                                REMINDER_TYPE = repeatMode,
                                REMINDER_REPEAT = repeatFlag,
                                baseIdlong = itemId.toInt().toLong(),
                                alertreqcode = reminderType,
                                vibe = vibe,
                                ringSetting = ringSetting,
                                DURATION_SETTING = alarmDuration,
                                alarmVolume = alarmVolume,
                                toneName = toneName,
                                YMD_SETTING = ymd,
                                TIME_SETTING = time,
                                isUsed = isUsed,
                                repeatYearlyConfig = yearlyFlag,
                                pendingIntent = pendingIntent,
                                cal = cal,
                                id = new_alarmId,
                                notifyFirst = proumimate,
                                clockMode = soundMode,
                                soonMinutes = soonMinutes,
                        )


                        // The intent is created even when no pre-alarm is set; it is only filled
                        // and scheduled inside the condition below.
                        val intentPre = Intent(activity, AlarmReceiver::class.java)
                        if(preAlarmMinutes != 0 && activity.limitReached == 0){

                            // Known lead times map to fixed labels; any other nonzero value uses
                            // the generic coming-soon string.
                            val preAlMsg = when(preAlarmMinutes){
                                120 -> activity.getString(R.string.in2h)
                                60 -> activity.getString(R.string.in1h)
                                30 -> activity.getString(R.string.in30m)
                                15 -> activity.getString(R.string.in15m)
                                10 -> activity.getString(R.string.in10m)
                                5 -> activity.getString(R.string.in5m)
                                else -> activity.getString(R.string.comingsoon)
                            }

                            // The pre-alarm carries the lead-time label as its title and the
                            // reminder title as its memo.
                            intentPre.putExtra("ntitle", preAlMsg)
                                    .putExtra("memo", title)
                                    .putExtra("alarmId", presoon_alarmId)
                                    .putExtra("alertType", repeatMode)
                                    .putExtra("cRepeat2", repeatFlag)
                                    .putExtra("baseIdlong", itemId.toInt().toLong())
                                    .putExtra("vibe", vibe)
                                    .putExtra("preAlarm", preAlarmMinutes)
                                    .putExtra("alDur", alarmDuration)
                                    .putExtra("alVol", alarmVolume)
                                    .putExtra("alTone", toneName)
                            val pendingIntentPre = PendingIntent.getBroadcast(activity, presoon_alarmId, intentPre, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                            // With preAlarmMinutes 30, the pre-alarm fires 30 × 60000 = 1,800,000
                            // ms before the main time.
                            val alTime = cal.timeInMillis - (preAlarmMinutes * 60000)
                            // Pre-alarms already in the past are skipped, as are those for
                            // reminders outside the eight-day window.
                            if(alTime > System.currentTimeMillis() && (proumimate == 1 && activity.limitReached == 0)) {
                                try {
                                    // From Android 12, exact alarms need permission. Without it
                                    // the alarm is set inexact with set(), which the system may
                                    // delay. Older versions always get an exact alarm that is
                                    // allowed while idle.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        val canExact = am.canScheduleExactAlarms()

                                        if (canExact) {
                                            am.setExactAndAllowWhileIdle(
                                                AlarmManager.RTC_WAKEUP,
                                                alTime,
                                                pendingIntentPre)
                                        } else {
                                            am.set(AlarmManager.RTC_WAKEUP, alTime, pendingIntentPre)
                                        }
                                    } else {
                                        am.setExactAndAllowWhileIdle(
                                            AlarmManager.RTC_WAKEUP,
                                            alTime,
                                            pendingIntentPre)
                                    }
                                } catch (e: IllegalStateException) {
                                    // AlarmManager throws IllegalStateException when the app holds
                                    // too many alarms. The failure is logged, the user is told,
                                    // and this pre-alarm's PendingIntent is cancelled and removed
                                    // from AlarmManager.
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                    activity.showLimitDialog()
                                    if(pendingIntentPre != null){
                                        pendingIntentPre.cancel()
                                        am.cancel(pendingIntentPre)
                                    }
                                }
                            }
                        }



                        // Day options ("7," etc.) become minute values, then the list is split on "."
                        val listSoonModeOfConfirm = if(soonMinutes != null && soonMinutes != ""){
                            var soonMinutesReported = soonMinutes
                            soonMinutesReported = soonMinutesReported.replace("7,","10080.")
                            soonMinutesReported = soonMinutesReported.replace("5,","7200.")
                            soonMinutesReported = soonMinutesReported.replace("3,","4320.")
                            soonMinutesReported = soonMinutesReported.replace("2,","2880.")
                            soonMinutesReported = soonMinutesReported.replace("1,","1440.")
                            // If the original text had a comma, any commas left after the mappings
                            // also become separators. Without a comma, the text already uses only
                            // dots and is taken as it is. For example, "2,15." becomes "2880.15."
                            // and splits into 2880 and 15.
                            soonMinutesReported = if(soonMinutes.contains(",")){
                                soonMinutesReported.replace(",",".")
                            }else{
                                soonMinutes
                            }
                            soonMinutesReported.split(".").filter { it.isNotEmpty() }
                        }else {
                            null
                        }

                        if(listSoonModeOfConfirm != null){
                            // soonId is incremented before use, so the first option gets
                            // soon_alarmId + 1 and each later option gets the next code.
                            var soonId = soon_alarmId
                            for (soonOpt in listSoonModeOfConfirm) {
                                soonId++
                                val csMin = soonOpt.toInt()
                                // Each option becomes a separate broadcast to SoonReceiver
                                // carrying its own minute lead, so three options produce three
                                // alarms.
                                val intentSoon = Intent(activity, SoonReceiver::class.java)
                                        .putExtra("ntitle", title)
                                        .putExtra("csMin", csMin)
                                        .putExtra("alarmId", soonId)
                                        .putExtra("alertType", repeatMode)
                                        .putExtra("ttsInAdv", ttsInAdvance)
                                val pendingIntentSoon = PendingIntent.getBroadcast(activity, soonId, intentSoon, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                                // A 2880-minute option fires 2880 × 60000 ms, which is two days,
                                // before the main time.
                                val soonTime = cal.timeInMillis - (csMin * 60000)
                                // Each soon alarm must be in the future, the date moved back by
                                // the first option must fall in the eight-day window, and
                                // limitReached must be 0.
                                if(soonTime > System.currentTimeMillis() && (asoonProumimate == 1 && activity.limitReached == 0)) {
                                    try {
                                        // With alarmClockFlag 1, the soon alarm is registered as
                                        // an alarm clock whose show intent opens MainActivity;
                                        // otherwise it is an exact alarm allowed while idle. Both
                                        // fall back to inexact set() on Android 12 and later when
                                        // exact alarms are not permitted.
                                        if (alarmClockFlag == 1) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                if (am.canScheduleExactAlarms()) {
                                                    am.setAlarmClock(
                                                        AlarmManager.AlarmClockInfo(soonTime, pendingIntent),
                                                        pendingIntentSoon)
                                                } else {
                                                    am.set(AlarmManager.RTC_WAKEUP, soonTime, pendingIntentSoon)
                                                }
                                            } else {
                                                am.setAlarmClock(
                                                    AlarmManager.AlarmClockInfo(soonTime, pendingIntent),
                                                    pendingIntentSoon)
                                            }
                                        } else {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                if (am.canScheduleExactAlarms()) {
                                                    am.setExactAndAllowWhileIdle(
                                                        AlarmManager.RTC_WAKEUP,
                                                        soonTime,
                                                        pendingIntentSoon)
                                                } else {
                                                    am.set(AlarmManager.RTC_WAKEUP, soonTime, pendingIntentSoon)
                                                }
                                            } else {
                                                am.setExactAndAllowWhileIdle(
                                                    AlarmManager.RTC_WAKEUP,
                                                    soonTime,
                                                    pendingIntentSoon)
                                            }
                                        }
                                    } catch (e: IllegalStateException) {
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                        activity.showLimitDialog()
                                        // On failure, every soon request code from soon_alarmId +
                                        // 1 up to the list size is rebuilt and cancelled,
                                        // including ones not yet reached. The break then stops the
                                        // loop so no further options are tried.
                                        var cancelId = soon_alarmId
                                        repeat(listSoonModeOfConfirm.size) {
                                            cancelId++
                                            val pendingIntentCancel = PendingIntent.getBroadcast(activity, cancelId, intentSoon, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                                            if(pendingIntentSoon != null){
                                                pendingIntentSoon.cancel()
                                                am.cancel(pendingIntentCancel)
                                            }
                                        }
                                        break
                                    }
                                }
                            }
                        }

                        // For a non-repeating reminder, both next dates stay equal to rep2Date.
                        var new_nextAlD = new_nextRD
                        if(repeatFlag != 0){
                            // computeNextDateStrings returns a pair: first the next repeat date
                            // text, then the next alarm date text.
                            val computeResult = ReminderHelper.computeNextDateStrings(
                                repeatFlag,
                                new_nextRD,
                                repeatDays,
                                ymd,
                                time,
                                multiRepDays2,
                                repeatCount,
                                repeatUntil,
                                ringSetting,
                                repeatInterval,
                                activity.isPremium,
                                soundMode,
                                repeatSuffix,
                            )
                            val applyMultiDate = computeResult.first
                            new_nextAlD = computeResult.second

                            // Only a last repeat date of exactly 14 characters, the length of
                            // yyyy-MM-dd EEE, is compared; otherwise the computed date is applied
                            // directly.
                            if(lastRepDate != null && lastRepDate.isNotBlank() && lastRepDate.length == 14){

                                // The first 14 characters of the computed text are parsed as the
                                // date, so that text must begin with the same pattern.
                                val conv1 = applyMultiDate.substring(0, 14)
                                val belowLD = LocalDate.parse(lastRepDate,
                                        DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))
                                val nRDLD = LocalDate.parse(conv1,
                                        DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))

                                // True when the last allowed repeat date comes before the next
                                // computed date, meaning no further occurrence fits.
                                val forbelow2 = belowLD.isBefore(nRDLD)

                                when{
                                    // The next date lies after the last repeat date
                                    forbelow2 -> {
                                        // In that case the main alarm is registered again with
                                        // REMINDER_REPEAT 100 in place of repeatFlag, and
                                        // new_nextRD keeps its earlier value.
                                        activity.scheduleReminderAlarms(
                                                alarmManager = am,
                                                alarmId = new_alarmId,
                                                REMINDER_TITLE = title,
                                                REMINDER_MEMO = memo,
                                                REMINDER_TYPE = repeatMode,
                                                REMINDER_REPEAT = 100,
                                                baseIdlong = itemId.toInt().toLong(),
                                                alertreqcode = reminderType,
                                                vibe = vibe,
                                                ringSetting = ringSetting,
                                                DURATION_SETTING = alarmDuration,
                                                alarmVolume = alarmVolume,
                                                toneName = toneName,
                                                YMD_SETTING = ymd,
                                                TIME_SETTING = time,
                                                isUsed = isUsed,
                                                repeatYearlyConfig = yearlyFlag,
                                                pendingIntent = pendingIntent,
                                                cal = cal,
                                                id = new_alarmId,
                                                notifyFirst = proumimate,
                                                clockMode = soundMode,
                                                soonMinutes = soonMinutes,
                                        )
                                    }
                                    else -> {
                                        // Otherwise the computed date becomes the next repeat
                                        // date.
                                        new_nextRD = applyMultiDate
                                    }
                                }
                            }else{
                                new_nextRD = applyMultiDate
                            }

                        }
                        // limitReached is read here, after all scheduling. When it is set, the
                        // record update is skipped and the flag is cleared, so the next toggle
                        // starts with it at 0.
                        if(activity.limitReached == 0){
                            // The update runs in the activity's lifecycle scope, so it may finish
                            // after onClick returns and is cancelled if the activity is destroyed.
                            // A null soon list is sent as an empty list.
                            activity.lifecycleScope.launch { callReOnButton(itemId, new_nextRD, new_nextAlD, repeatFlag, listSoonModeOfConfirm.orEmpty(), preAlarmMinutes,activity) }
                        }else{
                            activity.limitReached = 0
                        }
                    }
                }
                // Runs for both modes once their work is started. notifyItemChanged rebinds the
                // row at position so the switch is drawn again from the adapter's data.
                holder.binding.alarmSwitch.isEnabled = true
                adapter.notifyItemChanged(position)

            }
            else -> {
                // The first disallowed tap stores the flag and shows the game dialog once; every
                // later tap shows the snackbar.
                if(prefs.getInt("showGameDialogForFirstTimeForOnOffBtn",0) == 0){
                    prefs.edit().putInt("showGameDialogForFirstTimeForOnOffBtn", 1).apply()
                    activity.showGameDialog(context)
                }else{

                    // context must be a MainActivity here, because the cast throws otherwise.
                    val showDialog = (context as MainActivity).getString(R.string.pro_only)
                    val snackbar = Snackbar.make(
                        anchorView,
                        showDialog,
                        Snackbar.LENGTH_LONG
                    )
                    // The snackbar action is handled by SettingsLinkListener.
                    snackbar.setAction(R.string.pro_only_action, SettingsLinkListener(context, 1))
                    snackbar.show()
                }
            }

        }
    }
}
