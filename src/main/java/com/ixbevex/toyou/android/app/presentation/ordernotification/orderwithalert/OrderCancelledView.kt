/*
 * Declares the commands the cancelled-order presenter sends to its screen: order details and
 * products, the taxi map and route, the support dialog and a confirmation error. Calls pass
 * through OrderCancelledView$$State, which queues them and replays them to views attaching later.
 */
package com.ixbevex.toyou.android.app.presentation.ordernotification.orderwithalert

import com.ixbevex.coreentity.entity.order.OrderCreditCard
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreui.model.OrderUiItem
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.universalmap.entity.LatLng
import moxy.MvpView

interface OrderCancelledView : MvpView {

    /**
     * showReceipt and a nullable creditCard control the receipt and payment parts of the order
     * display.
     */
    fun showOrder(orderUiItem: OrderUiItem<Order>, showReceipt: Boolean, creditCard: OrderCreditCard?)

    fun showSupportDialog(order: Order, supportChannels: SupportChannels)

    fun addOrderProducts(order: Order, isPriceVisible: Boolean, isProductsVisible: Boolean)

    /**
     * Any of the route points, pick-up or drop-off point may be null when the order lacks it.
     */
    fun invalidateMap(
        routePoints: List<LatLng>?,
        pickUpGeoPoint: LatLng?,
        dropOffGeoPoint: LatLng?
    )

    fun showMap()

    fun onErrorShow()
}
