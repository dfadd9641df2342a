/*
 * Holds one place of an order as JSON-mapped data that OrderPlaceJsonAdapter reads and writes.
 * Only kind must be present, and every other field may be null. Java serialization of an instance
 * needs each non-null nested value to be Serializable too.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
@JsonClass(generateAdapter = true)
data class OrderPlace(
        @Json(name = "address") val address: DeliveryAddress?,
        @Json(name = "kind") val kind: PlaceKind,
        @Json(name = "merchant") val merchant: OrderMerchant?,
        @Json(name = "merchantPos") val merchantPos: OrderMerchantPos?,
        @Json(name = "customMerchant") val customMerchant: CustomMerchant?,
        @Json(name = "myself") val myself: OrderUser?,
        @Json(name = "peerComment") val peerComment: String?,
        @Json(name = "user") val user: OrderUser?
) : Serializable
