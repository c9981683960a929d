package com.daltedex.reminderflex.model

/**
 * Passes every field unchanged, by name, to saveHistoryRecord.
 */
suspend fun saveHistoryAction(id: Long, re_id: Long, title: String?, note: String?, act_date: Long, act_time: String?, code: Int?, oprt: Long?, sech24: Int?, tech24: Int?) {
    ObjectBox.saveHistoryRecord(id = id, re_id = re_id, title = title, note = note, act_date = act_date, act_time = act_time, code = code, oprt = oprt, sech24 = sech24, tech24 = tech24)
}
