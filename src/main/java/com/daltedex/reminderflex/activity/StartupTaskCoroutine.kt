/*
 * Runs allPastDone for this activity on the IO dispatcher, suspending until it finishes.
 */
package com.daltedex.reminderflex.activity

import app.callbacks.allPastDone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.startupTaskCoroutine() {
    withContext(Dispatchers.IO) { allPastDone(this@startupTaskCoroutine) }
}
