/*
 * Models the progress, success or failure of a subscription payment. It is Serializable, so its
 * values can go through Java serialization.
 */
package com.ixbevex.wallet.entity

import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason

import java.io.Serializable

sealed interface SubscriptionPaymentState : Serializable {
    object Progress : SubscriptionPaymentState
    class Succeeded(val subscriptionId: String, val operationType: SubscriptionCheckoutType) : SubscriptionPaymentState
    /**
     * The reason may be null, so a failure with no known reason still forms a valid state.
     */
    class Failed(val failedReason: SubscriptionPaymentFailedReason?) : SubscriptionPaymentState
}
