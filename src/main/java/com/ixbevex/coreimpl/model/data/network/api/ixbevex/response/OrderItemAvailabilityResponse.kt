/*
 * Holds one item of an order-availability result decoded from JSON, identified by its uuid or, if
 * there is none, by its cart item's id.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.delivery.OrderItemAvailabilityKind
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.Product

/**
 * Construction throws IllegalStateException when uuid and cartItem's id are both null, so every
 * instance has a non-null resolvedUuid.
 */
@JsonClass(generateAdapter = true)
class OrderItemAvailabilityResponse(
    @Json(name = "kind") val kind: OrderItemAvailabilityKind,
    @Json(name = "product") val product: Product,
    @Json(name = "productOptionValues")
    val optionValues: List<OptionValueAvailabilityResponse>?,
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "cartItem") val cartItem: CartItem? = null
) {
    // Falls back to the cart item's id when no uuid is given
    val resolvedUuid: String = checkNotNull(uuid ?: cartItem?.id)
}
