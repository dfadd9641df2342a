package ticker

import kotlinx.coroutines.flow.Flow

/**
 * Counts down to a target epoch second, emitting the current epoch second once a second.
 */
interface Ticker {
    fun ticks(seconds: Long): Flow<Long>
}
