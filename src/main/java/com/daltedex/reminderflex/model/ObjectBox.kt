/*
 * Holds the app's single ObjectBox store and two live queries over it: reminders not yet done,
 * earliest datetime first, and History rows not flagged deleted, newest donedate first. reloadData
 * opens or reopens the store, builds both queries from SharedPreferences settings, and seeds demo
 * rows when no User exists. The search and refresh methods either return a one-off list or replace
 * historyResults. Each update helper reads the stored record, lays the non-null arguments over it
 * and puts the whole record back, and the suspend wrappers move that work onto Dispatchers.IO. The
 * store must be open before any helper runs, and updateUser also needs User row 1 to exist.
 */
package com.daltedex.reminderflex.model

import android.content.Context
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.LoadingActivity
import com.daltedex.reminderflex.activity.MainActivity
import io.objectbox.BoxStore
import io.objectbox.android.ObjectBoxLiveData
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ObjectBox {

    /**
     * Replaced by reloadData. searchReminds, refreshHistoryQuery and reloadHistory build it only
     * when it is still uninitialized. The update, save and remove helpers read it directly, so one
     * of those four methods must have run first.
     */
    @JvmStatic
    lateinit var store: BoxStore

    /**
     * Set only by reloadData. Reading it before reloadData has finished throws
     * UninitializedPropertyAccessException.
     */
    lateinit var remindResults: ObjectBoxLiveData<Remind>
    /**
     * Replaced by reloadData, refreshHistoryQuery and reloadHistory. Anything still holding an
     * earlier instance keeps that instance's query, so observers must read this field again after
     * each replacement.
     */
    lateinit var historyResults: ObjectBoxLiveData<History>

    @JvmStatic
    fun reloadData(context: Context) {
        try {
            // ObjectBox does not allow a second open BoxStore on the same directory, so the old
            // store is closed before the new one is built. LiveData built on the old store is left
            // tied to the closed store.
            if (::store.isInitialized) {
                store.close()
            }
            val storeBuilder = StoreBuilderFactory.buildModel()
            // The long-lived store keeps the application context rather than the caller's context.
            storeBuilder.androidContext(context.applicationContext)
            store = storeBuilder.build()

            val sharedPreferences = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
            // 0 means no color is hidden. Any other value drops reminders with that noteColor. For
            // example, with hcl 3 the query keeps rows with done 0 and noteColor other than 3.
            val hcl: Int = sharedPreferences.getInt("hideColorFromList", 0)
            val reminds: Query<Remind> = if (hcl == 0) {
                val builder = store.boxFor(Remind::class.java).query(RemindEntityInfo.doneProperty.equal(0))
                // Flag 0 sorts ascending, so the earliest datetime comes first.
                builder.order(RemindEntityInfo.datetimeProperty, 0)
                builder.build()
            } else {
                val builder = store.boxFor(Remind::class.java)
                    .query(RemindEntityInfo.doneProperty.equal(0).and(RemindEntityInfo.noteColorProperty.notEqual(hcl)))
                builder.order(RemindEntityInfo.datetimeProperty, 0)
                builder.build()
            }
            remindResults = ObjectBoxLiveData(reminds)

            // Both flags default to false when they are absent. The recent-history window below
            // applies only when both are false.
            val gfr: Boolean = context.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).getBoolean("bxepx53sder", false)
            val gfr2: Boolean = context.getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE).getBoolean("trybx53sder", false)
            val hch: Int = sharedPreferences.getInt("hideColorFromHistory", 0)
            val histories: Query<History> = if (hch == 0) {
                val builder = store.boxFor(History::class.java)
                    .query(HistoryEntityInfo.deleted.equal(0).or(HistoryEntityInfo.deleted.isNull()))
                // Flag 1 is QueryBuilder.DESCENDING. The newest donedate comes first, so findFirst
                // on this query returns the latest visible history.
                builder.order(HistoryEntityInfo.donedate, 1)
                builder.build()
            } else {
                val builder = store.boxFor(History::class.java).query(
                    HistoryEntityInfo.deleted.equal(0).or(HistoryEntityInfo.deleted.isNull()).and(HistoryEntityInfo.noteColor.notEqual(hch))
                )
                builder.order(HistoryEntityInfo.donedate, 1)
                builder.build()
            }
            if (!gfr && !gfr2) {
                // Only the histories from two days before the latest one are listed
                val lastDoneDate: Long? = histories.findFirst()?.donedate
                val lastDate = lastDoneDate.toString()
                // donedate is expected as 14 digits, yyyyMMddHHmmss. A null becomes the string
                // "null" and 0 becomes "0", so both of those, and any 12-digit value, fail this
                // test and fall through to the full list.
                if (lastDoneDate != null && lastDate.length == 14) {
                    // The cut-off keeps the first eight digits as a date, goes back two days and
                    // appends six zeros. For a latest donedate on day D it is (D−2)000000.
                    // LocalDate handles the step across a month or year boundary.
                    val two = (LocalDate.parse(lastDate.substring(0, 8), DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US))
                        .minusDays(2L).format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)) + "000000").toLong()
                    val recent: Query<History> = if (hch == 0) {
                        val builder = store.boxFor(History::class.java)
                            .query(HistoryEntityInfo.deleted.equal(0).or(HistoryEntityInfo.deleted.isNull()))
                        // greater is strict, so a history stamped exactly at midnight on the
                        // cut-off day is left out.
                        builder.greater(HistoryEntityInfo.donedate, two)
                        builder.order(HistoryEntityInfo.donedate, 1)
                        builder.build()
                    } else {
                        val builder = store.boxFor(History::class.java).query(
                            HistoryEntityInfo.deleted.equal(0).or(HistoryEntityInfo.deleted.isNull()).and(HistoryEntityInfo.noteColor.notEqual(hch))
                        )
                        builder.greater(HistoryEntityInfo.donedate, two)
                        builder.order(HistoryEntityInfo.donedate, 1)
                        builder.build()
                    }
                    historyResults = ObjectBoxLiveData(recent)
                } else {
                    historyResults = ObjectBoxLiveData(histories)
                }
            } else {
                historyResults = ObjectBoxLiveData(histories)
            }
            // Seeding runs after the queries are built. ObjectBoxLiveData follows changes to its
            // box, so the new rows reach both lists.
            val userCount = store.boxFor(User::class.java).count()
            if (userCount == 0L) insertDemoData(context)
        } catch (e: LinkageError) {
            LoadingActivity.launchState = 1
        }
    }

    /**
     * Returns a snapshot List from a single find() and leaves remindResults untouched. searchFlag
     * is set before any query runs, even if the query then throws.
     */
    @JvmStatic
    fun searchReminds(context: Context, color: Int, word: String): List<Remind> {
        MainActivity.searchFlag = 1
        // Only builds a store when none exists. It never closes or replaces an open one.
        if (!::store.isInitialized) {
            val storeBuilder = StoreBuilderFactory.buildModel()
            storeBuilder.androidContext(context.applicationContext)
            store = storeBuilder.build()
        }
        val ci = QueryBuilder.StringOrder.CASE_INSENSITIVE
        val query: Query<Remind>
        // Three cases. Color 0 with a blank word gives the normal list query, including the hidden
        // list color. Color 0 with a word matches title or memo case-insensitively and ignores the
        // hidden color. A non-zero color starts from noteColor equal to it and adds the same word
        // conditions.
        if (color == 0) {
            if (word.isBlank()) {
                val hcl = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("hideColorFromList", 0)
                if (hcl == 0) {
                    val builder = store.boxFor(Remind::class.java).query(RemindEntityInfo.doneProperty.equal(0))
                    builder.order(RemindEntityInfo.datetimeProperty, 0)
                    query = builder.build()
                } else {
                    val builder = store.boxFor(Remind::class.java)
                        .query(RemindEntityInfo.doneProperty.equal(0).and(RemindEntityInfo.noteColorProperty.notEqual(hcl)))
                    builder.order(RemindEntityInfo.datetimeProperty, 0)
                    query = builder.build()
                }
            } else {
                val builder = store.boxFor(Remind::class.java).query()
                builder.contains(RemindEntityInfo.titleProperty, word, ci)
                builder.or()
                builder.contains(RemindEntityInfo.memoProperty, word, ci)
                builder.equal(RemindEntityInfo.doneProperty, 0L)
                builder.order(RemindEntityInfo.datetimeProperty, 0)
                query = builder.build()
            }
        } else {
            val builder = store.boxFor(Remind::class.java).query(RemindEntityInfo.noteColorProperty.equal(color))
            builder.contains(RemindEntityInfo.titleProperty, word, ci)
            builder.or()
            builder.contains(RemindEntityInfo.memoProperty, word, ci)
            builder.equal(RemindEntityInfo.doneProperty, 0L)
            builder.order(RemindEntityInfo.datetimeProperty, 0)
            query = builder.build()
        }
        // The result is not live, so later changes to the store do not reach the returned list.
        return query.find()
    }

    /**
     * Replaces historyResults to match a search. searchType 0 means all colors, and any other
     * value is a noteColor to match. A blank word with searchType 0 restores the default lists.
     */
    @JvmStatic
    fun refreshHistoryQuery(context: Context, searchType: Int, word: String) {
        if (!::store.isInitialized) {
            val storeBuilder = StoreBuilderFactory.buildModel()
            storeBuilder.androidContext(context.applicationContext)
            store = storeBuilder.build()
        }
        // reloadData also closes and reopens the store and rebuilds remindResults, so it costs
        // more than a history-only refresh.
        if (word.isBlank() && searchType == 0) {
            reloadData(context)
            return
        }
        val gfr: Boolean = context.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).getBoolean("bxepx53sder", false)
        val gfr2: Boolean = context.getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE).getBoolean("trybx53sder", false)
        val ci = QueryBuilder.StringOrder.CASE_INSENSITIVE
        // The all-color word search ignores the hidden history color, the two preference flags and
        // the two-day window.
        if (searchType == 0) {
            val builder = store.boxFor(History::class.java)
                .query(HistoryEntityInfo.deleted.equal(0).or(HistoryEntityInfo.deleted.isNull()))
            builder.contains(HistoryEntityInfo.title, word, ci)
            builder.or()
            builder.contains(HistoryEntityInfo.memo, word, ci)
            builder.order(HistoryEntityInfo.donedate, 1)
            historyResults = ObjectBoxLiveData(builder.build())
            return
        }
        if (!gfr && !gfr2) {
            val latestBuilder = store.boxFor(History::class.java)
                .query(HistoryEntityInfo.deleted.equal(0).or(HistoryEntityInfo.deleted.isNull()))
            latestBuilder.order(HistoryEntityInfo.donedate, 1)
            // Unlike reloadData, the latest donedate here is taken over every non-deleted history
            // of any color, not only those of searchType.
            val lastDoneDate: Long? = latestBuilder.build().findFirst()?.donedate
            val lastDate = lastDoneDate.toString()
            // If the latest date is missing or not 14 digits, historyResults keeps its previous
            // query and the method returns.
            if (lastDoneDate != null && lastDate.length == 14) {
                val two = (LocalDate.parse(lastDate.substring(0, 8), DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US))
                    .minusDays(2L).format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)) + "000000").toLong()
                val builder = store.boxFor(History::class.java).query(
                    HistoryEntityInfo.deleted.equal(0).or(HistoryEntityInfo.deleted.isNull()).and(HistoryEntityInfo.noteColor.equal(searchType))
                )
                builder.contains(HistoryEntityInfo.title, word, ci)
                builder.or()
                builder.contains(HistoryEntityInfo.memo, word, ci)
                builder.greater(HistoryEntityInfo.donedate, two)
                builder.order(HistoryEntityInfo.donedate, 1)
                historyResults = ObjectBoxLiveData(builder.build())
            }
            return
        }
        // Reached only when at least one preference flag is set: a color and word search with no
        // date window.
        val builder = store.boxFor(History::class.java).query(
            HistoryEntityInfo.deleted.equal(0).or(HistoryEntityInfo.deleted.isNull()).and(HistoryEntityInfo.noteColor.equal(searchType))
        )
        builder.contains(HistoryEntityInfo.title, word, ci)
        builder.or()
        builder.contains(HistoryEntityInfo.memo, word, ci)
        builder.order(HistoryEntityInfo.donedate, 1)
        historyResults = ObjectBoxLiveData(builder.build())
    }

    /**
     * Rebuilds only historyResults with the hidden history color applied. It does not close the
     * store, rebuild remindResults or apply the two-day window.
     */
    @JvmStatic
    fun reloadHistory(context: Context) {
        if (!::store.isInitialized) {
            val storeBuilder = StoreBuilderFactory.buildModel()
            storeBuilder.androidContext(context.applicationContext)
            store = storeBuilder.build()
        }
        val hch = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("hideColorFromHistory", 0)
        val query: Query<History> = if (hch == 0) {
            val builder = store.boxFor(History::class.java)
                .query(HistoryEntityInfo.deleted.equal(0).or(HistoryEntityInfo.deleted.isNull()))
            builder.order(HistoryEntityInfo.donedate, 1)
            builder.build()
        } else {
            val builder = store.boxFor(History::class.java).query(
                HistoryEntityInfo.deleted.equal(0).or(HistoryEntityInfo.deleted.isNull()).and(HistoryEntityInfo.noteColor.notEqual(hch))
            )
            builder.order(HistoryEntityInfo.donedate, 1)
            builder.build()
        }
        historyResults = ObjectBoxLiveData(query)
    }

    /* Remind */
    fun updateRemindMemo(remindId: Long, ymd: String, hm: String, datetime: Long?, ymdhm: String) {
        // The empty reNotifyDT clears any stored re-notify time. Passing null would keep it.
        updateRemind(remindId, ymd = ymd, hm = hm, datetime = datetime, rep2Date = ymdhm, reNotifyDT = "")
    }
    /**
     * Returns box.remove's Boolean, which tells whether a Remind with that id was stored. The
     * caller suspends until the IO work ends.
     */
    suspend fun removeRemind(remindId: Long) = withContext(Dispatchers.IO) { store.boxFor(Remind::class.java).remove(remindId) }
    /**
     * The note is stored in comSoon. An empty string clears the field.
     */
    fun updateRemindNote(remindId: Long, note: String) {
        updateRemind(remindId, comSoon = note)
    }
    /**
     * A titleColor or noteColor of 0 counts as not given. For example, (id, 0, 5) keeps the stored
     * title color and sets the note color to 5.
     */
    fun updateRemindColors(remindId: Long, titleColor: Int, noteColor: Int?) {
        updateRemind(remindId, titleColor = titleColor, noteColor = noteColor)
    }
    /**
     * level goes to onoffalarm and snoozeTime to reNotifyDT. A null level keeps the stored alarm
     * state.
     */
    fun updateRemindSnooze(remindId: Long, snoozeTime: String, level: Int?) {
        updateRemind(remindId, onoffalarm = level, reNotifyDT = snoozeTime)
    }
    /**
     * Only ymd and datetime change. hm and rep2Date keep their stored values.
     */
    fun updateRemindSchedule(remindId: Long, ymd: String, datetime: Long?) {
        updateRemind(remindId, ymd = ymd, datetime = datetime)
    }
    /**
     * The parameter names do not match the fields: repeatValue goes to repeat2, ymdhm to rep2Date,
     * repeatDays to repEndDay, and the String repeat2 to r2dOriForSkip.
     */
    fun updateRemindRepeat(remindId: Long, ymdhm: String?, repeatValue: Int?, repeatDays: String?, repeat2: String?) {
        updateRemind(remindId, repeat2 = repeatValue, rep2Date = ymdhm, repEndDay = repeatDays, r2dOriForSkip = repeat2)
    }
    /**
     * The memo text is stored in stopSnNoti.
     */
    fun updateRemindRepeatMemo(remindId: Long, repeatMemo: String) {
        updateRemind(remindId, stopSnNoti = repeatMemo)
    }

    /**
     * level is written to onoffalarm and labelColor to pubholi.
     */
    fun updateRemindLabels(remindId: Long, title: String, memo: String, level: Int?, labelColor: Int?) {
        updateRemind(remindId, title = title, memo = memo, onoffalarm = level, pubholi = labelColor)
    }
    /**
     * Returns whether a PubHoli with that id was removed.
     */
    suspend fun removePubholi(holidayId: Long) = withContext(Dispatchers.IO) { store.boxFor(PubHoli::class.java).remove(holidayId) }

    /* User Settings */
    @JvmStatic
    fun resetLaunchMode() {
        // Writes the same sync value as restoreAdminMode but leaves backupVer alone.
        updateUser(sync = 1)
    }

    /**
     * A null launchMode leaves sync as stored.
     */
    fun setLaunchMode(launchMode: Int?) {
        updateUser(sync = launchMode)
    }

    /**
     * Stamps the store with the app version (766, the VersionCode LoadingActivity records) in
     * backupVer and sets sync, so a backup taken now reloads once it is restored.
     */
    @JvmStatic
    fun restoreAdminMode() {
        // Writes sync and backupVer in one save, so they change together.
        updateUser(sync = 1, backupVer = 766)
    }

    /**
     * Writes 0 explicitly. saveAutoBackupL(null), by contrast, keeps the stored value.
     */
    fun resetAutoBackup() {
        updateUser(autoBackupL = 0L)
    }

    /**
     * Each setting wrapper suspends until its write finishes on the IO dispatcher. A null argument
     * leaves the setting unchanged.
     */
    suspend fun vibeOnOff(vibe: Int?) {
        withContext(Dispatchers.IO) { updateUser(vibe = vibe) }
    }
    suspend fun setAlarmLength(length: Int) {
        withContext(Dispatchers.IO) { setAlarmLengthAction(length) }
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
        withContext(Dispatchers.IO) { updateUser(timePickerType = timePickType) }
    }
    suspend fun setAlerttype(alertType: Int) {
        withContext(Dispatchers.IO) { setAlerttypeAction(alertType) }
    }
    /**
     * A null adminMode leaves admin as stored.
     */
    suspend fun startAdminMode(adminMode: Int?) {
        withContext(Dispatchers.IO) { updateUser(admin = adminMode) }
    }
    /**
     * The five values map in order to spmNotify, spmTTS, spmAlarm, spmSnooze and spmAdv. Each null
     * keeps its own stored flag.
     */
    suspend fun changeSPM(spmFirst: Int?, spmSecond: Int?, spmThird: Int?, spmFourth: Int?, spmFifth: Int?) {
        withContext(Dispatchers.IO) {
            updateUser(spmNotify = spmFirst, spmTTS = spmSecond, spmAlarm = spmThird, spmSnooze = spmFourth, spmAdv = spmFifth)
        }
    }

    /**
     * Merges into the stored record. A null argument keeps the old value, so no field can be set
     * to null through this method. An empty string is written as given and clears a text field.
     * The arguments follow Remind's fields in order (expandable, expandable2 and checkedOrNot,
     * the list's own flags, are written as false).
     */
    fun updateRemind(
        remindId: Long,
        title: String? = null, memo: String? = null, ymd: String? = null, hm: String? = null,
        datetime: Long? = null, done: Int? = null, donedate: Long? = null, onoffalarm: Int? = null,
        snooze: Int? = null, repeat2: Int? = null, rep2Date: String? = null, preAlarm: Int? = null,
        alertType: Int? = null, only1: Int? = null, snzRpTime: Int? = null, endDay: String? = null,
        comSoon: String? = null, indAlDur: Int? = null, indAlVol: Int? = null, indAlTone: String? = null,
        ttsInAdv: Int? = null, noHistory: Int? = null, titleColor: Int? = null, noOnWidget: Int? = null,
        noteColor: Int? = null, multiRepDays: String? = null, repEndDay: String? = null, reNotifyDT: String? = null,
        rep2Num: Int? = null, stopSnNoti: String? = null, pubholi: Int? = null, holiSkip: Int? = null,
        r2dOriForSkip: String? = null, oriOnly1: String? = null,
    ) {
        // These defaults apply only when remindId is 0. The put then inserts a new Remind with a
        // fresh id, built from these values plus the arguments. For example, only title given
        // yields memo "", hm "11:11" and both colors 1.
        var oldTitle = "Reminder"
        var oldMemo = ""
        var oldYmd = "2111-11-11 Wed"
        var oldHm = "11:11"
        var oldDatetime = 0L
        var oldDone = 0
        var oldDonedate = 0L
        var oldOnoffalarm = 0
        var oldSnooze = 0
        var oldRepeat2 = 0
        var oldRep2Date = "2111-11-11 Wed 11:11"
        var oldPreAlarm = 0
        var oldAlertType = 0
        var oldOnly1 = 0
        var oldSnzRpTime = 0
        var oldEndDay: String? = ""
        var oldComSoon: String? = ""
        var oldIndAlDur: Int? = 0
        var oldIndAlVol: Int? = 9999
        var oldIndAlTone: String? = ""
        var oldTtsInAdv: Int? = 0
        var oldNoHistory: Int? = 0
        var oldTitleColor = 1
        var oldNoOnWidget: Int? = 0
        var oldNoteColor = 1
        var oldMultiRepDays: String? = ""
        var oldRepEndDay: String? = ""
        var oldReNotifyDT: String? = ""
        var oldRep2Num: Int? = 2
        var oldStopSnNoti: String? = ""
        var oldPubholi: Int? = 0
        var oldHoliSkip: Int? = 0
        var oldR2dOriForSkip: String? = ""
        var oldOriOnly1: String? = ""
        // For an id that is not stored, get returns null and reading its fields throws.
        if (remindId != 0L) {
            val remind = store.boxFor(Remind::class.java).get(remindId)
            oldTitle = remind.title
            oldMemo = remind.memo
            oldYmd = remind.ymd
            oldHm = remind.hm
            oldDatetime = remind.datetime
            oldDone = remind.done
            oldDonedate = remind.donedate
            oldOnoffalarm = remind.onoffalarm
            oldSnooze = remind.snooze
            oldRepeat2 = remind.repeat2
            oldRep2Date = remind.rep2Date
            oldPreAlarm = remind.preAlarm
            oldAlertType = remind.alertType
            oldOnly1 = remind.only1
            oldSnzRpTime = remind.snzRpTime
            oldEndDay = remind.endDay
            oldComSoon = remind.comSoon
            oldIndAlDur = remind.indAlDur
            oldIndAlVol = remind.indAlVol
            oldIndAlTone = remind.indAlTone
            oldTtsInAdv = remind.ttsInAdv
            oldNoHistory = remind.noHistory
            oldMultiRepDays = remind.multiRepDays
            oldRepEndDay = remind.repEndDay
            oldReNotifyDT = remind.reNotifyDT
            oldRep2Num = remind.rep2Num
            oldStopSnNoti = remind.stopSnNoti
            oldPubholi = remind.pubholi
            oldHoliSkip = remind.holiSkip
            oldR2dOriForSkip = remind.r2dOriForSkip
            oldOriOnly1 = remind.oriOnly1
            // A missing or zero color falls back to 1
            val savedTitleColor = remind.titleColor
            // For example, a stored titleColor of 0 or null comes back as 1.
            oldTitleColor = if (savedTitleColor != null && savedTitleColor != 0) savedTitleColor else 1
            val savedNoteColor = remind.noteColor
            // Unlike titleColor, a missing or zero noteColor keeps the default 1 already held in
            // oldNoteColor.
            if (savedNoteColor != null && savedNoteColor != 0) {
                oldNoteColor = savedNoteColor
            }
            oldNoOnWidget = remind.noOnWidget
        }
        // Every field is rebuilt, so the stored record becomes exactly this merge. A non-zero
        // titleColor or noteColor argument always wins over the stored color.
        val modified = Remind(
            remindId,
            title ?: oldTitle,
            memo ?: oldMemo,
            ymd ?: oldYmd,
            hm ?: oldHm,
            false,
            datetime ?: oldDatetime,
            done ?: oldDone,
            donedate ?: oldDonedate,
            onoffalarm ?: oldOnoffalarm,
            snooze ?: oldSnooze,
            repeat2 ?: oldRepeat2,
            rep2Date ?: oldRep2Date,
            preAlarm ?: oldPreAlarm,
            alertType ?: oldAlertType,
            only1 ?: oldOnly1,
            snzRpTime ?: oldSnzRpTime,
            endDay ?: oldEndDay,
            comSoon ?: oldComSoon,
            indAlDur ?: oldIndAlDur,
            indAlVol ?: oldIndAlVol,
            indAlTone ?: oldIndAlTone,
            ttsInAdv ?: oldTtsInAdv,
            noHistory ?: oldNoHistory,
            if (titleColor != null && titleColor != 0) titleColor else oldTitleColor,
            noOnWidget ?: oldNoOnWidget,
            if (noteColor != null && noteColor != 0) noteColor else oldNoteColor,
            multiRepDays ?: oldMultiRepDays,
            repEndDay ?: oldRepEndDay,
            reNotifyDT ?: oldReNotifyDT,
            false,
            rep2Num ?: oldRep2Num,
            stopSnNoti ?: oldStopSnNoti,
            pubholi ?: oldPubholi,
            holiSkip ?: oldHoliSkip,
            r2dOriForSkip ?: oldR2dOriForSkip,
            oriOnly1 ?: oldOriOnly1,
            false,
        )
        // With id 0, put inserts a new record. Otherwise it overwrites the record with that id.
        store.boxFor(Remind::class.java).put(modified)
    }

    /**
     * Always reads and rewrites the User with id 1. A null argument keeps the stored value, so no
     * setting can be cleared to null here. The arguments follow User's fields in order.
     */
    fun updateUser(
        startWeek: Int? = null, time24: Boolean? = null, timePickerType: Int? = null, dateFormat: Int? = null,
        userAlertType: Int? = null, userRingLength: Int? = null, autoBackupL: Long? = null, admin: Int? = null,
        sync: Int? = null, vibe: Int? = null, backupVer: Int? = null, defSnoo: Int? = null,
        defRep: Int? = null, defAdv: String? = null, defSnTime: Int? = null, defTitle: String? = null,
        defMemo: String? = null, defTColor: Int? = null, defSettime: Int? = null, defNColor: Int? = null,
        tryPremium: String? = null, spmNotify: Int? = null, spmTTS: Int? = null, spmAlarm: Int? = null,
        spmSnooze: Int? = null, spmAdv: Int? = null, prevADV: String? = null, oneTapSnooze: String? = null,
        defRepNum: Int? = null, defSnooSets: String? = null, hideMic: String? = null, category: String? = null,
        dlHoliList: String? = null,
    ) {
        // Throws NullPointerException when no User with id 1 exists, for example before reloadData
        // has seeded the empty box.
        val user: User = store.boxFor(User::class.java).get(1L)!!
        val modified = User(
            1L,
            startWeek ?: user.startWeek,
            time24 ?: user.isTime24,
            timePickerType ?: user.timePickerType,
            dateFormat ?: user.dateFormat,
            userAlertType ?: user.userAlertType,
            userRingLength ?: user.userRingLength,
            autoBackupL ?: user.autoBackupL,
            admin ?: user.admin,
            sync ?: user.sync,
            vibe ?: user.vibe,
            backupVer ?: user.backupVer,
            defSnoo ?: user.defSnoo,
            defRep ?: user.defRep,
            defAdv ?: user.defAdv,
            defSnTime ?: user.defSnTime,
            defTitle ?: user.defTitle,
            defMemo ?: user.defMemo,
            defTColor ?: user.defTColor,
            defSettime ?: user.defSettime,
            defNColor ?: user.defNColor,
            tryPremium ?: user.tryPremium,
            spmNotify ?: user.spmNotify,
            spmTTS ?: user.spmTTS,
            spmAlarm ?: user.spmAlarm,
            spmSnooze ?: user.spmSnooze,
            spmAdv ?: user.spmAdv,
            prevADV ?: user.prevADV,
            oneTapSnooze ?: user.oneTapSnooze,
            defRepNum ?: user.defRepNum,
            defSnooSets ?: user.defSnooSets,
            hideMic ?: user.hideMic,
            category ?: user.category,
            dlHoliList ?: user.dlHoliList,
        )
        // Overwrites row 1 with the merged record.
        store.boxFor(User::class.java).put(modified)
    }

    /* History */
    suspend fun saveHistory(
        historyId: Long, remindId: Long, hTitle: String?, hMemo: String?,
        doneDate: Long, ymdhm: String?, editTimes: Int?, deleted: Long?,
        titleColor: Int?, noteColor: Int?
    ) {
        // The caller suspends until the save finishes on the IO dispatcher.
        withContext(Dispatchers.IO) {
            saveHistoryAction(historyId, remindId, hTitle, hMemo, doneDate, ymdhm, editTimes, deleted, titleColor, noteColor)
        }
    }

    /**
     * Removes every History, including rows flagged deleted, so every history query then delivers
     * an empty list.
     */
    suspend fun deleteAllHistoryData() {
        withContext(Dispatchers.IO) { store.boxFor(History::class.java).removeAll() }
    }

    /* Remind */
    suspend fun saveReminder(
        id: Long, title: String?, note: String?, remindtime: String?, reminddays: String?, remindstamp: Long?,
        startwd: Int?, startweek: Int?, label: String?, repeattype: Int?, monthtype: Int?, snoozetype: Int,
        snoozelength: Int, snoozelabel: String?, snoozenote: String?, repeatuntil: Int?, repeatcount: Int?,
        dtrm: String?, started: Int?, endwd: Int?, labelwd: Int?, labelwe: Int?, flagmanlab: Int?,
        snoozestart: String?, snoozeend: String?, snooze24: Int?, weadisp: Int?, snooall: Int?, loc0: String?,
        loc1: String?
    ) {
        // Hands all thirty values unchanged to saveReminderAction on the IO dispatcher.
        withContext(Dispatchers.IO) {
            saveReminderAction(
                id, title, note, remindtime, reminddays, remindstamp, startwd, startweek, label, repeattype,
                monthtype, snoozetype, snoozelength, snoozelabel, snoozenote, repeatuntil, repeatcount, dtrm,
                started, endwd, labelwd, labelwe, flagmanlab, snoozestart, snoozeend, snooze24, weadisp,
                snooall, loc0, loc1,
            )
        }
    }

    /**
     * A null title or used keeps the stored value, and a blank stored title becomes "".
     * locked is never merged: it is taken from the argument, and the !! throws when it is null.
     */
    @JvmStatic
    fun savePreTitleRecord(id: Long, title: String?, used: Int?, locked: Int?) {
        // With id 0 these defaults feed a new PreTitle. For a non-zero id that is not stored, get
        // returns null and reading its title throws.
        var oldTitle = ""
        var oldUsed = 0
        if (id != 0L) {
            val oldPreTitle = store.boxFor(PreTitle::class.java).get(id)
            val storedTitle = oldPreTitle.title
            val storedUsed = oldPreTitle.used
            if (!storedTitle.isNullOrBlank()) {
                oldTitle = storedTitle
            }
            if (storedUsed != null) {
                oldUsed = storedUsed
            }
        }
        val modefiedPreTitle = PreTitle(
            id,
            title ?: oldTitle,
            used ?: oldUsed,
            locked!!,
        )
        store.boxFor(PreTitle::class.java).put(modefiedPreTitle)
    }

    suspend fun reOnButton(rId: Long, h: String, m: String) {
        // The alarm is on again (onoffalarm 1) and m is written to rep2Date; h, a date string, is not an "HH:mm" hm.
        withContext(Dispatchers.IO) { updateRemind(rId, onoffalarm = 1, rep2Date = m) }
    }

    /**
     * Merges into a stored History, or inserts a new one when historyId is 0, with defaults title
     * "Reminder", empty memo and ymdhm, and colors 1. A null argument keeps the stored value.
     */
    fun saveHistoryRecord(
        historyId: Long, remindId: Long?, title: String?, memo: String?,
        donedate: Long?, ymdhm: String?, editTimes: Int?, deleted: Long?,
        titleColor: Int?, noteColor: Int?
    ) {
        var oldRemindId = 0L
        var oldTitle = "Reminder"
        var oldMemo = ""
        var oldDonedate = 0L
        var oldYmdhm = ""
        var oldEditTimes: Int? = 0
        var oldDeleted: Long? = 0L
        var oldTitleColor = 1
        var oldNoteColor = 1
        // For a historyId that is not stored, get returns null and reading its fields throws.
        if (historyId != 0L) {
            val oldHistory = store.boxFor(History::class.java).get(historyId)
            oldRemindId = oldHistory.remindId
            oldTitle = oldHistory.title
            oldMemo = oldHistory.memo
            oldDonedate = oldHistory.donedate
            oldYmdhm = oldHistory.ymdhm
            oldEditTimes = oldHistory.editTimes
            oldDeleted = oldHistory.deleted
            // A missing or zero color falls back to 1
            val savedTitleColor = oldHistory.titleColor
            oldTitleColor = if (savedTitleColor != null && savedTitleColor != 0) savedTitleColor else 1
            val savedNoteColor = oldHistory.noteColor
            oldNoteColor = if (savedNoteColor != null && savedNoteColor != 0) savedNoteColor else 1
        }
        // Both false positions are written on every save, whatever was stored before. A color
        // argument of 0 counts as not given, just as in updateRemind.
        val modefiedHistory = History(
            historyId,
            remindId ?: oldRemindId,
            title ?: oldTitle,
            memo ?: oldMemo,
            donedate ?: oldDonedate,
            false,
            ymdhm ?: oldYmdhm,
            editTimes ?: oldEditTimes,
            deleted ?: oldDeleted,
            false,
            if (titleColor != null && titleColor != 0) titleColor else oldTitleColor,
            if (noteColor != null && noteColor != 0) noteColor else oldNoteColor,
        )
        store.boxFor(History::class.java).put(modefiedHistory)
    }

    suspend fun saveSettime(stg: Int?) {
        withContext(Dispatchers.IO) { saveSettimeAction(stg) }
    }
    /**
     * snooze is always reset to 0 and h goes to stopSnNoti. A null doneAt keeps the stored
     * donedate.
     */
    suspend fun endRepeatAndSave(pId: Long, doneAt: Long?, h: String) {
        withContext(Dispatchers.IO) { updateRemind(pId, donedate = doneAt, snooze = 0, stopSnNoti = h) }
    }
    suspend fun saveDeleted(dId: Long, datetime: Long?) {
        withContext(Dispatchers.IO) { saveDeletedAction(dId, datetime) }
    }
    suspend fun saveSPM(spm1: Int?, spm2: Int?, spm3: Int?, spm4: Int?, spm5: Int?) {
        withContext(Dispatchers.IO) { saveSPMAction(spm1, spm2, spm3, spm4, spm5) }
    }
    /**
     * The sta string is written to defAdv as given.
     */
    suspend fun saveDAdv(sta: String) {
        withContext(Dispatchers.IO) { updateUser(defAdv = sta) }
    }

    /**
     * answer is stored in comSoon. A null rLvl, nextDay or nextLevel keeps that stored value.
     */
    suspend fun tickDone(rId: Long, rLvl: Int?, nextDay: Long?, nextLevel: Int?, answer: String) {
        // rLvl is stored in done (1 done, 2 deleted, 0 kept), nextDay in donedate and nextLevel in onoffalarm.
        withContext(Dispatchers.IO) { updateRemind(rId, done = rLvl, donedate = nextDay, onoffalarm = nextLevel, comSoon = answer) }
    }
    /**
     * rMin goes to defSnoo and cMin to defSnTime.
     */
    suspend fun saveDSnoo(rMin: Int, cMin: Int) {
        withContext(Dispatchers.IO) { updateUser(defSnoo = rMin, defSnTime = cMin) }
    }

    /**
     * Removes every Remind, done or not, so remindResults then delivers an empty list.
     */
    suspend fun deleteAllRemindData() {
        withContext(Dispatchers.IO) { store.boxFor(Remind::class.java).removeAll() }
    }
    /**
     * Sets repeat2 to 0 while writing done and onoffalarm (as tickDone). stopRepAndDone below writes donedate
     * instead of done.
     */
    suspend fun stopRep(tId: Long, rLvl: Int, rolNo: Int?) {
        withContext(Dispatchers.IO) { updateRemind(tId, done = rLvl, repeat2 = 0, onoffalarm = rolNo) }
    }
    /**
     * done is not written, so a reminder keeps its stored done value while its repeat is switched
     * off.
     */
    suspend fun stopRepAndDone(tId: Long, dDate: Long, rolNo: Int?) {
        withContext(Dispatchers.IO) { updateRemind(tId, donedate = dDate, repeat2 = 0, onoffalarm = rolNo) }
    }
    suspend fun savePubHoli(
        id: Long, langcode: String?, countrycode: String?, holiname: String?, holiyear: Int?,
        holimonth: Int?, holiday: Int?, created: String?, updated: String?, remindid: Long?,
        holistamp: Long?, myholi: Int?, hide: Int?,
    ) {
        withContext(Dispatchers.IO) {
            savePubHoliAction(id, langcode, countrycode, holiname, holiyear, holimonth, holiday, created, updated, remindid, holistamp, myholi, hide)
        }
    }

    /**
     * sta goes to defRep. A null sta2 keeps defRepNum.
     */
    suspend fun saveDRep(sta: Int, sta2: Int?) {
        withContext(Dispatchers.IO) { updateUser(defRep = sta, defRepNum = sta2) }
    }
    suspend fun savePreTitle(ptTitle: String) {
        withContext(Dispatchers.IO) { savePreTitleAction(ptTitle) }
    }
    /**
     * Both strings are always written, so empty strings clear the default title and memo. Null
     * colors keep the stored ones.
     */
    suspend fun saveDTitle(dtTitle: String, dtMemo: String, tColor: Int?, nColor: Int?) {
        withContext(Dispatchers.IO) {
            updateUser(defTitle = dtTitle, defMemo = dtMemo, defTColor = tColor, defNColor = nColor)
        }
    }
    suspend fun saveOneTapSnooze(onts: String) {
        withContext(Dispatchers.IO) { saveOneTapSnoozeAction(onts) }
    }

    suspend fun saveDefSnooSets(dss: String) {
        withContext(Dispatchers.IO) { updateUser(defSnooSets = dss) }
    }
    suspend fun saveHideMic(hideNightMic: String) {
        withContext(Dispatchers.IO) { saveHideMicAction(hideNightMic) }
    }

    /**
     * Moves a repeating reminder forward: ymd, hm, datetime and rep2Date take the new values,
     * level goes to onoffalarm, answer to comSoon and repeatMemo to stopSnNoti.
     */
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
                id, ymd = ymd, hm = hm, datetime = datetime, onoffalarm = level, rep2Date = ymdhm,
                comSoon = answer, stopSnNoti = repeatMemo,
            )
        }
    }

    /**
     * A null isBackedUp keeps the stored autoBackupL.
     */
    suspend fun saveAutoBackupL(isBackedUp: Long?) {
        withContext(Dispatchers.IO) { updateUser(autoBackupL = isBackedUp) }
    }
    /**
     * The category string replaces the stored one as given.
     */
    suspend fun saveCategory(category: String) {
        withContext(Dispatchers.IO) { updateUser(category = category) }
    }
    /**
     * holidayLabel is written to dlHoliList.
     */
    suspend fun saveDLHoli(holidayLabel: String) {
        withContext(Dispatchers.IO) { updateUser(dlHoliList = holidayLabel) }
    }

    /**
     * Seeds a User, one Remind, two History rows and nineteen PreTitles. reloadData calls it only
     * when the User box is empty, and the store must already be open. Java's Locale reports
     * Indonesian as "in", which the branch below matches. Unlisted languages use the else branch.
     */
    fun insertDemoData(context: Context) {
        // Default settings depend on the device language. Each branch is User()'s defaults with
        // userAlertType 2, defNColor 3 and the five spm flags 1; only startWeek, time24 and
        // dateFormat change. Put with id 0 into the empty box, it becomes the User row 1 that
        // every reader asks for.
        val user = when (Locale.getDefault().language) {
            "bn", "ms" -> User(
                0L, 7, false, 0, 11, 2, 180, 0L, 0, 0, 0, 0, 0, 0, "", 6, "", "", 1, 0, 3, "", 1, 1, 1, 1, 1,
                "", "15.30.15", 2, "5.6.15.6.30.6.60.6.", "0.0.", "", "",
            )
            "de", "pl", "tr" -> User(
                0L, 1, true, 0, 10, 2, 180, 0L, 0, 0, 0, 0, 0, 0, "", 6, "", "", 1, 0, 3, "", 1, 1, 1, 1, 1,
                "", "15.30.15", 2, "5.6.15.6.30.6.60.6.", "0.0.", "", "",
            )
            "es", "fr", "it", "pt", "vi" -> User(
                0L, 1, true, 0, 11, 2, 180, 0L, 0, 0, 0, 0, 0, 0, "", 6, "", "", 1, 0, 3, "", 1, 1, 1, 1, 1,
                "", "15.30.15", 2, "5.6.15.6.30.6.60.6.", "0.0.", "", "",
            )
            "hi" -> User(
                0L, 7, true, 0, 7, 2, 180, 0L, 0, 0, 0, 0, 0, 0, "", 6, "", "", 1, 0, 3, "", 1, 1, 1, 1, 1,
                "", "15.30.15", 2, "5.6.15.6.30.6.60.6.", "0.0.", "", "",
            )
            "in" -> User(
                0L, 7, true, 0, 11, 2, 180, 0L, 0, 0, 0, 0, 0, 0, "", 6, "", "", 1, 0, 3, "", 1, 1, 1, 1, 1,
                "", "15.30.15", 2, "5.6.15.6.30.6.60.6.", "0.0.", "", "",
            )
            "ja" -> User(
                0L, 7, true, 0, 8, 2, 180, 0L, 0, 0, 0, 0, 0, 0, "", 6, "", "", 1, 0, 3, "", 1, 1, 1, 1, 1,
                "", "15.30.15", 2, "5.6.15.6.30.6.60.6.", "0.0.", "", "",
            )
            "ko" -> User(
                0L, 7, true, 0, 12, 2, 180, 0L, 0, 0, 0, 0, 0, 0, "", 6, "", "", 1, 0, 3, "", 1, 1, 1, 1, 1,
                "", "15.30.15", 2, "5.6.15.6.30.6.60.6.", "0.0.", "", "",
            )
            "nl" -> User(
                0L, 1, true, 0, 7, 2, 180, 0L, 0, 0, 0, 0, 0, 0, "", 6, "", "", 1, 0, 3, "", 1, 1, 1, 1, 1,
                "", "15.30.15", 2, "5.6.15.6.30.6.60.6.", "0.0.", "", "",
            )
            "th" -> User(
                0L, 7, true, 0, 6, 2, 180, 0L, 0, 0, 0, 0, 0, 0, "", 6, "", "", 1, 0, 3, "", 1, 1, 1, 1, 1,
                "", "15.30.15", 2, "5.6.15.6.30.6.60.6.", "0.0.", "", "",
            )
            "tl" -> User(
                0L, 7, false, 0, 2, 2, 180, 0L, 0, 0, 0, 0, 0, 0, "", 6, "", "", 1, 0, 3, "", 1, 1, 1, 1, 1,
                "", "15.30.15", 2, "5.6.15.6.30.6.60.6.", "0.0.", "", "",
            )
            "zh" -> User(
                0L, 1, true, 0, 9, 2, 180, 0L, 0, 0, 0, 0, 0, 0, "", 6, "", "", 1, 0, 3, "", 1, 1, 1, 1, 1,
                "", "15.30.15", 2, "5.6.15.6.30.6.60.6.", "0.0.", "", "",
            )
            else -> User(
                0L, 1, true, 0, 3, 2, 180, 0L, 0, 0, 0, 0, 0, 0, "", 6, "", "", 1, 0, 3, "", 1, 1, 1, 1, 1,
                "", "15.30.15", 2, "5.6.15.6.30.6.60.6.", "0.0.", "", "",
            )
        }
        store.boxFor(User::class.java).put(user)

        val instruction3 = context.getString(R.string.instraction3)
        val instruction4 = context.getString(R.string.instraction4)
        val instruction6 = context.getString(R.string.instraction6)
        val instruction6Memo = context.getString(R.string.instraction6memo)
        val instruction7 = context.getString(R.string.instraction7)
        val instruction7Memo = context.getString(R.string.instraction7memo)
        // The US locale keeps the EEE weekday abbreviation in English. The fixed yyyy-MM-dd layout
        // lets the substrings below take the year at 0–4, the month at 5–7 and the day at 8–10.
        val yesterday = LocalDate.now().minusDays(1L).format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))
        val year = yesterday.substring(0, 4)
        val month = yesterday.substring(5, 7)
        val day = yesterday.substring(8, 10)
        // Digits of yesterday plus "1130" make a 12-digit yyyyMMddHHmm value.
        val remindDatetime = (year + month + day + "1130").toLong()
        // Both values are 14 digits, so they pass reloadData's length test. The latest, 09:15:25
        // yesterday, sets the cut-off at two days before yesterday 000000, so both rows fall
        // inside the window.
        val firstDoneDate = (year + month + day + "091025").toLong()
        val secondDoneDate = (year + month + day + "091525").toLong()
        // Remind()'s defaults apart from title, memo, ymd, hm, datetime and alertType 2.
        val remind = Remind(
            0L, instruction6, instruction6Memo, yesterday, "11:30", false, remindDatetime,
            0, 0L, 0, 0, 0, "2111-11-11 Wed 11:11 OFF", 0, 2, 0,
            6, "", "", 180, 9999, "empty", 0, 0, 1, 0,
            1, "", "", "", false, 2, "", 0, 0, "", "",
            false,
        )
        // done is 0, so the demo reminder shows in remindResults at once, dated yesterday 11:30.
        store.boxFor(Remind::class.java).put(remind)
        // Both rows have deleted 0, so they are listed, and their ymdhm strings match the times in
        // their donedates. With hideColorFromHistory set to 3, the second row drops out of the
        // history list.
        val histories = arrayOf(
            History(0L, 0L, instruction3, instruction4, firstDoneDate, false, "$yesterday 09:10", 0, 0L, false, 1, 1),
            History(0L, 0L, instruction7, instruction7Memo, secondDoneDate, false, "$yesterday 09:15", 0, 0L, false, 1, 3),
        )
        store.boxFor(History::class.java).put(*histories)
        val preTitle = arrayOf(
            PreTitle(0L, context.getString(R.string.demo_title1), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title2), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title3), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title4), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title5), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title6), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title7), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title8), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title9), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title10), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title11), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title12), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title13), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title14), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title15), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title16), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title17), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title18), 0, 0),
            PreTitle(0L, context.getString(R.string.demo_title19), 0, 0),
        )
        // Every entry has locked 0, so a later savePreTitleRecord on these rows still has a
        // non-null locked value to pass.
        store.boxFor(PreTitle::class.java).put(*preTitle)
    }
}
