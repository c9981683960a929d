/*
 * Suspending wrapper calling ObjectBox.stopRep with the given id and comSoon plus a fixed 0.
 */
package app.callbacks

import com.daltedex.reminderflex.model.ObjectBox

suspend fun callStopRep(id: Long, comSoon:Int) {
    ObjectBox.stopRep(id,comSoon, 0)
}
