/*
 * Maps a cart item to an order item request: count becomes quantity, options become id and
 * quantity pairs, and uuid defaults to null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.ixbevex.coreentity.entity.cart.CartItem

fun CartItem.toOrderItemRequest(
    uuid: String? = null,
) = OrderItemRequest(
    note = note,
    optionValues = options.map { OptionValueRequest(id = it.id, quantity = it.quantity) }.toSet(),
    productId = productId,
    quantity = count,
    uuid = uuid,
)
