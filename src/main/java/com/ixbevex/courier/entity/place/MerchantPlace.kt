/*
 * A serializable merchant place with a name, address text, an optional distance and an optional
 * merchant id.
 */
package com.ixbevex.courier.entity.place

import java.io.Serializable

data class MerchantPlace(
    val name: String,
    val address: String,
    val distance: Double?,
    val placeId: String,
    val merchantId: String?,
) : Serializable
