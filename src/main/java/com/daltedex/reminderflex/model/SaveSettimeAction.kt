/*
 * Saves timeset through updateUser as its 19th of 33 arguments, passing null for all others.
 */
package com.daltedex.reminderflex.model

suspend fun saveSettimeAction(timeset: Int?) {
    ObjectBox.updateUser(
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, timeset, null, null, null, null, null, null, null, null, null, null, null, null, null, null
    )
}
