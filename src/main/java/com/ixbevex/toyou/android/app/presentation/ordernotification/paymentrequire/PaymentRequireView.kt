/*
 * Declares the calls that can be made on the payment-required view. The interface-level
 * @AddToEndSingle keeps each call for replay when a view attaches again, while @Skip on
 * invalidateMap overrides this, so map updates reach only the views attached at that moment.
 */
package com.ixbevex.toyou.android.app.presentation.ordernotification.paymentrequire

import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreui.model.OrderUiItem
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.universalmap.entity.LatLng
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@AddToEndSingle
interface PaymentRequireView : MvpView {

    fun showOrder(orderUiItem: OrderUiItem<Order>, isPriceVisible: Boolean)

    fun enableAlertInfoView()

    @Skip
    fun invalidateMap(routePoints: List<LatLng>?, pickUpGeoPoint: LatLng?, dropOffGeoPoint: LatLng?)

    fun showLoading()

    fun hideLoading()

    fun enableProceedPaymentButton()

    fun disableProceedPaymentButton()

    fun disableProceedPaymentControls()

    fun showSupportDialog(supportChannels: SupportChannels)
}
