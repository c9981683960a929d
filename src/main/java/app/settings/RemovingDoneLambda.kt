/*
 * Suspending wrapper that forwards both values unchanged to ObjectBox.saveDeleted.
 */
package app.settings

import com.daltedex.reminderflex.model.ObjectBox

suspend fun RemovingDoneLambda(result: Long, mills: Long) {
    ObjectBox.saveDeleted(result,mills)
}
