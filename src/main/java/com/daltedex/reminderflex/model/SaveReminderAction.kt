/*
 * Saves a reminder by forwarding its fields to updateRemind, with fixed values inserted at some
 * positions.
 */
package com.daltedex.reminderflex.model

suspend fun saveReminderAction(id: Long, title: String?, note: String?, remindtime: String?, reminddays: String?, remindstamp: Long?, startwd: Int?, startweek: Int?, label: String?, repeattype: Int?, monthtype: Int?, snoozetype: Int, snoozelength: Int, snoozelabel: String?, snoozenote: String?, repeatuntil: Int?, repeatcount: Int?, dtrm: String?, started: Int?, endwd: Int?, labelwd: Int?, labelwe: Int?, flagmanlab: Int?, snoozestart: String?, snoozeend: String?, snooze24: Int?, weadisp: Int?, snooall: Int?, loc0: String?, loc1: String?) {
    // Besides the parameters, it passes 0 and null after remindstamp, then 1, and an empty string
    // after snoozeend and again after snooze24; keep this order in step with updateRemind's
    // parameters.
    ObjectBox.updateRemind(id, title, note, remindtime, reminddays, remindstamp, 0, null, 1, startwd, startweek, label,
        repeattype, monthtype, snoozetype, snoozelength, snoozelabel, snoozenote, repeatuntil, repeatcount, dtrm, started,
        endwd, labelwd, labelwe, flagmanlab, snoozestart, snoozeend, "", snooze24, "", weadisp, snooall, loc0, loc1)
}
