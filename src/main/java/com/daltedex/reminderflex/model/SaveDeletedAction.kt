package com.daltedex.reminderflex.model

/**
 * Records only the deletion time as deleted; every other history field is passed as null.
 */
suspend fun saveDeletedAction(id: Long, time: Long?) {
    ObjectBox.saveHistoryRecord(
        id,
        null,
        null,
        null,
        null,
        null,
        null,
        time,
        null,
        null
    )
}
