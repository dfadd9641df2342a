/*
 * Turns a task payload into the UserTaskData subtype picked by a UserTaskType that the caller must
 * already have set as a tag on the JsonReader. fromJson reads that tag and first looks for a data
 * class to hand to a Moshi adapter. If there is none, it looks for a payload-free instance
 * instead. A type found in neither lookup throws, and serializing is not supported.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.notification.UserTaskType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserTaskDataAdapter(
    private val moshi: Moshi
) : JsonAdapter<UserTaskData>() {
    override fun fromJson(reader: JsonReader): UserTaskData? {
        // Moshi returns a reader tag only if it was set earlier with setTag, so whoever delegates
        // here must attach the type first; otherwise checkNotNull throws IllegalStateException.
        val type = reader.tag(UserTaskType::class.java)
        checkNotNull(type) { "Can't find type of task" }

        // A found class wins: its adapter consumes the reader, and a JSON null payload comes back
        // as null rather than an error.
        getTaskDataClass(type)?.let {
            return@fromJson moshi.adapter(it).fromJson(reader)
        }
        // Reached only for types with no data class; the reader is not advanced here, so any
        // payload JSON is left unread.
        val emptyData = getTaskEmptyData(type)
        checkNotNull(emptyData) { "Can't find data for task" }
        return emptyData
    }

    /**
     * Every call throws, so this adapter must not be registered for writing UserTaskData.
     */
    override fun toJson(writer: JsonWriter, value: UserTaskData?) {
        throw UnsupportedOperationException("UserTaskDataAdapter is only used to deserialize objects")
    }

    /**
     * Returning null hands the type to getTaskEmptyData; for example, EMAIL_WAS_VERIFIED gets null
     * here and EmailWasVerified there. A new type added to neither table makes fromJson throw.
     */
    private fun getTaskDataClass(type: UserTaskType): Class<out UserTaskData>? {
        return when (type) {
            UserTaskType.TASK_REMOVED -> UserTaskData.TaskRemoved::class.java
            UserTaskType.CARD_WAS_ADDED -> UserTaskData.CardWasAdded::class.java
            UserTaskType.CLIENT_BALANCE_CHANGED -> UserTaskData.ClientBalanceChanged::class.java
            UserTaskType.ORDER_STATE_CHANGED -> UserTaskData.OrderStatusChanged::class.java
            UserTaskType.ORDER_COMPLETED -> UserTaskData.OrderCompleted::class.java
            UserTaskType.ORDER_CANCELLED -> UserTaskData.OrderCancelled::class.java
            UserTaskType.ORDER_ACCEPTED_BY_DRIVER -> UserTaskData.OrderAcceptedByDriver::class.java
            UserTaskType.TAXI_ARRIVED -> UserTaskData.TaxiArrived::class.java
            UserTaskType.COURIER_ARRIVED_TO_DROP_OFF -> UserTaskData.CourierArrivedToDropOff::class.java
            UserTaskType.COURIER_ARRIVED_TO_PICK_UP -> UserTaskData.CourierArrivedToPickUp::class.java
            UserTaskType.PAYMENT_REQUIRED -> UserTaskData.PaymentRequired::class.java
            UserTaskType.PAYMENT_FAILED -> UserTaskData.PaymentFailed::class.java
            UserTaskType.PAYMENT_SUCCESSFUL -> UserTaskData.PaymentSuccessful::class.java
            UserTaskType.PAYMENT_FOR_PAY_NOW_REQUIRED -> UserTaskData.PaymentForPayNowRequired::class.java
            UserTaskType.PAYMENT_FOR_PAY_NOW_APPEARED -> UserTaskData.PaymentForPayNowAppeared::class.java
            UserTaskType.TIMER_STATE_CHANGED -> UserTaskData.TimerStateChanged::class.java
            UserTaskType.TOP_UP_PAYMENT_SUCCESS -> UserTaskData.TopUpPaymentSuccess::class.java
            UserTaskType.TOP_UP_PAYMENT_FAILED -> UserTaskData.TopUpPaymentFailed::class.java
            UserTaskType.SUBSCRIPTION_PAYMENT_SUCCESS -> UserTaskData.SubscriptionPaymentSuccess::class.java
            UserTaskType.SUBSCRIPTION_UPGRADE_SUCCESS -> UserTaskData.SubscriptionUpgradeSuccess::class.java
            UserTaskType.SUBSCRIPTION_PAYMENT_FAILED -> UserTaskData.SubscriptionPaymentFailed::class.java
            UserTaskType.SUBSCRIPTION_AUTO_PROLONGATION_PAYMENT_FAILED -> UserTaskData.SubscriptionAutoProlongationPaymentFailed::class.java
            UserTaskType.SUBSCRIPTION_PROLONGATION_REQUIRED -> UserTaskData.SubscriptionProlongationRequired::class.java
            UserTaskType.SUBSCRIPTION_PROLONGATION_REQUIRED_FORCE -> UserTaskData.SubscriptionProlongationRequiredForce::class.java
            else -> null
        }
    }

    /**
     * Types listed here carry no fields, so the same instance is returned for every message of
     * that type.
     */
    private fun getTaskEmptyData(type: UserTaskType): UserTaskData? {
        return when (type) {
            UserTaskType.EMAIL_WAS_VERIFIED -> UserTaskData.EmailWasVerified
            UserTaskType.PAY_NOW_UPDATED -> UserTaskData.PayNowUpdated
            UserTaskType.ACCOUNT_DELETED -> UserTaskData.AccountDeleted
            UserTaskType.TABBY_BANNER_VISIBILITY_CHANGED -> UserTaskData.TabbyBannerVisibilityChanged
            else -> null
        }
    }
}
