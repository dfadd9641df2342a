package com.ixbevex.alsalor.widgets.presentation.subscription

import java.math.BigDecimal

/**
 * Idle carries no data; the two visible states differ only in whether the current basket cost is
 * kept.
 */
internal sealed interface AlsalorWithSubscriptionState {
    object IdleState : AlsalorWithSubscriptionState

    /**
     * @param subscriptionName Название подписки.
     * @param minBasketCost Минимальная сумма заказа.
     * @param estimatedDeliveryFeeAfterSubscription Сниженная сумма доставки по подписке.
     * */
    data class Completed(
        val subscriptionName: String,
        val minBasketCost: BigDecimal,
        val estimatedDeliveryFeeAfterSubscription: BigDecimal,
    ) : AlsalorWithSubscriptionState

    /**
     * Same fields as Completed plus the current basket cost, which is below the minimum here.
     */
    data class Progress(
        val subscriptionName: String,
        val minBasketCost: BigDecimal,
        val estimatedDeliveryFeeAfterSubscription: BigDecimal,
        val currentBasketCost: BigDecimal,
    ) : AlsalorWithSubscriptionState
}
