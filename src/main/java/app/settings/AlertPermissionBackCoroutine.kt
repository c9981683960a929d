/*
 * Suspending call that passes the fixed values 0, 0, 1, 1, 0 to ObjectBox.changeSPM.
 */
package app.settings

import com.daltedex.reminderflex.model.ObjectBox

class AlertPermissionBackCoroutine() {
    suspend fun invokeSuspend() {
        ObjectBox.changeSPM(0, 0, 1, 1, 0)
    }
}
