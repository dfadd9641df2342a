/*
 * A sealed set of two order actions: viewing an order with the current user id and an optional
 * saved location, or tracking an order.
 */
package app.order.view3

import app.availability.LocationSelection
import coordinator.ProductListView
import com.ixbevex.coreentity.entity.order.Order

sealed class OrderAction : ProductListView {
    class ViewOrder(
        val order: Order,
        val currentUserId: String,
        val callback: LocationSelection.SavedLocation?,
    ) : OrderAction()
    class TrackOrder(val order: Order) : OrderAction()
}
