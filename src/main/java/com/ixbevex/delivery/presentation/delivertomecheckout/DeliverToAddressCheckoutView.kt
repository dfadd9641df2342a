/*
 * Declares the checkout screen contract that a presenter drives. Each annotation picks the Moxy
 * strategy that decides whether a call is kept and replayed to a reattached view, and the state
 * class repeats these choices in its command classes.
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
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import com.ixbevex.delivery.entity.PromoCodeStatus
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import java.math.BigDecimal
import java.time.ZoneId

interface DeliverToAddressCheckoutView : MvpView {

    @AddToEndSingle
    fun showLoading(isShow: Boolean)

    /**
     * Callers that omit isShowText get progress with text shown.
     */
    @AddToEndSingle
    fun showProgress(isShow: Boolean, isShowText: Boolean = true)

    /**
     * showCheckout, showNetworkError and showServerError are the main content of the screen; their
     * commands share the tag "content", so only the last of them is replayed.
     */
    @AddToEndSingleTag
    fun showCheckout(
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
    )

    @AddToEndSingleTag
    fun showNetworkError()

    @AddToEndSingleTag
    fun showServerError()

    /**
     * Kept separately from the content, so it survives a later showCheckout.
     */
    @AddToEndSingle
    fun showDeliveryTimeError(deliveryTime: DeliveryTime)

    /**
     * One-shot messages are held while no view is attached and are replayed at most once.
     */
    @OneExecution
    fun showConfirmationMessage(etaForNow: Eta?, eta: DeliveryEta, zoneId: ZoneId, totalPrice: CostValue)

    @OneExecution
    fun showNoCashPaymentMessage()

    @OneExecution
    fun showHighDemandMessage(etaForNow: Eta, eta: DeliveryEta, zoneId: ZoneId, actualRate: Float)

    @OneExecution
    fun showOrderCreationForbiddenMessage()

    /**
     * Hide and show are separate commands that each keep their own latest call.
     */
    @AddToEndSingle
    fun hideMinBasketCost()

    @AddToEndSingle
    fun showMinBasketCost(minBasketCost: BigDecimal, costToReachMinBasket: BigDecimal?)

    /**
     * Never queued, so only views attached at call time see the picker.
     */
    @Skip
    fun showTimePicker(
        timeSelectionOption: TimeSelectionOption,
        suspendedDeliveryStartTimeoutSeconds: Long,
        suspendedDeliveryEndTimeoutSeconds: Long,
        orderCreationUnavailableUntil: Long?,
        timeSlots: List<TimeSlot>?,
        timeSlotAvailabilityTimeSpanSeconds: Long?,
        initialValue: DeliveryTime,
        isOrderCreationAvailable: Boolean
    )

    @AddToEndSingle
    fun showLocationFarFromDeliveryWarning(isShow: Boolean)

    @AddToEndSingle
    fun setupMapPosition(location: Location)

    /**
     * Debt payment messages run once and carry the order id they refer to.
     */
    @OneExecution
    fun showPaymentDebtInProgress(orderId: String)

    @OneExecution
    fun showPaymentDebtFailed(orderId: String)
}
