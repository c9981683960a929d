/*
 * Calls ObjectBox.saveDeleted for the given index with a time of 0.
 */
package com.daltedex.reminderflex.activity

import com.daltedex.reminderflex.model.ObjectBox

suspend fun MainActivity.clearDeletedRemind(selectedIndex: Long) { ObjectBox.saveDeleted(selectedIndex, 0L) }
