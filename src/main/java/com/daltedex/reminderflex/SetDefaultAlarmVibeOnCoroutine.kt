/*
 * Turns default alarm vibration on: stores 1 under defAlVibe, then passes 1 to
 * ObjectBox.vibeOnOff.
 */
package com.daltedex.reminderflex

import android.content.SharedPreferences

import com.daltedex.reminderflex.model.ObjectBox

suspend fun setDefaultAlarmVibeOnCoroutine(sharedPref: SharedPreferences) {
    sharedPref.edit().putInt("defAlVibe", 1)?.apply()
    ObjectBox.vibeOnOff(1)
}
