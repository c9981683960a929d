/*
 * Saves hm through updateUser as its 31st of 33 arguments, passing null for all others.
 */
package com.daltedex.reminderflex.model

suspend fun saveHideMicAction(hm: String?) {
    ObjectBox.updateUser(
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, hm, null, null
    )
}
