/*
 * Turns each holiday picked in PubHoliAdapter into a reminder at the time entered on screen, then
 * has a service reset all alarms and closes the app. For each key it loads the PubHoli, checks
 * whether the reminder already linked to it still matches, and if so cancels that reminder's
 * alarms and overwrites it. Otherwise it links a new reminder id to the holiday. Holidays whose
 * date and time fall before the current minute are skipped. The Ref holders and view model values
 * are read but never changed.
 */
package app.settings

import android.content.Intent
import app.reminder.ui.PubHoliAdapter
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.PubHoli
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.RemindEntityInfo
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.receiver.ResetAllAlarmsService
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class HolidaySync(
    private val fragment: SetHolidayFragment,
    private val firstIntRef: Ref.ObjectRef<Int>,
    private val secondIntRef: Ref.ObjectRef<Int>,
    private val thirdIntRef: Ref.ObjectRef<Int?>,
    private val stringRef: Ref.ObjectRef<String>,
    private val fourthIntRef: Ref.ObjectRef<Int>,
    private val fifthIntRef: Ref.ObjectRef<Int>,
) {
    suspend fun sync() {
        // When isPremium is set, the label text is used as is and must already be "HH:mm" for the
        // substrings below.
        var logSaveTime = fragment.binding.labelFour.text.toString()
        if (!fragment.isPremium) {// 12시간 형식을 24시간 형식으로 변환
            // Converts 12-hour text to 24-hour, e.g. "07:30 PM" becomes "19:30"; text in another
            // format throws.
            val time24h = LocalTime.parse(logSaveTime, DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
                .format(DateTimeFormatter.ofPattern("HH:mm", Locale.US))
            logSaveTime = time24h
        }
        // 가장 큰 알람 id 조회 (없으면 1)
        val lastRemindQuery = ObjectBox.store.boxFor(Remind::class.java).query()
            .order(RemindEntityInfo.idProperty, QueryBuilder.DESCENDING)
            .build()
        val lastRemind = lastRemindQuery.findFirst()
        // Starts from the highest existing reminder id and is raised once per newly linked
        // holiday, so two new holidays in one run get distinct ids; with no reminders the first
        // new one gets 2.
        var lastRemindId: Long = if (lastRemind != null) lastRemind.id else 1L
        lastRemindQuery.close()

        val yide = DateTimeFormatter.ofPattern("yyyyMMddHHmm", Locale.US)
        // Current minute as one number, e.g. 2024-05-01 09:05 gives 202405010905, so it can be
        // compared with the holiday's value built the same way.
        val yideTime: Long = LocalDateTime.now().format(yide).toLong()


        for (holi in PubHoliAdapter.selectedKeys.map { it as String }) {//공휴일갯수만큼(DB수정)
            var ii = 0L
            // The id is the text after the first ":"; with no ":" the whole key is used, and
            // non-numeric text throws.
            var keyAdr = holi.substring((holi.indexOf(":") + 1))   //키값(id)
            // Normalizes the number text, e.g. "007" becomes "7".
            keyAdr = keyAdr.toLong().toString()
            var holidayDatabase =
                ObjectBox.store.boxFor(PubHoli::class.java).get(keyAdr.toLong())

            val holiName = holidayDatabase.holiName
            val holiYear = holidayDatabase.holiYear
            val holiMonth = holidayDatabase.holiMonth
            val holiDay = holidayDatabase.holiDay
            val holiYearstr = holiYear.toString()
            var holiMonthstr = holiMonth.toString()
            var holiDaystr = holiDay.toString()


            // Zero-pads month and day so the date reads like "2024-03-01" and matches the stored
            // ymd prefix.
            if (holiMonthstr.length == 1) {
                holiMonthstr = "0" + holiMonth.toString()
            }
            if (holiDaystr.length == 1) {
                holiDaystr = "0" + holiDay.toString()
            }
            var PubHoliDate = holiYearstr + "-" + holiMonthstr + "-" + holiDaystr
            val holiRemindID = holidayDatabase.remindId


            var memoValue = fragment.binding.titleInput.text.toString()
            //alarm reg - 내부에 정보가 포함되어 있으면 수정하고, 내부에 정보가 없으면 새로 등록해야 한다. 때문에 다음과 같이 구분진행
            if ((holiRemindID != null) && (holiRemindID != 0L)) {
                try {
                    //먼저 등록된 알람을 제거한다.
                    val remindDatabase =
                        ObjectBox.store.boxFor(Remind::class.java).get(holiRemindID)
                    val titleValue = remindDatabase.title
                    val ymdValue = remindDatabase.ymd
                    val pubholiValue = remindDatabase.pubholi
                    val memoValueold = remindDatabase.memo
                    val preAlarmValue = remindDatabase.preAlarm
                    val snzRpTimeValue = remindDatabase.snzRpTime
                    val comSoonValue = remindDatabase.comSoon
                    // A blank memo field keeps the memo already saved on the reminder.
                    if (memoValue.isBlank()) {
                        memoValue = memoValueold
                    }
                    val spYmd = ymdValue.substring(0, 10) as String //2022-12-31

                    // The old reminder is reused only when it is marked pubholi 1, still has the
                    // holiday's name and the same date; otherwise ii stays 0 and a new reminder is
                    // made.
                    if ((pubholiValue == null) || (pubholiValue != 1) || (titleValue != holiName.toString()) || (spYmd != PubHoliDate)) {
                    } else {
                        ii = holiRemindID
                        // Old alarms are cancelled before the reminder is overwritten with the new
                        // time.
                        ReminderHelper.cancelAlarms(
                            fragment.requireActivity(),
                            holiRemindID,
                            fragment.alarmManager!!,
                            preAlarmValue,
                            snzRpTimeValue,
                            0,
                            comSoonValue
                        )
                    }
                } catch (e: Exception) {

                    e.toString()
                    // Any failure reading the old reminder, such as a ymd shorter than 10
                    // characters, falls back to creating a new one.
                    ii = 0L
                }
            }

            val formatter_date = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
            val updatePubHoliDate = LocalDate.parse(PubHoliDate, formatter_date)     //변환된 날짜 포맷

            var adapterTB2Date = DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US)
            // Display date with weekday, e.g. "2024-03-01 Fri".
            val adapterTB2DateValue = updatePubHoliDate.format(adapterTB2Date)

            val selectedTB2HourString = logSaveTime.substring(0, 2)
            val selectedTB2MinuteString = logSaveTime.substring(3, 5)

            // Same yyyyMMddHHmm layout as yideTime, e.g. 2024, 03, 01, "19", "30" give
            // 202403011930.
            val selectedTB2HourIntegerString =
                holiYear.toString() + holiMonthstr + holiDaystr + selectedTB2HourString + selectedTB2MinuteString

            val reAlarmValueValue = fragment.viewModel.repeatInterval.value

            val memoTitle = fragment.viewModel.memo.value


            val monthlyAlarm = fragment.viewModel.colorIndex.value

            val biMonthlyValueValue = fragment.viewModel.weekdayFlag.value

            val flagValueValue = fragment.viewModel.monthIndex.value

            val priValue2 = fragment.viewModel.dayFlag.value


            // Past holidays get neither a new link nor a saved reminder.
            if (selectedTB2HourIntegerString.toLong() >= yideTime) {
                //추가용 - 해당 공휴일 id 찾기
                if (ii == 0L) {
                    // Stores the new id as the holiday's remindId, passing null for the other
                    // arguments.
                    lastRemindId++
                    ObjectBox.savePubHoli(
                        keyAdr.toLong(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        lastRemindId,
                        null,
                        null,
                        null
                    )
                }

                // ii is the reused reminder id, or 0 when the holiday was just linked; thirdIntRef
                // and the repeat interval must be non-null or this throws.
                ObjectBox.saveReminder(
                    ii,
                    holiName,
                    memoValue,
                    adapterTB2DateValue,
                    logSaveTime,
                    selectedTB2HourIntegerString.toLong(),
                    firstIntRef.element,
                    0,
                    "2111-11-11 Wed 11:11 OFF",
                    secondIntRef.element,
                    thirdIntRef.element!!,
                    0,

                    reAlarmValueValue!!,
                    "",
                    memoTitle,
                    fifthIntRef.element,
                    fourthIntRef.element,
                    stringRef.element,
                    monthlyAlarm,
                    0,
                    biMonthlyValueValue,
                    flagValueValue,
                    priValue2,
                    "",
                    "",
                    2,
                    1,
                    0,
                    "",
                    ""
                )
            }
        }//for
        //DB 업데이트 후 알람 전체 재설정하기
        val waIntent =
            Intent(fragment.activity, ResetAllAlarmsService::class.java).putExtra("repair", 1)
        // Runs after every holiday has been written so the service resets alarms against the
        // updated data.
        fragment.requireActivity().startForegroundService(waIntent)

        //앱 종료
        withContext(Dispatchers.Main) {
            FinishAppAction(fragment).run()
        }
    }
}
