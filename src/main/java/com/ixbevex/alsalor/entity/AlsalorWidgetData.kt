/*
 * Holds a visibility flag, an optional AlsalorDelivery list and the cart price; Serializable so it
 * can be put into a Bundle.
 */
package com.ixbevex.alsalor.entity

import com.ixbevex.coreentity.entity.catalog.AlsalorDelivery
import java.io.Serializable
import java.math.BigDecimal

data class AlsalorWidgetData(
    val isVisible: Boolean,
    val alsalorDeliveries: List<AlsalorDelivery>?,
    val currentCartPrice: BigDecimal,
) : Serializable
