package app.push4;

import JA.e_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Push event types. The name in each annotation is the wire value, and several differ from the
 * constant name.
 */
public enum PushEventType {
    @e_2(name = "taskRemoved")
    TASK_REMOVED,
    @e_2(name = "clientBalanceChanged")
    CLIENT_BALANCE_CHANGED,
    @e_2(name = "cardWasAdded")
    CARD_WAS_ADDED,
    @e_2(name = "orderStateChanged")
    ORDER_STATE_CHANGED,
    @e_2(name = "orderCompleted")
    ORDER_COMPLETED,
    @e_2(name = "orderCancelled")
    ORDER_CANCELLED,
    @e_2(name = "orderAcceptedByDriver")
    ORDER_ACCEPTED_BY_DRIVER,
    @e_2(name = "taxiArrived")
    TAXI_ARRIVED,
    /**
     * The wire name "deliveryArrived" differs from the constant name, so renaming either one
     * breaks matching.
     */
    @e_2(name = "deliveryArrived")
    COURIER_ARRIVED_TO_DROP_OFF,
    @e_2(name = "courierArrivedToPickUp")
    COURIER_ARRIVED_TO_PICK_UP,
    @e_2(name = "paymentRequired")
    PAYMENT_REQUIRED,
    @e_2(name = "paymentFailed")
    PAYMENT_FAILED,
    @e_2(name = "paymentSuccessful")
    PAYMENT_SUCCESSFUL,
    @e_2(name = "emailWasVerified")
    EMAIL_WAS_VERIFIED,
    @e_2(name = "payNowUpdated")
    PAY_NOW_UPDATED,
    /**
     * The wire value says "Requested" while the constant says REQUIRED; keep the wire string
     * exactly as it is.
     */
    @e_2(name = "paymentForPayNowRequested")
    PAYMENT_FOR_PAY_NOW_REQUIRED,
    @e_2(name = "paymentForPayNowAppeared")
    PAYMENT_FOR_PAY_NOW_APPEARED,
    @e_2(name = "accountDeleted")
    ACCOUNT_DELETED,
    @e_2(name = "timerStateChanged")
    TIMER_STATE_CHANGED,
    @e_2(name = "topUpPaymentSuccess")
    TOP_UP_PAYMENT_SUCCESS,
    @e_2(name = "topUpPaymentFailed")
    TOP_UP_PAYMENT_FAILED,
    @e_2(name = "topUpPaymentRequired")
    TOP_UP_PAYMENT_REQUIRED,
    @e_2(name = "subscriptionPaymentSuccess")
    SUBSCRIPTION_PAYMENT_SUCCESS,
    /**
     * The wire value says "PaymentRequired" but the constant says ACTION_REQUIRED; the mapping
     * rests only on the annotation.
     */
    @e_2(name = "subscriptionPaymentRequired")
    SUBSCRIPTION_ACTION_REQUIRED,
    @e_2(name = "subscriptionUpgradeSuccess")
    SUBSCRIPTION_UPGRADE_SUCCESS,
    @e_2(name = "subscriptionPaymentFailed")
    SUBSCRIPTION_PAYMENT_FAILED,
    @e_2(name = "subscriptionAutoProlongationPaymentFailed")
    SUBSCRIPTION_AUTO_PROLONGATION_PAYMENT_FAILED,
    @e_2(name = "subscriptionProlongationRequired")
    SUBSCRIPTION_PROLONGATION_REQUIRED,
    @e_2(name = "subscriptionProlongationRequiredForce")
    SUBSCRIPTION_PROLONGATION_REQUIRED_FORCE,
    /**
     * The wire value says "Section" while the constant says BANNER; the annotation name is what
     * counts.
     */
    @e_2(name = "tabbySectionVisibilityChanged")
    TABBY_BANNER_VISIBILITY_CHANGED,
    @e_2(name = "teldaNorFinished")
    DIGITAL_ORDER_FINISHED,
    @e_2(name = "teldaNorPaymentRequired")
    DIGITAL_ORDER_PAYMENT_REQUIRED,
    @e_2(name = "repOnTheWayToDropOff")
    REP_ON_THE_WAY_TO_DROP_OFF,
    @e_2(name = "liveActivity")
    LIVE_ACTIVITY,
    @e_2(name = "loyaltyPointsWithdrawSuccess")
    LOYALTY_POINTS_WITHDRAW_SUCCESS,
    @e_2(name = "loyaltyPointsWithdrawFailed")
    LOYALTY_POINTS_WITHDRAW_FAILED,
    @e_2(name = "loyaltyLevelHasChanged")
    LOYALTY_LEVEL_HAS_CHANGED;

    /**
     * Built once from values(), so the entries list follows declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

    PushEventType() {
    }

    public static EnumEntries<PushEventType> getEntries() {
        return $ENTRIES;
    }
}
