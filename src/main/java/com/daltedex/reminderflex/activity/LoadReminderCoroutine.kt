/*
 * Reads one Remind by id, copies each field it needs into a local, and hands them to
 * openReminderEditorCoroutine, which packs them into an Intent for the editor activity. The store
 * read runs on whatever dispatcher the caller is using; only the editor launch is moved to the
 * main thread.
 */
package com.daltedex.reminderflex.activity

import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    // Load the full reminder record from ObjectBox, then open the editor on the main thread.
suspend fun MainActivity.loadReminderCoroutine(remindId: Long) {
    val dbBox = ObjectBox.store.boxFor(Remind::class.java).get(remindId)
    val vrTitle     = dbBox.title
    val vrMemo      = dbBox.memo
    val vrYmd       = dbBox.ymd
    val vrHm        = dbBox.hm
    val vrSnooze    = dbBox.snooze
    val vrRepeat2   = dbBox.repeat2
    val vrRep2Date  = dbBox.rep2Date
    val vrPreAlarm  = dbBox.preAlarm
    val vrAlertType = dbBox.alertType
    val vrSnzRpTime = dbBox.snzRpTime
    val vrEndDay    = dbBox.endDay
    val vrComSoon   = dbBox.comSoon
    val vrIndAlDur  = dbBox.indAlDur
    val vrIndAlVol  = dbBox.indAlVol
    val vrIndAlTone = dbBox.indAlTone
    val vrTtsInAdv  = dbBox.ttsInAdv
    val vrNoHistory = dbBox.noHistory
    val vrMultiDays = dbBox.multiRepDays
    val vrRepEndDay = dbBox.repEndDay
    val vrNoOnWidget = dbBox.noOnWidget
    val vrTitleColor = dbBox.titleColor
    val vrNoteColor = dbBox.noteColor
    withContext(Dispatchers.Main) {
        // Arguments are positional and must follow openReminderEditorCoroutine's parameter order,
        // which differs from the read order above (noOnWidget comes before title, and multiRepDays
        // comes near the end). Several share a type, so a reorder would silently swap values.
        openReminderEditorCoroutine(
            remindId,
            vrSnooze,
            vrRepeat2,
            vrPreAlarm,
            vrAlertType,
            vrRep2Date,
            vrYmd,
            vrHm,
            vrSnzRpTime,
            vrEndDay,
            vrComSoon,
            vrIndAlDur,
            vrIndAlVol,
            vrIndAlTone,
            vrTtsInAdv,
            vrNoHistory,
            vrNoOnWidget,
            vrTitle,
            vrMemo,
            vrTitleColor,
            vrNoteColor,
            vrMultiDays,
            vrRepEndDay
        )
    }
}
