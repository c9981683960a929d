/*
 * Saves f, s, t, fr and fi as updateUser's 22nd to 26th of 33 arguments, the rest null.
 */
package com.daltedex.reminderflex.model

suspend fun saveSPMAction(f: Int?, s: Int?, t: Int?, fr: Int?, fi: Int?) {
    ObjectBox.updateUser(
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, f, s, t, fr, fi, null, null, null, null, null, null, null
    )
}
