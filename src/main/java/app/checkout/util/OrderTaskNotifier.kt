/*
 * Sends a notification built from the order's id through the given provider, but only for orders
 * with a preauth payment.
 */
package app.checkout.util

import app.location.GeoLocationProvider
import app.notification.fake.FakeNotifications
import com.ixbevex.coreentity.entity.order.Order

internal fun sendOrderNotification(
    taskNotificationService: GeoLocationProvider,
    order: Order,
) {
    // When preauthPayment is null, nothing is sent and the function just returns.
    if (order.preauthPayment != null) {
        taskNotificationService.send(
            FakeNotifications.createFakeNotification(order.orderId)
        )
    }
}
