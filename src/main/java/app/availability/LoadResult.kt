/*
 * Outcome of loading time slots: either a list of slots, or Empty when there is no data.
 */
package app.availability

sealed class LoadResult {
    data class Data(val data: List<TimeSlot>) : LoadResult()
    object Empty : LoadResult()
}
