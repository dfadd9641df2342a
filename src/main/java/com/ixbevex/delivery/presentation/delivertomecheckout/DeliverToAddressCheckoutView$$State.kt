/*
 * Records each call on the checkout screen as a Moxy view command so that a view which detaches
 * and reattaches can be brought back to the same screen. Each override builds a command from its
 * arguments and passes it to viewCommands.beforeApply, where the command's strategy updates the
 * stored queue. It then calls the same method on every attached view and calls afterApply, so the
 * strategy can drop commands that must not run again. With no view attached, the method returns
 * after beforeApply, and the queued command is replayed through its apply method on the next
 * attach. The inner command classes hold the arguments and set the replay strategy and tag for
 * each call.
 */
package com.ixbevex.delivery.presentation.delivertomecheckout

import com.ixbevex.coreentity.entity.Eta
import com.ixbevex.coreentity.entity.catalog.TimeSelectionOption
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.delivery.PosRecommendations
import com.ixbevex.coreentity.entity.delivery.TimeSlot
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.order.DeliveryEta
import com.ixbevex.coreentity.entity.payment.CashAvailabilityStatus
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.subscription.CheckoutSubscriptionBanner
import com.ixbevex.delivery.entity.PromoCodeStatus
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import java.math.BigDecimal
import java.time.ZoneId

/**
 * Implements the view interface itself, so a presenter can treat this state as its view; the views
 * set and the viewCommands queue come from MvpViewState.
 */
class `DeliverToAddressCheckoutView$$State` : MvpViewState<DeliverToAddressCheckoutView>(),
    DeliverToAddressCheckoutView {

    /**
     * Only the latest loading value is replayed: AddToEndSingleStrategy removes any earlier
     * ShowLoadingCommand, so showLoading(true) then showLoading(false) while detached leaves just
     * false in the queue.
     */
    override fun showLoading(isShow: Boolean) {
        val command = ShowLoadingCommand(isShow)
        // beforeApply runs before the view check so the queue is updated even when no view is
        // attached; without this ordering a call made while detached would be lost.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, so a one-execution command stays queued until a
        // view attaches and runs it.
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly; the stored command is used only for replay.
        for (view in views) {
            view.showLoading(isShow)
        }
        // afterApply lets the strategy remove commands that must not be replayed, such as the
        // one-execution messages below.
        viewCommands.afterApply(command)
    }

    /**
     * ShowProgressCommand is a separate class from ShowLoadingCommand, and AddToEndSingleStrategy
     * matches by class, so the latest progress value and the latest loading value are each
     * replayed independently.
     */
    override fun showProgress(isShow: Boolean, isShowText: Boolean) {
        val command = ShowProgressCommand(isShow, isShowText)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress(isShow, isShowText)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Every argument is forwarded unchanged into the command and to each view, so a replayed
     * command redraws exactly the checkout that was last shown.
     */
    override fun showCheckout(
        posRecommendations: PosRecommendations?,
        useNearestPos: Boolean,
        deliveryLocation: DeliveryLocation.Defined,
        showChangeAddressLabel: Boolean,
        deliveryTime: DeliveryTime,
        paymentMethod: PaymentMethod?,
        paymentParts: List<PaymentPart>?,
        isUseWalletBalance: Boolean,
        isPlaceButtonEnabled: Boolean,
        timeZone: String,
        maxAllowedCashPayment: BigDecimal?,
        isCashAvailable: Boolean,
        isShowPayNowWarning: Boolean,
        is3dsRequired: Boolean,
        debt: BigDecimal?,
        clientBalance: BigDecimal?,
        promoCodeStatus: PromoCodeStatus,
        subscriptionBanner: CheckoutSubscriptionBanner?,
        cashAvailabilityStatus: CashAvailabilityStatus,
        isShowTabbyBanner: Boolean
    ) {
        // The tag "content" with AddToEndSingleTagStrategy is shared with the network and server
        // error commands, so only the last of the three is kept. For example, showCheckout
        // followed by showNetworkError while detached replays only the network error.
        val command = ShowCheckoutCommand(
            posRecommendations,
            useNearestPos,
            deliveryLocation,
            showChangeAddressLabel,
            deliveryTime,
            paymentMethod,
            paymentParts,
            isUseWalletBalance,
            isPlaceButtonEnabled,
            timeZone,
            maxAllowedCashPayment,
            isCashAvailable,
            isShowPayNowWarning,
            is3dsRequired,
            debt,
            clientBalance,
            promoCodeStatus,
            subscriptionBanner,
            cashAvailabilityStatus,
            isShowTabbyBanner
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCheckout(
                posRecommendations,
                useNearestPos,
                deliveryLocation,
                showChangeAddressLabel,
                deliveryTime,
                paymentMethod,
                paymentParts,
                isUseWalletBalance,
                isPlaceButtonEnabled,
                timeZone,
                maxAllowedCashPayment,
                isCashAvailable,
                isShowPayNowWarning,
                is3dsRequired,
                debt,
                clientBalance,
                promoCodeStatus,
                subscriptionBanner,
                cashAvailabilityStatus,
                isShowTabbyBanner
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replaces a queued checkout or server error in the shared "content" slot.
     */
    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNetworkError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like showNetworkError, this replaces whichever "content" command was queued before it.
     */
    override fun showServerError() {
        val command = ShowServerErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showServerError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest delivery time error is kept; no method here removes it, so it stays queued
     * after later checkout content is shown.
     */
    override fun showDeliveryTimeError(deliveryTime: DeliveryTime) {
        val command = ShowDeliveryTimeErrorCommand(deliveryTime)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDeliveryTimeError(deliveryTime)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: while no view is attached the command waits in the queue, and once a view has
     * run it, afterApply removes it so a later attach does not show it again.
     */
    override fun showConfirmationMessage(etaForNow: Eta?, eta: DeliveryEta, zoneId: ZoneId, totalPrice: CostValue) {
        val command = ShowConfirmationMessageCommand(etaForNow, eta, zoneId, totalPrice)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showConfirmationMessage(etaForNow, eta, zoneId, totalPrice)
        }
        viewCommands.afterApply(command)
    }

    override fun showNoCashPaymentMessage() {
        val command = ShowNoCashPaymentMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNoCashPaymentMessage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike showConfirmationMessage, etaForNow is non-null here; it and actualRate are passed
     * through without checks.
     */
    override fun showHighDemandMessage(etaForNow: Eta, eta: DeliveryEta, zoneId: ZoneId, actualRate: Float) {
        val command = ShowHighDemandMessageCommand(etaForNow, eta, zoneId, actualRate)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showHighDemandMessage(etaForNow, eta, zoneId, actualRate)
        }
        viewCommands.afterApply(command)
    }

    override fun showOrderCreationForbiddenMessage() {
        val command = ShowOrderCreationForbiddenMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOrderCreationForbiddenMessage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Hide and show are different command classes, so neither replaces the other. Calling show,
     * hide, then show leaves the queue as hide followed by the latest show, which replays to a
     * visible minimum basket cost.
     */
    override fun hideMinBasketCost() {
        val command = HideMinBasketCostCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.hideMinBasketCost()
        }
        viewCommands.afterApply(command)
    }

    /**
     * costToReachMinBasket may be null and is forwarded as is.
     */
    override fun showMinBasketCost(minBasketCost: BigDecimal, costToReachMinBasket: BigDecimal?) {
        val command = ShowMinBasketCostCommand(minBasketCost, costToReachMinBasket)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMinBasketCost(minBasketCost, costToReachMinBasket)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy stores nothing, so a picker requested while no view is attached is lost and
     * never shown on attach.
     */
    override fun showTimePicker(
        timeSelectionOption: TimeSelectionOption,
        suspendedDeliveryStartTimeoutSeconds: Long,
        suspendedDeliveryEndTimeoutSeconds: Long,
        orderCreationUnavailableUntil: Long?,
        timeSlots: List<TimeSlot>?,
        timeSlotAvailabilityTimeSpanSeconds: Long?,
        initialValue: DeliveryTime,
        isOrderCreationAvailable: Boolean
    ) {
        val command = ShowTimePickerCommand(
            timeSelectionOption,
            suspendedDeliveryStartTimeoutSeconds,
            suspendedDeliveryEndTimeoutSeconds,
            orderCreationUnavailableUntil,
            timeSlots,
            timeSlotAvailabilityTimeSpanSeconds,
            initialValue,
            isOrderCreationAvailable
        )
        // With SkipStrategy, beforeApply and afterApply leave the queue unchanged.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTimePicker(
                timeSelectionOption,
                suspendedDeliveryStartTimeoutSeconds,
                suspendedDeliveryEndTimeoutSeconds,
                orderCreationUnavailableUntil,
                timeSlots,
                timeSlotAvailabilityTimeSpanSeconds,
                initialValue,
                isOrderCreationAvailable
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the last isShow value is replayed.
     */
    override fun showLocationFarFromDeliveryWarning(isShow: Boolean) {
        val command = ShowLocationFarFromDeliveryWarningCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLocationFarFromDeliveryWarning(isShow)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A reattached view moves the map once, to the most recent location, rather than through each
     * earlier one.
     */
    override fun setupMapPosition(location: Location) {
        val command = SetupMapPositionCommand(location)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setupMapPosition(location)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The one-execution command keeps orderId, so a message queued while detached still names its
     * order when it finally runs.
     */
    override fun showPaymentDebtInProgress(orderId: String) {
        val command = ShowPaymentDebtInProgressCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPaymentDebtInProgress(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Runs once, like showPaymentDebtInProgress; the two are separate commands, so neither removes
     * the other.
     */
    override fun showPaymentDebtFailed(orderId: String) {
        val command = ShowPaymentDebtFailedCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPaymentDebtFailed(orderId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy decides replacement by command class, not by this name.
     */
    inner class ShowLoadingCommand(val isShow: Boolean) :
        ViewCommand<DeliverToAddressCheckoutView>("showLoading", AddToEndSingleStrategy::class.java) {

        /**
         * apply replays the stored call on a view that attaches later.
         */
        override fun apply(view: DeliverToAddressCheckoutView) {
            view.showLoading(isShow)
        }
    }

    inner class ShowProgressCommand(val isShow: Boolean, val isShowText: Boolean) :
        ViewCommand<DeliverToAddressCheckoutView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DeliverToAddressCheckoutView) {
            view.showProgress(isShow, isShowText)
        }
    }

    /**
     * Stores references to all twenty checkout arguments and makes no copies of them.
     */
    inner class ShowCheckoutCommand(
        val posRecommendations: PosRecommendations?,
        val useNearestPos: Boolean,
        val deliveryLocation: DeliveryLocation.Defined,
        val showChangeAddressLabel: Boolean,
        val deliveryTime: DeliveryTime,
        val paymentMethod: PaymentMethod?,
        val paymentParts: List<PaymentPart>?,
        val isUseWalletBalance: Boolean,
        val isPlaceButtonEnabled: Boolean,
        val timeZone: String,
        val maxAllowedCashPayment: BigDecimal?,
        val isCashAvailable: Boolean,
        val isShowPayNowWarning: Boolean,
        val is3dsRequired: Boolean,
        val debt: BigDecimal?,
        val clientBalance: BigDecimal?,
        val promoCodeStatus: PromoCodeStatus,
        val subscriptionBanner: CheckoutSubscriptionBanner?,
        val cashAvailabilityStatus: CashAvailabilityStatus,
        val isShowTabbyBanner: Boolean
    ) :
        ViewCommand<DeliverToAddressCheckoutView>("content", AddToEndSingleTagStrategy::class.java) {

        /**
         * Arguments are positional, and many neighbouring ones are Boolean or BigDecimal?, so
         * reordering fields or interface parameters could compile and still swap values.
         */
        override fun apply(view: DeliverToAddressCheckoutView) {
            view.showCheckout(
                posRecommendations,
                useNearestPos,
                deliveryLocation,
                showChangeAddressLabel,
                deliveryTime,
                paymentMethod,
                paymentParts,
                isUseWalletBalance,
                isPlaceButtonEnabled,
                timeZone,
                maxAllowedCashPayment,
                isCashAvailable,
                isShowPayNowWarning,
                is3dsRequired,
                debt,
                clientBalance,
                promoCodeStatus,
                subscriptionBanner,
                cashAvailabilityStatus,
                isShowTabbyBanner
            )
        }
    }

    /**
     * Has no fields because the error needs no data; the shared "content" tag removes any queued
     * checkout or server error.
     */
    inner class ShowNetworkErrorCommand :
        ViewCommand<DeliverToAddressCheckoutView>("content", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: DeliverToAddressCheckoutView) {
            view.showNetworkError()
        }
    }

    /**
     * Shares the "content" tag, so it displaces a queued checkout or network error.
     */
    inner class ShowServerErrorCommand :
        ViewCommand<DeliverToAddressCheckoutView>("content", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: DeliverToAddressCheckoutView) {
            view.showServerError()
        }
    }

    /**
     * Replaces only an earlier ShowDeliveryTimeErrorCommand and no other command.
     */
    inner class ShowDeliveryTimeErrorCommand(val deliveryTime: DeliveryTime) :
        ViewCommand<DeliverToAddressCheckoutView>("showDeliveryTimeError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DeliverToAddressCheckoutView) {
            view.showDeliveryTimeError(deliveryTime)
        }
    }

    /**
     * OneExecutionStateStrategy queues the command in beforeApply and removes it in afterApply
     * once it has run.
     */
    inner class ShowConfirmationMessageCommand(
        val etaForNow: Eta?,
        val eta: DeliveryEta,
        val zoneId: ZoneId,
        val totalPrice: CostValue
    ) :
        ViewCommand<DeliverToAddressCheckoutView>("showConfirmationMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DeliverToAddressCheckoutView) {
            view.showConfirmationMessage(etaForNow, eta, zoneId, totalPrice)
        }
    }

    /**
     * Runs once and has no data to replay.
     */
    inner class ShowNoCashPaymentMessageCommand :
        ViewCommand<DeliverToAddressCheckoutView>("showNoCashPaymentMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DeliverToAddressCheckoutView) {
            view.showNoCashPaymentMessage()
        }
    }

    /**
     * Kept until a view runs it, then removed.
     */
    inner class ShowHighDemandMessageCommand(
        val etaForNow: Eta,
        val eta: DeliveryEta,
        val zoneId: ZoneId,
        val actualRate: Float
    ) :
        ViewCommand<DeliverToAddressCheckoutView>("showHighDemandMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: DeliverToAddressCheckoutView) {
            view.showHighDemandMessage(etaForNow, eta, zoneId, actualRate)
        }
    }

    /**
     * Runs once; a call made while detached is shown on the next attach.
     */
    inner class ShowOrderCreationForbiddenMessageCommand :
        ViewCommand<DeliverToAddressCheckoutView>(
            "showOrderCreationForbiddenMessage",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: DeliverToAddressCheckoutView) {
            view.showOrderCreationForbiddenMessage()
        }
    }

    /**
     * Replays in queue order relative to ShowMinBasketCostCommand.
     */
    inner class HideMinBasketCostCommand :
        ViewCommand<DeliverToAddressCheckoutView>("hideMinBasketCost", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DeliverToAddressCheckoutView) {
            view.hideMinBasketCost()
        }
    }

    /**
     * Keeps the pair of amounts together, so the replay shows the values from the last call.
     */
    inner class ShowMinBasketCostCommand(val minBasketCost: BigDecimal, val costToReachMinBasket: BigDecimal?) :
        ViewCommand<DeliverToAddressCheckoutView>("showMinBasketCost", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DeliverToAddressCheckoutView) {
            view.showMinBasketCost(minBasketCost, costToReachMinBasket)
        }
    }

    /**
     * Built only so the strategy can see it; SkipStrategy never stores it, so its apply is not
     * reached through replay.
     */
    inner class ShowTimePickerCommand(
        val timeSelectionOption: TimeSelectionOption,
        val suspendedDeliveryStartTimeoutSeconds: Long,
        val suspendedDeliveryEndTimeoutSeconds: Long,
        val orderCreationUnavailableUntil: Long?,
        val timeSlots: List<TimeSlot>?,
        val timeSlotAvailabilityTimeSpanSeconds: Long?,
        val initialValue: DeliveryTime,
        val isOrderCreationAvailable: Boolean
    ) : ViewCommand<DeliverToAddressCheckoutView>("showTimePicker", SkipStrategy::class.java) {

        /**
         * Uses named arguments, unlike the positional call in showTimePicker; both must pass the
         * same values.
         */
        override fun apply(view: DeliverToAddressCheckoutView) {
            view.showTimePicker(
                timeSelectionOption = timeSelectionOption,
                suspendedDeliveryStartTimeoutSeconds = suspendedDeliveryStartTimeoutSeconds,
                suspendedDeliveryEndTimeoutSeconds = suspendedDeliveryEndTimeoutSeconds,
                orderCreationUnavailableUntil = orderCreationUnavailableUntil,
                timeSlots = timeSlots,
                timeSlotAvailabilityTimeSpanSeconds = timeSlotAvailabilityTimeSpanSeconds,
                initialValue = initialValue,
                isOrderCreationAvailable = isOrderCreationAvailable
            )
        }
    }

    /**
     * The last value wins on replay.
     */
    inner class ShowLocationFarFromDeliveryWarningCommand(val isShow: Boolean) :
        ViewCommand<DeliverToAddressCheckoutView>(
            "showLocationFarFromDeliveryWarning",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: DeliverToAddressCheckoutView) {
            view.showLocationFarFromDeliveryWarning(isShow)
        }
    }

    /**
     * Holds the latest map position for a reattached view.
     */
    inner class SetupMapPositionCommand(val location: Location) :
        ViewCommand<DeliverToAddressCheckoutView>("setupMapPosition", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DeliverToAddressCheckoutView) {
            view.setupMapPosition(location)
        }
    }

    /**
     * Removed after its first run.
     */
    inner class ShowPaymentDebtInProgressCommand(val orderId: String) :
        ViewCommand<DeliverToAddressCheckoutView>(
            "showPaymentDebtInProgress",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: DeliverToAddressCheckoutView) {
            view.showPaymentDebtInProgress(orderId)
        }
    }

    /**
     * Removed after its first run, independently of the in-progress message.
     */
    inner class ShowPaymentDebtFailedCommand(val orderId: String) :
        ViewCommand<DeliverToAddressCheckoutView>(
            "showPaymentDebtFailed",
            OneExecutionStateStrategy::class.java
        ) {

        /**
         * orderId is the value captured when the failure was reported.
         */
        override fun apply(view: DeliverToAddressCheckoutView) {
            view.showPaymentDebtFailed(orderId)
        }
    }
}
