/*
 * Rejects a user-task notification whose data is an order-completed event when the navigation
 * helper contains that order id. Every other notification, including tasks with other data, is
 * accepted.
 */
package app.notification4

import app.push4.AppNotification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import navigation.NavigationHelperInteractor

class OrderCompletedNavigationFilter(
    private val navigationHelper: NavigationHelperInteractor,
) : NotificationFilter {

    override fun accept(notification: AppNotification): Boolean {
        var result = true

        if (notification is AppNotification.UserTaskNotification) {
            val task = notification.userTask

            val orderEvent = task.data

            if (orderEvent is UserTaskData.OrderCompleted) {
                val orderId = orderEvent.orderId

                val isOrderRelevant =
                    navigationHelper.contains(orderId)

                // Example: an OrderCompleted for an id the helper contains yields false, so a
                // filter check over this filter stops there.
                if (isOrderRelevant) {
                    result = false
                }
            }
        }
        return result
    }
}
