package com.ixbevex.delivery.ui.utils

import app.availability.SlotSelection
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import app.availability.TimeSlot as SelectionTimeSlot

/**
 * The checkout's delivery time as availability.ClosedNoticeBuilder reads it: now, an exact time in
 * epoch millis, or a chosen time slot.
 */
fun DeliveryTime.toSlotSelection(): SlotSelection = when (this) {
    is DeliveryTime.Now -> SlotSelection.SlotNone
    is DeliveryTime.Scheduled -> SlotSelection.Timestamped(timeMillis)
    is DeliveryTime.Interval -> SlotSelection.SlotChosen(
        SelectionTimeSlot(
            id = timeSlot.id,
            date = timeSlot.date,
            startTime = timeSlot.startTime,
            endTime = timeSlot.endTime,
            isAvailable = timeSlot.isAvailable
        )
    )
}
