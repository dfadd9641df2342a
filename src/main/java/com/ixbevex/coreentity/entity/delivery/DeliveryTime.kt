/*
 * Says when delivery is wanted: now, at an exact millisecond time, or within a TimeSlot.
 */
package com.ixbevex.coreentity.entity.delivery

import java.io.Serializable

sealed class DeliveryTime : Serializable {
    object Now : DeliveryTime()
    class Scheduled(val timeMillis: Long) : DeliveryTime()
    class Interval(val timeSlot: TimeSlot) : DeliveryTime()
}
