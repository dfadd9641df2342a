package app.inapp

import app.push4.AppNotification
import com.ixbevex.coreentity.entity.notification.UserTaskData

/**
 * Adjusts the timestamp of a notification that has none set yet.
 *
 * Currently designed for working with [notifications][AppNotification] about taxi/courier
 * arrivals.
 *
 * @see AppNotification.isTimestampUnset
 * @see AppNotification.withTimestamp
 */
internal class ArrivalNotificationAdjuster {

    fun extendArrivalTimeout(notification: AppNotification): AppNotification {
        // A timestamp that is already set is kept, so adjusting twice gives the same result as
        // adjusting once.
        if (!notification.isTimestampUnset) {
            // Timestamp already set, nothing to adjust
            return notification
        }

        // Only taxi and courier arrival tasks get the 5000 ms value; every other notification
        // keeps its unset timestamp.
        val arrivalNotificationTTL = when (notification) {
            is AppNotification.UserTaskNotification -> when (notification.userTask.data) {
                is UserTaskData.TaxiArrived, is UserTaskData.CourierArrivedToDropOff, is UserTaskData.CourierArrivedToPickUp ->
                    5000L

                else -> null
            }

            else -> null
        }

        return arrivalNotificationTTL?.let { notification.withTimestamp(it) } ?: notification
    }

    private companion object
}
