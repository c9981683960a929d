/*
 * Formats the current local time as yyyy-MM-dd HH:mm in the US locale, then saves it for remindId
 * through lockTimeSaver on the IO dispatcher.
 */
package com.daltedex.reminderflex.receiver

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lockscreen.lockTimeSaver

suspend fun recordLockTime(remindId: Long) {
    val currentDateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US)
        .format(LocalDateTime.now())
    withContext(Dispatchers.IO){
        lockTimeSaver(remindId, currentDateTime)
    }
}
