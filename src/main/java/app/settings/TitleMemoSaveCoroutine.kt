/*
 * Persists default title, memo and this fragment's color indexes, then pops one back-stack entry.
 */
package app.settings

import com.daltedex.reminderflex.model.ObjectBox

suspend fun saveTitleMemo(title: String, memo: String, fragment: SettingTitlememoFragment) {

    ObjectBox.saveDTitle(title, memo, fragment.titleColorIndex, fragment.memoColorIndex)

    fragment.activity?.supportFragmentManager?.popBackStack()


}
