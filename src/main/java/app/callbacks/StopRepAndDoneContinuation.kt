/*
 * Suspending wrapper calling ObjectBox.stopRepAndDone with the given id and comSoon plus a fixed
 * 0.
 */
package app.callbacks

import com.daltedex.reminderflex.model.ObjectBox

suspend fun callStopRepAndDone(id:Long, comSoon: Long) {
    ObjectBox.stopRepAndDone(id,comSoon, 0)
}
