/*
 * Declares the commands a presenter sends to the accept-order checkout screen. Each command
 * carries a Moxy strategy annotation that decides whether it is kept and replayed to a view that
 * attaches later. AcceptOrderCheckoutView$$State implements the same methods: it queues a command
 * for each call and forwards it to the attached views. Errors run once, while loading, progress,
 * accept-button state and map position keep only their latest call, and the time picker is never
 * stored.
 */
package com.ixbevex.acceptorder.presentation.acceptordercheckout

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.model.OrderUiItem
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import java.time.LocalDateTime
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

interface AcceptOrderCheckoutView : MvpView {

	@OneExecution
	fun showServerError()

	@OneExecution
	fun showNetworkError()

	@AddToEndSingle
	fun setupMapPosition(isPickUpLocation: Boolean, location: Location)

	/**
	 * The state class gives all six order-layout methods the same "content" tag, so showing one
	 * replaces whichever of them was queued earlier and only the last layout is replayed.
	 */
	@AddToEndSingleTag
	fun showCourierFriendToFriendDropOffAcceptOrder(
		orderUiItem: OrderUiItem<Order>,
		deliveryLocation: DeliveryLocation.Defined,
		currentUserId: String
	)

	@AddToEndSingleTag
	fun showCourierFriendToFriendPickUpAcceptOrder(
		orderUiItem: OrderUiItem<Order>,
		deliveryLocation: DeliveryLocation.Defined,
		currentUserId: String
	)

	@AddToEndSingleTag
	fun showCourierAddressToFriendAcceptOrder(
		orderUiItem: OrderUiItem<Order>,
		deliveryLocation: DeliveryLocation.Defined,
		currentUserId: String
	)

	@AddToEndSingleTag
	fun showCourierFriendToAddressAcceptOrder(
		orderUiItem: OrderUiItem<Order>,
		deliveryLocation: DeliveryLocation.Defined,
		currentUserId: String
	)

	@AddToEndSingleTag
	fun showCourierMerchantToFriendAcceptOrder(
		orderUiItem: OrderUiItem<Order>,
		deliveryLocation: DeliveryLocation.Defined,
		currentUserId: String
	)

	@AddToEndSingleTag
	fun showDeliveryToFriendAcceptOrder(
		orderUiItem: OrderUiItem<Order>,
		deliveryTime: DeliveryTime,
		deliveryLocation: DeliveryLocation.Defined,
		currentUserId: String
	)

	@AddToEndSingle
	fun showProgress(isShow: Boolean)

	@AddToEndSingle
	fun showLoading(isShow: Boolean)

	@AddToEndSingle
	fun showAcceptEnabled(isEnabled: Boolean)

	/**
	 * initialDateTime defaults to null, and orderCreationUnavailableUntil may also be null. The
	 * picker is dropped when no view is attached, so it never appears later.
	 */
	@Skip
	fun showTimePicker(
		suspendedDeliveryStartTimeoutSeconds: Long,
		suspendedDeliveryEndTimeoutSeconds: Long,
		orderCreationUnavailableUntil: Long?,
		initialDateTime: LocalDateTime? = null
	)
}
