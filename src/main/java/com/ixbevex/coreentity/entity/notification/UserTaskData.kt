/*
 * Models the payloads of user task notifications as a closed family of variants that Moshi can
 * read and write, each field tied to the JSON key in its @Json annotation. Most variants are data
 * classes with generated adapters. A few are data objects, or classes with no fields, that carry
 * no payload at all. The base class has no JSON annotation; only the subtypes do. Three helper
 * methods at the end check which variant they are called on and pull out a driver or an order id,
 * falling back to null or false for every other variant.
 */
package com.ixbevex.coreentity.entity.notification

import com.ixbevex.coreentity.entity.wallet.TopUpPaymentFailedReason

import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.ixbevex.coreentity.entity.locale.Currency

import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.liveactivity.LiveActivityCarDetails
import com.ixbevex.coreentity.entity.liveactivity.LiveActivityEta
import com.ixbevex.coreentity.entity.liveactivity.LiveActivityMerchantDetails
import com.ixbevex.coreentity.entity.liveactivity.LiveActivityStatus
import com.ixbevex.coreentity.entity.payment.CreditCard

import com.ixbevex.coreentity.entity.order.OrderStatus

import com.ixbevex.analytics.events.ErrorType

import java.math.BigDecimal

/**
 * Being sealed, every subtype lives in this file, yet the helpers below still end in else
 * branches. A newly added variant therefore compiles without touching them and silently yields
 * null or false.
 */
sealed class UserTaskData {
    /**
     * With Moshi codegen a non-null property whose key is missing makes decoding throw, so for
     * these variants the orderId key must be present in the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class OrderCompleted(
        @Json(name = "orderId")
        val orderId: String
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class OrderCancelled(
        @Json(name = "orderId")
        val orderId: String
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class OrderAcceptedByDriver(
        @Json(name = "orderId")
        val orderId: String
    ) : UserTaskData()

    /**
     * The three arrival variants carry a Driver next to the orderId, and they are the only
     * variants findDriver can return one from.
     */
    @JsonClass(generateAdapter = true)
    data class TaxiArrived(
        @Json(name = "orderId")
        val orderId: String,
        @Json(name = "driver")
        val driver: Driver
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class CourierArrivedToPickUp(
        @Json(name = "orderId")
        val orderId: String,
        @Json(name = "driver")
        val driver: Driver
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class CourierArrivedToDropOff(
        @Json(name = "orderId")
        val orderId: String,
        @Json(name = "driver")
        val driver: Driver
    ) : UserTaskData()

    /**
     * Data objects have no fields and no generated adapter, so there is one shared instance,
     * compared by identity, whose toString is just its name.
     */
    data object AccountDeleted : UserTaskData()

    /**
     * message and card are nullable with no defaults, so under codegen an absent key decodes to
     * null instead of failing; success is non-null and must be present.
     */
    @JsonClass(generateAdapter = true)
    data class CardWasAdded(
        @Json(name = "success")
        val success: Boolean,
        @Json(name = "message")
        val message: String?,
        @Json(name = "card")
        val card: CreditCard?
    ) : UserTaskData()

    /**
     * Moshi has no built-in BigDecimal adapter, so decoding these fields needs one added to the
     * Moshi instance. walletBalanceDifference is taken as sent: with old 10 and new 25 nothing
     * here checks that it is 15.
     */
    @JsonClass(generateAdapter = true)
    data class TopUpPaymentSuccess(
        @Json(name = "topUpRequestId")
        val topUpRequestId: String,
        @Json(name = "oldWalletBalance")
        val oldWalletBalance: BigDecimal,
        @Json(name = "newWalletBalance")
        val newWalletBalance: BigDecimal,
        @Json(name = "walletBalanceDifference")
        val walletBalanceDifference: BigDecimal,
        @Json(name = "currency")
        val currency: Currency
    ) : UserTaskData()

    /**
     * The wire key is "state" while the property is orderStatus, so renaming the property leaves
     * the JSON format unchanged but editing the annotation breaks it.
     */
    @JsonClass(generateAdapter = true)
    data class OrderStatusChanged(
        @Json(name = "orderId")
        val orderId: String,
        @Json(name = "state")
        val orderStatus: OrderStatus
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class TopUpPaymentFailed(
        @Json(name = "topUpRequestId")
        val topUpRequestId: String,
        @Json(name = "failedReason")
        val failedReason: TopUpPaymentFailedReason?
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class TopUpPaymentRequired(
        @Json(name = "topUpRequestId")
        val topUpRequestId: String
    ) : UserTaskData()

    /**
     * A plain class, not a data class, so equality is by reference: two instances with the same
     * paymentRequestId are not equal, and there is no copy or generated toString.
     */
    @JsonClass(generateAdapter = true)
    class SubscriptionPaymentRequired(
        @Json(name = "paymentRequestId")
        val paymentRequestId: String
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class SubscriptionPaymentSuccess(
        @Json(name = "subscriptionId")
        val subscriptionId: String,
        @Json(name = "paymentRequestId")
        val paymentRequestId: String
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class SubscriptionUpgradeSuccess(
        @Json(name = "oldSubscriptionId")
        val oldSubscriptionId: String,
        @Json(name = "newSubscriptionId")
        val newSubscriptionId: String,
        @Json(name = "paymentRequestId")
        val paymentRequestId: String
    ) : UserTaskData()

    /**
     * failedReason may be null, so callers must handle a failure that arrives without a reason.
     */
    @JsonClass(generateAdapter = true)
    data class SubscriptionPaymentFailed(
        @Json(name = "subscriptionId")
        val subscriptionId: String,
        @Json(name = "paymentRequestId")
        val paymentRequestId: String,
        @Json(name = "failedReason")
        val failedReason: SubscriptionPaymentFailedReason?
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class SubscriptionProlongationRequired(
        @Json(name = "subscriptionId")
        val subscriptionId: String,
        @Json(name = "bundleId")
        val bundleId: String
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class SubscriptionProlongationRequiredForce(
        @Json(name = "subscriptionId")
        val subscriptionId: String
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class SubscriptionAutoProlongationPaymentFailed(
        @Json(name = "subscriptionId")
        val subscriptionId: String
    ) : UserTaskData()

    data object EmailWasVerified : UserTaskData()

    /**
     * All four balances are non-null BigDecimals and need the same BigDecimal adapter as the
     * top-up success payload.
     */
    @JsonClass(generateAdapter = true)
    data class LoyaltyPointsWithdrawSuccess(
        @Json(name = "pointBalanceBeforeWithdraw") val pointBalanceBeforeWithdraw: BigDecimal,
        @Json(name = "pointBalanceAfterWithdraw") val pointBalanceAfterWithdraw: BigDecimal,
        @Json(name = "fundBalanceBeforeWithdraw") val fundBalanceBeforeWithdraw: BigDecimal,
        @Json(name = "fundBalanceAfterWithdraw") val fundBalanceAfterWithdraw: BigDecimal
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class LoyaltyPointsWithdrawFailed(
        @Json(name = "errorType") val errorType: ErrorType
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class PaymentRequired(
        @Json(name = "orderId")
        val orderId: String
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class RepOnTheWayToDropOff(
        @Json(name = "orderId")
        val orderId: String
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class PaymentFailed(
        @Json(name = "orderId")
        val orderId: String
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class TeldaNorFinished(
        @Json(name = "orderId")
        val orderId: String
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class PaymentSuccessful(
        @Json(name = "orderId")
        val orderId: String
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class PaymentForPayNowRequired(
        @Json(name = "orderId")
        val orderId: String
    ) : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class PaymentForPayNowAppeared(
        @Json(name = "orderId")
        val orderId: String
    ) : UserTaskData()

    /**
     * Has no properties, so its generated adapter produces an instance whatever keys the JSON
     * object holds. Equality is by reference, as for the other non-data classes.
     */
    @JsonClass(generateAdapter = true)
    class ClientBalanceChanged : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class TeldaNorPaymentRequired(
        @Json(name = "orderId")
        val orderId: String,
        @Json(name = "paymentRequestId")
        val paymentRequestId: String
    ) : UserTaskData()

    data object TabbyBannerVisibilityChanged : UserTaskData()

    data object PayNowUpdated : UserTaskData()

    @JsonClass(generateAdapter = true)
    class LoyaltyLevelHasChanged : UserTaskData()

    @JsonClass(generateAdapter = true)
    data class TimerStateChanged(
        @Json(name = "orderId")
        val orderId: String
    ) : UserTaskData()

    /**
     * Only orderId, status and isStartFlowTask are non-null and required; eta, merchantDetails,
     * carDetails and deepLink may be missing and decode to null.
     */
    @JsonClass(generateAdapter = true)
    data class LiveActivity(
        @Json(name = "orderId") val orderId: String,
        @Json(name = "status") val status: LiveActivityStatus,
        @Json(name = "eta") val eta: LiveActivityEta?,
        @Json(name = "merchantDetails") val merchantDetails: LiveActivityMerchantDetails?,
        @Json(name = "carDetails") val carDetails: LiveActivityCarDetails?,
        @Json(name = "deepLink") val deepLink: String?,
        @Json(name = "isStartFlowTask") val isStartFlowTask: Boolean,
    ) : UserTaskData()

    /**
     * Matches only the three arrival variants, which are the only ones holding a Driver; every
     * other variant gives null.
     */
    fun findDriver(): Driver? = when (this) {
        is TaxiArrived -> driver
        is CourierArrivedToDropOff -> driver
        is CourierArrivedToPickUp -> driver
        else -> null
    }

    /**
     * Lists six variants; any other variant returns null even if it declares an orderId property,
     * as PaymentRequired, TimerStateChanged or LiveActivity do.
     */
    @Suppress("ComplexMethod")
    fun findOrderId(): String? = when (this) {
        is OrderCompleted -> orderId
        is OrderCancelled -> orderId
        is OrderAcceptedByDriver -> orderId
        is TaxiArrived -> orderId
        is CourierArrivedToDropOff -> orderId
        is CourierArrivedToPickUp -> orderId
        else -> null
    }

    /**
     * Names the same six variants as findOrderId. Because their orderId is non-null, this is true
     * exactly when findOrderId is non-null, as long as the two lists are kept in step.
     */
    fun hasOrderId(): Boolean = when (this) {
        is OrderCompleted,
        is OrderCancelled,
        is OrderAcceptedByDriver,
        is TaxiArrived,
        is CourierArrivedToDropOff,
        is CourierArrivedToPickUp -> true

        else -> false
    }

    /**
     * Carries a taskId rather than an orderId, so findOrderId returns null and hasOrderId returns
     * false for it. Like the other non-data classes it compares by reference.
     */
    @JsonClass(generateAdapter = true)
    class TaskRemoved(
        @Json(name = "taskId")
        val taskId: String
    ) : UserTaskData()
}
