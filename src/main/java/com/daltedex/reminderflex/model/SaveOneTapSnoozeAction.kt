/*
 * Saves ot through updateUser as its 28th of 33 arguments, passing null for all others.
 */
package com.daltedex.reminderflex.model

suspend fun saveOneTapSnoozeAction(ot: String?) {
    ObjectBox.updateUser(
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, ot, null, null, null, null, null
    )
}
