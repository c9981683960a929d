package com.daltedex.reminderflex.model

/**
 * Records only the deletion time as oprt; every other history field is passed as null.
 */
suspend fun saveDeletedAction(id: Long, time: Long?) {
    ObjectBox.saveHistoryRecord(
        id = id,
        re_id = null,
        title = null,
        note = null,
        act_date = null,
        act_time = null,
        code = null,
        oprt = time,
        sech24 = null,
        tech24 = null
    )
}
