/*
 * Saves the snooze value and tab, then pops the host activity's back stack to close the screen.
 */
package app.settings

import com.daltedex.reminderflex.model.ObjectBox

internal suspend fun settingSnoozeCoroutine(settingsSnoozeInput: Int, tabSnooze: Int, snoozeSettingsFragment: SettingSnoozeFragment) {
    ObjectBox.saveDSnoo(settingsSnoozeInput, tabSnooze)
    snoozeSettingsFragment.activity?.supportFragmentManager?.popBackStack()
}
