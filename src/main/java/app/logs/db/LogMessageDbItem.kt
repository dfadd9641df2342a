/*
 * One stored log entry, with its time held as an Instant.
 */
package app.logs.db

import java.time.Instant

data class LogMessageDbItem(
    val id: Long,
    val datetime: Instant,
    val priority: Int,
    val tag: String,
    val message: String,
)
