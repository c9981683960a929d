/*
 * Saves the 24-hour time flag through ObjectBox, broadcasts a CheckList1Widget update, then pops
 * the back stack; settingsFragment must still be attached, because requireActivity throws
 * otherwise.
 */
package app.settings

import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.widget.CheckList1Widget

class TStyleCoroutine(private val mTime: Boolean, private val settingsFragment: SettingsFragment2) {

    // 設定を保存してウィジェットを更新する
    suspend fun run() {
        ObjectBox.setTime24(mTime)
        CheckList1Widget()
        CheckList1Widget.sendUpdateBroadcast(settingsFragment.requireActivity())
        settingsFragment.getActivity()?.supportFragmentManager?.popBackStack()
    }

}
