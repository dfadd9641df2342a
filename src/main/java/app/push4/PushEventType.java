/*
 * Event types read from JSON by Moshi, each bound through @Json to the string that appears in the
 * payload. Moshi matches on that string, not on the constant name. Renaming a constant therefore
 * keeps the wire format, while editing a @Json value changes which payloads map to it. getEntries
 * exposes an EnumEntries list built once from values().
 */
package app.push4;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PushEventType {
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
     * The JSON name and the constant differ here: "deliveryArrived" maps to
     * COURIER_ARRIVED_TO_DROP_OFF.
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
     * "paymentForPayNowRequested" in JSON maps to a constant ending in REQUIRED, not REQUESTED.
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
    @Json(name = "topUpPaymentRequired")
    TOP_UP_PAYMENT_REQUIRED,
    @Json(name = "subscriptionPaymentSuccess")
    SUBSCRIPTION_PAYMENT_SUCCESS,
    /**
     * "subscriptionPaymentRequired" maps to SUBSCRIPTION_ACTION_REQUIRED, not to a
     * PAYMENT_REQUIRED constant.
     */
    @Json(name = "subscriptionPaymentRequired")
    SUBSCRIPTION_ACTION_REQUIRED,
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
    @Json(name = "tabbySectionVisibilityChanged")
    TABBY_BANNER_VISIBILITY_CHANGED,
    /**
     * The JSON names here share a prefix unrelated to the DIGITAL_ORDER constant names.
     */
    @Json(name = "teldaNorFinished")
    DIGITAL_ORDER_FINISHED,
    @Json(name = "teldaNorPaymentRequired")
    DIGITAL_ORDER_PAYMENT_REQUIRED,
    @Json(name = "repOnTheWayToDropOff")
    REP_ON_THE_WAY_TO_DROP_OFF,
    @Json(name = "liveActivity")
    LIVE_ACTIVITY,
    @Json(name = "loyaltyPointsWithdrawSuccess")
    LOYALTY_POINTS_WITHDRAW_SUCCESS,
    @Json(name = "loyaltyPointsWithdrawFailed")
    LOYALTY_POINTS_WITHDRAW_FAILED,
    @Json(name = "loyaltyLevelHasChanged")
    LOYALTY_LEVEL_HAS_CHANGED;

    /**
     * Built once at class initialisation in declaration order, so inserting or reordering
     * constants changes both ordinals and entry positions.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    PushEventType() {
    }

    /**
     * Returns the same shared list on every call, ordered as declared: 37 entries, from
     * TASK_REMOVED to LOYALTY_LEVEL_HAS_CHANGED.
     */
    public static EnumEntries<PushEventType> getEntries() {
        return $ENTRIES;
    }
}
