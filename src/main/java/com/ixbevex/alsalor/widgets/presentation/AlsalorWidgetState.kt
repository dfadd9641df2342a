/*
 * Sealed set of states for the delivery-fee widget: hidden, progress toward a paid or free tier,
 * minimal fee, or completed.
 */
package com.ixbevex.alsalor.widgets.presentation

import java.math.BigDecimal

sealed class AlsalorWidgetState {

    object Hidden : AlsalorWidgetState()

    data class Active(
        val progress: Int,
        val addition: BigDecimal,
        val nextLevelDeliveryPrice: BigDecimal
    ) : AlsalorWidgetState()

    data class ActiveWithFreeDelivery(val progress: Int, val addition: BigDecimal) :
        AlsalorWidgetState()

    data class MinimalDeliveryFee(val minimalFee: BigDecimal) : AlsalorWidgetState()

    object Completed : AlsalorWidgetState()

}
