package com.ixbevex.alsalor.widgets.presentation

import java.math.BigDecimal

internal sealed class WidgetState {

    /** There is no alsalor or basket price < min basket price option */
    object HiddenState : WidgetState()

    /**
     * Every level is reached and the cheapest level's fee is not zero.
     */
    object CompletedState : WidgetState()

    /**
     * Every level is reached and the cheapest level is already free.
     */
    data class MinimalDeliveryFee(
        val minimalFee: BigDecimal,
    ) : WidgetState()

    /** The next level has free delivery, [addition] is left to reach it */
    data class ActiveWithFreeDelivery(
        val progress: Int,
        val addition: BigDecimal,
    ) : WidgetState()

    /**
     * The next level still charges nextLevelDeliveryPrice.
     */
    data class Active(
        val progress: Int,
        val addition: BigDecimal,
        val nextLevelDeliveryPrice: BigDecimal,
    ) : WidgetState()
}
