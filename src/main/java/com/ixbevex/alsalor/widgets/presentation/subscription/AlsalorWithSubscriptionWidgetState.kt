/*
 * Three states for the subscription widget: hidden, completed with the subscription name, minimum
 * basket cost and estimated fee, and progress, which also carries the current basket cost.
 */
package com.ixbevex.alsalor.widgets.presentation.subscription

import java.math.BigDecimal

sealed interface AlsalorWithSubscriptionWidgetState {
    object Hidden : AlsalorWithSubscriptionWidgetState

    data class Completed(
        val subscriptionName: String,
        val minBasketCost: BigDecimal,
        val estimatedDeliveryFeeAfterSubscription: BigDecimal
    ) : AlsalorWithSubscriptionWidgetState

    data class Progress(
        val subscriptionName: String,
        val minBasketCost: BigDecimal,
        val estimatedDeliveryFeeAfterSubscription: BigDecimal,
        val currentBasketCost: BigDecimal
    ) : AlsalorWithSubscriptionWidgetState
}
