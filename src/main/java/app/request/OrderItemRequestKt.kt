/*
 * Converts current and legacy cart items into the same OrderItemRequest. Each carries the note,
 * the product id, the count as quantity, and a temporaryId that the caller passes in as uuid,
 * which is null when it is left out.
 */
package app.request

import com.ixbevex.core.cart.CartItem
import com.ixbevex.core.cart.ItemOption
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.cart.LegacyCartItem
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OptionValueRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderItemRequest

fun CartItem.toOrderItemRequest(uuid: String? = null): OrderItemRequest {
    val note: String? = note
    // Each option becomes its id and count, and collecting into a Set keeps only one of any option
    // values that compare equal.
    val optionValues: Set<OptionValueRequest> = options.map<ItemOption, OptionValueRequest>({
        return@map OptionValueRequest(it.id, it.count)
    }).toSet()
    val productId: String = productId
    val quantity: Int = count
    return OrderItemRequest(
        note = note,
        optionValues = optionValues,
        productId = productId,
        quantity = quantity,
        temporaryId = uuid
    )
}

fun LegacyCartItem.legacyToOrderItemRequest(uuid: String? = null): OrderItemRequest {
    val note: String? = note
    val optionValues: Set<OptionValueRequest> = optionValues
        .map<CartItemOptionValue, OptionValueRequest>({
        // Legacy option values report their amount as quantity, which fills the same slot that
        // count fills for current cart items.
        return@map OptionValueRequest(it.id, it.quantity)
    }).toSet()
    val productId: String = productId
    val quantity: Int = count
    return OrderItemRequest(
        note = note,
        optionValues = optionValues,
        productId = productId,
        quantity = quantity,
        temporaryId = uuid
    )
}
