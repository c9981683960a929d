/*
 * Suspending wrapper for ObjectBox.saveHistory that fixes the first and eighth arguments to 0L and
 * forwards the rest in order.
 */
package app.callbacks

import com.daltedex.reminderflex.model.ObjectBox

suspend fun callSaveHistory(id: Long, datetime: String, toast: String, delete:Long, noreminder: String, total: Int?, totalAt: Int?, comSoon:Int?) {
    ObjectBox.saveHistory(0L, id, datetime, toast, delete, noreminder,total, 0L,totalAt,comSoon)
}
