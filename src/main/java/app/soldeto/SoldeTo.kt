/*
 * Serializable set of courier-entity custom products with an optional maximum price.
 */
package app.soldeto

import com.ixbevex.courier.entity.product.CustomProduct

import java.io.Serializable
import java.math.BigDecimal

data class SoldeTo(
    val products: List<CustomProduct>,
    val maxPrice: BigDecimal?,
) : Serializable
