/*
 * Keeps a Moxy command queue for AcceptOrderCheckoutView so that a screen which attaches, detaches
 * or is recreated can be brought back to the presenter's last state. Each interface method wraps
 * its arguments in a ViewCommand and lets the strategy update the stored commands through
 * beforeApply. It then forwards the call to every attached view and calls afterApply, so
 * strategies such as one-execution can drop the command once it is delivered. Each inner command
 * class holds the arguments and a tag that its strategy uses to find older commands to replace.
 */
package com.ixbevex.acceptorder.presentation.acceptordercheckout

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.model.OrderUiItem
import java.time.LocalDateTime
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `AcceptOrderCheckoutView$$State` : MvpViewState<AcceptOrderCheckoutView>(), AcceptOrderCheckoutView {

	override fun showLoading(isShow: Boolean) {
		val command = ShowLoadingCommand(isShow)
		// beforeApply must run before the view check, because it stores the command for replay
		// when hasNotView returns early. For example, showLoading(true) called with no view
		// attached is queued, and the view receives it on attach.
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		views.forEach { view ->
			view.showLoading(isShow)
		}
		// afterApply is reached only after the call has gone to the views, so with no view
		// attached the command is never marked as applied.
		viewCommands.afterApply(command)
	}

	override fun showTimePicker(
		suspendedDeliveryStartTimeoutSeconds: Long,
		suspendedDeliveryEndTimeoutSeconds: Long,
		orderCreationUnavailableUntil: Long?,
		initialDateTime: LocalDateTime?
	) {
		val command = ShowTimePickerCommand(
			suspendedDeliveryStartTimeoutSeconds,
			suspendedDeliveryEndTimeoutSeconds,
			orderCreationUnavailableUntil,
			initialDateTime
		)
		// With SkipStrategy the command is not stored, so when hasNotView is true the picker
		// request is lost and never replayed.
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		views.forEach { view ->
			view.showTimePicker(
				suspendedDeliveryStartTimeoutSeconds,
				suspendedDeliveryEndTimeoutSeconds,
				orderCreationUnavailableUntil,
				initialDateTime
			)
		}
		viewCommands.afterApply(command)
	}

	override fun showProgress(isShow: Boolean) {
		val command = ShowProgressCommand(isShow)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		views.forEach { view ->
			view.showProgress(isShow)
		}
		viewCommands.afterApply(command)
	}

	override fun showDeliveryToFriendAcceptOrder(
		orderUiItem: OrderUiItem<Order>,
		deliveryTime: DeliveryTime,
		deliveryLocation: DeliveryLocation.Defined,
		currentUserId: String
	) {
		val command = ShowDeliveryToFriendAcceptOrderCommand(
			orderUiItem,
			deliveryTime,
			deliveryLocation,
			currentUserId
		)
		// Because of the shared "content" tag, this removes any earlier order-layout command from
		// the queue, such as a queued merchant-to-friend layout, before adding this one.
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		views.forEach { view ->
			view.showDeliveryToFriendAcceptOrder(
				orderUiItem,
				deliveryTime,
				deliveryLocation,
				currentUserId
			)
		}
		viewCommands.afterApply(command)
	}

	override fun showCourierMerchantToFriendAcceptOrder(
		orderUiItem: OrderUiItem<Order>,
		deliveryLocation: DeliveryLocation.Defined,
		currentUserId: String
	) {
		val command = ShowCourierMerchantToFriendAcceptOrderCommand(
			orderUiItem,
			deliveryLocation,
			currentUserId
		)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		views.forEach { view ->
			view.showCourierMerchantToFriendAcceptOrder(
				orderUiItem,
				deliveryLocation,
				currentUserId
			)
		}
		viewCommands.afterApply(command)
	}

	override fun showCourierFriendToAddressAcceptOrder(
		orderUiItem: OrderUiItem<Order>,
		deliveryLocation: DeliveryLocation.Defined,
		currentUserId: String
	) {
		val command = ShowCourierFriendToAddressAcceptOrderCommand(
			orderUiItem,
			deliveryLocation,
			currentUserId
		)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		views.forEach { view ->
			view.showCourierFriendToAddressAcceptOrder(
				orderUiItem,
				deliveryLocation,
				currentUserId
			)
		}
		viewCommands.afterApply(command)
	}

	override fun showCourierAddressToFriendAcceptOrder(
		orderUiItem: OrderUiItem<Order>,
		deliveryLocation: DeliveryLocation.Defined,
		currentUserId: String
	) {
		val command = ShowCourierAddressToFriendAcceptOrderCommand(
			orderUiItem,
			deliveryLocation,
			currentUserId
		)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		views.forEach { view ->
			view.showCourierAddressToFriendAcceptOrder(
				orderUiItem,
				deliveryLocation,
				currentUserId
			)
		}
		viewCommands.afterApply(command)
	}

	override fun showCourierFriendToFriendPickUpAcceptOrder(
		orderUiItem: OrderUiItem<Order>,
		deliveryLocation: DeliveryLocation.Defined,
		currentUserId: String
	) {
		val command = ShowCourierFriendToFriendPickUpAcceptOrderCommand(
			orderUiItem,
			deliveryLocation,
			currentUserId
		)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		views.forEach { view ->
			view.showCourierFriendToFriendPickUpAcceptOrder(
				orderUiItem,
				deliveryLocation,
				currentUserId
			)
		}
		viewCommands.afterApply(command)
	}

	override fun showCourierFriendToFriendDropOffAcceptOrder(
		orderUiItem: OrderUiItem<Order>,
		deliveryLocation: DeliveryLocation.Defined,
		currentUserId: String
	) {
		val command = ShowCourierFriendToFriendDropOffAcceptOrderCommand(
			orderUiItem,
			deliveryLocation,
			currentUserId
		)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		views.forEach { view ->
			view.showCourierFriendToFriendDropOffAcceptOrder(
				orderUiItem,
				deliveryLocation,
				currentUserId
			)
		}
		viewCommands.afterApply(command)
	}

	override fun showAcceptEnabled(isEnabled: Boolean) {
		val command = ShowAcceptEnabledCommand(isEnabled)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		views.forEach { view ->
			view.showAcceptEnabled(isEnabled)
		}
		viewCommands.afterApply(command)
	}

	override fun setupMapPosition(isPickUpLocation: Boolean, location: Location) {
		// The tag is the method name for both pick-up and drop-off calls, so only the last
		// position and its isPickUpLocation flag are replayed, not one of each.
		val command = SetupMapPositionCommand(isPickUpLocation, location)
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		views.forEach { view ->
			view.setupMapPosition(isPickUpLocation, location)
		}
		viewCommands.afterApply(command)
	}

	override fun showNetworkError() {
		// An error raised with no view attached stays queued until the next attach. It is shown
		// once there and then dropped by the one-execution strategy, so a recreated view does not
		// show it again.
		val command = ShowNetworkErrorCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		views.forEach { view ->
			view.showNetworkError()
		}
		viewCommands.afterApply(command)
	}

	override fun showServerError() {
		val command = ShowServerErrorCommand()
		viewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		views.forEach { view ->
			view.showServerError()
		}
		viewCommands.afterApply(command)
	}

	/**
	 * The tag is the method name. The one-execution strategy removes the command from the queue
	 * after it has been applied to a view.
	 */
	inner class ShowServerErrorCommand : ViewCommand<AcceptOrderCheckoutView>(
		"showServerError",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(view: AcceptOrderCheckoutView) {
			view.showServerError()
		}
	}

	inner class ShowNetworkErrorCommand : ViewCommand<AcceptOrderCheckoutView>(
		"showNetworkError",
		OneExecutionStateStrategy::class.java
	) {
		override fun apply(view: AcceptOrderCheckoutView) {
			view.showNetworkError()
		}
	}

	/**
	 * Both values are held so the queue can replay the call with the same arguments after a view
	 * re-attaches.
	 */
	inner class SetupMapPositionCommand(
		val isPickUpLocation: Boolean,
		val location: Location
	) :
		ViewCommand<AcceptOrderCheckoutView>(
			"setupMapPosition",
			AddToEndSingleStrategy::class.java
		) {

		override fun apply(view: AcceptOrderCheckoutView) {
			view.setupMapPosition(isPickUpLocation, location)
		}
	}

	/**
	 * A new accept-enabled value replaces the previous one in the queue, so replay restores only
	 * the latest button state.
	 */
	inner class ShowAcceptEnabledCommand(
		val isEnabled: Boolean
	) :
		ViewCommand<AcceptOrderCheckoutView>(
			"showAcceptEnabled",
			AddToEndSingleStrategy::class.java
		) {

		override fun apply(view: AcceptOrderCheckoutView) {
			view.showAcceptEnabled(isEnabled)
		}
	}

	/**
	 * The tag "content" is shared by all six order-layout commands. AddToEndSingleTagStrategy
	 * removes every queued command with that tag before adding this one, so together they act as a
	 * single slot.
	 */
	inner class ShowCourierFriendToFriendDropOffAcceptOrderCommand(
		val orderUiItem: OrderUiItem<Order>,
		val deliveryLocation: DeliveryLocation.Defined,
		val currentUserId: String
	) :
		ViewCommand<AcceptOrderCheckoutView>(
			"content",
			AddToEndSingleTagStrategy::class.java
		) {

		override fun apply(view: AcceptOrderCheckoutView) {
			view.showCourierFriendToFriendDropOffAcceptOrder(
				orderUiItem,
				deliveryLocation,
				currentUserId
			)
		}
	}

	/**
	 * Shares the "content" slot: queuing this drops a queued drop-off, address or merchant layout.
	 */
	inner class ShowCourierFriendToFriendPickUpAcceptOrderCommand(
		val orderUiItem: OrderUiItem<Order>,
		val deliveryLocation: DeliveryLocation.Defined,
		val currentUserId: String
	) :
		ViewCommand<AcceptOrderCheckoutView>(
			"content",
			AddToEndSingleTagStrategy::class.java
		) {

		override fun apply(view: AcceptOrderCheckoutView) {
			view.showCourierFriendToFriendPickUpAcceptOrder(
				orderUiItem,
				deliveryLocation,
				currentUserId
			)
		}
	}

	inner class ShowCourierAddressToFriendAcceptOrderCommand(
		val orderUiItem: OrderUiItem<Order>,
		val deliveryLocation: DeliveryLocation.Defined,
		val currentUserId: String
	) :
		ViewCommand<AcceptOrderCheckoutView>(
			"content",
			AddToEndSingleTagStrategy::class.java
		) {

		override fun apply(view: AcceptOrderCheckoutView) {
			view.showCourierAddressToFriendAcceptOrder(
				orderUiItem,
				deliveryLocation,
				currentUserId
			)
		}
	}

	inner class ShowCourierFriendToAddressAcceptOrderCommand(
		val orderUiItem: OrderUiItem<Order>,
		val deliveryLocation: DeliveryLocation.Defined,
		val currentUserId: String
	) :
		ViewCommand<AcceptOrderCheckoutView>(
			"content",
			AddToEndSingleTagStrategy::class.java
		) {

		override fun apply(view: AcceptOrderCheckoutView) {
			view.showCourierFriendToAddressAcceptOrder(
				orderUiItem,
				deliveryLocation,
				currentUserId
			)
		}
	}

	inner class ShowCourierMerchantToFriendAcceptOrderCommand(
		val orderUiItem: OrderUiItem<Order>,
		val deliveryLocation: DeliveryLocation.Defined,
		val currentUserId: String
	) :
		ViewCommand<AcceptOrderCheckoutView>(
			"content",
			AddToEndSingleTagStrategy::class.java
		) {

		override fun apply(view: AcceptOrderCheckoutView) {
			view.showCourierMerchantToFriendAcceptOrder(
				orderUiItem,
				deliveryLocation,
				currentUserId
			)
		}
	}

	/**
	 * This is the only layout command that carries a DeliveryTime. It still uses the "content"
	 * slot, so it displaces the courier layouts and they displace it.
	 */
	inner class ShowDeliveryToFriendAcceptOrderCommand(
		val orderUiItem: OrderUiItem<Order>,
		val deliveryTime: DeliveryTime,
		val deliveryLocation: DeliveryLocation.Defined,
		val currentUserId: String
	) :
		ViewCommand<AcceptOrderCheckoutView>(
			"content",
			AddToEndSingleTagStrategy::class.java
		) {

		override fun apply(view: AcceptOrderCheckoutView) {
			view.showDeliveryToFriendAcceptOrder(
				orderUiItem,
				deliveryTime,
				deliveryLocation,
				currentUserId
			)
		}
	}

	/**
	 * Only the last value is kept: showProgress(true) followed by showProgress(false) leaves just
	 * false to replay.
	 */
	inner class ShowProgressCommand(
		val isShow: Boolean
	) :
		ViewCommand<AcceptOrderCheckoutView>(
			"showProgress",
			AddToEndSingleStrategy::class.java
		) {

		override fun apply(view: AcceptOrderCheckoutView) {
			view.showProgress(isShow)
		}
	}

	/**
	 * Passes both timeout values and the two optional times through to the view unchanged.
	 */
	inner class ShowTimePickerCommand(
		val suspendedDeliveryStartTimeoutSeconds: Long,
		val suspendedDeliveryEndTimeoutSeconds: Long,
		val orderCreationUnavailableUntil: Long?,
		val initialDateTime: LocalDateTime?
	) :
		ViewCommand<AcceptOrderCheckoutView>(
			"showTimePicker",
			SkipStrategy::class.java
		) {

		override fun apply(view: AcceptOrderCheckoutView) {
			view.showTimePicker(
				suspendedDeliveryStartTimeoutSeconds,
				suspendedDeliveryEndTimeoutSeconds,
				orderCreationUnavailableUntil,
				initialDateTime
			)
		}
	}

	/**
	 * Its tag differs from showProgress, so loading and progress states are stored and replayed
	 * independently.
	 */
	inner class ShowLoadingCommand(val isShow: Boolean) :
		ViewCommand<AcceptOrderCheckoutView>(
			"showLoading",
			AddToEndSingleStrategy::class.java
		) {
		override fun apply(view: AcceptOrderCheckoutView) {
			view.showLoading(isShow)
		}
	}
}
