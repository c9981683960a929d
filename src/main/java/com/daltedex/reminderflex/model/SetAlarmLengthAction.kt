/*
 * Saves alarm through updateUser as its 6th of 33 arguments, passing null for all others.
 */
package com.daltedex.reminderflex.model

suspend fun setAlarmLengthAction(alarm: Int) {
    ObjectBox.updateUser(
        null, null, null, null, null, alarm, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
    )
}
