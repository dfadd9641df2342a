package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.ixbevex.coreentity.entity.cart.CartItem

/**
 * Options go into a set, so equal option entries are sent only once.
 */
fun CartItem.toOrderItemRequest(
    uuid: String? = null,
) = OrderItemRequest(
    comment = note,
    options = options.map { OptionValueRequest(optionValueId = it.id, quantity = it.quantity) }.toSet(),
    productId = productId,
    quantity = count,
    uuid = uuid,
)
