// Stand-in for ObjectBox's Kotlin extensions (io.objectbox:objectbox-kotlin 4.0.3), part of the
// pure-Java ObjectBox replacement used on aarch64 where no native ObjectBox library is served.
package io.objectbox.kotlin

import io.objectbox.Box
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

/** Builds a query of this box from the conditions and orders that [block] adds. */
inline fun <T> Box<T>.query(block: QueryBuilder<T>.() -> Unit): Query<T> {
    val builder = query()
    builder.block()
    return builder.build()
}
