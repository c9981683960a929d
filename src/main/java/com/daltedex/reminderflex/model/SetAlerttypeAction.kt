/*
 * Saves alert through updateUser as its 5th of 33 arguments, passing null for all others.
 */
package com.daltedex.reminderflex.model

suspend fun setAlerttypeAction(alert: Int) {
    ObjectBox.updateUser(
        null, null, null, null, alert, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
    )
}
