package com.daltedex.reminderflex.model

/**
 * Passes every field unchanged, in order, to saveHistoryRecord.
 */
suspend fun saveHistoryAction(id: Long, re_id: Long, title: String?, note: String?, act_date: Long, act_time: String?, code: Int?, oprt: Long?, sech24: Int?, tech24: Int?) {
    ObjectBox.saveHistoryRecord(id, re_id, title, note, act_date, act_time, code, oprt, sech24, tech24)
}
