/*
 * Suspending wrapper that passes 0 to ObjectBox.setAlerttype.
 */
package app.settings

import com.daltedex.reminderflex.model.ObjectBox

suspend fun ObjectBoxSuspendLambda() {
    ObjectBox.setAlerttype(0)
}
