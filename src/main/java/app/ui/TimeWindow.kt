/*
 * Works out a time window from second offsets relative to the current local time, moving both ends
 * up to five-minute marks. An optional epoch-second limit can raise the start. Callers then check
 * containment and whether the start still falls before the end.
 */
package app.ui

import app.checkout.util2.truncateToMinute
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class TimeWindow(
    startOffset: Long,
    endOffset: Long,
    limit: Long?
) {

    private val hasLimit = limit != null
    val start: LocalDateTime
    val end: LocalDateTime

    init {
        val now = LocalDateTime.now()
        // Both ends are fixed when the object is built; for example, now 10:02:00 and startOffset
        // 600 give 10:12:00, which rounds up to 10:15.
        var start = now.plusSeconds(startOffset).roundToFiveMinutes()
        val end = now.plusSeconds(endOffset).roundToFiveMinutes()

        // limit is an epoch second; the window never starts before it
        if (limit != null) {
            val minStart = LocalDateTime.ofInstant(Instant.ofEpochSecond(limit), ZoneId.systemDefault())
                .roundToFiveMinutes()
            if (minStart > start) {
                start = minStart
            }
        }
        this.start = start
        this.end = end
    }

    // Rounds up to the next five-minute mark
    private fun LocalDateTime.roundToFiveMinutes(): LocalDateTime {
        // Exact marks stay put: 10:15:00.000 is kept, while 10:15:00.5 has a zero remainder but
        // nonzero nanos, so it moves five minutes on before truncation.
        val remainder = minute % 5
        return if (remainder == 0 && second == 0 && nano == 0) {
            truncateToMinute()
        } else {
            plusMinutes(5L - remainder).truncateToMinute()
        }
    }

    fun isLimited(): Boolean = hasLimit

    /**
     * False when the limit pushed the start to or beyond the end, or when the offsets themselves
     * give no positive span.
     */
    fun isOrdered(): Boolean = start < end

    fun contains(dateTime: LocalDateTime): Boolean {
        // Both bounds are inclusive, so the exact start and end instants count as inside.
        return dateTime <= end && dateTime >= start
    }
}
