/*
 * Ends the premium trial once it has run out or its stored length is unexpected, clearing the flag
 * and the length and then setting ObjectBox launch mode on IO.
 */
package com.daltedex.reminderflex.activity

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

suspend fun trialExpiryCheckCoroutine(sharedPref: SharedPreferences, now: LocalDateTime) {
    val savedDateTime = sharedPref.getString("tryDate", "1999-01-01 01:01")
    val tryDuration = sharedPref.getLong("tryDuration", 0L)
    val savedTime = LocalDateTime.parse(savedDateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US))
    val tryEnd = savedTime.plusMinutes(tryDuration)
    // The allowed lengths are 1440, 4320 and 7200 minutes. With the default length of 0, the
    // second test alone switches the trial off, whatever the saved start.
    if (now.isAfter(tryEnd) || (tryDuration != 24 *60L && tryDuration != 3 *24 *60L && tryDuration != 5 *24 *60L)) {
        // Turn off premium trial mode
        sharedPref.edit { putBoolean("trybx53sder", false) }
        // Reset the trial duration
        sharedPref.edit { putLong("tryDuration", 0L) }
        withContext(Dispatchers.IO) { objectBoxSaveCoroutine() }
    }
}
