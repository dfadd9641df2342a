/*
 * Raises the minimum display time of taxi-arrived and courier-arrived task notifications to 5000
 * ms and returns every other notification unchanged.
 */
package com.ixbevex.coreui.notifications.inapp

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import javax.inject.Inject

@ApplicationScope
class InAppNotificationDisplayTimeManager @Inject constructor() {

    fun proceed(notification: Notification): Notification {
        // Only notifications that still have the default minimum are changed, so a minimum that
        // was already set is kept.
        return if (!notification.isDefaultMinimumDisplayTime) {
            notification
        } else {
            // Null means no override applies, which is the case for every notification except the
            // three arrived task types.
            val newMinimumDisplayTime: Long? = when (notification) {
                is Notification.Task -> {
                    when (notification.userTask.data) {
                        is UserTaskData.TaxiArrived -> ARRIVED_MINIMUM_DISPLAY_TIME_MS
                        is UserTaskData.CourierArrivedToPickUp -> ARRIVED_MINIMUM_DISPLAY_TIME_MS
                        is UserTaskData.CourierArrivedToDropOff -> ARRIVED_MINIMUM_DISPLAY_TIME_MS
                        else -> null
                    }
                }
                else -> null
            }
            if (newMinimumDisplayTime != null) {
                // withMinimumDisplayTime can return null, and in that case the original
                // notification is returned unchanged.
                notification.withMinimumDisplayTime(newMinimumDisplayTime) ?: notification
            } else {
                notification
            }
        }
    }

    private companion object {

        /**
         * Minimum display time of notifications about an arrived taxi or courier.
         */
        const val ARRIVED_MINIMUM_DISPLAY_TIME_MS = 5000L

    }

}
