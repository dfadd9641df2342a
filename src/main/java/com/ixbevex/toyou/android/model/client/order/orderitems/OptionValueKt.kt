/*
 * Converts option values between the core ProductOptionValue and the app's OptionValue.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems

import com.ixbevex.coreentity.entity.order.ProductOptionValue
import com.ixbevex.toyou.android.model.client.catalog.toNew
import com.ixbevex.toyou.android.model.client.catalog.toOld
import java.math.BigDecimal

/**
 * A missing price becomes zero and a missing status becomes AVAILABLE; the currency comes from the
 * caller.
 */
fun com.ixbevex.coreentity.entity.order.ProductOptionValue.toOld(currency: String): OptionValue {
    return OptionValue(
        id,
        name,
        price ?: BigDecimal.ZERO,
        availabilityStatus?.toOld() ?: com.ixbevex.toyou.android.model.client.catalog.AvailabilityStatus.AVAILABLE,
        quantity,
        currency
    )
}

/**
 * The currency is dropped, and the status maps by constant name, throwing if no constant matches.
 */
fun OptionValue.toNew(): com.ixbevex.coreentity.entity.order.ProductOptionValue {
    return ProductOptionValue(
        id,
        name,
        price,
        media.ProductAvailability.valueOf(availabilityStatus.name),
        quantity
    )
}
