/*
 * Runs UpdateAllDoneButtonAction for this activity on the IO dispatcher; the caller suspends until
 * its invokeSuspend returns.
 */
package com.daltedex.reminderflex.activity

import app.callbacks.UpdateAllDoneButtonAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.onReceiveCoroutine() {
    withContext(Dispatchers.IO) { UpdateAllDoneButtonAction(this@onReceiveCoroutine, null).invokeSuspend(Unit) }
}
