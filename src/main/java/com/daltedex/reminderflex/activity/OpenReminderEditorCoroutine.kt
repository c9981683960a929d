/*
 * Builds an explicit Intent for SetReminderActivity that carries every reminder field as an extra,
 * then starts that activity from MainActivity.
 */
package com.daltedex.reminderflex.activity

import android.content.Intent

fun MainActivity.openReminderEditorCoroutine(
    vrRemindId: Long,
    vrSnooze: Int,
    vrRepeat2: Int,
    vrPreAlarm: Int,
    vrAlertType: Int,
    vrRep2Date: String,
    vrYmd: String,
    vrHm: String,
    vrSnzRpTime: Int,
    vrEndDay: String?,
    vrComSoon: String,
    vrIndAlDur: Int?,
    vrIndAlVol: Int?,
    vrIndAlTone: String,
    vrTtsInAdv: Int?,
    vrNoHistory: Int?,
    vrNoOnWidget: Int?,
    vrTitle: String,
    vrMemo: String,
    vrTitleColor: Int?,
    vrNoteColor: Int?,
    vrMultiDays: String,
    vrRepEndDay: String
) {
    // The receiving side must read these exact key strings, and several differ from the parameter
    // names, such as aTcolor and aNcolor for the title and note colors. The nullable Int
    // parameters cannot match the int overload of putExtra, so they go through the Serializable
    // overload as boxed Integers. A null is stored under its key as null.
    val iSetReminder = Intent(this, SetReminderActivity::class.java)
        .putExtra("remindId", vrRemindId)
        .putExtra("aSnooze", vrSnooze)
        .putExtra("aRepeat2", vrRepeat2)
        .putExtra("aPreAlarm", vrPreAlarm)
        .putExtra("aAlertType", vrAlertType)
        .putExtra("aRep2Date", vrRep2Date)
        .putExtra("aYmd", vrYmd)
        .putExtra("aHm", vrHm)
        .putExtra("aSnzRpTime", vrSnzRpTime)
        .putExtra("aEndDay", vrEndDay)
        .putExtra("aComSoon", vrComSoon)
        .putExtra("aIndAlDur", vrIndAlDur)
        .putExtra("aIndAlVol", vrIndAlVol)
        .putExtra("aIndAlTone", vrIndAlTone)
        .putExtra("aTtsInAdv", vrTtsInAdv)
        .putExtra("aNoHistory", vrNoHistory)
        .putExtra("aNoOnWidget", vrNoOnWidget)
        .putExtra("aTitle", vrTitle)
        .putExtra("aMemo", vrMemo)
        .putExtra("aTcolor", vrTitleColor)
        .putExtra("aNcolor", vrNoteColor)
        .putExtra("aMultiDays", vrMultiDays)
        .putExtra("aRepEndDay", vrRepEndDay)
    startActivity(iSetReminder)
}
