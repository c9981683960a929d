/*
 * Sets ObjectBox launch mode to 1; the trial-expiry check runs it on IO.
 */
package com.daltedex.reminderflex.activity

import com.daltedex.reminderflex.model.ObjectBox

fun objectBoxSaveCoroutine() {
    ObjectBox.setLaunchMode(1)
}
