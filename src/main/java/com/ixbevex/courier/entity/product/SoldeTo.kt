/*
 * Serializable set of products with an optional maximum price that may be null.
 */
package com.ixbevex.courier.entity.product

import java.io.Serializable
import java.math.BigDecimal

data class SoldeTo(
    val products: List<CustomProduct>,
    val maxPrice: BigDecimal?
) : Serializable
