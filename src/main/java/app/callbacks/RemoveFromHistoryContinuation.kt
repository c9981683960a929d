/*
 * Suspending wrapper that forwards a base id and an id to ObjectBox.saveDeleted.
 */
package app.callbacks

import com.daltedex.reminderflex.model.ObjectBox

suspend fun callRemoveFromHistory(baseId: Long, id: Long) {
    ObjectBox.saveDeleted(baseId, id)
}
