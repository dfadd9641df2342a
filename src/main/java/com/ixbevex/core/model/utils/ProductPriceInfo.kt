/*
 * Pairs price with optional old price; isShareware needs a zero price and an absent or zero old
 * price.
 */
package com.ixbevex.core.model.utils

import com.ixbevex.coreentity.utils.extensions.isZero
import java.math.BigDecimal

data class ProductPriceInfo(
    val price: BigDecimal,
    val oldPrice: BigDecimal?
){
    val isShareware get() = (price.isZero() && (oldPrice == null || oldPrice.isZero()))

}
