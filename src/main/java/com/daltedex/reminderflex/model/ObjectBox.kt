package com.daltedex.reminderflex.model

import android.content.Context
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.LoadingActivity
import com.daltedex.reminderflex.activity.MainActivity
import io.objectbox.BoxStore
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the single store and the two live result sets the screens read. Every method here reaches
 * it through store, so store must be initialized before any of them runs.
 */
object ObjectBox {

    /**
     * Assigned by reloadData, or by searchReminds, refreshHistoryQuery and reloadHistory when
     * nothing has assigned it yet. Those three never replace a store that is already set.
     */
    lateinit var store: BoxStore

    /**
     * Both result sets are reassigned on every reload or search rather than edited in place, so a
     * holder of an older instance keeps the older query.
     */
    lateinit var remindResults: m5.b_2<Remind>
    lateinit var historyResults: m5.b_2<History>

    /**
     * Rebuilds the store, the reminder list and the history list, then writes demo data into an
     * empty store. This always reopens the store, even when one is already set.
     */
    fun reloadData(context: Context) {
        try {
            // The previous store is closed before a new one is built, so no two instances stay
            // open side by side. Anything still holding the old store or its results must not use
            // them after this point.
            if (::store.isInitialized) {
                store.close()
            }
            val storeBuilder = StoreBuilderFactory.builder()
            storeBuilder.a(context.applicationContext)
            store = storeBuilder.b()

            // A hideColorFromList of 0 leaves noteColor out of the condition. Any other value adds
            // a noteColor condition built from that value.
            val sharedPreferences = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
            val hcl: Int = sharedPreferences.getInt("hideColorFromList", 0)
            val reminds: Query<Remind> = if (hcl == 0) {
                val builder = store.b(Remind::class.java).i(RemindProps.doneAt.a(0))
                builder.x(RemindProps.datetime, 0)
                builder.a()
            } else {
                val builder = store.b(Remind::class.java)
                    .i(q5.a_2.a_3(RemindProps.doneAt.a(0), RemindProps.noteColor.g(hcl)))
                builder.x(RemindProps.datetime, 0)
                builder.a()
            }
            remindResults = m5.b_2(reminds)

            // The window of recent history applies only when both of these flags are false. If
            // either is true, the full history query is used.
            val gfr: Boolean = context.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).getBoolean("bxepx53sder", false)
            val gfr2: Boolean = context.getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE).getBoolean("trybx53sder", false)
            // Same rule as hideColorFromList: 0 adds no noteColor condition to the history query.
            val hch: Int = sharedPreferences.getInt("hideColorFromHistory", 0)
            val histories: Query<History> = if (hch == 0) {
                val builder = store.b(History::class.java)
                    .i(q5.a_2.b_2(HistoryProps.deleted.a(0), HistoryProps.deleted.d()))
                builder.x(HistoryProps.doneDate, 1)
                builder.a()
            } else {
                val builder = store.b(History::class.java).i(
                    q5.a_2.a_3(
                        q5.a_2.b_2(HistoryProps.deleted.a(0), HistoryProps.deleted.d()),
                        HistoryProps.noteColor.g(hch)
                    )
                )
                builder.x(HistoryProps.doneDate, 1)
                builder.a()
            }
            if (!gfr && !gfr2) {
                // Only the histories from two days before the latest one are listed
                val lastDoneDate: Long? = histories.j()?.doneDate
                // For a null Long, toString gives "null", so the null check below is what keeps a
                // missing value out. The length test admits only 14-digit yyyyMMddHHmmss values.
                val lastDate = lastDoneDate.toString()
                if (lastDoneDate != null && lastDate.length == 14) {
                    // Keeps the first 8 digits as the day, moves back two days through LocalDate
                    // so month and year boundaries roll over, then appends six zeros. The cut-off
                    // is therefore the start of that earlier day. Digits that are not a valid date
                    // throw DateTimeParseException, and the catch below does not handle it.
                    val two = (LocalDate.parse(lastDate.substring(0, 8), DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US))
                        .minusDays(2L).format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)) + "000000").toLong()
                    val recent: Query<History> = if (hch == 0) {
                        val builder = store.b(History::class.java)
                            .i(q5.a_2.b_2(HistoryProps.deleted.a(0), HistoryProps.deleted.d()))
                        builder.h(HistoryProps.doneDate, two)
                        builder.x(HistoryProps.doneDate, 1)
                        builder.a()
                    } else {
                        val builder = store.b(History::class.java).i(
                            q5.a_2.a_3(
                                q5.a_2.b_2(HistoryProps.deleted.a(0), HistoryProps.deleted.d()),
                                HistoryProps.noteColor.g(hch)
                            )
                        )
                        builder.h(HistoryProps.doneDate, two)
                        builder.x(HistoryProps.doneDate, 1)
                        builder.a()
                    }
                    historyResults = m5.b_2(recent)
                } else {
                    // No history yet, or a latest value that is not 14 digits, falls back to the
                    // unwindowed query.
                    historyResults = m5.b_2(histories)
                }
            } else {
                historyResults = m5.b_2(histories)
            }
            // The finally block runs userBox.j(cursor) whether or not counting throws.
            val userBox = store.b(User::class.java)
            val cursor = userBox.d()
            val userCount = try {
                cursor.nativeCount(cursor.b, 1L)
            } finally {
                userBox.j(cursor)
            }
            // Demo data is written only when no User row exists. This method runs on every reload,
            // so the check keeps the demo data from being written twice.
            if (userCount == 0L) insertDemoData(context)
        } catch (e: LinkageError) {
            LoadingActivity.launchState = 1
        }
    }

    /**
     * Returns a list right away instead of replacing remindResults, so the main list is not
     * changed by a search.
     */
    fun searchReminds(context: Context, color: Int, word: String): List<Remind> {
        // Set before any query work, so it is already 1 even if the search throws.
        MainActivity.searchFlag = 1
        if (!::store.isInitialized) {
            val storeBuilder = StoreBuilderFactory.builder()
            storeBuilder.a(context.applicationContext)
            store = storeBuilder.b()
        }
        val ci = QueryBuilder.StringOrder.CASE_INSENSITIVE
        val query: Query<Remind>
        // With color 0 and a blank word, the result matches the main list, hide-color preference
        // included. With color 0 and a non-blank word, all colors are searched and the preference
        // is ignored.
        if (color == 0) {
            if (word.isBlank()) {
                val hcl = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("hideColorFromList", 0)
                if (hcl == 0) {
                    val builder = store.b(Remind::class.java).i(RemindProps.doneAt.a(0))
                    builder.x(RemindProps.datetime, 0)
                    query = builder.a()
                } else {
                    val builder = store.b(Remind::class.java)
                        .i(q5.a_2.a_3(RemindProps.doneAt.a(0), RemindProps.noteColor.g(hcl)))
                    builder.x(RemindProps.datetime, 0)
                    query = builder.a()
                }
            } else {
                val builder = store.b(Remind::class.java).h()
                builder.c(RemindProps.title, word, ci)
                builder.v()
                builder.c(RemindProps.memo, word, ci)
                builder.f(RemindProps.doneAt, 0L)
                builder.x(RemindProps.datetime, 0)
                query = builder.a()
            }
        } else {
            // When a color is chosen, word is passed on even if it is blank.
            val builder = store.b(Remind::class.java).i(RemindProps.noteColor.a(color))
            builder.c(RemindProps.title, word, ci)
            builder.v()
            builder.c(RemindProps.memo, word, ci)
            builder.f(RemindProps.doneAt, 0L)
            builder.x(RemindProps.datetime, 0)
            query = builder.a()
        }
        return query.c()
    }

    /**
     * searchType 0 searches every color. Any other value is used directly as the noteColor to
     * match.
     */
    fun refreshHistoryQuery(context: Context, searchType: Int, word: String) {
        if (!::store.isInitialized) {
            val storeBuilder = StoreBuilderFactory.builder()
            storeBuilder.a(context.applicationContext)
            store = storeBuilder.b()
        }
        // Blank word with searchType 0 runs a full reloadData. That reopens the store and also
        // rebuilds remindResults, not just the history list.
        if (word.isBlank() && searchType == 0) {
            reloadData(context)
            return
        }
        val gfr: Boolean = context.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).getBoolean("bxepx53sder", false)
        val gfr2: Boolean = context.getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE).getBoolean("trybx53sder", false)
        val ci = QueryBuilder.StringOrder.CASE_INSENSITIVE
        // A word search across all colors never applies the two-day window or the hide-color
        // preference.
        if (searchType == 0) {
            val builder = store.b(History::class.java)
                .i(q5.a_2.b_2(HistoryProps.deleted.a(0), HistoryProps.deleted.d()))
            builder.c(HistoryProps.title, word, ci)
            builder.v()
            builder.c(HistoryProps.memo, word, ci)
            builder.x(HistoryProps.doneDate, 1)
            historyResults = m5.b_2(builder.a())
            return
        }
        if (!gfr && !gfr2) {
            // The latest date is taken across all colors, not only searchType's. The window can
            // therefore start before the newest entry of the chosen color.
            val latestBuilder = store.b(History::class.java)
                .i(q5.a_2.b_2(HistoryProps.deleted.a(0), HistoryProps.deleted.d()))
            latestBuilder.x(HistoryProps.doneDate, 1)
            val lastDoneDate: Long? = latestBuilder.a().j()?.doneDate
            val lastDate = lastDoneDate.toString()
            if (lastDoneDate != null && lastDate.length == 14) {
                val two = (LocalDate.parse(lastDate.substring(0, 8), DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US))
                    .minusDays(2L).format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)) + "000000").toLong()
                val builder = store.b(History::class.java).i(
                    q5.a_2.a_3(
                        q5.a_2.b_2(HistoryProps.deleted.a(0), HistoryProps.deleted.d()),
                        HistoryProps.noteColor.a(searchType)
                    )
                )
                builder.c(HistoryProps.title, word, ci)
                builder.v()
                builder.c(HistoryProps.memo, word, ci)
                builder.h(HistoryProps.doneDate, two)
                builder.x(HistoryProps.doneDate, 1)
                historyResults = m5.b_2(builder.a())
            }
            // When no 14-digit latest date exists, this returns without assigning historyResults,
            // so the previous history query stays in place.
            return
        }
        val builder = store.b(History::class.java).i(
            q5.a_2.a_3(
                q5.a_2.b_2(HistoryProps.deleted.a(0), HistoryProps.deleted.d()),
                HistoryProps.noteColor.a(searchType)
            )
        )
        builder.c(HistoryProps.title, word, ci)
        builder.v()
        builder.c(HistoryProps.memo, word, ci)
        builder.x(HistoryProps.doneDate, 1)
        historyResults = m5.b_2(builder.a())
    }

    /**
     * Rebuilds only the history list. The two-day window is never applied here, whatever the
     * flags.
     */
    fun reloadHistory(context: Context) {
        if (!::store.isInitialized) {
            val storeBuilder = StoreBuilderFactory.builder()
            storeBuilder.a(context.applicationContext)
            store = storeBuilder.b()
        }
        val hch = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("hideColorFromHistory", 0)
        val query: Query<History> = if (hch == 0) {
            val builder = store.b(History::class.java)
                .i(q5.a_2.b_2(HistoryProps.deleted.a(0), HistoryProps.deleted.d()))
            builder.x(HistoryProps.doneDate, 1)
            builder.a()
        } else {
            val builder = store.b(History::class.java).i(
                q5.a_2.a_3(
                    q5.a_2.b_2(HistoryProps.deleted.a(0), HistoryProps.deleted.d()),
                    HistoryProps.noteColor.g(hch)
                )
            )
            builder.x(HistoryProps.doneDate, 1)
            builder.a()
        }
        historyResults = m5.b_2(query)
    }

    /* Remind */
    fun updateRemindMemo(remindId: Long, ymd: String, hm: String, datetime: Long?, ymdhm: String) {
        // The empty snoozeTime clears any stored snooze time. Passing null would keep it.
        updateRemind(remindId, ymd = ymd, hm = hm, datetime = datetime, ymdhm = ymdhm, snoozeTime = "")
    }
    /**
     * Both remove methods run on the IO dispatcher. The non-suspend setters below run on the
     * caller's thread.
     */
    suspend fun removeRemind(remindId: Long) = withContext(Dispatchers.IO) { store.b(Remind::class.java).remove(remindId) }
    fun updateRemindNote(remindId: Long, note: String) {
        updateRemind(remindId, note = note)
    }
    fun updateRemindColors(remindId: Long, noteColor: Int, titleColor: Int?) {
        updateRemind(remindId, noteColor = noteColor, titleColor = titleColor)
    }
    fun updateRemindSnooze(remindId: Long, snoozeTime: String, level: Int?) {
        updateRemind(remindId, level = level, snoozeTime = snoozeTime)
    }
    fun updateRemindSchedule(remindId: Long, ymd: String, datetime: Long?) {
        updateRemind(remindId, ymd = ymd, datetime = datetime)
    }
    fun updateRemindRepeat(remindId: Long, ymdhm: String, repeatValue: Int?, repeatDays: String, repeat2: String) {
        updateRemind(remindId, repeatValue = repeatValue, ymdhm = ymdhm, repeatDays = repeatDays, repeat2 = repeat2)
    }
    fun updateRemindRepeatMemo(remindId: Long, repeatMemo: String) {
        updateRemind(remindId, repeatMemo = repeatMemo)
    }

    fun updateRemindLabels(remindId: Long, title: String, memo: String, level: Int?, labelColor: Int?) {
        updateRemind(remindId, title = title, memo = memo, level = level, labelColor = labelColor)
    }
    suspend fun removePubholi(holidayId: Long) = withContext(Dispatchers.IO) { store.b(PubHoli::class.java).remove(holidayId) }

    /* User Settings */
    fun resetLaunchMode() {
        updateUser(launchMode = 1)
    }

    fun setLaunchMode(launchMode: Int?) {
        updateUser(launchMode = launchMode)
    }

    fun restoreAdminMode() {
        // Writes launchMode and adminMode in one save, so they change together.
        updateUser(launchMode = 1, adminMode = 766)
    }

    fun resetAutoBackup() {
        updateUser(autoBackup = 0L)
    }

    suspend fun vibeOnOff(vibe: Int?) {
        withContext(Dispatchers.IO) { updateUser(vibe = vibe) }
    }
    suspend fun setAlarmLength(length: Int) {
        withContext(Dispatchers.IO) { updateUser(alarmLength = length) }
    }
    suspend fun setTime24(t24: Boolean?) {
        withContext(Dispatchers.IO) { updateUser(time24 = t24) }
    }
    suspend fun setStartWeek(start: Int?) {
        withContext(Dispatchers.IO) { updateUser(startWeek = start) }
    }
    suspend fun setDateFormat(dateFormat: Int) {
        withContext(Dispatchers.IO) { updateUser(dateFormat = dateFormat) }
    }
    suspend fun setTimePickType(timePickType: Int?) {
        withContext(Dispatchers.IO) { updateUser(timePickType = timePickType) }
    }
    suspend fun setAlerttype(alertType: Int) {
        withContext(Dispatchers.IO) { updateUser(alertType = alertType) }
    }
    suspend fun startAdminMode(adminMode: Int?) {
        withContext(Dispatchers.IO) { updateUser(adminMode = adminMode) }
    }
    suspend fun changeSPM(spmFirst: Int?, spmSecond: Int?, spmThird: Int?, spmFourth: Int?, spmFifth: Int?) {
        withContext(Dispatchers.IO) {
            updateUser(spmFirst = spmFirst, spmSecond = spmSecond, spmThird = spmThird, spmFourth = spmFourth, spmFifth = spmFifth)
        }
    }

    /**
     * Merges into the stored record. A null argument keeps the old value, so no field can be set
     * to null through this method. An empty string is written as given and clears a text field.
     */
    fun updateRemind(
        remindId: Long,
        title: String? = null, memo: String? = null, ymd: String? = null, hm: String? = null,
        datetime: Long? = null, alertType: Int? = null, doneAt: Long? = null, level: Int? = null,
        repeat: Int? = null, repeatValue: Int? = null, ymdhm: String? = null, snooze: Int? = null,
        importance: Int? = null, vibe: Int? = null, snoozeRepeat: Int? = null, repeatUnit: String? = null,
        note: String? = null, snoozeInterval: Int? = null, repeatLimit: Int? = null, repeatEndDay: String? = null,
        weekdays: Int? = null, weeks: Int? = null, noteColor: Int? = null, category: Int? = null,
        titleColor: Int? = null, months: String? = null, repeatDays: String? = null, snoozeTime: String? = null,
        status: Int? = null, repeatMemo: String? = null, labelColor: Int? = null, deleteAfterDone: Int? = null,
        repeat2: String? = null, repeatMemo2: String? = null,
    ) {
        // These defaults are used only when remindId is 0. Arguments left null then take these
        // values.
        var oldTitle = "Reminder"
        var oldMemo = ""
        var oldYmd = "2111-11-11 Wed"
        var oldHm = "11:11"
        var oldDatetime = 0L
        var oldAlertType = 0
        var oldDoneAt = 0L
        var oldLevel = 0
        var oldRepeat = 0
        var oldRepeatValue = 0
        var oldYmdhm = "2111-11-11 Wed 11:11"
        var oldSnooze = 0
        var oldImportance = 0
        var oldVibe = 0
        var oldSnoozeRepeat = 0
        var oldRepeatUnit: String? = ""
        var oldNote: String? = ""
        var oldSnoozeInterval: Int? = 0
        var oldRepeatLimit: Int? = 9999
        var oldRepeatEndDay: String? = ""
        var oldWeekdays: Int? = 0
        var oldWeeks: Int? = 0
        var oldNoteColor = 1
        var oldCategory: Int? = 0
        var oldTitleColor = 1
        var oldMonths: String? = ""
        var oldRepeatDays: String? = ""
        var oldSnoozeTime: String? = ""
        var oldStatus: Int? = 2
        var oldRepeatMemo: String? = ""
        var oldLabelColor: Int? = 0
        var oldDeleteAfterDone: Int? = 0
        var oldRepeat2: String? = ""
        var oldRepeatMemo2: String? = ""
        // A non-zero remindId must name a stored reminder, since its fields are read without a
        // null check.
        if (remindId != 0L) {
            val remind = store.b(Remind::class.java).b(remindId)
            oldTitle = remind.title
            oldMemo = remind.memo
            oldYmd = remind.ymd
            oldHm = remind.hm
            oldDatetime = remind.datetime
            oldAlertType = remind.alertType
            oldDoneAt = remind.doneAt
            oldLevel = remind.level
            oldRepeat = remind.repeat
            oldRepeatValue = remind.repeatValue
            oldYmdhm = remind.ymdhm
            oldSnooze = remind.snooze
            oldImportance = remind.importance
            oldVibe = remind.vibe
            oldSnoozeRepeat = remind.snoozeRepeat
            oldRepeatUnit = remind.repeatUnit
            oldNote = remind.note
            oldSnoozeInterval = remind.snoozeInterval
            oldRepeatLimit = remind.repeatLimit
            oldRepeatEndDay = remind.repeatEndDay
            oldWeekdays = remind.weekdays
            oldWeeks = remind.weeks
            oldMonths = remind.months
            oldRepeatDays = remind.repeatDays
            oldSnoozeTime = remind.snoozeTime
            oldStatus = remind.status
            oldRepeatMemo = remind.repeatMemo
            oldLabelColor = remind.labelColor
            oldDeleteAfterDone = remind.deleteAfterDone
            oldRepeat2 = remind.repeat2
            oldRepeatMemo2 = remind.repeatMemo2
            // A missing or zero color falls back to 1
            val savedNoteColor = remind.noteColor
            oldNoteColor = if (savedNoteColor != null && savedNoteColor != 0) savedNoteColor else 1
            val savedTitleColor = remind.titleColor
            // Unlike noteColor, a missing or zero titleColor keeps the default 1 already held in
            // oldTitleColor.
            if (savedTitleColor != null && savedTitleColor != 0) {
                oldTitleColor = savedTitleColor
            }
            oldCategory = remind.category
        }
        // For both colors, 0 counts the same as null and keeps the old value. A color of 0 is
        // therefore never stored.
        val modified = Remind(
            id = remindId,
            title = title ?: oldTitle,
            memo = memo ?: oldMemo,
            ymd = ymd ?: oldYmd,
            hm = hm ?: oldHm,
            datetime = datetime ?: oldDatetime,
            alertType = alertType ?: oldAlertType,
            doneAt = doneAt ?: oldDoneAt,
            level = level ?: oldLevel,
            repeat = repeat ?: oldRepeat,
            repeatValue = repeatValue ?: oldRepeatValue,
            ymdhm = ymdhm ?: oldYmdhm,
            snooze = snooze ?: oldSnooze,
            importance = importance ?: oldImportance,
            vibe = vibe ?: oldVibe,
            snoozeRepeat = snoozeRepeat ?: oldSnoozeRepeat,
            repeatUnit = repeatUnit ?: oldRepeatUnit,
            note = note ?: oldNote,
            snoozeInterval = snoozeInterval ?: oldSnoozeInterval,
            repeatLimit = repeatLimit ?: oldRepeatLimit,
            repeatEndDay = repeatEndDay ?: oldRepeatEndDay,
            weekdays = weekdays ?: oldWeekdays,
            weeks = weeks ?: oldWeeks,
            noteColor = if (noteColor != null && noteColor != 0) noteColor else oldNoteColor,
            category = category ?: oldCategory,
            titleColor = if (titleColor != null && titleColor != 0) titleColor else oldTitleColor,
            months = months ?: oldMonths,
            repeatDays = repeatDays ?: oldRepeatDays,
            snoozeTime = snoozeTime ?: oldSnoozeTime,
            status = status ?: oldStatus,
            repeatMemo = repeatMemo ?: oldRepeatMemo,
            labelColor = labelColor ?: oldLabelColor,
            deleteAfterDone = deleteAfterDone ?: oldDeleteAfterDone,
            repeat2 = repeat2 ?: oldRepeat2,
            repeatMemo2 = repeatMemo2 ?: oldRepeatMemo2,
        )
        store.b(Remind::class.java).f(modified)
    }

    /**
     * Always reads and rewrites the User with id 1. A null argument keeps the stored value, so no
     * setting can be cleared to null here.
     */
    fun updateUser(
        startWeek: Int? = null, time24: Boolean? = null, timePickType: Int? = null, dateFormat: Int? = null,
        alertType: Int? = null, alarmLength: Int? = null, autoBackup: Long? = null, vibe: Int? = null,
        launchMode: Int? = null, settime: Int? = null, adminMode: Int? = null, defSnooze: Int? = null,
        defSnoozeRepeat: Int? = null, defTitle: String? = null, defRepeat: Int? = null, defMemo: String? = null,
        defAdvance: String? = null, defTitleColor: Int? = null, defNoteColor: Int? = null, defRepeatValue: Int? = null,
        category: String? = null, spmFirst: Int? = null, spmSecond: Int? = null, spmThird: Int? = null,
        spmFourth: Int? = null, spmFifth: Int? = null, dlHoliday: String? = null, oneTapSnooze: String? = null,
        defLevel: Int? = null, defSnoozeSets: String? = null, hideMic: String? = null, defRepeatMemo: String? = null,
        preTitle: String? = null,
    ) {
        // Throws NullPointerException when no User with id 1 exists. The store must already hold
        // it.
        val user: User = store.b(User::class.java).b(1L)!!
        val modified = User(
            id = 1L,
            startWeek = startWeek ?: user.startWeek,
            time24 = time24 ?: user.time24,
            timePickType = timePickType ?: user.timePickType,
            dateFormat = dateFormat ?: user.dateFormat,
            alertType = alertType ?: user.alertType,
            alarmLength = alarmLength ?: user.alarmLength,
            autoBackup = autoBackup ?: user.autoBackup,
            vibe = vibe ?: user.vibe,
            launchMode = launchMode ?: user.launchMode,
            settime = settime ?: user.settime,
            adminMode = adminMode ?: user.adminMode,
            defSnooze = defSnooze ?: user.defSnooze,
            defSnoozeRepeat = defSnoozeRepeat ?: user.defSnoozeRepeat,
            defTitle = defTitle ?: user.defTitle,
            defRepeat = defRepeat ?: user.defRepeat,
            defMemo = defMemo ?: user.defMemo,
            defAdvance = defAdvance ?: user.defAdvance,
            defTitleColor = defTitleColor ?: user.defTitleColor,
            defNoteColor = defNoteColor ?: user.defNoteColor,
            defRepeatValue = defRepeatValue ?: user.defRepeatValue,
            category = category ?: user.category,
            spmFirst = spmFirst ?: user.spmFirst,
            spmSecond = spmSecond ?: user.spmSecond,
            spmThird = spmThird ?: user.spmThird,
            spmFourth = spmFourth ?: user.spmFourth,
            spmFifth = spmFifth ?: user.spmFifth,
            dlHoliday = dlHoliday ?: user.dlHoliday,
            oneTapSnooze = oneTapSnooze ?: user.oneTapSnooze,
            defLevel = defLevel ?: user.defLevel,
            defSnoozeSets = defSnoozeSets ?: user.defSnoozeSets,
            hideMic = hideMic ?: user.hideMic,
            preTitle = preTitle ?: user.preTitle,
            defRepeatMemo = defRepeatMemo ?: user.defRepeatMemo,
        )
        store.b(User::class.java).f(modified)
    }

    /* History */
    suspend fun saveHistory(
        historyId: Long, remindId: Long, hTitle: String, hMemo: String,
        doneDate: Long, ymdhm: String, editTimes: Int?, deleted: Long?,
        noteColor: Int?, titleColor: Int?
    ) {
        withContext(Dispatchers.IO) {
            saveHistoryRecord(historyId, remindId, hTitle, hMemo, doneDate, ymdhm, editTimes, deleted, noteColor, titleColor)
        }
    }

    suspend fun deleteAllHistoryData() {
        withContext(Dispatchers.IO) { store.b(History::class.java).removeAll() }
    }

    /* Remind */
    suspend fun saveReminder(
        remindId: Long, title: String, memo: String, ymd: String, hm: String,
        datetime: Long?, alertType: Int?, level: Int?, ymdhm: String, repeat: Int?,
        repeatValue: Int?, snooze: Int, importance: Int, repeatUnit: String, note: String,
        repeatEndDay: String, snoozeInterval: Int?, repeatLimit: Int?, weekdays: Int?, weeks: Int?,
        noteColor: Int?, category: Int?, titleColor: Int?, months: String, repeatDays: String,
        status: Int?, labelColor: Int?, deleteAfterDone: Int?, repeat2: String, repeatMemo2: String
    ) {
        withContext(Dispatchers.IO) {
            updateRemind(
                remindId,
                title = title, memo = memo, ymd = ymd, hm = hm, datetime = datetime, alertType = alertType,
                level = level, ymdhm = ymdhm, repeat = repeat, repeatValue = repeatValue, snooze = snooze,
                importance = importance, repeatUnit = repeatUnit, note = note, snoozeInterval = snoozeInterval,
                repeatLimit = repeatLimit, repeatEndDay = repeatEndDay, weekdays = weekdays, weeks = weeks,
                noteColor = noteColor, category = category, titleColor = titleColor, months = months,
                repeatDays = repeatDays, status = status, labelColor = labelColor, deleteAfterDone = deleteAfterDone,
                repeat2 = repeat2, repeatMemo2 = repeatMemo2,
            )
        }
    }

    /**
     * A null ptTitle or useType1 keeps the stored value, and a blank stored title becomes "".
     * useType2 is never merged: it is taken from the argument, and the !! throws when it is null.
     */
    fun savePreTitleRecord(ptId: Long, ptTitle: String?, useType1: Int?, useType2: Int?) {
        var oldTitle = ""
        var oldUseType1 = 0
        if (ptId != 0L) {
            val oldPreTitle = store.b(PreTitle::class.java).b(ptId)
            val title = oldPreTitle.title
            val type1 = oldPreTitle.useType1
            if (!title.isNullOrBlank()) {
                oldTitle = title
            }
            if (type1 != null) {
                oldUseType1 = type1
            }
        }
        val modefiedPreTitle = PreTitle(
            ptId,
            ptTitle ?: oldTitle,
            useType1 ?: oldUseType1,
            useType2!!,
        )
        store.b(PreTitle::class.java).f(modefiedPreTitle)
    }

    suspend fun reOnButton(rId: Long, h: String, m: String) {
        // h is written to hm and m to ymdhm.
        withContext(Dispatchers.IO) { updateRemind(rId, hm = h, ymdhm = m) }
    }

    /**
     * Same merge rule as updateRemind. null keeps the old value, and a color of 0 or null keeps
     * the old color, which falls back to 1.
     */
    fun saveHistoryRecord(
        historyId: Long, remindId: Long?, hTitle: String?, hMemo: String?,
        doneDate: Long?, ymdhm: String?, editTimes: Int?, deleted: Long?,
        noteColor: Int?, titleColor: Int?
    ) {
        var oldRemindId = 0L
        var oldTitle = "Reminder"
        var oldMemo = ""
        var oldDoneDate = 0L
        var oldYmdhm = ""
        var oldEditTimes: Int? = 0
        var oldDeleted: Long? = 0L
        var oldNoteColor = 1
        var oldTitleColor = 1
        if (historyId != 0L) {
            val oldHistory = store.b(History::class.java).b(historyId)
            oldRemindId = oldHistory.remindId
            oldTitle = oldHistory.hTitle
            oldMemo = oldHistory.hMemo
            oldDoneDate = oldHistory.doneDate
            oldYmdhm = oldHistory.ymdhm
            oldEditTimes = oldHistory.editTimes
            oldDeleted = oldHistory.deleted
            // A missing or zero color falls back to 1
            val savedNoteColor = oldHistory.noteColor
            oldNoteColor = if (savedNoteColor != null && savedNoteColor != 0) savedNoteColor else 1
            val savedTitleColor = oldHistory.titleColor
            oldTitleColor = if (savedTitleColor != null && savedTitleColor != 0) savedTitleColor else 1
        }
        val modefiedHistory = History(
            id = historyId,
            remindId = remindId ?: oldRemindId,
            hTitle = hTitle ?: oldTitle,
            hMemo = hMemo ?: oldMemo,
            doneDate = doneDate ?: oldDoneDate,
            ymdhm = ymdhm ?: oldYmdhm,
            editTimes = editTimes ?: oldEditTimes,
            deleted = deleted ?: oldDeleted,
            noteColor = if (noteColor != null && noteColor != 0) noteColor else oldNoteColor,
            titleColor = if (titleColor != null && titleColor != 0) titleColor else oldTitleColor,
        )
        store.b(History::class.java).f(modefiedHistory)
    }

    suspend fun saveSettime(stg: Int?) {
        withContext(Dispatchers.IO) { updateUser(settime = stg) }
    }
    suspend fun endRepeatAndSave(pId: Long, doneAt: Long?, h: String) {
        withContext(Dispatchers.IO) { updateRemind(pId, doneAt = doneAt, repeat = 0, repeatMemo = h) }
    }
    suspend fun saveDeleted(dId: Long, datetime: Long?) {
        // Only deleted changes; every other field keeps its stored value. A null datetime leaves
        // deleted as it was, so this cannot reset it to null.
        withContext(Dispatchers.IO) { saveHistoryRecord(dId, null, null, null, null, null, null, datetime, null, null) }
    }
    suspend fun saveSPM(spm1: Int?, spm2: Int?, spm3: Int?, spm4: Int?, spm5: Int?) {
        withContext(Dispatchers.IO) {
            updateUser(spmFirst = spm1, spmSecond = spm2, spmThird = spm3, spmFourth = spm4, spmFifth = spm5)
        }
    }
    suspend fun saveDAdv(sta: String) {
        withContext(Dispatchers.IO) { updateUser(defAdvance = sta) }
    }

    suspend fun tickDone(rId: Long, rLvl: Int?, nextDay: Long?, nextLevel: Int?, answer: String) {
        // rLvl is stored in level and nextLevel in status.
        withContext(Dispatchers.IO) { updateRemind(rId, datetime = nextDay, level = rLvl, status = nextLevel, note = answer) }
    }
    suspend fun saveDSnoo(rMin: Int, cMin: Int) {
        withContext(Dispatchers.IO) { updateUser(defSnooze = rMin, defSnoozeRepeat = cMin) }
    }

    suspend fun deleteAllRemindData() {
        withContext(Dispatchers.IO) { store.b(Remind::class.java).removeAll() }
    }
    /**
     * Sets repeat to 0 while writing level and status. stopRepAndDone below writes doneAt instead
     * of level.
     */
    suspend fun stopRep(tId: Long, rLvl: Int, rolNo: Int?) {
        withContext(Dispatchers.IO) { updateRemind(tId, level = rLvl, repeat = 0, status = rolNo) }
    }
    suspend fun stopRepAndDone(tId: Long, dDate: Long, rolNo: Int?) {
        withContext(Dispatchers.IO) { updateRemind(tId, doneAt = dDate, repeat = 0, status = rolNo) }
    }
    suspend fun savePubHoli(
        id: Long, yyyymmdd: String, day: String, month: String, year: Int?,
        darkRed: Int?, bgBG: Int?, mark: String, full: String, dLbegin: Long?,
        dLend: Long?, dLbg: Int?, dLtxC: Int?,
    ) {
        withContext(Dispatchers.IO) {
            store.b(PubHoli::class.java).f(
                PubHoli(id, yyyymmdd, day, month, year, darkRed, bgBG, mark, full, dLbegin, dLend, dLbg, dLtxC)
            )
        }
    }

    suspend fun saveDRep(sta: Int, sta2: Int?) {
        withContext(Dispatchers.IO) { updateUser(defRepeat = sta, defRepeatValue = sta2) }
    }
    suspend fun savePreTitle(ptTitle: String) {
        withContext(Dispatchers.IO) { updateUser(preTitle = ptTitle) }
    }
    suspend fun saveDTitle(dtTitle: String, dtMemo: String, tColor: Int?, nColor: Int?) {
        withContext(Dispatchers.IO) {
            updateUser(defTitle = dtTitle, defMemo = dtMemo, defTitleColor = tColor, defNoteColor = nColor)
        }
    }
    suspend fun saveOneTapSnooze(onts: String) {
        withContext(Dispatchers.IO) { updateUser(oneTapSnooze = onts) }
    }

    suspend fun saveDefSnooSets(dss: String) {
        withContext(Dispatchers.IO) { updateUser(defSnoozeSets = dss) }
    }
    suspend fun saveHideMic(hideNightMic: String) {
        withContext(Dispatchers.IO) { updateUser(hideMic = hideNightMic) }
    }

    suspend fun tickDoneForRep(
        id: Long,
        ymd: String,
        datetime: Long?,
        hm: String,
        ymdhm: String,
        level: Int?,
        repeatMemo: String,
        answer: String,
    ) {
        withContext(Dispatchers.IO) {
            updateRemind(
                id, ymd = ymd, hm = hm, datetime = datetime, level = level, ymdhm = ymdhm,
                note = answer, repeatMemo = repeatMemo,
            )
        }
    }

    suspend fun saveAutoBackupL(isBackedUp: Long?) {
        withContext(Dispatchers.IO) { updateUser(autoBackup = isBackedUp) }
    }
    suspend fun saveCategory(category: String) {
        withContext(Dispatchers.IO) { updateUser(category = category) }
    }
    suspend fun saveDLHoli(holidayLabel: String) {
        withContext(Dispatchers.IO) { updateUser(dlHoliday = holidayLabel) }
    }

    /**
     * Seeds the User settings, one reminder, two histories and the title list. Only startWeek,
     * time24 and dateFormat differ between the language branches.
     */
    fun insertDemoData(context: Context) {
        // Default settings depend on the device language
        val user = when (Locale.getDefault().language) {
            "bn", "ms" -> User(
                startWeek = 7, time24 = false, timePickType = 0, dateFormat = 11, alertType = 2,
                alarmLength = 180, autoBackup = 0L, vibe = 0, launchMode = 0, settime = 0, adminMode = 0,
                defNoteColor = 3, spmFirst = 1, spmSecond = 1, spmThird = 1, spmFourth = 1, spmFifth = 1,
            )
            "de", "pl", "tr" -> User(
                startWeek = 1, time24 = true, timePickType = 0, dateFormat = 10, alertType = 2,
                alarmLength = 180, autoBackup = 0L, vibe = 0, launchMode = 0, settime = 0, adminMode = 0,
                defNoteColor = 3, spmFirst = 1, spmSecond = 1, spmThird = 1, spmFourth = 1, spmFifth = 1,
            )
            "es", "fr", "it", "pt", "vi" -> User(
                startWeek = 1, time24 = true, timePickType = 0, dateFormat = 11, alertType = 2,
                alarmLength = 180, autoBackup = 0L, vibe = 0, launchMode = 0, settime = 0, adminMode = 0,
                defNoteColor = 3, spmFirst = 1, spmSecond = 1, spmThird = 1, spmFourth = 1, spmFifth = 1,
            )
            "hi" -> User(
                startWeek = 7, time24 = true, timePickType = 0, dateFormat = 7, alertType = 2,
                alarmLength = 180, autoBackup = 0L, vibe = 0, launchMode = 0, settime = 0, adminMode = 0,
                defNoteColor = 3, spmFirst = 1, spmSecond = 1, spmThird = 1, spmFourth = 1, spmFifth = 1,
            )
            "in" -> User(
                startWeek = 7, time24 = true, timePickType = 0, dateFormat = 11, alertType = 2,
                alarmLength = 180, autoBackup = 0L, vibe = 0, launchMode = 0, settime = 0, adminMode = 0,
                defNoteColor = 3, spmFirst = 1, spmSecond = 1, spmThird = 1, spmFourth = 1, spmFifth = 1,
            )
            "ja" -> User(
                startWeek = 7, time24 = true, timePickType = 0, dateFormat = 8, alertType = 2,
                alarmLength = 180, autoBackup = 0L, vibe = 0, launchMode = 0, settime = 0, adminMode = 0,
                defNoteColor = 3, spmFirst = 1, spmSecond = 1, spmThird = 1, spmFourth = 1, spmFifth = 1,
            )
            "ko" -> User(
                startWeek = 7, time24 = true, timePickType = 0, dateFormat = 12, alertType = 2,
                alarmLength = 180, autoBackup = 0L, vibe = 0, launchMode = 0, settime = 0, adminMode = 0,
                defNoteColor = 3, spmFirst = 1, spmSecond = 1, spmThird = 1, spmFourth = 1, spmFifth = 1,
            )
            "nl" -> User(
                startWeek = 1, time24 = true, timePickType = 0, dateFormat = 7, alertType = 2,
                alarmLength = 180, autoBackup = 0L, vibe = 0, launchMode = 0, settime = 0, adminMode = 0,
                defNoteColor = 3, spmFirst = 1, spmSecond = 1, spmThird = 1, spmFourth = 1, spmFifth = 1,
            )
            "th" -> User(
                startWeek = 7, time24 = true, timePickType = 0, dateFormat = 6, alertType = 2,
                alarmLength = 180, autoBackup = 0L, vibe = 0, launchMode = 0, settime = 0, adminMode = 0,
                defNoteColor = 3, spmFirst = 1, spmSecond = 1, spmThird = 1, spmFourth = 1, spmFifth = 1,
            )
            "tl" -> User(
                startWeek = 7, time24 = false, timePickType = 0, dateFormat = 2, alertType = 2,
                alarmLength = 180, autoBackup = 0L, vibe = 0, launchMode = 0, settime = 0, adminMode = 0,
                defNoteColor = 3, spmFirst = 1, spmSecond = 1, spmThird = 1, spmFourth = 1, spmFifth = 1,
            )
            "zh" -> User(
                startWeek = 1, time24 = true, timePickType = 0, dateFormat = 9, alertType = 2,
                alarmLength = 180, autoBackup = 0L, vibe = 0, launchMode = 0, settime = 0, adminMode = 0,
                defNoteColor = 3, spmFirst = 1, spmSecond = 1, spmThird = 1, spmFourth = 1, spmFifth = 1,
            )
            else -> User(
                startWeek = 1, time24 = true, timePickType = 0, dateFormat = 3, alertType = 2,
                alarmLength = 180, autoBackup = 0L, vibe = 0, launchMode = 0, settime = 0, adminMode = 0,
                defNoteColor = 3, spmFirst = 1, spmSecond = 1, spmThird = 1, spmFourth = 1, spmFifth = 1,
            )
        }
        // The User is written first. Once it exists, the zero-count check in reloadData will not
        // run this again, even if a later step throws.
        store.b(User::class.java).f(user)

        val instruction3 = context.getString(R.string.instraction3)
        val instruction4 = context.getString(R.string.instraction4)
        val instruction6 = context.getString(R.string.instraction6)
        val instruction6Memo = context.getString(R.string.instraction6memo)
        val instruction7 = context.getString(R.string.instraction7)
        val instruction7Memo = context.getString(R.string.instraction7memo)
        // Locale.US fixes the layout "yyyy-MM-dd EEE" with an English day name. That keeps the
        // substring offsets below steady: 0 to 4 is the year, 5 to 7 the month, 8 to 10 the day.
        val yesterday = LocalDate.now().minusDays(1L).format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))
        val year = yesterday.substring(0, 4)
        val month = yesterday.substring(5, 7)
        val day = yesterday.substring(8, 10)
        // Digits of yesterday plus "1317" make a 12-digit yyyyMMddHHmm value.
        val remindDatetime = (year + month + day + "1317").toLong()
        // These two are 14-digit yyyyMMddHHmmss values, whose 0910 and 0915 match the ymdhm text
        // below. Because they are 14 digits, reloadData's two-day window applies, and both entries
        // fall inside it.
        val firstDoneDate = (year + month + day + "091025").toLong()
        val secondDoneDate = (year + month + day + "091525").toLong()
        val remind = Remind(
            title = instruction6,
            memo = instruction6Memo,
            ymd = yesterday,
            hm = "11:30",
            datetime = remindDatetime,
            importance = 2,
        )
        store.b(Remind::class.java).f(remind)
        val histories = arrayOf(
            History(
                hTitle = instruction3,
                hMemo = instruction4,
                doneDate = firstDoneDate,
                ymdhm = "$yesterday 09:10",
                editTimes = 0,
            ),
            History(
                hTitle = instruction7,
                hMemo = instruction7Memo,
                doneDate = secondDoneDate,
                ymdhm = "$yesterday 09:15",
                editTimes = 0,
                noteColor = 3,
            ),
        )
        store.b(History::class.java).g(*histories)
        val preTitle = arrayOf(
            PreTitle(title = context.getString(R.string.demo_title1)),
            PreTitle(title = context.getString(R.string.demo_title2)),
            PreTitle(title = context.getString(R.string.demo_title3)),
            PreTitle(title = context.getString(R.string.demo_title4)),
            PreTitle(title = context.getString(R.string.demo_title5)),
            PreTitle(title = context.getString(R.string.demo_title6)),
            PreTitle(title = context.getString(R.string.demo_title7)),
            PreTitle(title = context.getString(R.string.demo_title8)),
            PreTitle(title = context.getString(R.string.demo_title9)),
            PreTitle(title = context.getString(R.string.demo_title10)),
            PreTitle(title = context.getString(R.string.demo_title11)),
            PreTitle(title = context.getString(R.string.demo_title12)),
            PreTitle(title = context.getString(R.string.demo_title13)),
            PreTitle(title = context.getString(R.string.demo_title14)),
            PreTitle(title = context.getString(R.string.demo_title15)),
            PreTitle(title = context.getString(R.string.demo_title16)),
            PreTitle(title = context.getString(R.string.demo_title17)),
            PreTitle(title = context.getString(R.string.demo_title18)),
            PreTitle(title = context.getString(R.string.demo_title19)),
        )
        store.b(PreTitle::class.java).g(*preTitle)
    }
}
