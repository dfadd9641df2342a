/*
 * Lists the kinds of user task events. Each constant carries a Moshi @Json name, which Moshi uses
 * in place of the constant name when it reads or writes JSON. Only the listed strings map to
 * constants; the standard Moshi enum adapter fails on any other string, so a new server event type
 * has to be added here before it can be parsed.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.Json

enum class UserTaskType {
    @Json(name = "taskRemoved")
    TASK_REMOVED,

    @Json(name = "clientBalanceChanged")
    CLIENT_BALANCE_CHANGED,

    @Json(name = "cardWasAdded")
    CARD_WAS_ADDED,

    @Json(name = "orderStateChanged")
    ORDER_STATE_CHANGED,

    @Json(name = "orderCompleted")
    ORDER_COMPLETED,

    @Json(name = "orderCancelled")
    ORDER_CANCELLED,

    @Json(name = "orderAcceptedByDriver")
    ORDER_ACCEPTED_BY_DRIVER,

    @Json(name = "taxiArrived")
    TAXI_ARRIVED,

    /**
     * The JSON string deliveryArrived maps to COURIER_ARRIVED_TO_DROP_OFF; the wire name and the
     * constant name do not match.
     */
    @Json(name = "deliveryArrived")
    COURIER_ARRIVED_TO_DROP_OFF,

    @Json(name = "courierArrivedToPickUp")
    COURIER_ARRIVED_TO_PICK_UP,

    @Json(name = "paymentRequired")
    PAYMENT_REQUIRED,

    @Json(name = "paymentFailed")
    PAYMENT_FAILED,

    @Json(name = "paymentSuccessful")
    PAYMENT_SUCCESSFUL,

    @Json(name = "emailWasVerified")
    EMAIL_WAS_VERIFIED,

    @Json(name = "payNowUpdated")
    PAY_NOW_UPDATED,

    /**
     * The JSON string paymentForPayNowRequested maps to the constant ending in REQUIRED.
     */
    @Json(name = "paymentForPayNowRequested")
    PAYMENT_FOR_PAY_NOW_REQUIRED,

    @Json(name = "paymentForPayNowAppeared")
    PAYMENT_FOR_PAY_NOW_APPEARED,

    @Json(name = "accountDeleted")
    ACCOUNT_DELETED,

    @Json(name = "timerStateChanged")
    TIMER_STATE_CHANGED,

    @Json(name = "topUpPaymentSuccess")
    TOP_UP_PAYMENT_SUCCESS,

    @Json(name = "topUpPaymentFailed")
    TOP_UP_PAYMENT_FAILED,

    @Json(name = "subscriptionPaymentSuccess")
    SUBSCRIPTION_PAYMENT_SUCCESS,

    @Json(name = "subscriptionUpgradeSuccess")
    SUBSCRIPTION_UPGRADE_SUCCESS,

    @Json(name = "subscriptionPaymentFailed")
    SUBSCRIPTION_PAYMENT_FAILED,

    @Json(name = "subscriptionAutoProlongationPaymentFailed")
    SUBSCRIPTION_AUTO_PROLONGATION_PAYMENT_FAILED,

    @Json(name = "subscriptionProlongationRequired")
    SUBSCRIPTION_PROLONGATION_REQUIRED,

    @Json(name = "subscriptionProlongationRequiredForce")
    SUBSCRIPTION_PROLONGATION_REQUIRED_FORCE,

    /**
     * The JSON string tabbySectionVisibilityChanged maps to a constant that uses BANNER where the
     * JSON name says section.
     */
    @Json(name = "tabbySectionVisibilityChanged")
    TABBY_BANNER_VISIBILITY_CHANGED
}
