/*
 * Holds a subscription source plus optional ids and a payment-failed flag as one Serializable
 * value.
 */
package com.ixbevex.toyou.android.app.entity.subscription

import com.ixbevex.analytics.events.SubscriptionSource
import java.io.Serializable

/**
 * Only the source is required.
 */
data class SubscriptionData(val subscriptionSource: SubscriptionSource,
                            val subscriptionId: String? = null,
                            val isPaymentFailedNotification: Boolean = false,
                            val merchantId: String? = null) : Serializable
