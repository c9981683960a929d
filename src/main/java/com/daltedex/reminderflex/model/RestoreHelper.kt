package com.daltedex.reminderflex.model

import android.content.Context
import com.daltedex.reminderflex.widget.CheckList1Widget
import com.daltedex.reminderflex.widget.Ways2Widget

/**
 * Steps that follow a full re-arm of the alarms.
 */
object RestoreHelper {
    /**
     * After a repair the home-screen widgets are redrawn from the store, as after a restore.
     */
    @JvmStatic
    fun afterRepair(context: Context) {
        CheckList1Widget.sendUpdateBroadcast(context)
        Ways2Widget.sendUpdateBroadcast(context)
    }
}
