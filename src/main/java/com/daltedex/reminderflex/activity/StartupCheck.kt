/*
 * Reads the User with id 1. When its sync is 1, it sets launch mode 0 and opens the reload
 * activity.
 */
package com.daltedex.reminderflex.activity

import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.startupCheck() {
    val user = ObjectBox.store.boxFor(User::class.java).get(1L)
    if (user.sync == 1) {
        ObjectBox.setLaunchMode(0)
        // The activity is opened on the main thread.
        withContext(Dispatchers.Main) { openReloadActivity() }
    }
}
