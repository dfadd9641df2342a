/*
 * Holds point-of-sale availability; both unavailable lists default to null.
 */
package com.ixbevex.analytics.entity.paynow

data class PosData(
    val isNearestPos: Boolean?,
    val posQuantity: Int,
    val unavailableProducts: List<String>? = null,
    val unavailableOptions: List<String>? = null
)
