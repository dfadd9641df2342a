/*
 * Holds one log entry; id is 0 unless one is supplied.
 */
package logging

import java.time.Instant

data class LogMessage(
    val id: Long = 0L,
    val datetime: Instant,
    val priority: Int,
    val tag: String,
    val message: String,
)
