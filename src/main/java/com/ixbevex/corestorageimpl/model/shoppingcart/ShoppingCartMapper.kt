/*
 * Converts between the stored cart-list message and the app's list of CartItem in both directions,
 * for the generic StorageMapper contract. The two public methods walk the list, and a private
 * extension on each element does the field-by-field copy. Optional note and merchantId are the
 * only fields treated as possibly absent on both sides, and option values are rebuilt as nested
 * messages or value objects.
 */
package com.ixbevex.corestorageimpl.model.shoppingcart

import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageOptionValue
import com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItem
import com.ixbevex.corestorageimpl.StorageShoppingCartItems.StorageShoppingCartItemList
import com.ixbevex.corestorageimpl.base.StorageMapper
import com.ixbevex.corestorageimpl.utils.setValue
import javax.inject.Inject

internal class ShoppingCartMapper @Inject constructor() :
    StorageMapper<StorageShoppingCartItemList, List<CartItem>> {

    /**
     * Keeps list order: each stored item maps to one CartItem at the same position.
     */
    override fun toAppEntity(value: StorageShoppingCartItemList): List<CartItem> =
        value.cartItemList.map { it.toAppEntity() }

    override fun toStorageEntity(value: List<CartItem>): StorageShoppingCartItemList =
        StorageShoppingCartItemList.newBuilder()
            .addAllCartItem(value.map { it.toStorageEntity() })
            .build()

    /**
     * hasNote/hasMerchantId turn an unset field into null instead of the message's default value.
     * Options are collected into a set, so entries that are equal under CartItemOptionValue's
     * equals collapse into one.
     */
    private fun StorageShoppingCartItem.toAppEntity(): CartItem =
        CartItem(
            id = id,
            productId = productId,
            count = count,
            note = if (hasNote()) note.value else null,
            options = optionValuesList.mapTo(mutableSetOf()) { option ->
                CartItemOptionValue(
                    id = option.id,
                    quantity = option.quantity
                )
            },
            date = date,
            merchantId = if (hasMerchantId()) merchantId.value else null
        )

    /**
     * The options set is written as a repeated field in the set's iteration order, so reading it
     * back yields the same options.
     */
    private fun CartItem.toStorageEntity(): StorageShoppingCartItem =
        StorageShoppingCartItem.newBuilder()
            .setId(id)
            .setProductId(productId)
            .setCount(count)
            .addAllOptionValues(
                options.map { option ->
                    StorageOptionValue.newBuilder()
                        .setId(option.id)
                        .setQuantity(option.quantity)
                        .build()
                }
            )
            .setDate(date)
            // The note is only written when present
            .apply { setValue(this@toStorageEntity.note, ::setNote) }
            .apply { setValue(this@toStorageEntity.merchantId, ::setMerchantId) }
            .build()
}
