/*
 * Converts the cart between a list of LegacyCartItem and its CartProto form, in both directions,
 * one item at a time and in list order. Optional note and merchantId travel as wrapper fields: a
 * null leaves the field unset, and an unset field decodes back to null. Option values are a list
 * in the proto but a set on the entity.
 */
package cart.mapping

import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.cart.LegacyCartItem
import app.datastore.mapper.toStringValue
import app.banner.CartItemOptionValueProto
import app.banner.CartItemProto
import app.banner.CartProto
import app.datastore.CartProtoConverter

class CartProtoMapper : CartProtoConverter<List<LegacyCartItem>, CartProto> {

    /**
     * Count and quantity are converted with toInt. Nullable fields come from the has checks rather
     * than from the value itself.
     */
    private fun toLegacyCartItem(item: CartItemProto): LegacyCartItem {
        return LegacyCartItem(
            id = item.id,
            productId = item.productId,
            count = item.count.toInt(),
            note = if (item.hasNote()) {
                item.note.value
            } else {
                null
            },
            optionValues = item.optionValuesList
                .map { optionValue ->
                    CartItemOptionValue(
                        id = optionValue.id,
                        quantity = optionValue.quantity.toInt(),
                    )
                }
                .toSet(),
            isRecommended = item.isRecommended,
            date = item.date,
            merchantId = if (item.hasMerchantId()) {
                item.merchantId.value
            } else {
                null
            },
        )
    }

    /**
     * This is the inverse of toLegacyCartItem. The builder is filled inside apply so that optional
     * fields are set only when present.
     */
    private fun toCartItemProto(item: LegacyCartItem): CartItemProto {
        return CartItemProto.newBuilder()
            .setId(item.id)
            .setProductId(item.productId)
            .setCount(item.count)
            .setIsRecommended(item.isRecommended)
            .setDate(item.date)
            .apply {
                // The proto list follows the set's iteration order.
                addAllOptionValues(
                    item.optionValues
                        .map {
                            CartItemOptionValueProto.newBuilder()
                                .setId(it.id)
                                .setQuantity(it.quantity)
                                .build()
                        },
                )

                // A null note is never written, which keeps the round trip at null instead of a
                // present wrapper.
                item.note?.let {
                    setNote(
                        it.toStringValue(),
                    )
                }

                item.merchantId?.let {
                    setMerchantId(
                        it.toStringValue(),
                    )
                }
            }
            .build()
    }
    /**
     * The cart order is kept, so decode(encode(items)) yields items in the same sequence.
     */
    override fun encode(value: List<LegacyCartItem>): CartProto {
        return CartProto.newBuilder()
            .addAllCartItem(
                value.map { item ->
                    toCartItemProto(item)
                },
            )
            .build()
    }
    override fun decode(value: CartProto): List<LegacyCartItem> {
        return value.cartItemList.map { item ->
            toLegacyCartItem(item)
        }
    }
}
