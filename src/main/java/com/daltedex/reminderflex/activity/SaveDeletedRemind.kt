/*
 * Passes the id and the given time to ObjectBox.saveDeleted; clearDeletedRemind uses 0 instead.
 */
package com.daltedex.reminderflex.activity

import com.daltedex.reminderflex.model.ObjectBox

suspend fun MainActivity.saveDeletedRemind(selectedId: Long, currentTime: Long) { ObjectBox.saveDeleted(selectedId, currentTime) }
