/*
 * Holds a price as raw text along with its validation status.
 */
package com.ixbevex.courier.entity.product

data class MaxPriceData(
    val price: String,
    val status: DataStatus
)
