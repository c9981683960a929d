/*
 * Keeps a local ObjectBox copy of public holidays in step with a remote feed, one country and
 * language pair at a time, and keeps holiday-linked reminders and notifications in line with it.
 * doWork reads the pairs from the User row with id 1 and calls syncHolidays for each pair.
 * syncHolidays checks which of this year and next year are already stored, waits for
 * fetchHolidays, then inserts, stamps or moves each downloaded holiday. Each row it touches is
 * passed today's ISO date string, which the removal pass and notifyHolidays later compare through
 * the created and updated properties. Rows of either year not stamped today are removed along with
 * unedited holiday reminders, and new or moved holidays raise notifications on the channel that
 * createChannel registers.
 */
package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.PubHoli
import com.daltedex.reminderflex.model.PubHoliEntityInfo
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.model.User
import app.settings.PublicHolidayRequest
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Worker that downloads the public holidays of the user's selected countries and keeps the stored holidays and their reminders in step. */
class PubHoliWork(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    private val logTag = "flextag PubHoliWork"

    /**
     * Always reports success: an empty selection, a failed download or a bad response ends
     * quietly, so WorkManager never retries this work.
     */
    override suspend fun doWork(): Result {
        // The selection is read from the User row with id 1 as one comma-separated string.
        val holiListStr = ObjectBox.store.boxFor(User::class.java).get(1L).dlHoliList
        if (holiListStr.isNullOrBlank()) {
            return Result.success()
        }

        // Empty pieces from leading, trailing or doubled commas are dropped.
        val dlHoliList = holiListStr.split(",").filter { it.isNotEmpty() }
        Log.d(logTag, dlHoliList.toString())

        for (stuf in dlHoliList) {
            // Everything after the first colon is kept; with no colon, indexOf gives -1 and the
            // whole entry is used. The rest is read as a two-letter language code, one separator
            // character and a country code, so an entry ending in "en-US" gives langCode "en" and
            // ctryCode "US".
            val ctryName = stuf.substring(stuf.indexOf(":") + 1)
            val langCode = ctryName.substring(0, 2)
            val ctryCode = ctryName.substring(3)

            // Countries are synced one after another, each on the IO dispatcher, because the
            // ObjectBox queries and writes in syncHolidays block.
            withContext(Dispatchers.IO) {
                syncHolidays(ctryCode, langCode)
            }
        }
        return Result.success()
    }

    /**
     * Suspends until the request's callback delivers the response body, or empty text on an error.
     */
    private suspend fun fetchHolidays(
        ctryCode: String,
        langCode: String,
        year: Int
    ): String =
        suspendCoroutine { continuation ->
            val queue: RequestQueue = Volley.newRequestQueue(applicationContext)
            // The request carries the country, language and year; syncHolidays only ever asks for
            // the current year.
            val params = HashMap<String, String>()
            params["country"] = ctryCode
            params["language"] = langCode
            params["thisYear"] = year.toString()

            val request: Request<String> =
                PublicHolidayRequest(
                    params,
                    queue,
                    { response ->
                        Log.d(logTag, response)
                        // Each call builds its own queue, so the queue is stopped as soon as its
                        // single response arrives, which frees its dispatcher threads.
                        queue.stop()
                        // Resuming hands the body back to the suspended syncHolidays call.
                        continuation.resume(response)
                    },
                    { error ->
                        Log.d(logTag, error.toString())
                        queue.stop()
                        // An error resumes with empty text rather than throwing; syncHolidays then
                        // fails to parse it as a JSON array and leaves the stored holidays
                        // untouched.
                        continuation.resume("")
                    }
                )
            request.setShouldCache(false)   // 强制每次都通过网络
            queue.cache.clear()   // 清除Volley缓存
            queue.add(request)
        }

    /**
     * Posts one notification for each holiday first inserted today, but only for a year that was
     * already stored before today, so the first download of a year stays silent.
     */
    private fun notifyHolidays(
        id: Int,
        langCode: String,
        ctryCode: String,
        currentDateStr: String
    ) {
        // Counts rows of this year, language and country that were created on an earlier day but
        // stamped today; a non-zero count shows the year was stored before this run.
        val queryCheckExists = ObjectBox.store.boxFor(PubHoli::class.java)
            .query(
                PubHoliEntityInfo.holiYearProperty.equal(id)
                    .and(PubHoliEntityInfo.langCodeProperty.equal(langCode))
                    .and(PubHoliEntityInfo.countryCodeProperty.equal(ctryCode))
                    .and(PubHoliEntityInfo.createdProperty.notEqual(currentDateStr))
                    .and(PubHoliEntityInfo.updatedProperty.equal(currentDateStr))
            ).build()

        val hasExisting = queryCheckExists.count() != 0L
        queryCheckExists.close()
        if (!hasExisting) {
            return
        }

        // Rows both created and updated today are the ones syncHolidays inserted in this run.
        val queryGetRecord = ObjectBox.store.boxFor(PubHoli::class.java)
            .query(
                PubHoliEntityInfo.holiYearProperty.equal(id)
                    .and(PubHoliEntityInfo.langCodeProperty.equal(langCode))
                    .and(PubHoliEntityInfo.countryCodeProperty.equal(ctryCode))
                    .and(PubHoliEntityInfo.createdProperty.equal(currentDateStr))
                    .and(PubHoliEntityInfo.updatedProperty.equal(currentDateStr))
            ).build()
        val resultRecords = queryGetRecord.find()
        queryGetRecord.close()
        if (resultRecords.isEmpty()) {
            return
        }

        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Each notification uses the holiday row id, so a later post with the same id replaces it
        // instead of adding another.
        for (reminder in resultRecords) {
            val resultId = reminder.id
            val holiName = reminder.holiName
            val holiYear = reminder.holiYear

            val holiFullInfo = "$holiYear: $holiName ${applicationContext.getString(R.string.add_holi2)}"

            // Registering the channel before each build keeps the builder's channel id valid;
            // creating an existing channel again does not add a second one.
            createChannel(applicationContext, notificationManager)
            val builder = NotificationCompat.Builder(applicationContext, "public_holiday_channel1")

            builder.setSmallIcon(2131231011)
                .setContentTitle(applicationContext.getString(R.string.add_holi))
                .setContentText(holiFullInfo)
                .setStyle(NotificationCompat.BigTextStyle())
                .setColor(
                    ResourcesCompat.getColor(
                        applicationContext.resources,
                        R.color.teal_700,
                        null
                    )
                )   // 设置通知图标的颜色
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)

            // The notify call is posted to the main looper, so it runs later on the main thread,
            // not inline in this worker code.
            val runnable = Runnable {
                notificationManager.notify(resultId.toInt(), builder.build())
            }

            Handler(Looper.getMainLooper()).post(runnable)
        }
    }

    /**
     * Merges one country and language's download into the stored rows for the current and next
     * year. It first records which of the two years exist, then merges the response row by row,
     * removes rows left without today's stamp and announces new ones.
     */
    private suspend fun syncHolidays(
        ctryCode: String,
        langCode: String,
    ) {

        // The ISO text of today's date is the stamp passed as created and updated; comparing
        // stamps is how the later passes tell which rows this run saw.
        val currentDate = LocalDate.now()
        val currentDateStr = currentDate.toString()
        val currentYear = currentDate.year
        val nextYear = currentYear + 1

        val queryThisYear = ObjectBox.store.boxFor(PubHoli::class.java)
            .query(
                PubHoliEntityInfo.holiYearProperty.equal(currentYear)
                    .and(PubHoliEntityInfo.langCodeProperty.equal(langCode))
                    .and(PubHoliEntityInfo.countryCodeProperty.equal(ctryCode))
            ).build()
        // Both flags are taken before any write, so rows inserted during the loop do not change
        // the branch that later rows of the same year take.
        val hasThisYear = queryThisYear.count() != 0L
        val queryNextYear = ObjectBox.store.boxFor(PubHoli::class.java)
            .query(
                PubHoliEntityInfo.holiYearProperty.equal(nextYear)
                    .and(PubHoliEntityInfo.langCodeProperty.equal(langCode))
                    .and(PubHoliEntityInfo.countryCodeProperty.equal(ctryCode))
            ).build()
        val hasNextYear = queryNextYear.count() != 0L
        queryThisYear.close()
        queryNextYear.close()

        // Suspends until the request callback runs; an empty body makes the JSONArray constructor
        // throw, and the outer catch absorbs it.
        val response = fetchHolidays(ctryCode, langCode, currentYear)

        try {
            val holidays = JSONArray(response)
            for (index in 0 until holidays.length()) {
                val holiday = holidays.getJSONObject(index)
                val country = holiday.getString("country")
                val language = holiday.getString("language")
                val name = holiday.getString("name")
                val yearStr = holiday.getString("year")
                var monthStr = holiday.getString("month")
                var dayStr = holiday.getString("day")
                val holiYear = yearStr.toInt()
                val holiMonth = monthStr.toInt()
                val holiDay = dayStr.toInt()
                // Counts entries in the whole response with this name and year, so a name listed
                // twice in one year is never matched by name alone.
                val sameNameCount = countSameName(holidays, name, holiYear)
                // Month and day are padded to two digits, so month "5" and day "3" become "05" and
                // "03", and holiDate becomes the year digits followed by 0503.
                if (monthStr.length == 1) {
                    monthStr = "0$monthStr"
                }
                if (dayStr.length == 1) {
                    dayStr = "0$dayStr"
                }
                val holiDate = (yearStr + monthStr + dayStr).toLong()

                // && binds tighter than ||, so this asks whether the holiday's own year was stored
                // before this run; a year never stored goes to the plain insert at the end.
                if (holiYear == currentYear && hasThisYear || holiYear == nextYear && hasNextYear) {
                    // The year was stored before: compare with what is already there
                    val queryByName = ObjectBox.store.boxFor(PubHoli::class.java)
                        .query(
                            PubHoliEntityInfo.holiYearProperty.equal(holiYear)
                                .and(PubHoliEntityInfo.langCodeProperty.equal(language))
                                .and(PubHoliEntityInfo.countryCodeProperty.equal(country))
                                .and(PubHoliEntityInfo.holiNameProperty.equal(name))
                        ).build()
                    // No stored row has this name: the holiday is new to a stored year and is
                    // inserted with today as both stamps, which lets notifyHolidays announce it.
                    if (queryByName.count() == 0L) {
                        ObjectBox.savePubHoli(
                            0L, language, country, name, holiYear, holiMonth, holiDay,
                            currentDateStr, currentDateStr, null, holiDate, null, 0
                        )
                    } else if (queryByName.count() == 1L && sameNameCount == 1) {
                        val holi = queryByName.findFirst()
                        val holiId = holi?.id
                        val savedMonth = holi?.holiMonth
                        val savedDay = holi?.holiDay
                        val remindId = holi?.remindId
                        if (holiId != null && holiId != 0L) {
                            // Unchanged date: only today's stamp is passed, which keeps the row
                            // out of the removal pass.
                            if (savedMonth != null && savedMonth == holiMonth &&
                                savedDay != null && savedDay == holiDay
                            ) {
                                // Same date: only mark the holiday as seen today
                                ObjectBox.savePubHoli(
                                    holiId, null, null, null, null, null, null,
                                    null, currentDateStr, null, null, null, 0
                                )
                            } else {
                                // The date moved: store it and move the linked reminder too
                                ObjectBox.savePubHoli(
                                    holiId, null, null, null, null, holiMonth, holiDay,
                                    null, currentDateStr, null, holiDate, null, 0
                                )
                                // Only a holiday with a linked reminder goes further; without one,
                                // the moved date is saved and nothing is announced.
                                if (remindId != null && remindId != 0L) {
                                    try {
                                        val remind = ObjectBox.store.boxFor(Remind::class.java).get(remindId)
                                        val holiFlag = remind.pubholi
                                        val remindTime = remind.hm
                                        // The padded strings give a valid yyyy-MM-dd text, because
                                        // the pattern needs a two-digit month and day.
                                        val date = LocalDate.parse(
                                            "$holiYear-$monthStr-$dayStr",
                                            DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
                                        )
                                        val dayOfWeek = date.dayOfWeek.value
                                        val dateStr = date.toString()
                                        // ISO day-of-week values run from 1 for Monday to 7 for
                                        // Sunday, so a parsed date never reaches the else arm.
                                        val weekDay = when (dayOfWeek) {
                                            1 -> "Mon"
                                            2 -> "Tue"
                                            3 -> "Wed"
                                            4 -> "Thu"
                                            5 -> "Fri"
                                            6 -> "Sat"
                                            7 -> "Sun"
                                            else -> ""
                                        }
                                        // The reminder time is read as hours at positions 0–1 and
                                        // minutes at 3–4, so hm "07:30" appends "0730" to the date
                                        // digits in remindDateTime.
                                        val hour = remindTime.substring(0, 2)
                                        val minute = remindTime.substring(3, 5)
                                        val remindDateTime = (yearStr + monthStr + dayStr + hour + minute).toLong()
                                        val dateWithWeekDay = "$dateStr $weekDay"
                                        // Only a reminder still flagged with value 1 is
                                        // rescheduled, but the notification below is posted either
                                        // way.
                                        if (holiFlag != null && holiFlag == 1) {
                                            ObjectBox.updateRemindSchedule(remindId, dateWithWeekDay, remindDateTime)
                                        }

                                        val notificationManager =
                                            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                        createChannel(applicationContext, notificationManager)
                                        val holiInfo =
                                            "$holiYear:$name${applicationContext.getString(R.string.add_holi4)}"
                                        val builder = NotificationCompat.Builder(
                                            applicationContext,
                                            "public_holiday_channel1"
                                        )
                                        builder.setSmallIcon(2131231011)
                                            .setContentTitle(applicationContext.getString(R.string.add_holi3))
                                            .setContentText(holiInfo)
                                            .setStyle(NotificationCompat.BigTextStyle())
                                            .setColor(
                                                ResourcesCompat.getColor(
                                                    applicationContext.resources,
                                                    R.color.teal_700,
                                                    null
                                                )
                                            )
                                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                                            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                                            .setAutoCancel(true)
                                            .setDefaults(Notification.DEFAULT_ALL)
                                        // The moved-date notification uses the holiday row id, the
                                        // same ids notifyHolidays posts with.
                                        Handler(Looper.getMainLooper()).post {
                                            notificationManager.notify(holiId.toInt(), builder.build())
                                        }
                                    } catch (e: Exception) {
                                        // A missing reminder or a short time string ends only this
                                        // reminder update; the new holiday date was already saved
                                        // above.
                                        Log.d(logTag, "\u30a8\u30e9\u30fc: $e")
                                    }
                                }
                            }
                        }
                    } else {
                        // A name repeated among the stored rows or in the response falls back to
                        // matching the exact date, so each entry of that name is tied to its own
                        // day.
                        val queryByDate = ObjectBox.store.boxFor(PubHoli::class.java)
                            .query(
                                PubHoliEntityInfo.holiYearProperty.equal(holiYear)
                                    .and(PubHoliEntityInfo.langCodeProperty.equal(language))
                                    .and(PubHoliEntityInfo.countryCodeProperty.equal(country))
                                    .and(PubHoliEntityInfo.holiNameProperty.equal(name))
                                    .and(PubHoliEntityInfo.holiMonthProperty.equal(holiMonth))
                                    .and(PubHoliEntityInfo.holiDayProperty.equal(holiDay))
                            ).build()
                        // No stored row on this date: the entry is inserted as new, and a stored
                        // row of that name on another date is left to the removal pass.
                        if (queryByDate.count() == 0L) {
                            ObjectBox.savePubHoli(
                                0L, language, country, name, holiYear, holiMonth, holiDay,
                                currentDateStr, currentDateStr, null, holiDate, null, 0
                            )
                        } else {
                            // Every stored row on this exact date gets today's stamp, so all of
                            // them survive the removal pass.
                            for (holi in queryByDate.find()) {
                                ObjectBox.savePubHoli(
                                    holi.id, null, null, null, null, null, null,
                                    null, currentDateStr, null, null, null, 0
                                )
                            }
                        }
                        queryByDate.close()
                    }
                    queryByName.close()
                } else {
                    // The year was not stored before this run, so every row of it is inserted with
                    // today as both stamps; notifyHolidays skips such a year because no older row
                    // exists.
                    ObjectBox.savePubHoli(
                        0L, language, country, name, holiYear, holiMonth, holiDay,
                        currentDateStr, currentDateStr, null, holiDate, null, 0
                    )
                }
            }

            // Holidays of both years that were not in today's download are abolished
            val queryUpdated = ObjectBox.store.boxFor(PubHoli::class.java)
                .query(
                    PubHoliEntityInfo.holiYearProperty.equal(currentYear).or(PubHoliEntityInfo.holiYearProperty.equal(nextYear))
                        .and(PubHoliEntityInfo.langCodeProperty.equal(langCode))
                        .and(PubHoliEntityInfo.countryCodeProperty.equal(ctryCode))
                        .and(PubHoliEntityInfo.updatedProperty.equal(currentDateStr))
                ).build()
            // The removal pass runs only when some row got today's stamp, so a response with no
            // usable rows for these years, such as an empty array, cannot wipe the stored ones.
            if (queryUpdated.count() != 0L) {
                val queryAbolished = ObjectBox.store.boxFor(PubHoli::class.java)
                    .query(
                        PubHoliEntityInfo.holiYearProperty.equal(currentYear).or(PubHoliEntityInfo.holiYearProperty.equal(nextYear))
                            .and(PubHoliEntityInfo.langCodeProperty.equal(langCode))
                            .and(PubHoliEntityInfo.countryCodeProperty.equal(ctryCode))
                            .and(PubHoliEntityInfo.updatedProperty.notEqual(currentDateStr))
                    ).build()
                // Rows of either year whose updated stamp is not today were missing from this
                // download.
                val abolishedList = queryAbolished.find()
                if (abolishedList.isNotEmpty()) {
                    val alarmManager =
                        applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    for (holi in abolishedList) {
                        try {
                            val holiId = holi.id
                            val holiName = holi.holiName
                            val remindId = holi.remindId
                            // A reminder is touched only when it is linked and flagged with value
                            // 1; the holiday row itself is removed in every case.
                            if (remindId != null && remindId != 0L) {
                                val remind = ObjectBox.store.boxFor(Remind::class.java).get(remindId)
                                val title = remind.title
                                val memo = remind.memo
                                val holiFlag = remind.pubholi
                                val repeatType = remind.preAlarm
                                val repeatInterval = remind.snzRpTime
                                val repeatDays = remind.comSoon
                                if (holiFlag != null && holiFlag == 1) {
                                    // A reminder whose title still equals the holiday name and
                                    // whose memo is empty counts as unedited.
                                    if (title == holiName && memo == "") {
                                        // Untouched holiday reminder: remove it with its alarm
                                        ReminderHelper.cancelAlarms(
                                            applicationContext,
                                            remindId,
                                            alarmManager,
                                            repeatType,
                                            repeatInterval,
                                            0,
                                            repeatDays
                                        )
                                        // The repeat values read from the reminder above go to
                                        // cancelAlarms so its scheduled alarms can be cancelled
                                        // before the reminder is deleted.
                                        ObjectBox.removeRemind(remindId)
                                    } else {
                                        // Edited by the user: keep it but flag it
                                        val warnTitle = "\u26a0" +
                                            applicationContext.getString(R.string.del_holi1) + " " + title
                                        val warnMemo =
                                            applicationContext.getString(R.string.del_holi2) + " " + memo
                                        // A reminder the user has edited is kept with its content,
                                        // but a warning prefix is added to its title and memo.
                                        ObjectBox.updateRemindLabels(remindId, warnTitle, warnMemo, 2, null)
                                    }
                                }
                            }
                            // The holiday row is deleted whether or not it had a reminder.
                            ObjectBox.removePubholi(holiId)
                        } catch (e: Exception) {
                            // This holiday is skipped; the rest and the notifications below still run
                        }
                    }
                } else {
                    Log.d(
                        logTag,
                        "Abolished\u5bfe\u8c61\u306f\u3042\u308a\u307e\u305b\u3093\u3067\u3057\u305f"
                    )
                }
                queryAbolished.close()
            }
            queryUpdated.close()

            // Announcements run after the merge and the removal pass, so the created and updated
            // stamps are final for both years.
            notifyHolidays(currentYear, langCode, ctryCode, currentDateStr)
            notifyHolidays(nextYear, langCode, ctryCode, currentDateStr)
        } catch (e: Exception) {
            // A bad response or a database error ends this sync
        }
    }

    /**
     * Scans the whole response for entries that share a name and year; since it runs once per
     * entry, the merge grows with the square of the response size. Here year is read with getInt,
     * which also accepts a numeric string.
     */
    private fun countSameName(array: JSONArray, name: String, year: Int): Int {
        var count = 0
        for (i in 0 until array.length()) {
            val jsonObject: JSONObject = array.getJSONObject(i)
            if (jsonObject.getString("name") == name && jsonObject.getInt("year") == year) {
                count++
            }
        }
        return count
    }

    /**
     * Builds a high-importance channel with lights on and a localised name and description, then
     * registers it under the id that both notification builders use.
     */
    private fun createChannel(context: Context, notificationManager: NotificationManager) {
        val name: CharSequence =
            context.applicationContext.getString(R.string.public_holiday)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel("public_holiday_channel1", name, importance)
        mChannel.enableLights(true)
        mChannel.description =
            context.applicationContext.getString(R.string.basic_notify)
        notificationManager.createNotificationChannel(mChannel)
    }
}
