/*
 * Groups the dialog helpers of the reminder screens with the date and alarm logic for repeating
 * reminders. The instance methods show the overlay-permission and help-page dialogs, check that
 * text-to-speech starts, and store a list position. The companion functions keep no fields; they
 * reach the ObjectBox store, the AlarmManager and the Context passed to them. nextRepeatTime moves
 * a date one step along a numbered repeat type, and skipPublicHolidays calls it until a date has
 * no PubHoli row with myHoli 1. The three compute functions combine the clock with stored
 * "yyyy-MM-dd EEE HH:mm" texts, the layout formatDateWithWeekday writes, and return both the
 * holiday-shifted and the raw next date. scheduleAlarm first clears a reminder's old
 * PendingIntents through cancelAlarms, and both use the same request-code layout.
 */
package com.daltedex.reminderflex.model

import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.Dialog
import android.app.PendingIntent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.receiver.AlarmReceiver
import com.daltedex.reminderflex.receiver.RepeatReceiver
import com.daltedex.reminderflex.receiver.SoonReceiver
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.launch
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Locale

/**
 * Has no fields, so an instance mainly serves as the reference that requestOverlayPermission and
 * setupWebView hand on to AppOpsWatcher and ShareWebViewClient.
 */
class ReminderHelper {

    /**
     * Shows the explanation dialog only while drawing over other apps is not yet allowed. Both
     * branches end in requestOverlayPermission, so when the permission is already granted the
     * system settings screen opens directly, without the dialog first.
     */
    fun checkOverlayPermission(activity: FragmentActivity, listener: AppCompatActivity) {

            if (!Settings.canDrawOverlays(activity)) {
                val dialog = Dialog(activity)
                dialog.setContentView(R.layout.overlay_permisson_dialog)

                // A transparent window background hides the default dialog frame, so only the
                // layout's own drawing shows.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                val okBtn = dialog.findViewById<Button>(R.id.ovdOKBtn)
                val ovdWebView = dialog.findViewById<WebView>(R.id.ovdWebview)


                // Only the language code is compared, so every Chinese variant gets the same page,
                // and any language without its own page gets the English one.
                if(Locale.getDefault().language=="ja"){
                    ovdWebView.loadUrl("file:///android_asset/overlay_ja.html")
                }else if(Locale.getDefault().language=="zh"){
                    ovdWebView.loadUrl("file:///android_asset/overlay_zh_t.html")
                }else if(Locale.getDefault().language=="th"){
                    ovdWebView.loadUrl("file:///android_asset/overlay_th.html")
                }else{
                    ovdWebView.loadUrl("file:///android_asset/overlay_en.html")
                }

                // Dismisses first, so the dialog is gone before the settings screen is opened on
                // top of the activity.
                okBtn.setOnClickListener {

                    dialog.dismiss()

                    requestOverlayPermission(activity,listener)
                }

                // Not cancelable: back and outside taps do nothing, so the OK button is the only
                // way out, and it always leads to the permission request.
                dialog.setCancelable(false)
                dialog.show()
            }else{
                requestOverlayPermission(activity,listener)
            }
        }


    /**
     * Opens one help page, chosen by value, in a large dialog with a WebView and a progress bar.
     * Values 1 to 41 each pick a topic, and a Japanese default locale gets the page under the ja
     * path. Value 7 also has a Thai page. Any other value, including 0 or a negative one, shows
     * the same page as value 2. The page is set up in a coroutine of lifecycleOwner's scope, which
     * runs on the main thread and does not start if that owner is already destroyed.
     */
    fun showCancelExplainDialog(value: Int, lifecycleOwner: LifecycleOwner, context: Context) {


        // The locale is read again at every call, so a change of the device language takes effect
        // the next time the dialog opens.
        val url = when(value){
            2 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/last-everymonth/"
                }else{
                    "https://help.example/last-everymonth/"
                }
            }
            1 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/rep_mulit_exp/"
                }else{
                    "https://help.example/rep_mulit_exp/"
                }
            }
            3 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/repeat-end-day-specify/"
                }else{
                    "https://help.example/repeat-end-day-specify/"
                }
            }
            4 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/category-feature/"
                }else{
                    "https://help.example/category-feature/"
                }
            }
            5 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/alarm-notification-tts-difference/"
                }else{
                    "https://help.example/alarm-notification-tts-difference/"
                }
            }
            6 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/stop-alarm/"
                }else{
                    "https://help.example/stop-alarm/"
                }
            }
            // The only topic with three page languages: Japanese, Thai, and the base page for
            // every other locale.
            7 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/how-to-cancel-pro/"
                }else if(Locale.getDefault().language == "th"){
                    "https://help.example/th/how-to-cancel-pro/"
                } else{
                    "https://help.example/how-to-cancel-pro/"
                }
            }
            8 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/how-to-use-optional-settings/"
                }else{
                    "https://help.example/how-to-use-optional-settings/"
                }
            }
            9 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/stop-snooze/"
                }else{
                    "https://help.example/stop-snooze/"
                }
            }
            10 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/how-to-use-this-app/"
                }else{
                    "https://help.example/how-to-use-this-app/"
                }
            }
            11 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/first-day-of-week-on-calender/"
                }else{
                    "https://help.example/first-day-of-week-on-calender/"
                }
            }
            12 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/how-to-use-checkbox/"
                }else{
                    "https://help.example/how-to-use-checkbox/"
                }
            }
            13 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/edit-done-history-what-is-this/"
                }else{
                    "https://help.example/edit-done-history-what-is-this/"
                }
            }
            14 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/how-to-use-list-widget/"
                }else{
                    "https://help.example/how-to-use-list-widget/"
                }
            }
            15 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/hide-some-tasks-from-the-list-page/"
                }else{
                    "https://help.example/hide-some-tasks-from-the-list-page/"
                }
            }
            16 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/add-a-task-in-active-list-without-alerting/"
                }else{
                    "https://help.example/add-a-task-in-active-list-without-alerting/"
                }
            }
            17 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/one-tap-snooze/"
                }else{
                    "https://help.example/one-tap-snooze/"
                }
            }
            18 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/default_value/"
                }else{
                    "https://help.example/default_value/"
                }
            }
            19 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/tts-to-speak-twice/"
                }else{
                    "https://help.example/tts-to-speak-twice/"
                }
            }
            20 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/tts-doesnt-speak/"
                }else{
                    "https://help.example/tts-doesnt-speak/"
                }
            }
            21 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/repeat-date-doesnt-change-automatically/"
                }else{
                    "https://help.example/repeat-date-doesnt-change-automatically/"
                }
            }
            22 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/replace-clone-with-recycle-on-done-tab/"
                }else{
                    "https://help.example/replace-clone-with-recycle-on-done-tab/"
                }
            }
            23 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/i-want-to-use-pre-alert-after-ver-6-9-yes-you-can/"
                }else{
                    "https://help.example/i-want-to-use-pre-alert-after-ver-6-9-yes-you-can/"
                }
            }
            24 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/change-tts-voice/"
                }else{
                    "https://help.example/change-tts-voice/"
                }
            }
            25 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/advance-while-repeating/"
                }else{
                    "https://help.example/advance-while-repeating/"
                }
            }
            26 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/remember_birthday/"
                }else{
                    "https://help.example/remember_birthday/"
                }
            }
            27 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/routine-with-rep-sno-speak/"
                }else{
                    "https://help.example/routine-with-rep-sno-speak/"
                }
            }
            28 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/time_signal_tts/"
                }else{
                    "https://help.example/time_signal_tts/"
                }
            }
            29 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/speechbtn_guide/"
                }else{
                    "https://help.example/speechbtn_guide/"
                }
            }
            30 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/ring-silent-mode/"
                }else{
                    "https://help.example/ring-silent-mode/"
                }
            }
            31 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/how-to-make-3-times-a-day-medicine-reminder/"
                }else{
                    "https://help.example/how-to-make-3-times-a-day-medicine-reminder/"
                }
            }
            32 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/save_money/"
                }else{
                    "https://help.example/save_money/"
                }
            }
            33 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/mymusic_as_alarmtone/"
                }else{
                    "https://help.example/mymusic_as_alarmtone/"
                }
            }
            34 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/input_suggest_function/"
                }else{
                    "https://help.example/input_suggest_function/"
                }
            }
            35 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/reminder-flex-privacy-policy/"
                }else{
                    "https://help.example/reminder-flex-privacy-policy"
                }
            }
            36 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/disclaimer/"
                }else{
                    "https://help.example/disclaimer/"
                }
            }
            37 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/publicholidayreminders/"
                }else{
                    "https://help.example/publicholidayreminders/"
                }
            }
            38 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/myholiday_skip/"
                }else{
                    "https://help.example/myholiday_skip/"
                }
            }
            39 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/long-press-bulk_operation/"
                }else{
                    "https://help.example/long-press-bulk_operation/"
                }
            }
            40 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/faq-about-buying-pro/"
                }else{
                    "https://help.example/faq-about-buying-pro/"
                }
            }
            41 -> {
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/bulk_change_date_for_work_shift/"
                }else{
                    "https://help.example/bulk_change_date_for_work_shift/"
                }
            }
            else -> {
                // Values outside 1 to 41 reuse the topic of value 2.
                if(Locale.getDefault().language == "ja"){
                    "https://help.example/ja/last-everymonth/"
                }else{
                    "https://help.example/last-everymonth/"
                }
            }
        }

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.cancel_explain_dialog)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val closeBtn = dialog.findViewById<ImageView>(R.id.closeVideoBtn)

        val webView = dialog.findViewById<WebView>(R.id.cancelWebview)
        val progressBar = dialog.findViewById<ProgressBar>(R.id.pBarForCW)

        closeBtn.setOnClickListener {
            dialog.dismiss()
        }

        // Sizes come from the current display metrics in pixels. For example, a 1080 by 2400
        // screen gives a 993 by 2160 dialog, since toInt drops the .6 of 993.6.
        val screenWidth = context.resources.displayMetrics.widthPixels
        val screenHeight = context.resources.displayMetrics.heightPixels

        val width = (screenWidth * 0.92).toInt()
        val height = (screenHeight * 0.90).toInt()
        dialog.window?.setLayout(width, height)

        // setupWebView does not suspend; the coroutine only ties the start of the load to the
        // owner's lifecycle scope.
        lifecycleOwner.lifecycleScope.launch {
            setupWebView(webView, url, context, progressBar)
        }

        // Cancelable: back or an outside tap closes the dialog just like the close icon.
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Opens the system screen where the user allows drawing over other apps for this package. It
     * then starts watching the system-alert-window app op for the same package through an
     * AppOpsWatcher, which receives this helper, both activities and the manager itself.
     * startActivity only hands the request to the system and returns, so the watcher is registered
     * while the settings screen is still opening. Any exception, such as no activity handling the
     * settings action, ends the method quietly. If startActivity throws, no watcher is registered.
     */
    fun requestOverlayPermission(activity: FragmentActivity, listener: AppCompatActivity) {

        try {
            // The package URI names this app's own entry in the settings list, the same package
            // name that is watched below.
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:com.daltedex.reminderflex")
            )

            activity.startActivity(intent)

            val appOpsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

            appOpsManager.startWatchingMode(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                "com.daltedex.reminderflex",
                AppOpsWatcher(this,activity,listener,appOpsManager)
            )

        } catch (_: Exception) {
        }

    }

    /**
     * Prepares the WebView for the page at url: JavaScript on, local file access off, then the
     * load starts and a ShareWebViewClient is attached. The client gets the URL, the context, this
     * helper and the progress bar. A null webView turns every step into a no-op through the safe
     * calls, so nothing loads and the progress bar is not handed to any client.
     */
    fun setupWebView(
        webView: WebView?,
        url: String,
        context: Context,
        progressBar: ProgressBar
    ) {


        val webSettings = webView?.settings

        webSettings?.javaScriptEnabled = true

        // File access off means file: URLs cannot be opened in this WebView, so it is meant for
        // remote help pages; the overlay dialog loads its asset pages through its own WebView
        // instead.
        webSettings?.setAllowFileAccess(false)

        webView?.loadUrl(url)

        webView?.webViewClient =
            ShareWebViewClient(url, context, this, progressBar)

    }

    /**
     * Calls onReady once the device's text-to-speech engine has started. Without a working engine
     * the system page that installs its voice data opens instead, and onReady is not called.
     */
    fun getTextToSpeechData(fragment: Fragment, onReady: () -> Unit) {
        // requireContext throws IllegalStateException if the fragment is not attached, so this may
        // only be called while it is.
        val context = fragment.requireContext()
        // lateinit lets the init listener, which runs after construction, refer to the instance
        // that this very constructor call creates.
        lateinit var tts: TextToSpeech
        // The engine is started only to read its status and is shut down inside the listener
        // before either outcome, so nothing is spoken and no engine stays bound.
        tts = TextToSpeech(context) { status ->
            tts.shutdown()
            if (status == TextToSpeech.SUCCESS) {
                onReady()
            } else {
                context.startActivity(Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA))
            }
        }
    }

    /**
     * Keeps, as "setReminderItemPosition", the row that the reminder due at [datetime] takes in the
     * active list (not done, in time order), so the list scrolls to it when it opens next.
     */
    fun saveNewReminderPosition(datetime: Long, id: Long, activity: Activity) {
        // Counts reminders with done 0 and a datetime strictly before the given one; that count is
        // the zero-based row of the new reminder. Example: three open reminders due earlier and
        // two due at the same instant give 3, because ties are not counted.
        val query = ObjectBox.store.boxFor(Remind::class.java)
            .query(RemindEntityInfo.doneProperty.equal(0).and(RemindEntityInfo.datetimeProperty.less(datetime)))
            .build()
        val position = query.count().toInt()
        // The query holds native resources, so it is closed as soon as the count is read.
        query.close()
        // apply writes the value in the background; readers in the same process see it at once
        // through the shared preferences object.
        activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit()
            .putInt("setReminderItemPosition", position).apply()
    }

    companion object {

        /**
         * Replaces the day of [date] by the preferred day of month, clamped to the month's length.
         */
        @JvmStatic
        fun adjustDayOfMonth(preferredDay: String?, date: LocalDate): LocalDate {
            // LocalDate.toString gives ISO text such as "2024-06-15", which the substrings cut
            // into "06-", "15" and "2024-06-". With preferredDay "31" the result is 2024-06-30;
            // with null the same date comes back.
            val dateStr = date.toString()
            val monthText = dateStr.substring(5, 8)
            val dayText = dateStr.substring(8, 10)
            val yearMonthText = dateStr.substring(0, 8)
            return LocalDate.parse(
                yearMonthText + clampDayOfMonth(preferredDay, monthText, dayText),
                DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
            )
        }

        /**
         * Only "29", "30" and "31" are kept as preferred days; they are shortened for months
         * that are too short. [monthPrefix] has the form "MM-".
         */
        @JvmStatic
        fun clampDayOfMonth(preferredDay: String?, monthPrefix: String, day: String): String {
            val dayOfMonth =
                if (preferredDay == "29" || preferredDay == "30" || preferredDay == "31") preferredDay else day
            // Matches on the joined text. "31" with "06-" gives "06-31" and so "30"; "30" with
            // "02-" gives "28"; "30" with "04-" matches nothing and stays "30".
            return when (monthPrefix + dayOfMonth) {
                "02-29", "02-30", "02-31" -> "28"
                "04-31", "06-31", "09-31", "11-31" -> "30"
                else -> dayOfMonth
            }
        }

        /**
         * Moves date forward while it matches a PubHoli row with myHoli 1. It steps with
         * nextRepeatTime and the reminder's own repeat settings, so the result stays on the repeat
         * pattern. A date without a match is returned unchanged. After a match, up to 101 stepped
         * dates are checked and the first free one is returned. If all of them match, the date one
         * step past the last checked one is returned. For a repeat type that nextRepeatTime leaves
         * as it is, a matched date never moves.
         */
        @JvmStatic
        fun skipPublicHolidays(
            date: LocalDate,
            repeatType: Int,
            repeatInterval: Int?,
            daysOfWeek: String
        ): LocalDate {
            var date1 = date
            // The date is compared as three integers: for example 2024-03-05 becomes "20240305"
            // and then 2024, 3 and 5, which must equal the year, month and day fields of a row.
            val dateStr = date.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US))
            val ymdStr = dateStr.substring(0, 4).toInt()
            val ym = dateStr.substring(4, 6).toInt()
            val ymd = dateStr.substring(6, 8).toInt()
            // Only the count is read, so the ordering by holiStamp has no effect on the result.
            val mHd = ObjectBox.store.boxFor(PubHoli::class.java)
                .query(
                    PubHoliEntityInfo.myHoliProperty.equal(1)
                        .and(PubHoliEntityInfo.holiYearProperty.equal(ymdStr))
                        .and(PubHoliEntityInfo.holiMonthProperty.equal(ym))
                        .and(PubHoliEntityInfo.holiDayProperty.equal(ymd))
                )
                .order(PubHoliEntityInfo.holiStampProperty, 0)
                .build()

            val mHdCount = mHd.count()
            mHd.close()
            if (mHdCount > 0) {
                // The date is taken to midnight before stepping, so the time of day plays no part
                // and toLocalDate drops it again.
                date1 = nextRepeatTime(
                    repeatType,
                    date.atStartOfDay(),
                    repeatInterval?.toLong(),
                    daysOfWeek
                ).toLocalDate()
                date1.toString()

                for (i in 0..100) {

                    // Each stepped date is checked with the same three-field query as the starting
                    // date.
                    val dateStr2 =
                        date1.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US))
                    val ymdStr2 = dateStr2.substring(0, 4).toInt()
                    val ym2 = dateStr2.substring(4, 6).toInt()
                    val ymd2 = dateStr2.substring(6, 8).toInt()
                    val mHd2 = ObjectBox.store.boxFor(PubHoli::class.java)
                        .query(
                            PubHoliEntityInfo.myHoliProperty.equal(1)
                                .and(PubHoliEntityInfo.holiYearProperty.equal(ymdStr2))
                                .and(PubHoliEntityInfo.holiMonthProperty.equal(ym2))
                                .and(PubHoliEntityInfo.holiDayProperty.equal(ymd2))
                        )
                        .order(PubHoliEntityInfo.holiStampProperty, 0)
                        .build()
                    val mHd2Count = mHd2.count()
                    mHd2.close()
                    if (mHd2Count <= 0) {
                        date1.toString()
                        return date1
                    }
                    date1 = nextRepeatTime(
                        repeatType,
                        date1.atStartOfDay(),
                        repeatInterval?.toLong(),
                        daysOfWeek
                    ).toLocalDate()
                    date1.toString()
                }
            }
            return date1
        }

        /**
         * Returns nextTime advanced by one occurrence of repeatType, keeping the time of day.
         * Fixed steps: 1 is one day, 3 is 7 days, 10 is 14, 21 is 21, 12 to 16 are 2 to 6 days, 4
         * is one month, 17, 18 and 19 are 2, 3 and 6 months, 5 is one year. Types 32 to 35 use
         * repeatInterval as days, weeks, months or years. Any type not listed, 11 and 22 to 31
         * among them, returns nextTime unchanged.
         */
        @JvmStatic
        fun nextRepeatTime(
            repeatType: Int,
            nextTime: LocalDateTime,
            repeatInterval: Long?,
            daysOfWeek: String?
        ): LocalDateTime {
            // The default interval of 2 only matters for types 32 to 35, and the dotted weekday
            // list is only read by type 20.
            val interval: Long = repeatInterval ?: 2
            val dowString: String = daysOfWeek ?: ""
            val nextTime2 =
                when (repeatType) {
                    1 -> {
                        nextTime.plusDays(1)
                    }

                    2 -> {
                        // Friday (5) goes 3 days on to Monday, Saturday (6) 2 days to Monday, and
                        // every other day, Sunday included, 1 day, so the result is always Monday
                        // to Friday.
                        if (nextTime.dayOfWeek.value == 5) {
                            nextTime.plusDays(3)
                        } else if (nextTime.dayOfWeek.value == 6) {
                            nextTime.plusDays(2)
                        } else {
                            nextTime.plusDays(1)
                        }
                    }

                    3 -> {
                        nextTime.plusDays(7)
                    }

                    4 -> {
                        // java.time clamps the day on month and year steps, so 2024-01-31 plus one
                        // month is 2024-02-29 and 2024-02-29 plus one year is 2025-02-28.
                        nextTime.plusMonths(1)
                    }

                    5 -> {
                        nextTime.plusYears(1)
                    }

                    // Types 6 to 9 take the first occurrence of the same weekday in the next month
                    // and add 0, 7, 14 or 21 days. Example, type 7 from Tuesday 2024-03-12: the
                    // first Tuesday of April 2024 is the 2nd, and plus 7 gives 2024-04-09.
                    6 -> {
                        nextMonthSameWeekday(nextTime)
                    }

                    7 -> {
                        nextMonthSameWeekday(nextTime).plusDays(7)
                    }

                    8 -> {
                        nextMonthSameWeekday(nextTime).plusDays(14)
                    }

                    9 -> {
                        nextMonthSameWeekday(nextTime).plusDays(21)
                    }

                    10 -> {
                        nextTime.plusDays(14)
                    }

                    12 -> {
                        nextTime.plusDays(2)
                    }

                    13 -> {
                        nextTime.plusDays(3)
                    }

                    14 -> {
                        nextTime.plusDays(4)
                    }

                    15 -> {
                        nextTime.plusDays(5)
                    }

                    16 -> {
                        nextTime.plusDays(6)
                    }

                    17 -> {
                        nextTime.plusMonths(2)
                    }

                    18 -> {
                        nextTime.plusMonths(3)
                    }

                    19 -> {
                        nextTime.plusMonths(6)
                    }

                    // The dotted list is split and empty parts dropped, so "1.3.5" gives [1, 3,
                    // 5]. From a Wednesday, findNextWeekday picks 5 and the result is the
                    // following Friday. TemporalAdjusters.next never returns the same day, so when
                    // only nextTime's own weekday is listed the result is one week later.
                    20 -> {
                        val sepDow = dowString.split(".").filterTo(ArrayList<String>()) { it.isNotEmpty() }
                        val nextWeekDayString =
                            findNextWeekday(nextTime, sepDow)
                        nextTime.with(TemporalAdjusters.next(nextWeekDayString))
                    }

                    21 -> {
                        nextTime.plusDays(21)
                    }

                    32 -> {
                        // Types 32 to 35 do their arithmetic in Long, so interval * 7 does not
                        // wrap for large intervals; an interval of 0 returns nextTime itself.
                        nextTime.plusDays(interval)
                    }

                    33 -> {
                        nextTime.plusDays(interval * 7)
                    }

                    34 -> {
                        nextTime.plusMonths(interval)
                    }

                    35 -> {
                        nextTime.plusYears(interval)
                    }

                    else -> {
                        nextTime
                    }
                }

            return nextTime2
        }

        /**
         * Keeps the time of day and returns the first date in the following month with the same
         * weekday; the ordinal week of the input is not kept. Example: Wednesday 2024-01-31 steps
         * to 2024-02-29, and the first Wednesday of February 2024 is the 7th.
         */
        @JvmStatic
        fun nextMonthSameWeekday(time: LocalDateTime): LocalDateTime {
            val weekDayNumber = time.dayOfWeek.value
            // dayOfWeek.value is always 1 (Monday) to 7 (Sunday), so the else branch is never
            // reached.
            val dayOfWeek = when (weekDayNumber) {
                1 -> DayOfWeek.MONDAY
                2 -> DayOfWeek.TUESDAY
                3 -> DayOfWeek.WEDNESDAY
                4 -> DayOfWeek.THURSDAY
                5 -> DayOfWeek.FRIDAY
                6 -> DayOfWeek.SATURDAY
                7 -> DayOfWeek.SUNDAY
                else -> DayOfWeek.MONDAY
            }
            // plusMonths runs before firstInMonth, so the day clamping done by the month step,
            // such as 31 into February, has no effect on the result.
            val newDate = time
                .plusMonths(1)
                .with(TemporalAdjusters.firstInMonth(dayOfWeek))
            return newDate
        }

        /**
         * Returns the listed weekday that follows ymdLocal's weekday within the week. When none is
         * later it wraps to the first positive entry, and an empty list gives Monday. Entries are
         * ISO numbers 1 to 7 as text; a non-numeric entry makes toInt throw NumberFormatException.
         * The nearest day is found only when the entries are in ascending order, since the first
         * greater entry wins.
         */
        @JvmStatic
        fun findNextWeekday(ymdLocal: LocalDateTime, splittedDays: ArrayList<String>): DayOfWeek {
            val today = ymdLocal.dayOfWeek.value

            // Example: Saturday (6) with [1, 3]. Nothing is above 6, so the wrap takes 1 and the
            // result is Monday, which callers then reach with TemporalAdjusters.next.
            var nextDay = splittedDays.firstOrNull { today.toInt() < it.toInt() }?.toInt()

            if (nextDay == null) {
                nextDay = splittedDays.firstOrNull { it.toInt() > 0 }?.toInt()
            }

            return when (nextDay) {
                1 -> DayOfWeek.MONDAY
                2 -> DayOfWeek.TUESDAY
                3 -> DayOfWeek.WEDNESDAY
                4 -> DayOfWeek.THURSDAY
                5 -> DayOfWeek.FRIDAY
                6 -> DayOfWeek.SATURDAY
                7 -> DayOfWeek.SUNDAY
                else -> DayOfWeek.MONDAY
            }
        }

        /**
         * Returns the listed weekday that comes before ymdLocal's weekday. When none does, it
         * takes the last positive entry, which for an ascending list is the latest day of the week
         * before. An empty list gives Monday.
         */
        @JvmStatic
        fun findPreviousWeekday(ymdLocal: LocalDateTime, splittedDays: ArrayList<String>): DayOfWeek {
            val today = ymdLocal.dayOfWeek.value
            // fold starts from 0 and keeps the last entry below today in list order. Example:
            // Wednesday (3) with [1, 2, 5]: 1 replaces 0, 2 replaces 1, 5 is not below 3, so 2
            // (Tuesday) remains.
            var previousDay = splittedDays.fold<String, Int?>(0) { max, day ->
                val currentDay = day.toInt()
                if (today > currentDay) {
                    currentDay
                } else {
                    max
                }
            }
            // No earlier entry this week. Example: Monday (1) with [3, 5] leaves 0, and the loop
            // then overwrites it with each positive entry, ending on 5 (Friday).
            if (previousDay == 0) {

                splittedDays.forEach { day ->
                    val theDay = day.toInt()
                    if (theDay > 0) previousDay = theDay
                }
            }

            return when (previousDay) {
                1 -> DayOfWeek.MONDAY
                2 -> DayOfWeek.TUESDAY
                3 -> DayOfWeek.WEDNESDAY
                4 -> DayOfWeek.THURSDAY
                5 -> DayOfWeek.FRIDAY
                6 -> DayOfWeek.SATURDAY
                7 -> DayOfWeek.SUNDAY
                else -> DayOfWeek.MONDAY
            }
        }

        /**
         * Returns 1 when ymdLocal's ISO weekday number is among the entries and 0 otherwise, an
         * empty list included; callers compare the result with 1.
         */
        @JvmStatic
        fun containsWeekday(ymdLocal: LocalDateTime, splittedDays: ArrayList<String>): Int {
            val today = ymdLocal.dayOfWeek.value

            return if (splittedDays.any { today == it.toInt() }) 1 else 0
        }

        /**
         * Request codes: the id for the repeat receiver, id * 10000 for the alarm,
         * the following ones for its repeats, +100 for the endless alarm and +201.. for pre-alerts.
         */
        @JvmStatic
        fun cancelAlarms(
            context: Context,
            baseId: Long,
            alarmManager: AlarmManager?,
            interval: Int,
            max: Int,
            infinityVr: Int,
            comSoon: String?
        ) {
            // toInt keeps only the low 32 bits of baseId. The product with 10000 fits in an Int
            // only up to 214748; larger ids wrap around to other codes.
            val baseIdInt = baseId.toInt()
            val baseIdTimes10000 = baseIdInt * 10000
            // Starts at +200 and is incremented before each use, so the first pre-alert code is
            // base + 201.
            var soonId = baseIdTimes10000 + 200

            // infinityVr decides the extra codes. 0 cancels the RepeatReceiver code but not +100,
            // 1 cancels +100 but not the RepeatReceiver code, and any other value cancels both.
            if (infinityVr != 1) {
                // The intent carries no extras. PendingIntent matching compares action, data,
                // type, component and categories only, so this still finds the one scheduleAlarm
                // created under the same request code with the baseIdlong extra.
                val repIntent = Intent(context, RepeatReceiver::class.java)
                val pendingIntent1 = PendingIntent.getBroadcast(
                    context,
                    baseIdInt,
                    repIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                if (pendingIntent1 != null) {
                    // Both steps are taken: cancel voids the PendingIntent token itself, and
                    // AlarmManager.cancel removes any alarm still set with it.
                    pendingIntent1.cancel()
                    alarmManager?.cancel(pendingIntent1)
                }
            }

            if (max > 0 && max >= 0) {
                // The range includes both ends, so max repeats cover max + 1 codes: with baseId 12
                // and max 3 the codes are 120001 to 120004. With max 0 or less no repeat code is
                // cancelled.
                val notificationIds =
                    (baseIdTimes10000 + 1..baseIdTimes10000 + max + 1)
                for (notificationId in notificationIds) {
                    val intent = Intent(context, AlarmReceiver::class.java)
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        notificationId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    // Unlike the repeat and pre-alert codes, the AlarmReceiver codes are left
                    // untouched when alarmManager is null.
                    if (alarmManager != null && pendingIntent != null) {
                        pendingIntent.cancel()
                        alarmManager.cancel(pendingIntent)
                    }
                }
            }

            // The main alarm code, base * 10000 itself, is cancelled on every call, whatever the
            // other arguments, as long as an AlarmManager is given.
            val intent = Intent(context, AlarmReceiver::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                baseIdTimes10000,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            if (alarmManager != null && pendingIntent != null) {
                pendingIntent.cancel()
                alarmManager.cancel(pendingIntent)
            }

            if (infinityVr != 0) {

                val intent2 = Intent(context, AlarmReceiver::class.java)
                val pendingIntent2 = PendingIntent.getBroadcast(
                    context,
                    baseIdTimes10000 + 100,
                    intent2,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                if (alarmManager != null && pendingIntent2 != null) {
                    pendingIntent2.cancel()
                    alarmManager.cancel(pendingIntent2)
                }
            }

            if (!comSoon.isNullOrEmpty()) {
                // One code per entry of the pre-alert list as splitDays reads it; only the number
                // of entries is used, not their values. For example "10.30" gives two entries, so
                // with baseId 12 the codes 120201 and 120202 are cancelled.
                val commaToDotted = splitDays(comSoon)

                repeat(commaToDotted.size) {
                    soonId++

                    val soonIntent = Intent(context, SoonReceiver::class.java)
                    val soonPendingIntent = PendingIntent.getBroadcast(
                        context,
                        soonId,
                        soonIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                    if (soonPendingIntent != null) {
                        soonPendingIntent.cancel()
                        alarmManager?.cancel(soonPendingIntent)
                    }
                }

            }
        }

        /**
         * Sets the RepeatReceiver broadcast for reminder id ahead of its alarm on newDate at
         * eaTime. All earlier codes of the reminder are cancelled first with infinityVr 0, which
         * clears the RepeatReceiver code and the AlarmReceiver codes but leaves +100 set. The lead
         * is the larger of interval and the chosen pre-alert minutes, plus 5, so the broadcast
         * comes before both. The PendingIntent uses request code id.toInt and carries id as
         * baseIdlong, the pair cancelAlarms matches.
         */
        @JvmStatic
        fun scheduleAlarm(
            newDate: LocalDate,
            context: Context,
            id: Long,
            alarmManager: AlarmManager,
            interval: Int,
            max: Int,
            eaTime: String,

            comSoon: String?,
            comSoonInt: Int
        ) {

            cancelAlarms(context, id, alarmManager, interval, max, 0, comSoon)

            // newDate.toString is ISO yyyy-MM-dd, so the cuts give year, month and day, e.g.
            // 2024-03-15 gives 2024, 3 and 15.
            val year = newDate.toString().substring(0, 4).toInt()
            val month = newDate.toString().substring(5, 7).toInt()
            val day = newDate.toString().substring(8, 10).toInt()


            // eaTime must start with a two-digit hour, one separator and a two-digit minute, as
            // "08:10"; a shorter text makes substring throw.
            val efHour = eaTime.substring(0, 2).toInt()
            val efMinute = eaTime.substring(3, 5).toInt()
            // A random 1 to 999 milliseconds goes into the trigger time below; with the seconds
            // set to 0 the broadcast lands within the first second of its minute.
            val mills = (1..999).random()

            // splitDays turns comma entries into minute values, so "1,30" yields [1440, 30]; no
            // pre-alert text gives null.
            val sepDow = if (!comSoon.isNullOrEmpty()) splitDays(comSoon) else null

            // Earliest pre-alert (in minutes) that has to be scheduled before the alarm itself
            val additional = when (comSoonInt) {
                // In each group firstOrNull takes the first entry in list order below the
                // threshold, not the smallest. Example: comSoonInt 1 with [1440, 30] skips 1440,
                // which is not below 720, and uses 30. No match or no list gives 0.
                1, 2, 12, 13, 14, 15, 16, 20, 32 -> {
                    sepDow?.firstOrNull { it.toInt() < 720 }?.toInt() ?: 0
                }

                3 -> {
                    sepDow?.firstOrNull { it.toInt() < 5760 }?.toInt() ?: 0
                }

                // These types take the first entry with no threshold, so [1440, 30] gives 1440; an
                // empty or missing list gives 0.
                4, 5, 6, 7, 8, 9, 17, 18, 19, 33, 34, 35 -> {
                    if (!sepDow.isNullOrEmpty()) {
                        sepDow.first().toInt()
                    } else {
                        0
                    }
                }

                10, 21 -> {
                    sepDow?.firstOrNull { it.toInt() < 10100 }?.toInt() ?: 0
                }

                else -> {
                    0
                }
            }

            // Example: eaTime "08:10", interval 10 and a chosen pre-alert of 30 give 30, and with
            // the 5 extra minutes a lead of 35.
            val cancelInterval =
                if (interval <= additional) additional else interval
            val intervalMin = (cancelInterval + 5)


            val calendarDate = Calendar.getInstance()
            calendarDate.timeInMillis = System.currentTimeMillis()
            calendarDate[Calendar.YEAR] = year
            // Calendar months count from 0, hence month - 1.
            calendarDate[Calendar.MONTH] =
                month - 1
            calendarDate[Calendar.DATE] = day
            calendarDate[Calendar.HOUR_OF_DAY] = efHour
            // The minute may be negative, as 10 - 35 = -25. Calendar is lenient by default and
            // rolls this back to 07:35, crossing hours, days or months as needed.
            calendarDate[Calendar.MINUTE] = (efMinute - intervalMin)
            calendarDate[Calendar.SECOND] = 0
            calendarDate[Calendar.MILLISECOND] = mills

            val repeatAfterIntent =
                Intent(context, RepeatReceiver::class.java)
                    .putExtra("baseIdlong", id)
            val mPendingIntent = PendingIntent.getBroadcast(
                context,
                id.toInt(),
                repeatAfterIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // From API level S (Android 12) exact alarms need the exact-alarm permission. Without
            // it the inexact set is used, which the system may deliver later and may hold back
            // while the device is idle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendarDate.timeInMillis,
                        mPendingIntent
                    )
                } else {
                    alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        calendarDate.timeInMillis,
                        mPendingIntent
                    )
                }
            } else {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendarDate.timeInMillis,
                    mPendingIntent
                )
            }
        }

        /**
         * Turns the pre-alert text into a list of number strings. Only when a comma is present are
         * "7,", "5,", "3,", "2," and "1," replaced by 10080, 7200, 4320, 2880 and 1440 followed by
         * a dot, and the remaining commas by dots. Each replacement ends in a dot, so later
         * replacements never match text already rewritten. Example: "2,10" gives "2880.10" and
         * then [2880, 10]; "10.30" is split as it is into [10, 30]. Empty parts, such as from a
         * trailing dot, are dropped.
         */
        @JvmStatic
        fun splitDays(comSoon: String): ArrayList<String> {
            var selection = comSoon
            if (comSoon.contains(",")) selection =
                comSoon.replace("7,", "10080.")
                    .replace("5,", "7200.")
                    .replace("3,", "4320.")
                    .replace("2,", "2880.")
                    .replace("1,", "1440.")
                    .replace(",", ".")

            val sepDow = selection.split(".").filterTo(ArrayList<String>()) { it.isNotEmpty() }
            return sepDow
        }

        /**
         * Shows the premium dialog with one of two texts: paid_only5 for entryPointVr 1 and
         * paid_only3 for every other value. The close icon and the find-out button both just
         * dismiss it.
         */
        @JvmStatic
        fun showPremiumDialog(context: Context, entryPointVr: Int) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.premium_dialog)

            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val closeBtn = dialog.findViewById<ImageView>(R.id.closeBtnForPremium1)

            val findoutBtn = dialog.findViewById<Button>(R.id.findoutBtn)

            val dialogText = dialog.findViewById<TextView>(R.id.premiumDialogDisc)
            if (entryPointVr == 1) {
                dialogText.text = context.getString(R.string.paid_only5)
            } else {
                dialogText.text = context.getString(R.string.paid_only3)
            }

            closeBtn.setOnClickListener {
                dialog.dismiss()
            }

            findoutBtn.setOnClickListener {
                dialog.dismiss()
            }
            dialog.setCancelable(true)
            dialog.show()
        }

        /**
         * Picks one of eight layouts by entryPointVr, 1 to 7 each with its own and any other value
         * the shared one, and makes the dialog 90% of the screen width with content height. Only
         * entry point 6 loads the shortcut demo page into scutGifWebView, in Japanese for a
         * Japanese locale and in English otherwise. Every layout used must contain the
         * closeBtnForPremium1 view, because its lookup result is used without a null check.
         */
        @JvmStatic
        fun showInfoDialog(context: Context, entryPointVr: Int) {
            // The page is chosen for every entry point but only read when entryPointVr is 6.
            var url = "file:///android_asset/shortcut_demo_en.html"
            if (Locale.getDefault().language == "ja") {
                url = "file:///android_asset/shortcut_demo_ja.html"
            }

            val dialog = Dialog(context)

            when (entryPointVr) {
                1 -> dialog.setContentView(R.layout.no_ads_dialog)
                2 -> dialog.setContentView(R.layout.multi_repeat_dialog)
                3 -> dialog.setContentView(R.layout.quick_snooze_dialog)
                4 -> dialog.setContentView(R.layout.premium_unlocked_dialog)
                5 -> dialog.setContentView(R.layout.pubholi_dialog)
                6 -> dialog.setContentView(R.layout.widget_dialog)
                7 -> dialog.setContentView(R.layout.color_text_dialog)
                else -> dialog.setContentView(R.layout.other_all_dialog)
            }


            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val displayMetrics = context.resources.displayMetrics
            val width = (displayMetrics.widthPixels * 0.9).toInt()
            // Width is fixed in pixels while the height follows the chosen layout's content.
            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

            if (entryPointVr == 6) {

                val gifView = dialog.findViewById<WebView>(R.id.scutGifWebView)

                gifView.loadUrl(url)
            }

            dialog.findViewById<ImageView>(R.id.closeBtnForPremium1)
                .setOnClickListener { dialog.dismiss() }

            dialog.setCancelable(true)
            dialog.show()

        }

        /**
         * Shows a YouTube player dialog at 90% of the screen width and height, with title as its
         * heading. The player view follows lifecycleOwner's lifecycle while the dialog is open and
         * is released on dismiss. VideoPlayerListener gets the progress bar and the start time in
         * seconds.
         */
        @JvmStatic
        fun showVideoExplainDialog(
            lifecycleOwner: LifecycleOwner,
            context: Context,
            time: Float,
            title: String?
        ) {

            val dialog = Dialog(context)
            dialog.setContentView(R.layout.video_explain_dialog)

            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
            val height = (context.resources.displayMetrics.heightPixels * 0.9).toInt()
            dialog.window?.setLayout(width, height)

            val videoClose = dialog.findViewById<ImageView>(R.id.closeVideoBtn)
            val playerBar = dialog.findViewById<ProgressBar>(R.id.progressBarForYT)
            val headText = dialog.findViewById<TextView>(R.id.headText)

            // The safe call lets a layout without headText pass, and a null title leaves the
            // heading empty.
            headText?.text = title
            val youtubePlayerView = dialog.findViewById<YouTubePlayerView>(R.id.youtube_view)

            videoClose.setOnClickListener {
                dialog.dismiss()
            }

            // The dismiss listener is set before show, and cancel ends in dismiss too, so the
            // close icon, back and outside taps all remove the observer and release the player.
            dialog.setOnDismissListener {
                lifecycleOwner.lifecycle.removeObserver(youtubePlayerView)
                youtubePlayerView.release()
            }

            // As a lifecycle observer the player view receives the owner's lifecycle events for as
            // long as the dialog is up.
            lifecycleOwner.lifecycle.addObserver(youtubePlayerView)

            val startSeconds = time
            val playerListener = VideoPlayerListener(playerBar, startSeconds)
            youtubePlayerView.addYouTubePlayerListener(playerListener)

            dialog.setCancelable(true)
            dialog.show()
        }

        /**
         * Builds "yyyy-MM-dd Ddd time", the layout the "yyyy-MM-dd EEE HH:mm" US-locale parser in
         * this class reads back. Example: 2024-03-15 with "08:30" gives "2024-03-15 Fri 08:30".
         * That is 20 characters, the length the compute functions test for a full text, and its
         * first 14 characters are the date key. displayType 0 appends timeText and any other value
         * otherText; a null displayType throws.
         */
        @JvmStatic
        fun formatDateWithWeekday(newDate: LocalDate, displayType: Int?, timeText: String, otherText: String): String {
            val value = newDate.dayOfWeek.value
            val dateText = newDate.toString()
            val dayName = when (value) {
                1 -> "Mon"
                2 -> "Tue"
                3 -> "Wed"
                4 -> "Thu"
                5 -> "Fri"
                6 -> "Sat"
                7 -> "Sun"
                else -> ""
            }
            if (displayType!! == 0) {
                return "$dateText $dayName $timeText"
            }
            return "$dateText $dayName $otherText"
        }

        /**
         * Chooses between the candidate dIToSet and selectedTime's own date. Only when repeat2Vr
         * is non-zero and selectedTime falls on today does it look at repeatDate. A 16-character
         * "yyyy-MM-dd HH:mm" value at or after selectedTime keeps dIToSet; an earlier value or any
         * other length gives selectedDate. A null repeat2Vr throws. Example: selectedTime
         * 2024-03-15 07:00 on that day with repeatDate "2024-03-15 06:00" returns 2024-03-15; with
         * "2024-03-15 09:00" it returns dIToSet.
         */
        @JvmStatic
        fun resolveDate(
            selectedTime: LocalDateTime,
            repeat2Vr: Int?,
            today: LocalDate,
            repeatDate: String?,
            dIToSet: LocalDate
        ): LocalDate {
            val selectedDate = selectedTime.toLocalDate()

            val dIToSet2 =
                if (repeat2Vr!! != 0 && today.isEqual(selectedDate)) {
                    if (repeatDate != null &&
                        repeatDate.length == 16
                    ) {
                        selectedTime.toString()
                        val repeat2DateTimeTemp = LocalDateTime.parse(
                            repeatDate,
                            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US)
                        )

                        if (repeat2DateTimeTemp.isEqual(selectedTime) ||
                            repeat2DateTimeTemp.isAfter(selectedTime)
                        ) {
                            dIToSet
                        } else {
                            selectedDate.toString()
                            selectedDate
                        }
                    } else {
                        selectedDate.toString()
                        selectedDate
                    }
                } else {
                    dIToSet
                }

            return dIToSet2
        }

        /**
         * Finds the next due date of a repeating reminder from its stored dbDate and dbTime,
         * selectedTime and rep2Date. With repeat2Vr 0 (for types 1 and 2 any value but 1) the
         * result follows dbDate and the clock. Otherwise it starts from rep2Date and can go back
         * one step to an earlier occurrence that is still ahead; types 6 to 9 ignore repeat2Vr.
         * The second value of the pair is that date. The first is the same date moved past
         * matching PubHoli days, but only when forDisplay is set and holidayVr is 1.
         */
        @JvmStatic
        fun computeNextDatesFromDb(
            addedTime: String?,
            dbDate: LocalDate,
            selectedTime: LocalDateTime,
            dbTime: LocalTime,
            rep2Date: String,
            repeatType: Int,
            repeat2Vr: Int,
            hm: String,
            daysOfWeek: String,
            repeatInterval: Int?,
            holidayVr: Int?,
            forDisplay: Boolean
        ): Pair<LocalDate, LocalDate> {
            val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US)
            val today = LocalDateTime.now()
            var nextDate = LocalDate.now()
            val todayTime = LocalTime.now()
            val todayMaru = LocalDate.now()
            val dbAlarm = dbDate.dayOfWeek.value
            val todayDow = nextDate.dayOfWeek.value
            // rep2Date must be a full text such as "2024-03-15 Fri 09:00"; any other layout makes
            // parse throw DateTimeParseException.
            var repeatTime = LocalDateTime.parse(rep2Date, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US))
            val rep2LocalDate = repeatTime.toLocalDate()
            val rep2Dow = repeatTime.dayOfWeek.value

            when (repeatType) {
                1 -> {
                    if (repeat2Vr != 1) {
                        // Stays today when the alarm time of today is still ahead
                        if (!(selectedTime.isBefore(today) && dbTime.isAfter(todayTime))) {
                            // Example: now 2024-03-15 10:00 with a past selectedTime. A dbTime of
                            // 08:00 is already gone and gives 2024-03-16. When selectedTime is not
                            // in the past, the step is taken from dbDate instead, so 2024-03-20
                            // gives 2024-03-21.
                            nextDate = if (selectedTime.isBefore(today) && dbTime.isBefore(todayTime)) {
                                nextDate.plusDays(1)
                            } else {
                                dbDate.plusDays(1)
                            }
                        }
                    } else {
                        val previousTime = repeatTime.minusDays(1)
                        nextDate = previousTime.toLocalDate()
                        // The day before rep2Date is kept only when selectedTime has passed, that
                        // occurrence is still ahead and it is not dbDate itself; otherwise
                        // rep2Date's own date stands. Example: rep2Date 2024-03-16 09:00, now
                        // 2024-03-15 08:00 and dbDate 2024-03-14 give 2024-03-15.
                        if (!(selectedTime.isBefore(today) && today.isBefore(previousTime) && dbDate != nextDate)) {
                            nextDate = rep2LocalDate
                        }
                    }
                }

                2 -> {
                    val tomorrow = nextDate.plusDays(1)
                    val tomorrowDow = tomorrow.dayOfWeek.value
                    if (repeat2Vr != 1) {
                        // If today's alarm time is still ahead, Saturday moves 2 days and Sunday 1
                        // day to Monday, and weekdays stay today. If it has gone, tomorrow is used
                        // with the same weekend skip. Otherwise dbDate steps as nextRepeatTime
                        // type 2 does.
                        if (selectedTime.isBefore(today) && dbTime.isAfter(todayTime)) {
                            if (todayDow == 6) {
                                nextDate = nextDate.plusDays(2)
                            } else if (todayDow == 7) {
                                nextDate = nextDate.plusDays(1)
                            }
                        } else if (selectedTime.isBefore(today) && dbTime.isBefore(todayTime)) {
                            nextDate = if (tomorrowDow == 6) {
                                tomorrow.plusDays(2)
                            } else if (tomorrowDow == 7) {
                                tomorrow.plusDays(1)
                            } else {
                                tomorrow
                            }
                        } else {
                            nextDate = if (dbAlarm == 5) {
                                dbDate.plusDays(3)
                            } else if (dbAlarm == 6) {
                                dbDate.plusDays(2)
                            } else {
                                dbDate.plusDays(1)
                            }
                        }
                    } else {
                        var previousTime = repeatTime.minusDays(1)
                        // The occurrence before a Monday is the previous Friday, so a Sunday found
                        // one day back is replaced by the date three days back. Example: rep2Date
                        // Monday 2024-03-18 gives Friday 2024-03-15.
                        if (previousTime.dayOfWeek.value == 7) {
                            previousTime = repeatTime.minusDays(3)
                        }
                        nextDate = previousTime.toLocalDate()
                        if (!(selectedTime.isBefore(today) && today.isBefore(previousTime) && dbDate != nextDate)) {
                            nextDate = rep2LocalDate
                        }
                    }
                }

                5 -> {
                    val thisYear = nextDate.toString().substring(0, 4)
                    // monthDay is "-MM-dd" taken from dbDate and joined to the current year.
                    // Example: today 2024-03-15 10:00 and hm 09:00. dbDate 2020-12-25 gives
                    // 2024-12-25, still ahead; dbDate 2020-01-10 gives 2024-01-10, already gone,
                    // and so 2025-01-10.
                    val monthDay = dbDate.toString().substring(4, 10)
                    if (repeat2Vr == 0) {
                        // A selectedTime strictly after now moves dbDate one year on; at or before
                        // now the date is rebuilt in the current year.
                        if (!selectedTime.isBefore(today) && !selectedTime.isEqual(today)) {
                            nextDate = dbDate.plusYears(1)
                        } else {
                            val thisYearTime = LocalDateTime.parse(thisYear + monthDay + " " + hm, timeFormat)
                            nextDate = if (!thisYearTime.isBefore(today) && !thisYearTime.isEqual(today)) {
                                thisYearTime.toLocalDate()
                            } else {
                                thisYearTime.plusYears(1).toLocalDate()
                            }
                        }
                    } else {
                        nextDate = rep2LocalDate
                        if (selectedTime.isBefore(today)) {
                            val previousTime = repeatTime.minusYears(1)
                            // The year-earlier occurrence is used when now is not past it, that is
                            // while it is still ahead or exactly now.
                            if (!today.isAfter(previousTime)) {
                                nextDate = previousTime.toLocalDate()
                            }
                        }
                    }
                }

                // The weekday comes from rep2Date; rep2Dow is always 1 to 7, so the else branch is
                // never reached.
                6, 7, 8, 9 -> {
                    val week = when (rep2Dow) {
                        1 -> DayOfWeek.MONDAY
                        2 -> DayOfWeek.TUESDAY
                        3 -> DayOfWeek.WEDNESDAY
                        4 -> DayOfWeek.THURSDAY
                        5 -> DayOfWeek.FRIDAY
                        6 -> DayOfWeek.SATURDAY
                        7 -> DayOfWeek.SUNDAY
                        else -> DayOfWeek.MONDAY
                    }
                    if (selectedTime.isBefore(today)) {
                        // The start point is the 1st of the current month at hm. firstInMonth
                        // gives the first such weekday, and types 7, 8 and 9 add 7, 14 or 21 days.
                        val monthStart = LocalDateTime.parse(
                            nextDate.toString().substring(0, 8) + "01 " + hm,
                            timeFormat
                        )
                        val thisMonthFirst = monthStart.with(TemporalAdjusters.firstInMonth(week))
                        val thisMonthTime = when (repeatType) {
                            7 -> thisMonthFirst.plusDays(7)
                            8 -> thisMonthFirst.plusDays(14)
                            9 -> thisMonthFirst.plusDays(21)
                            else -> thisMonthFirst
                        }
                        val nextMonthFirst = monthStart.plusMonths(1).with(TemporalAdjusters.firstInMonth(week))
                        val nextMonthTime = when (repeatType) {
                            7 -> nextMonthFirst.plusDays(7)
                            8 -> nextMonthFirst.plusDays(14)
                            9 -> nextMonthFirst.plusDays(21)
                            else -> nextMonthFirst
                        }
                        // This month's occurrence is taken only while it is still ahead and dbDate
                        // lies in another month number. Only monthValue is compared, so the same
                        // month of another year counts as equal.
                        nextDate = if (thisMonthTime.isBefore(today)) {
                            nextMonthTime.toLocalDate()
                        } else if (dbDate.monthValue == nextDate.monthValue) {
                            nextMonthTime.toLocalDate()
                        } else {
                            thisMonthTime.toLocalDate()
                        }
                    } else {
                        // selectedTime not past: the occurrence in the month after dbDate.
                        // Example, type 6 from dbDate 2024-03-12 with a Tuesday rep2Date: the
                        // first Tuesday of April 2024, 2024-04-02.
                        val firstWeekday = dbDate.plusMonths(1).with(TemporalAdjusters.firstInMonth(week))
                        nextDate = when (repeatType) {
                            7 -> firstWeekday.plusDays(7)
                            8 -> firstWeekday.plusDays(14)
                            9 -> firstWeekday.plusDays(21)
                            else -> firstWeekday
                        }
                    }
                }

                20 -> {
                    val sepDow = daysOfWeek.split(".").filterTo(ArrayList<String>()) { it.isNotEmpty() }
                    if (repeat2Vr == 0) {
                        if (selectedTime.isBefore(today)) {
                            // Stays today only if today is listed and dbTime is still ahead;
                            // otherwise the next listed weekday strictly after today.
                            if (containsWeekday(today, sepDow) != 1 || !dbTime.isAfter(todayTime)) {
                                nextDate = nextDate.with(TemporalAdjusters.next(findNextWeekday(today, sepDow)))
                                nextDate.toString()
                            }
                        } else {
                            // The weekday is looked up from selectedTime, but the step is taken
                            // from dbDate.
                            nextDate = dbDate.with(TemporalAdjusters.next(findNextWeekday(selectedTime, sepDow)))
                            nextDate.toString()
                        }
                    } else {
                        // The listed weekday strictly before rep2Date, kept under the same three
                        // conditions as for types 1 and 2.
                        val previousTime = repeatTime.with(TemporalAdjusters.previous(findPreviousWeekday(repeatTime, sepDow)))
                        nextDate = previousTime.toLocalDate()
                        if (!(selectedTime.isBefore(today) && today.isBefore(previousTime) && dbDate != nextDate)) {
                            nextDate = rep2LocalDate
                        }
                    }
                }

                35 -> {
                    // repeatInterval years, 2 when null. With repeat2Vr 0 and a past selectedTime,
                    // the occurrence one interval before rep2Date is used while it is strictly
                    // ahead, else rep2Date; a future selectedTime adds the interval to dbDate.
                    val yearInterval: Long = repeatInterval?.toLong() ?: 2L
                    if (repeat2Vr == 0) {
                        if (selectedTime.isBefore(today)) {
                            val previousTime = repeatTime.minusYears(yearInterval)
                            nextDate = if (previousTime.isAfter(today)) previousTime.toLocalDate() else rep2LocalDate
                        } else {
                            nextDate = dbDate.plusYears(yearInterval)
                        }
                    } else {
                        nextDate = rep2LocalDate
                        if (selectedTime.isBefore(today)) {
                            val previousTime = repeatTime.minusYears(yearInterval)
                            // Here the earlier occurrence also wins when it equals now, since only
                            // being before now rules it out.
                            if (!previousTime.isBefore(today)) {
                                nextDate = previousTime.toLocalDate()
                            }
                        }
                    }
                }

                4, 17, 18, 19, 34 -> {
                    // Month steps: 4 is 1, 17 falls to the else and is 2, 18 is 3, 19 is 6, and 34
                    // uses repeatInterval, 2 when null.
                    val monthInterval: Long = when (repeatType) {
                        4 -> 1L
                        34 -> repeatInterval?.toLong() ?: 2L
                        18 -> 3L
                        19 -> 6L
                        else -> 2L
                    }
                    if (repeat2Vr == 0) {
                        if (!selectedTime.isBefore(today) && !selectedTime.isEqual(today)) {
                            // addedTime is passed as the preferred day, so a reminder kept on the
                            // 31st returns to the 31st in long months after being shortened in
                            // short ones.
                            nextDate = adjustDayOfMonth(addedTime, dbDate.plusMonths(monthInterval))
                        } else if (repeatTime.isAfter(today)) {
                            val previousTime = repeatTime.minusMonths(monthInterval)
                            // The earlier occurrence replaces rep2Date only while it is still
                            // ahead; its day is clamped by java.time alone.
                            nextDate = if (previousTime.isBefore(today)) rep2LocalDate else previousTime.toLocalDate()
                        } else {
                            // Walks forward from rep2Date one interval at a time until it is no
                            // longer before now, re-clamping each step. Example: addedTime "31",
                            // monthly, rep2Date 2024-01-31 09:00, now 2024-03-15. The first step
                            // gives 2024-02-28 09:00, the 29 cut to 28 by clampDayOfMonth, still
                            // past. The next step gives 2024-03-28, rebuilt as 2024-03-31 09:00
                            // because 31 is preferred, and that ends the loop.
                            do {
                                val plusTime = repeatTime.plusMonths(monthInterval)
                                // LocalDateTime.toString is ISO, e.g. "2024-02-29T09:00", so the
                                // cuts 5-8, 8-10, 0-8 and 11-16 give "02-", "29", "2024-02-" and
                                // "09:00"; with seconds present the 11-16 cut still ends at the
                                // minutes.
                                val timeText = plusTime.toString()
                                val monthText = timeText.substring(5, 8)
                                val dayText = timeText.substring(8, 10)
                                val yearMonthText = timeText.substring(0, 8)
                                val hourMinute = timeText.substring(11, 16)
                                repeatTime = LocalDateTime.parse(
                                    yearMonthText + clampDayOfMonth(addedTime, monthText, dayText) + " " + hourMinute,
                                    timeFormat
                                )
                            } while (repeatTime.isBefore(today))
                            repeatTime.toString()
                            nextDate = adjustDayOfMonth(addedTime, repeatTime.toLocalDate())
                        }
                    } else {
                        nextDate = rep2LocalDate
                        if (selectedTime.isBefore(today)) {
                            // Rebuilt from "yyyy-MM-dd HH:mm" text: characters 0-5 are the year
                            // with its dash, 5-8 the month with its dash, 8-10 the day to clamp,
                            // and 10-16 the space and time.
                            val previousText = repeatTime.minusMonths(monthInterval).format(timeFormat)
                            val previousMonth = previousText.substring(5, 8)
                            val previousTime = LocalDateTime.parse(
                                previousText.substring(0, 5) + previousMonth +
                                        clampDayOfMonth(addedTime, previousMonth, previousText.substring(8, 10)) +
                                        previousText.substring(10, 16),
                                timeFormat
                            )
                            // The clamped earlier occurrence is used while now is not past it.
                            if (!today.isAfter(previousTime)) {
                                nextDate = previousTime.toLocalDate()
                            }
                        }
                    }
                }

                3, 10, 12, 13, 14, 15, 16, 21, 32, 33 -> {
                    // Day steps: 3 is 7, 10 is 14, 21 is 21, 12 to 16 are 2 to 6, 32 is
                    // repeatInterval days and 33 repeatInterval weeks, with 2 for a null interval.
                    val dayInterval: Long = when (repeatType) {
                        3 -> 7L
                        10 -> 14L
                        21 -> 21L
                        32 -> repeatInterval?.toLong() ?: 2L
                        33 -> (repeatInterval?.toLong() ?: 2L) * 7L
                        12 -> 2L
                        13 -> 3L
                        14 -> 4L
                        15 -> 5L
                        16 -> 6L
                        else -> 0L
                    }
                    // repeat2Vr 0: a selectedTime not in the past steps from dbDate. A past one
                    // takes the step before rep2Date while it is strictly ahead, else rep2Date.
                    if (repeat2Vr == 0) {
                        if (!selectedTime.isBefore(today)) {
                            nextDate = dbDate.plusDays(dayInterval)
                        } else {
                            val previousTime = repeatTime.minusDays(dayInterval)
                            nextDate = if (previousTime.isAfter(today)) previousTime.toLocalDate() else rep2LocalDate
                        }
                    } else {
                        nextDate = rep2LocalDate
                        if (selectedTime.isBefore(today)) {
                            val previousTime = repeatTime.minusDays(dayInterval)
                            if (!previousTime.isBefore(today)) {
                                nextDate = previousTime.toLocalDate()
                            }
                        }
                    }
                }

                else -> {
                    // Types not handled above, 11 and 22 to 31 among them, fall back to today.
                    nextDate = todayMaru
                }
            }

            // The holiday shift uses the same repeat settings, so a moved date is still an
            // occurrence of the pattern; the unshifted date is returned as the second value.
            val holidayDate = if (forDisplay && holidayVr != null && holidayVr == 1) {
                skipPublicHolidays(nextDate, repeatType, repeatInterval, daysOfWeek)
            } else {
                nextDate
            }
            return Pair(holidayDate, nextDate)
        }

        /**
         * Text form of the next-date search. rep2Date is the current occurrence. ymd, joined with
         * hm, is another stored date and parses with the same "yyyy-MM-dd EEE HH:mm" pattern, so
         * ymd must be the 14-character date and weekday part. When ymd equals the first 14
         * characters of rep2Date, both are on the same day and the result moves one full step.
         * When they differ, lastRep2Vr and lastRep2Date, a full 20-character text, decide some
         * yearly and day-step cases. Both returned texts use rep2Date's time, the first after the
         * holiday shift and the second without it.
         */
        @JvmStatic
        fun computeNextDateStrings(
            repeatType: Int,
            rep2Date: String,
            addedTime: String?,
            ymd: String,
            hm: String,
            daysOfWeek: String,
            repeatInterval: Int?,
            repeatDate: String?,
            repeat2Vr: Int?,
            holidayVr: Int?,
            forDisplay: Boolean,
            lastRep2Vr: Int?,
            lastRep2Date: String?
        ): Pair<String, String> {
            val rep2Format = DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US)
            val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US)
            var repeatTime = LocalDateTime.parse(rep2Date, rep2Format)
            val alarmFrameTime = repeatTime.toLocalTime()
            var nextDate = repeatTime.toLocalDate()
            val today = LocalDateTime.now()
            val todayMaru = LocalDate.now()
            val todayTime = LocalTime.now()
            var forRepeatChecker = LocalDate.now()
            val dbAlarm = repeatTime.dayOfWeek.value
            val ymdTime = LocalDateTime.parse(ymd + " " + hm, rep2Format)
            val ymdDate = ymdTime.toLocalDate()
            // displayType is fixed at 0, so formatDateWithWeekday always puts the time text into
            // both results.
            val displayType = 0
            // The date key, e.g. "2024-03-15 Fri" from "2024-03-15 Fri 09:00".
            val rep2Key = rep2Date.substring(0, 14)

            when (repeatType) {
                1 -> {
                    // A past occurrence becomes today while its time of day is still ahead, or
                    // tomorrow once it has gone.
                    if (repeatTime.isBefore(today) && alarmFrameTime.isAfter(todayTime)) {
                        nextDate = todayMaru
                    } else if (repeatTime.isBefore(today) && alarmFrameTime.isBefore(todayTime)) {
                        nextDate = todayMaru.plusDays(1)
                    } else if (ymd == rep2Key) {
                        nextDate = nextDate.plusDays(1)
                    } else {
                        // rep2Date ahead and ymd on another day. If ymd has passed and so has the
                        // day-before occurrence, resolveDate decides between that occurrence's day
                        // and rep2Date's. If ymd has passed but the day-before occurrence has not,
                        // the clock picks today or tomorrow. A future ymd gives the day after ymd.
                        val previousTime = repeatTime.minusDays(1)
                        if (ymdTime.isBefore(today)) {
                            if (today.isAfter(previousTime)) {
                                nextDate = resolveDate(previousTime, repeat2Vr, todayMaru, repeatDate, nextDate)
                            } else if (todayTime.isAfter(alarmFrameTime)) {
                                nextDate = todayMaru.plusDays(1)
                            } else {
                                nextDate = todayMaru
                            }
                        } else {
                            nextDate = ymdDate.plusDays(1)
                        }
                    }
                }

                2 -> {
                    // Same plan as type 1 with weekends skipped: Saturday moves 2 days and Sunday
                    // 1 day to Monday, and the occurrence before a Monday is the Friday.
                    if (repeatTime.isBefore(today) && alarmFrameTime.isAfter(todayTime)) {
                        nextDate = if (todayMaru.dayOfWeek.value == 6) {
                            todayMaru.plusDays(2)
                        } else if (todayMaru.dayOfWeek.value == 7) {
                            todayMaru.plusDays(1)
                        } else {
                            todayMaru
                        }
                    } else if (repeatTime.isBefore(today) && alarmFrameTime.isBefore(todayTime)) {
                        nextDate = todayMaru.plusDays(1)
                        if (nextDate.dayOfWeek.value == 6) {
                            nextDate = nextDate.plusDays(2)
                        } else if (nextDate.dayOfWeek.value == 7) {
                            nextDate = nextDate.plusDays(1)
                        }
                    } else if (ymd == rep2Key) {
                        nextDate = if (nextDate.dayOfWeek.value == 5) {
                            nextDate.plusDays(3)
                        } else if (nextDate.dayOfWeek.value == 6) {
                            nextDate.plusDays(2)
                        } else {
                            nextDate.plusDays(1)
                        }
                    } else {
                        var previousTime = repeatTime.minusDays(1)
                        if (previousTime.dayOfWeek.value == 7) {
                            previousTime = repeatTime.minusDays(3)
                        }
                        if (ymdTime.isBefore(today)) {
                            if (today.isAfter(previousTime)) {
                                nextDate = resolveDate(previousTime, repeat2Vr, todayMaru, repeatDate, nextDate)
                            } else if (todayTime.isAfter(alarmFrameTime)) {
                                nextDate = todayMaru.plusDays(1)
                                if (nextDate.dayOfWeek.value == 6) {
                                    nextDate = nextDate.plusDays(2)
                                } else if (nextDate.dayOfWeek.value == 7) {
                                    nextDate = nextDate.plusDays(1)
                                }
                            } else {
                                nextDate = if (todayMaru.dayOfWeek.value == 6) {
                                    todayMaru.plusDays(2)
                                } else if (todayMaru.dayOfWeek.value == 7) {
                                    todayMaru.plusDays(1)
                                } else {
                                    todayMaru
                                }
                            }
                        } else {
                            nextDate = ymdDate.plusDays(1)
                            if (nextDate.dayOfWeek.value == 6) {
                                nextDate = nextDate.plusDays(2)
                            } else if (nextDate.dayOfWeek.value == 7) {
                                nextDate = nextDate.plusDays(1)
                            }
                        }
                    }
                }

                5 -> {
                    val thisYear = todayMaru.toString().substring(0, 4)
                    val monthDay = nextDate.toString().substring(4, 10)
                    // rep2Date strictly ahead: ymd on the same day adds one year, ymd on another
                    // day goes through the cases below. rep2Date at or before now rebuilds this
                    // year's month and day at hm and moves a year on if that has gone.
                    if (!repeatTime.isBefore(today) && !repeatTime.isEqual(today)) {
                        if (ymd != rep2Key) {
                            if (ymdTime.isBefore(today)) {
                                var previousTime = repeatTime.minusYears(1)
                                if (today.isAfter(previousTime)) {
                                    // Now is past the year-earlier occurrence, so resolveDate
                                    // decides between it and rep2Date's day.
                                    forRepeatChecker = resolveDate(previousTime, repeat2Vr, todayMaru, repeatDate, nextDate)
                                } else if (lastRep2Vr!! != 0) {
                                    // A full lastRep2Date is stepped by whole years until it is at
                                    // or after now, for at most 100 tries; if none qualifies,
                                    // forRepeatChecker keeps today.
                                    if (lastRep2Date != null && lastRep2Date.length == 20) {
                                        var candidate = LocalDateTime.parse(lastRep2Date, rep2Format).plusYears(1)
                                        for (attempt in 1 until 101) {
                                            if (candidate.isAfter(today) || candidate.isEqual(today)) {
                                                forRepeatChecker = candidate.toLocalDate()
                                                break
                                            }
                                            candidate = candidate.plusYears(1)
                                        }
                                    } else {
                                        // Without a full lastRep2Date, previousTime is walked back
                                        // in yearly steps, for at most 100 rounds, until the
                                        // compared time lies before now, and its date is taken; if
                                        // no round qualifies, today stays.
                                        var earlierTime = previousTime.minusYears(1)
                                        var count = 1
                                        while (count < 101) {
                                            if (earlierTime.isBefore(today)) {
                                                forRepeatChecker = previousTime.toLocalDate()
                                                break
                                            }
                                            previousTime = earlierTime.minusYears(1)
                                            count++
                                            earlierTime = previousTime
                                        }
                                    }
                                } else if (ymdTime.year == todayMaru.year) {
                                    // ymd passed in the current year: rep2Date's month and day in
                                    // the next year.
                                    forRepeatChecker = nextDate.withYear(todayMaru.plusYears(1).year)
                                } else if (ymdTime.year < todayMaru.year) {
                                    // ymd from an earlier year: rep2Date's date and time moved
                                    // into this year, or into next year if that has already gone.
                                    val thisYearTime = repeatTime.withYear(todayMaru.year)
                                    forRepeatChecker = if (thisYearTime.isBefore(today)) {
                                        thisYearTime.plusYears(1).toLocalDate()
                                    } else {
                                        thisYearTime.toLocalDate()
                                    }
                                }
                                // forRepeatChecker starts as today, so a case that sets nothing,
                                // such as a past ymd in a later year, yields today.
                                nextDate = forRepeatChecker
                            } else if (lastRep2Vr!! == 0) {
                                // ymd ahead and lastRep2Vr 0: rep2Date's month and day in the year
                                // after ymd; a null lastRep2Vr throws at the !! above.
                                nextDate = nextDate.withYear(ymdDate.plusYears(1).year)
                                nextDate.toString()
                            } else {
                                // Otherwise rep2Date is walked back by years against ymdTime, or a
                                // full lastRep2Date one year on supplies the year.
                                if (lastRep2Date == null || lastRep2Date.length != 20) {
                                    var earlierTime = repeatTime.minusYears(1)
                                    var count = 1
                                    while (count < 101) {
                                        if (earlierTime.isBefore(ymdTime)) {
                                            forRepeatChecker = repeatTime.toLocalDate()
                                            forRepeatChecker.toString()
                                            break
                                        }
                                        repeatTime = earlierTime.minusYears(1)
                                        count++
                                        earlierTime = repeatTime
                                    }
                                } else {
                                    forRepeatChecker = nextDate.withYear(
                                        LocalDateTime.parse(lastRep2Date, rep2Format).plusYears(1).year
                                    )
                                }
                                nextDate = forRepeatChecker
                            }
                        } else {
                            nextDate = nextDate.plusYears(1)
                        }
                    } else {
                        val thisYearTime = LocalDateTime.parse(thisYear + monthDay + " " + hm, timeFormat)
                        nextDate = if (!thisYearTime.isBefore(today) && !thisYearTime.isEqual(today)) {
                            thisYearTime.toLocalDate()
                        } else {
                            thisYearTime.plusYears(1).toLocalDate()
                        }
                    }
                }

                6, 7, 8, 9 -> {
                    val week = when (dbAlarm) {
                        1 -> DayOfWeek.MONDAY
                        2 -> DayOfWeek.TUESDAY
                        3 -> DayOfWeek.WEDNESDAY
                        4 -> DayOfWeek.THURSDAY
                        5 -> DayOfWeek.FRIDAY
                        6 -> DayOfWeek.SATURDAY
                        7 -> DayOfWeek.SUNDAY
                        else -> DayOfWeek.MONDAY
                    }
                    // Past occurrence: this month's nth weekday at hm while still ahead, else next
                    // month's.
                    if (repeatTime.isBefore(today)) {
                        val monthStart = LocalDateTime.parse(
                            todayMaru.toString().substring(0, 8) + "01 " + hm,
                            timeFormat
                        )
                        val thisMonthFirst = monthStart.with(TemporalAdjusters.firstInMonth(week))
                        val thisMonthTime = when (repeatType) {
                            7 -> thisMonthFirst.plusDays(7)
                            8 -> thisMonthFirst.plusDays(14)
                            9 -> thisMonthFirst.plusDays(21)
                            else -> thisMonthFirst
                        }
                        val nextMonthFirst = monthStart.plusMonths(1).with(TemporalAdjusters.firstInMonth(week))
                        val nextMonthTime = when (repeatType) {
                            7 -> nextMonthFirst.plusDays(7)
                            8 -> nextMonthFirst.plusDays(14)
                            9 -> nextMonthFirst.plusDays(21)
                            else -> nextMonthFirst
                        }
                        nextDate = if (thisMonthTime.isBefore(today)) {
                            nextMonthTime.toLocalDate()
                        } else {
                            thisMonthTime.toLocalDate()
                        }
                    } else if (ymdTime.month == repeatTime.month) {
                        val firstWeekday = nextDate.plusMonths(1).with(TemporalAdjusters.firstInMonth(week))
                        nextDate = when (repeatType) {
                            7 -> firstWeekday.plusDays(7)
                            8 -> firstWeekday.plusDays(14)
                            9 -> firstWeekday.plusDays(21)
                            else -> firstWeekday
                        }
                    } else if (ymdTime.isBefore(today)) {
                        val previousFirst = repeatTime.minusMonths(1).with(TemporalAdjusters.firstInMonth(week))
                        val previousTime = when (repeatType) {
                            7 -> previousFirst.plusDays(7)
                            8 -> previousFirst.plusDays(14)
                            9 -> previousFirst.plusDays(21)
                            else -> previousFirst
                        }
                        if (today.isAfter(previousTime)) {
                            nextDate = resolveDate(previousTime, repeat2Vr, todayMaru, repeatDate, nextDate)
                        } else if (previousTime.month != ymdTime.month) {
                            val firstWeekday = if (ymdTime.month == todayMaru.month) {
                                // withMonth keeps rep2Date's year and may clamp its day;
                                // firstInMonth right after makes that clamp irrelevant, and only
                                // the month number is taken from today.
                                nextDate.withMonth(todayMaru.plusMonths(1).monthValue)
                                    .with(TemporalAdjusters.firstInMonth(week))
                            } else {
                                nextDate.withMonth(todayMaru.monthValue)
                                    .with(TemporalAdjusters.firstInMonth(week))
                            }
                            nextDate = when (repeatType) {
                                7 -> firstWeekday.plusDays(7)
                                8 -> firstWeekday.plusDays(14)
                                9 -> firstWeekday.plusDays(21)
                                else -> firstWeekday
                            }
                        }
                    } else {
                        // ymd ahead: the occurrence in the month after ymd's month, in rep2Date's
                        // year.
                        val firstWeekday = nextDate.withMonth(ymdTime.plusMonths(1).monthValue)
                            .with(TemporalAdjusters.firstInMonth(week))
                        nextDate = when (repeatType) {
                            7 -> firstWeekday.plusDays(7)
                            8 -> firstWeekday.plusDays(14)
                            9 -> firstWeekday.plusDays(21)
                            else -> firstWeekday
                        }
                    }
                }

                20 -> {
                    val sepDow = daysOfWeek.split(".").filterTo(ArrayList<String>()) { it.isNotEmpty() }
                    // Past occurrence: today if listed and its time is still ahead, else the next
                    // listed weekday after today.
                    if (repeatTime.isBefore(today)) {
                        if (containsWeekday(today, sepDow) == 1 && alarmFrameTime.isAfter(todayTime)) {
                            nextDate = todayMaru
                        } else {
                            nextDate = todayMaru.with(TemporalAdjusters.next(findNextWeekday(today, sepDow)))
                            nextDate.toString()
                        }
                    } else if (ymd == rep2Key) {
                        // Same day as ymd: the next listed weekday strictly after rep2Date.
                        nextDate = nextDate.with(TemporalAdjusters.next(findNextWeekday(repeatTime, sepDow)))
                    } else {
                        // The listed weekday before rep2Date. When ymd and that occurrence have
                        // both passed, resolveDate chooses; when only ymd has, the next listed
                        // weekday after today; a future ymd gives the next listed weekday after
                        // ymd.
                        val previousTime = repeatTime.with(TemporalAdjusters.previous(findPreviousWeekday(repeatTime, sepDow)))
                        if (ymdTime.isBefore(today)) {
                            if (today.isAfter(previousTime)) {
                                nextDate = resolveDate(previousTime, repeat2Vr, todayMaru, repeatDate, nextDate)
                            } else {
                                nextDate = todayMaru.with(TemporalAdjusters.next(findNextWeekday(today, sepDow)))
                                nextDate.toString()
                            }
                        } else {
                            nextDate = ymdDate.with(TemporalAdjusters.next(findNextWeekday(ymdTime, sepDow)))
                            nextDate.toString()
                        }
                    }
                }

                35 -> {
                    val yearInterval: Long = repeatInterval?.toLong() ?: 2L
                    if (repeatTime.isBefore(today)) {
                        // Passed intervals are counted by calendar year numbers. Example: rep2Date
                        // 2020-06-01 09:00, interval 2. Now 2024-03-15 gives a difference of 4 and
                        // remainder 0, and 2024-06-01 is still ahead, so 2024-06-01. Now
                        // 2024-07-01 finds that date gone and gives 2026-06-01. Now 2023-03-15
                        // gives 3, remainder 1 and 2 passed years, so 2020 + 4, 2024-06-01.
                        val yearDiff = today.year - repeatTime.year
                        val passedYears = yearDiff.toLong()
                        val remainder: Long
                        val passedIntervals: Long
                        if (yearDiff != 0) {
                            remainder = passedYears % yearInterval
                            passedIntervals = passedYears / yearInterval * yearInterval
                        } else {
                            passedIntervals = 0L
                            remainder = 0L
                        }
                        nextDate = if (remainder == 0L && repeatTime.plusYears(passedIntervals).isAfter(today)) {
                            nextDate.plusYears(passedIntervals)
                        } else {
                            nextDate.plusYears(passedIntervals + yearInterval)
                        }
                    } else if (ymd != rep2Key) {
                        var previousTime = repeatTime.minusYears(yearInterval)
                        if (ymdTime.isBefore(today)) {
                            if (!today.isAfter(previousTime)) {
                                // ymd has passed but the earlier occurrence has not. With
                                // lastRep2Vr 0, ymd is stepped; with a full lastRep2Date, that
                                // text is stepped; each goes by the interval until at or after
                                // now, at most 100 tries. Otherwise there is a backward walk from
                                // the earlier occurrence. A case that finds nothing keeps today.
                                if (lastRep2Vr!! == 0) {
                                    var candidate = ymdTime.plusYears(yearInterval)
                                    for (attempt in 1 until 101) {
                                        if (candidate.isAfter(today) || candidate.isEqual(today)) {
                                            forRepeatChecker = candidate.toLocalDate()
                                            break
                                        }
                                        candidate = candidate.plusYears(yearInterval)
                                    }
                                } else if (lastRep2Date != null && lastRep2Date.length == 20) {
                                    var candidate = LocalDateTime.parse(lastRep2Date, rep2Format).plusYears(yearInterval)
                                    for (attempt in 1 until 101) {
                                        if (candidate.isAfter(today) || candidate.isEqual(today)) {
                                            forRepeatChecker = candidate.toLocalDate()
                                            break
                                        }
                                        candidate = candidate.plusYears(yearInterval)
                                    }
                                } else {
                                    var earlierTime = previousTime.minusYears(yearInterval)
                                    var count = 1
                                    while (count < 101) {
                                        if (earlierTime.isBefore(today)) {
                                            forRepeatChecker = previousTime.toLocalDate()
                                            break
                                        }
                                        previousTime = earlierTime.minusYears(yearInterval)
                                        count++
                                        earlierTime = previousTime
                                    }
                                }
                            } else {
                                // Now is past the earlier occurrence too, so resolveDate decides
                                // between it and rep2Date's day.
                                forRepeatChecker = resolveDate(previousTime, repeat2Vr, todayMaru, repeatDate, nextDate)
                            }
                            nextDate = forRepeatChecker
                        } else if (lastRep2Vr!! == 0) {
                            // ymd ahead with lastRep2Vr 0: rep2Date's month and day in the year
                            // one interval after ymd.
                            nextDate = nextDate.withYear(ymdDate.plusYears(yearInterval).year)
                            nextDate.toString()
                        } else {
                            // Otherwise rep2Date is walked back by intervals against ymdTime, or a
                            // full lastRep2Date one interval on supplies the year.
                            if (lastRep2Date == null || lastRep2Date.length != 20) {
                                var earlierTime = repeatTime.minusYears(yearInterval)
                                var count = 1
                                while (count < 101) {
                                    if (earlierTime.isBefore(ymdTime)) {
                                        forRepeatChecker = repeatTime.toLocalDate()
                                        forRepeatChecker.toString()
                                        break
                                    }
                                    repeatTime = earlierTime.minusYears(yearInterval)
                                    count++
                                    earlierTime = repeatTime
                                }
                            } else {
                                forRepeatChecker = nextDate.withYear(
                                    LocalDateTime.parse(lastRep2Date, rep2Format).plusYears(yearInterval).year
                                )
                            }
                            nextDate = forRepeatChecker
                        }
                    } else {
                        nextDate = nextDate.plusYears(yearInterval)
                    }
                }

                4, 17, 18, 19, 34 -> {
                    val monthInterval: Long = when (repeatType) {
                        4 -> 1L
                        34 -> repeatInterval?.toLong() ?: 2L
                        18 -> 3L
                        19 -> 6L
                        else -> 2L
                    }
                    // Past occurrence: forward walk with day clamping, as in
                    // computeNextDatesFromDb.
                    if (repeatTime.isBefore(today)) {
                        do {
                            val plusTime = repeatTime.plusMonths(monthInterval)
                            val timeText = plusTime.toString()
                            val monthText = timeText.substring(5, 8)
                            val dayText = timeText.substring(8, 10)
                            val yearMonthText = timeText.substring(0, 8)
                            val hourMinute = timeText.substring(11, 16)
                            repeatTime = LocalDateTime.parse(
                                yearMonthText + clampDayOfMonth(addedTime, monthText, dayText) + " " + hourMinute,
                                timeFormat
                            )
                        } while (repeatTime.isBefore(today))
                        repeatTime.toString()
                        nextDate = adjustDayOfMonth(addedTime, repeatTime.toLocalDate())
                    } else if (ymdTime.monthValue == nextDate.monthValue) {
                        nextDate = adjustDayOfMonth(addedTime, nextDate.plusMonths(monthInterval))
                    } else if (ymdTime.isBefore(today)) {
                        // ymd passed. The clamped occurrence one interval before rep2Date is
                        // checked first; if now is past it, resolveDate chooses. If not, and it
                        // lies in a month other than ymd's, the date is rebuilt from ymd's month:
                        // directly when that is the current month, otherwise by a forward walk.
                        val previousText = repeatTime.minusMonths(monthInterval).format(timeFormat)
                        val previousMonth = previousText.substring(5, 8)
                        val previousTime = LocalDateTime.parse(
                            previousText.substring(0, 5) + previousMonth +
                                    clampDayOfMonth(addedTime, previousMonth, previousText.substring(8, 10)) +
                                    previousText.substring(10, 16),
                            timeFormat
                        )
                        if (today.isAfter(previousTime)) {
                            nextDate = resolveDate(previousTime, repeat2Vr, todayMaru, repeatDate, nextDate)
                        } else if (previousTime.month != ymdTime.month) {
                            if (ymdTime.month == todayMaru.month) {
                                // withMonth keeps rep2Date's year and clamps the day;
                                // clampDayOfMonth then puts back a preferred 29, 30 or 31 from
                                // addedTime where the month allows.
                                val nextText = repeatTime.withMonth(ymdTime.monthValue).plusMonths(monthInterval)
                                    .format(timeFormat)
                                val nextMonth = nextText.substring(5, 8)
                                nextDate = LocalDateTime.parse(
                                    nextText.substring(0, 5) + nextMonth +
                                            clampDayOfMonth(addedTime, nextMonth, nextText.substring(8, 10)) +
                                            nextText.substring(10, 16),
                                    timeFormat
                                ).toLocalDate()
                            } else {
                                var monthTime = repeatTime.withMonth(ymdTime.monthValue)
                                do {
                                    val plusTime = monthTime.plusMonths(monthInterval)
                                    val timeText = plusTime.toString()
                                    val monthText = timeText.substring(5, 8)
                                    val dayText = timeText.substring(8, 10)
                                    val yearMonthText = timeText.substring(0, 8)
                                    val hourMinute = timeText.substring(11, 16)
                                    monthTime = LocalDateTime.parse(
                                        yearMonthText + clampDayOfMonth(addedTime, monthText, dayText) + " " + hourMinute,
                                        timeFormat
                                    )
                                } while (monthTime.isBefore(today))
                                monthTime.toString()
                                nextDate = adjustDayOfMonth(addedTime, monthTime.toLocalDate())
                            }
                        }
                    } else {
                        // ymd ahead: rep2Date moved to the month one interval after ymd's, in
                        // rep2Date's own year, with the day clamped.
                        val nextText = repeatTime.withMonth(ymdTime.plusMonths(monthInterval).monthValue)
                            .format(timeFormat)
                        val nextMonth = nextText.substring(5, 8)
                        nextDate = LocalDateTime.parse(
                            nextText.substring(0, 5) + nextMonth +
                                    clampDayOfMonth(addedTime, nextMonth, nextText.substring(8, 10)) +
                                    nextText.substring(10, 16),
                            timeFormat
                        ).toLocalDate()
                    }
                }

                3, 10, 12, 13, 14, 15, 16, 21, 32, 33 -> {
                    val dayInterval: Long = when (repeatType) {
                        3 -> 7L
                        10 -> 14L
                        21 -> 21L
                        32 -> repeatInterval?.toLong() ?: 2L
                        33 -> (repeatInterval?.toLong() ?: 2L) * 7L
                        12 -> 2L
                        13 -> 3L
                        14 -> 4L
                        15 -> 5L
                        16 -> 6L
                        else -> 0L
                    }
                    if (repeatTime.isBefore(today)) {
                        // Counts whole days since rep2Date and rounds down to a multiple of the
                        // interval. Example, weekly from 2024-03-01 09:00: now 2024-03-15 08:00 is
                        // 13 days 23 hours on, so 13 days, 7 passed, remainder 6, result
                        // 2024-03-15. At 10:00 it is 14 days and 14 passed, and since 2024-03-15
                        // 09:00 has gone the result is 2024-03-22.
                        val toDays = Duration.between(repeatTime, today).toDays()
                        val passedIntervals = toDays / dayInterval * dayInterval
                        val remainder = toDays % dayInterval
                        nextDate = if (remainder == 0L && repeatTime.plusDays(passedIntervals).isAfter(today)) {
                            nextDate.plusDays(passedIntervals)
                        } else {
                            nextDate.plusDays(passedIntervals + dayInterval)
                        }
                    } else if (ymd == rep2Key) {
                        // Same day as ymd: one interval after rep2Date.
                        nextDate = nextDate.plusDays(dayInterval)
                    } else {
                        var previousTime = repeatTime.minusDays(dayInterval)
                        if (ymdTime.isBefore(today)) {
                            if (today.isAfter(previousTime)) {
                                nextDate = resolveDate(previousTime, repeat2Vr, todayMaru, repeatDate, nextDate)
                            } else {
                                // Falls back to today when no earlier slot is found
                                nextDate = forRepeatChecker
                                // Steps back one interval at a time, at most 10000 rounds, and
                                // stops at the first occurrence whose predecessor is before now,
                                // the earliest one at or after now.
                                var count = 1
                                while (count < 10001) {
                                    val earlierTime = previousTime.minusDays(dayInterval)
                                    previousTime.toString()
                                    earlierTime.toString()
                                    if (earlierTime.isBefore(today)) {
                                        nextDate = previousTime.toLocalDate()
                                        break
                                    }
                                    count++
                                    previousTime = earlierTime
                                }
                            }
                        } else if (lastRep2Vr!! != 1) {
                            // ymd ahead: any lastRep2Vr other than 1 gives one interval after ymd;
                            // a null lastRep2Vr throws at the !! above.
                            nextDate = ymdTime.plusDays(dayInterval).toLocalDate()
                        } else if (lastRep2Date != null && lastRep2Date.length == 20) {
                            // A full lastRep2Date plus one interval is used while at or after now,
                            // otherwise one interval more. Example, weekly: lastRep2Date
                            // 2024-03-01 09:00 and now 2024-03-10 give 2024-03-08, already gone,
                            // so 2024-03-15.
                            val lastTime = LocalDateTime.parse(lastRep2Date, rep2Format).plusDays(dayInterval)
                            nextDate = if (!lastTime.isAfter(today) && !lastTime.isEqual(today)) {
                                lastTime.plusDays(dayInterval).toLocalDate()
                            } else {
                                lastTime.toLocalDate()
                            }
                        } else {
                            nextDate = forRepeatChecker
                            // Otherwise rep2Date is walked back by intervals, at most 10000
                            // rounds, until the step before it lies before ymdTime; without a hit
                            // the result is today.
                            var count = 1
                            while (count < 10001) {
                                val earlierTime = repeatTime.minusDays(dayInterval)
                                repeatTime.toString()
                                earlierTime.toString()
                                if (earlierTime.isBefore(ymdTime)) {
                                    nextDate = repeatTime.toLocalDate()
                                    break
                                }
                                count++
                                repeatTime = earlierTime
                            }
                        }
                    }
                }

                else -> {
                    nextDate = forRepeatChecker
                }
            }

            val holidayDate = if (forDisplay && holidayVr != null && holidayVr == 1) {
                skipPublicHolidays(nextDate, repeatType, repeatInterval, daysOfWeek)
            } else {
                nextDate
            }
            // Characters 15 to 20 of rep2Date are its HH:mm, e.g. "09:00", reused for both texts
            // so only the date part changes.
            val timeText = rep2Date.substring(15, 20)
            val holidayText = formatDateWithWeekday(holidayDate, displayType, timeText, "")
            val nextText = formatDateWithWeekday(nextDate, displayType, timeText, "")
            return Pair(holidayText, nextText)
        }

        /**
         * Variant that starts from parsed times. r2dLocalDT is the current occurrence and
         * rep2TimeLocal another stored time, while ymd and rep2Time are only compared as keys. A
         * past r2dLocalDT is moved to the next occurrence from the clock. Otherwise repeat2Vr 0
         * keeps r2dLocalDT's date, and a non-zero repeat2Vr lets a past rep2TimeLocal pull the
         * result back one step to an occurrence still ahead, while equal keys move it one step on.
         * For type 20, rep2Date is read as the dotted weekday list.
         */
        @JvmStatic
        fun computeNextDatesFromTime(
            addedTime: String?,
            reminderType: Int,
            hm: String,
            r2dLocalDT: LocalDateTime,
            repeat2Vr: Int,
            ymd: String?,
            rep2TimeLocal: LocalDateTime,
            rep2Time: String?,
            rep2Date: String,
            repeatInterval: Int?,
            holidayVr: Int?,
            forDisplay: Boolean
        ): Pair<LocalDate, LocalDate> {
            val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US)
            var repeatTime = r2dLocalDT
            // Without the cut below, both texts are compared whole; two null values compare as
            // equal, since Kotlin's == on nullable strings is null-safe.
            var ymdKey = ymd
            var rep2TimeKey = rep2Time
            val alarmFrameTime = r2dLocalDT.toLocalTime()
            var nextDateTime = r2dLocalDT.toLocalDate()

            val today = LocalDateTime.now()
            val todayMaru = LocalDate.now()
            val todayTime = LocalTime.now()
            val forRepeatChecker = LocalDate.now()
            val dbAlarm = r2dLocalDT.dayOfWeek.value

            // Only the date part is compared when both values carry a full "yyyy-MM-dd EEE HH:mm" text
            if (repeat2Vr == 1 && rep2Time != null && rep2Time.length == 20 && ymd != null && ymd.length == 20) {
                ymdKey = ymd.substring(0, 14)
                rep2TimeKey = rep2Time.substring(0, 14)
            }

            when (reminderType) {
                1 -> {
                    if (r2dLocalDT.isBefore(today) && alarmFrameTime.isAfter(todayTime)) {
                        nextDateTime = todayMaru
                    } else if (r2dLocalDT.isBefore(today) && alarmFrameTime.isBefore(todayTime)) {
                        nextDateTime = todayMaru.plusDays(1)
                    } else if (repeat2Vr != 0) {
                        val previousTime = r2dLocalDT.minusDays(1)
                        // A past rep2TimeLocal with the day-before occurrence still ahead, or
                        // exactly now, gives that day; otherwise equal keys move one day on.
                        if (rep2TimeLocal.isBefore(today)) {
                            if (!today.isAfter(previousTime)) {
                                nextDateTime = previousTime.toLocalDate()
                            }
                        } else if (ymdKey == rep2TimeKey) {
                            nextDateTime = nextDateTime.plusDays(1)
                        }
                    }
                }

                2 -> {
                    if (r2dLocalDT.isBefore(today) && alarmFrameTime.isAfter(todayTime)) {
                        nextDateTime = if (todayMaru.dayOfWeek.value == 6) {
                            todayMaru.plusDays(2)
                        } else if (todayMaru.dayOfWeek.value == 7) {
                            todayMaru.plusDays(1)
                        } else {
                            todayMaru
                        }
                    } else if (r2dLocalDT.isBefore(today) && alarmFrameTime.isBefore(todayTime)) {
                        nextDateTime = todayMaru.plusDays(1)
                        if (nextDateTime.dayOfWeek.value == 6) {
                            nextDateTime = nextDateTime.plusDays(2)
                        } else if (nextDateTime.dayOfWeek.value == 7) {
                            nextDateTime = nextDateTime.plusDays(1)
                        }
                    } else if (repeat2Vr != 0) {
                        // As in the other methods, the occurrence before a Monday is the Friday
                        // three days back.
                        var previousTime = r2dLocalDT.minusDays(1)
                        if (previousTime.dayOfWeek.value == 7) {
                            previousTime = r2dLocalDT.minusDays(3)
                        }
                        if (rep2TimeLocal.isBefore(today)) {
                            if (!today.isAfter(previousTime)) {
                                nextDateTime = previousTime.toLocalDate()
                            }
                        } else if (ymdKey == rep2TimeKey) {
                            nextDateTime = nextDateTime.plusDays(1)
                            if (nextDateTime.dayOfWeek.value == 6) {
                                nextDateTime = nextDateTime.plusDays(2)
                            } else if (nextDateTime.dayOfWeek.value == 7) {
                                nextDateTime = nextDateTime.plusDays(1)
                            }
                        }
                    }
                }

                5 -> {
                    val thisYear = todayMaru.toString().substring(0, 4)
                    val monthDay = nextDateTime.toString().substring(4, 10)
                    // r2dLocalDT strictly ahead: the year-earlier occurrence or one year on,
                    // decided as for type 1. At or before now, its month and day are rebuilt in
                    // this year at hm and moved a year on if already gone.
                    if (!r2dLocalDT.isBefore(today) && !r2dLocalDT.isEqual(today)) {
                        if (repeat2Vr != 0) {
                            if (rep2TimeLocal.isBefore(today)) {
                                val previousTime = r2dLocalDT.minusYears(1)
                                if (!today.isAfter(previousTime)) {
                                    nextDateTime = previousTime.toLocalDate()
                                }
                            } else if (ymdKey == rep2TimeKey) {
                                nextDateTime = nextDateTime.plusYears(1)
                            }
                        }
                    } else {
                        val thisYearTime = LocalDateTime.parse(thisYear + monthDay + " " + hm, timeFormat)
                        nextDateTime = if (!thisYearTime.isBefore(today) && !thisYearTime.isEqual(today)) {
                            thisYearTime.toLocalDate()
                        } else {
                            thisYearTime.plusYears(1).toLocalDate()
                        }
                    }
                }

                6, 7, 8, 9 -> {
                    val week = when (dbAlarm) {
                        1 -> DayOfWeek.MONDAY
                        2 -> DayOfWeek.TUESDAY
                        3 -> DayOfWeek.WEDNESDAY
                        4 -> DayOfWeek.THURSDAY
                        5 -> DayOfWeek.FRIDAY
                        6 -> DayOfWeek.SATURDAY
                        7 -> DayOfWeek.SUNDAY
                        else -> DayOfWeek.MONDAY
                    }
                    // Past occurrence: this month's nth weekday at hm while still ahead, else next
                    // month's, with the weekday taken from r2dLocalDT.
                    if (r2dLocalDT.isBefore(today)) {
                        val monthStart = LocalDateTime.parse(
                            todayMaru.toString().substring(0, 8) + "01 " + hm,
                            timeFormat
                        )
                        val thisMonthFirst = monthStart.with(TemporalAdjusters.firstInMonth(week))
                        val thisMonthTime = when (reminderType) {
                            7 -> thisMonthFirst.plusDays(7)
                            8 -> thisMonthFirst.plusDays(14)
                            9 -> thisMonthFirst.plusDays(21)
                            else -> thisMonthFirst
                        }
                        val nextMonthFirst = monthStart.plusMonths(1).with(TemporalAdjusters.firstInMonth(week))
                        val nextMonthTime = when (reminderType) {
                            7 -> nextMonthFirst.plusDays(7)
                            8 -> nextMonthFirst.plusDays(14)
                            9 -> nextMonthFirst.plusDays(21)
                            else -> nextMonthFirst
                        }
                        nextDateTime = if (thisMonthTime.isBefore(today)) {
                            nextMonthTime.toLocalDate()
                        } else {
                            thisMonthTime.toLocalDate()
                        }
                    } else if (repeat2Vr != 0) {
                        if (rep2TimeLocal.isBefore(today)) {
                            val previousFirst = r2dLocalDT.minusMonths(1).with(TemporalAdjusters.firstInMonth(week))
                            val previousTime = when (reminderType) {
                                7 -> previousFirst.plusDays(7)
                                8 -> previousFirst.plusDays(14)
                                9 -> previousFirst.plusDays(21)
                                else -> previousFirst
                            }
                            if (!today.isAfter(previousTime)) {
                                nextDateTime = previousTime.toLocalDate()
                            }
                        } else if (ymdKey == rep2TimeKey) {
                            val firstWeekday = nextDateTime.plusMonths(1).with(TemporalAdjusters.firstInMonth(week))
                            nextDateTime = when (reminderType) {
                                7 -> firstWeekday.plusDays(7)
                                8 -> firstWeekday.plusDays(14)
                                9 -> firstWeekday.plusDays(21)
                                else -> firstWeekday
                            }
                        }
                    }
                }

                20 -> {
                    // Here the weekday list comes from rep2Date, not from a separate argument.
                    val sepDow = rep2Date.split(".").filterTo(ArrayList<String>()) { it.isNotEmpty() }
                    if (r2dLocalDT.isBefore(today)) {
                        if (containsWeekday(today, sepDow) == 1 && alarmFrameTime.isAfter(todayTime)) {
                            nextDateTime = todayMaru
                        } else {
                            nextDateTime = todayMaru.with(TemporalAdjusters.next(findNextWeekday(today, sepDow)))
                            nextDateTime.toString()
                        }
                    } else if (repeat2Vr != 0) {
                        val previousTime = r2dLocalDT.with(TemporalAdjusters.previous(findPreviousWeekday(r2dLocalDT, sepDow)))
                        if (rep2TimeLocal.isBefore(today)) {
                            if (!today.isAfter(previousTime)) {
                                nextDateTime = previousTime.toLocalDate()
                            }
                        } else if (ymdKey == rep2TimeKey) {
                            // nextOrSame, unlike next in the other methods, keeps the date when it
                            // already is the found weekday. Example: list [3] and a Wednesday
                            // r2dLocalDT: the wrap finds 3, so the same Wednesday is returned,
                            // where next would move a week on.
                            nextDateTime = nextDateTime.with(TemporalAdjusters.nextOrSame(findNextWeekday(r2dLocalDT, sepDow)))
                            nextDateTime.toString()
                        }
                    }
                }

                35 -> {
                    val yearInterval: Long = repeatInterval?.toLong() ?: 2L
                    if (r2dLocalDT.isBefore(today)) {
                        // Same interval arithmetic as in computeNextDateStrings, counted by
                        // calendar year numbers.
                        val yearDiff = today.year - r2dLocalDT.year
                        val passedYears = yearDiff.toLong()
                        val remainder: Long
                        val passedIntervals: Long
                        if (yearDiff != 0) {
                            remainder = passedYears % yearInterval
                            passedIntervals = passedYears / yearInterval * yearInterval
                        } else {
                            remainder = 0L
                            passedIntervals = 0L
                        }
                        nextDateTime = if (remainder == 0L && r2dLocalDT.plusYears(passedIntervals).isAfter(today)) {
                            nextDateTime.plusYears(passedIntervals)
                        } else {
                            nextDateTime.plusYears(passedIntervals + yearInterval)
                        }
                    } else if (repeat2Vr != 0) {
                        val previousTime = r2dLocalDT.minusYears(yearInterval)
                        if (rep2TimeLocal.isBefore(today)) {
                            if (!today.isAfter(previousTime)) {
                                nextDateTime = previousTime.toLocalDate()
                            }
                        } else if (ymdKey == rep2TimeKey) {
                            nextDateTime = nextDateTime.plusYears(yearInterval)
                        }
                    }
                }

                4, 17, 18, 19, 34 -> {
                    val monthInterval: Long = when (reminderType) {
                        4 -> 1L
                        34 -> repeatInterval?.toLong() ?: 2L
                        18 -> 3L
                        19 -> 6L
                        else -> 2L
                    }
                    // The forward walk runs on repeatTime, which starts as r2dLocalDT.
                    if (r2dLocalDT.isBefore(today)) {
                        do {
                            val plusTime = repeatTime.plusMonths(monthInterval)
                            val timeText = plusTime.toString()
                            val monthText = timeText.substring(5, 8)
                            val dayText = timeText.substring(8, 10)
                            val yearMonthText = timeText.substring(0, 8)
                            val hourMinute = timeText.substring(11, 16)
                            repeatTime = LocalDateTime.parse(
                                yearMonthText + clampDayOfMonth(addedTime, monthText, dayText) + " " + hourMinute,
                                timeFormat
                            )
                        } while (repeatTime.isBefore(today))
                        repeatTime.toString()
                        nextDateTime = adjustDayOfMonth(addedTime, repeatTime.toLocalDate())
                    } else if (repeat2Vr == 0) {
                        nextDateTime.toString()
                    } else if (rep2TimeLocal.isBefore(today)) {
                        val previousText = r2dLocalDT.minusMonths(monthInterval).format(timeFormat)
                        val previousMonth = previousText.substring(5, 8)
                        val previousTime = LocalDateTime.parse(
                            previousText.substring(0, 5) + previousMonth +
                                    clampDayOfMonth(addedTime, previousMonth, previousText.substring(8, 10)) +
                                    previousText.substring(10, 16),
                            timeFormat
                        )
                        if (!today.isAfter(previousTime)) {
                            nextDateTime = previousTime.toLocalDate()
                        }
                    } else if (ymdKey == rep2TimeKey) {
                        nextDateTime = adjustDayOfMonth(addedTime, nextDateTime.plusMonths(monthInterval))
                    }
                }

                3, 10, 12, 13, 14, 15, 16, 21, 32, 33 -> {
                    val dayInterval: Long = when (reminderType) {
                        3 -> 7L
                        10 -> 14L
                        21 -> 21L
                        32 -> repeatInterval?.toLong() ?: 2L
                        33 -> (repeatInterval?.toLong() ?: 2L) * 7L
                        12 -> 2L
                        13 -> 3L
                        14 -> 4L
                        15 -> 5L
                        16 -> 6L
                        else -> 0L
                    }
                    if (r2dLocalDT.isBefore(today)) {
                        // Duration.toDays truncates, so a part day does not count as a passed day.
                        val toDays = Duration.between(r2dLocalDT, today).toDays()
                        val passedIntervals = toDays / dayInterval * dayInterval
                        val remainder = toDays % dayInterval
                        nextDateTime = if (remainder == 0L && r2dLocalDT.plusDays(passedIntervals).isAfter(today)) {
                            nextDateTime.plusDays(passedIntervals)
                        } else {
                            nextDateTime.plusDays(passedIntervals + dayInterval)
                        }
                    } else if (repeat2Vr != 0) {
                        val previousTime = r2dLocalDT.minusDays(dayInterval)
                        if (rep2TimeLocal.isBefore(today)) {
                            if (!today.isAfter(previousTime)) {
                                nextDateTime = previousTime.toLocalDate()
                            }
                        } else if (ymdKey == rep2TimeKey) {
                            nextDateTime = nextDateTime.plusDays(dayInterval)
                        }
                    }
                }

                else -> {
                    // Other types give today.
                    nextDateTime = forRepeatChecker
                }
            }

            val holidayDate = if (forDisplay && holidayVr != null && holidayVr == 1) {
                // rep2Date goes in as the weekday list, matching the type 20 case above.
                skipPublicHolidays(nextDateTime, reminderType, repeatInterval, rep2Date)
            } else {
                nextDateTime
            }
            holidayDate.toString()
            return Pair(holidayDate, nextDateTime)
        }

    }
}
