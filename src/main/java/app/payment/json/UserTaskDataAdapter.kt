/*
 * Deserializes a push task payload into the UserTaskData subtype chosen by a PushEventType, which
 * the caller must attach to the reader as a tag beforehand. Types with a data class are parsed by
 * Moshi's adapter for that class. Types that carry no data map to a shared instance, and any other
 * type fails. The adapter is read-only and throws on write.
 */
package app.payment.json

import app.push4.PushEventType
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserTaskDataAdapter(private val moshi: Moshi) : JsonAdapter<UserTaskData>() {

    override fun fromJson(reader: JsonReader): UserTaskData? {
        // The type is not read from the JSON itself. Without a PushEventType tag on the reader,
        // parsing fails at once with IllegalStateException.
        val type = reader.tag(PushEventType::class.java)
            ?: throw IllegalStateException("Can't find type of task")

        // The data-class lookup runs first, so an event type listed in both mappings would be
        // parsed as a class.
        val taskClass = type.resolveTaskClass()

        if (taskClass == null) {
            // This is a task with no data
            val taskObject = type.resolveTaskObject()
            // Returns the shared object without consuming anything from the reader; the caller
            // skips any body sent for these types.
            return taskObject ?: throw IllegalStateException("Can't find data for task")
        }

        // Each call asks Moshi for the adapter of the resolved class, and that adapter reads the
        // whole body from the reader's current position.
        return moshi.adapter(taskClass).fromJson(reader) as UserTaskData?
    }

    /**
     * Most entries pair an event with a class of a matching name, but not all: ORDER_STATE_CHANGED
     * maps to OrderStatusChanged and SUBSCRIPTION_ACTION_REQUIRED to SubscriptionPaymentRequired.
     * Types missing here fall through to resolveTaskObject.
     */
    private fun PushEventType.resolveTaskClass(): Class<*>? = when (this) {
        PushEventType.TASK_REMOVED -> UserTaskData.TaskRemoved::class.java
        PushEventType.CARD_WAS_ADDED -> UserTaskData.CardWasAdded::class.java
        PushEventType.CLIENT_BALANCE_CHANGED -> UserTaskData.ClientBalanceChanged::class.java
        PushEventType.ORDER_STATE_CHANGED -> UserTaskData.OrderStatusChanged::class.java
        PushEventType.ORDER_COMPLETED -> UserTaskData.OrderCompleted::class.java
        PushEventType.ORDER_CANCELLED -> UserTaskData.OrderCancelled::class.java
        PushEventType.ORDER_ACCEPTED_BY_DRIVER -> UserTaskData.OrderAcceptedByDriver::class.java
        PushEventType.TAXI_ARRIVED -> UserTaskData.TaxiArrived::class.java
        PushEventType.COURIER_ARRIVED_TO_DROP_OFF -> UserTaskData.CourierArrivedToDropOff::class.java
        PushEventType.COURIER_ARRIVED_TO_PICK_UP -> UserTaskData.CourierArrivedToPickUp::class.java
        PushEventType.PAYMENT_REQUIRED -> UserTaskData.PaymentRequired::class.java
        PushEventType.PAYMENT_FAILED -> UserTaskData.PaymentFailed::class.java
        PushEventType.PAYMENT_SUCCESSFUL -> UserTaskData.PaymentSuccessful::class.java
        PushEventType.PAYMENT_FOR_PAY_NOW_REQUIRED -> UserTaskData.PaymentForPayNowRequired::class.java
        PushEventType.PAYMENT_FOR_PAY_NOW_APPEARED -> UserTaskData.PaymentForPayNowAppeared::class.java
        PushEventType.TIMER_STATE_CHANGED -> UserTaskData.TimerStateChanged::class.java
        PushEventType.TOP_UP_PAYMENT_SUCCESS -> UserTaskData.TopUpPaymentSuccess::class.java
        PushEventType.TOP_UP_PAYMENT_FAILED -> UserTaskData.TopUpPaymentFailed::class.java
        PushEventType.TOP_UP_PAYMENT_REQUIRED -> UserTaskData.TopUpPaymentRequired::class.java
        PushEventType.SUBSCRIPTION_PAYMENT_SUCCESS -> UserTaskData.SubscriptionPaymentSuccess::class.java
        PushEventType.SUBSCRIPTION_ACTION_REQUIRED -> UserTaskData.SubscriptionPaymentRequired::class.java
        PushEventType.SUBSCRIPTION_UPGRADE_SUCCESS -> UserTaskData.SubscriptionUpgradeSuccess::class.java
        PushEventType.SUBSCRIPTION_PAYMENT_FAILED -> UserTaskData.SubscriptionPaymentFailed::class.java
        PushEventType.SUBSCRIPTION_AUTO_PROLONGATION_PAYMENT_FAILED -> UserTaskData.SubscriptionAutoProlongationPaymentFailed::class.java
        PushEventType.SUBSCRIPTION_PROLONGATION_REQUIRED -> UserTaskData.SubscriptionProlongationRequired::class.java
        PushEventType.SUBSCRIPTION_PROLONGATION_REQUIRED_FORCE -> UserTaskData.SubscriptionProlongationRequiredForce::class.java
        PushEventType.DIGITAL_ORDER_FINISHED -> UserTaskData.TeldaNorFinished::class.java
        PushEventType.DIGITAL_ORDER_PAYMENT_REQUIRED -> UserTaskData.TeldaNorPaymentRequired::class.java
        PushEventType.REP_ON_THE_WAY_TO_DROP_OFF -> UserTaskData.RepOnTheWayToDropOff::class.java
        PushEventType.LIVE_ACTIVITY -> UserTaskData.LiveActivity::class.java
        PushEventType.LOYALTY_POINTS_WITHDRAW_SUCCESS -> UserTaskData.LoyaltyPointsWithdrawSuccess::class.java
        PushEventType.LOYALTY_POINTS_WITHDRAW_FAILED -> UserTaskData.LoyaltyPointsWithdrawFailed::class.java
        PushEventType.LOYALTY_LEVEL_HAS_CHANGED -> UserTaskData.LoyaltyLevelHasChanged::class.java
        else -> null
    }

    /**
     * Each of these types returns the same instance on every read. A type missing from both
     * mappings ends in IllegalStateException.
     */
    private fun PushEventType.resolveTaskObject(): UserTaskData? = when (this) {
        PushEventType.ACCOUNT_DELETED -> UserTaskData.AccountDeleted
        PushEventType.EMAIL_WAS_VERIFIED -> UserTaskData.EmailWasVerified
        PushEventType.PAY_NOW_UPDATED -> UserTaskData.PayNowUpdated
        PushEventType.TABBY_BANNER_VISIBILITY_CHANGED -> UserTaskData.TabbyBannerVisibilityChanged
        else -> null
    }

    /**
     * Serializing a UserTaskData with a Moshi that uses this adapter therefore fails instead of
     * writing any output.
     */
    override fun toJson(writer: JsonWriter, data: UserTaskData?) {
        throw UnsupportedOperationException(
            "UserTaskDataAdapter is only used to deserialize objects",
        )
    }
}
