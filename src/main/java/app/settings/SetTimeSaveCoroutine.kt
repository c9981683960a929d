/*
 * Saves the given set time through ObjectBox, then pops the activity's back stack.
 */
package app.settings

import com.daltedex.reminderflex.model.ObjectBox

class SetTimeSaveCoroutine(val label: Int, val fragment: SetTimeFragment) {
    suspend fun run() {
        ObjectBox.saveSettime(label)
        fragment.activity?.supportFragmentManager?.popBackStack()
    }
}
