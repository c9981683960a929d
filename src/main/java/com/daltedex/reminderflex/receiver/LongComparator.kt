/*
 * Sorts elements, which must be Pair instances, by their nullable Long second value, with null
 * ranked before any number; any other element type throws ClassCastException.
 */
package com.daltedex.reminderflex.receiver

import java.util.Comparator

class LongComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Pair の second（Long?）で比較し、null を先にする
        val now1 = (o1 as Pair<*, *>).second as Long?
        val now2 = (o2 as Pair<*, *>).second as Long?

        return if (now1 === now2) {
            0
        } else when {
            now1 == null -> {
                -1
            }
            now2 == null -> {
                1
            }
            else -> {
                now1.compareTo(now2)
            }
        }
    }

}
