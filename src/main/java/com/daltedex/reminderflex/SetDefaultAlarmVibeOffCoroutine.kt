/*
 * Turns default alarm vibration off: stores 0 under defAlVibe, then passes 0 to
 * ObjectBox.vibeOnOff.
 */
package com.daltedex.reminderflex

import android.content.SharedPreferences

import com.daltedex.reminderflex.model.ObjectBox

suspend fun setDefaultAlarmVibeOffCoroutine(sharedPref: SharedPreferences) {
    sharedPref.edit().putInt("defAlVibe", 0)?.apply()
    ObjectBox.vibeOnOff(0)
}
