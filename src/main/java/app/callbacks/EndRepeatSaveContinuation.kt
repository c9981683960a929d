/*
 * Suspending pass-through that forwards its three arguments to ObjectBox.endRepeatAndSave.
 */
package app.callbacks

import com.daltedex.reminderflex.model.ObjectBox

suspend fun callEndRepeatAndSave(id: Long, snzEndDay: Long?, memo: String) {
    ObjectBox.endRepeatAndSave(id, snzEndDay, memo)
}
