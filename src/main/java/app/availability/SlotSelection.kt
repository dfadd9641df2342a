/*
 * Serializable slot choice: a chosen time slot, a bare timestamp, or no selection.
 */
package app.availability

import java.io.Serializable

sealed class SlotSelection : Serializable {
    class SlotChosen(
        val timeSlot: TimeSlot
    ) : SlotSelection()

    class Timestamped(
        val timestamp: Long
    ) : SlotSelection()

    object SlotNone : SlotSelection()
}
