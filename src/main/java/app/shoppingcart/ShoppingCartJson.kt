/*
 * Parses a JSON array string of cart items into ShoppingCartItem objects and maps each item to a
 * CartItemProto. decodeItems runs through parseItems, which calls parseItem per element; toProto
 * runs through buildProto. Any missing required key or wrongly typed value makes org.json throw,
 * which aborts the whole decode rather than skipping the bad entry. The object keeps no state
 * between calls.
 */
package app.shoppingcart

import app.banner.CartItemOptionValueProto
import app.banner.CartItemProto
import app.datastore.mapper.toStringValue
import app.util3.JsonUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts the legacy JSON cart into [ShoppingCartItem]s and those into
 * cart item protos.
 */
internal object ShoppingCartJson {

    fun decodeItems(raw: String): List<ShoppingCartItem> = parseItems(raw)

    fun toProto(item: ShoppingCartItem): CartItemProto = buildProto(item)

    private fun parseItem(api: JSONObject): ShoppingCartItem {
        val options = mutableListOf<ShoppingCartOption>()
        // optionValues is required: a missing key throws instead of giving an item with no
        // options.
        val optionValuesArray: JSONArray = api.getJSONArray("optionValues")
        val size: Int = optionValuesArray.length()
        for (i in 0 until size) {
            val option: JSONObject = optionValuesArray.getJSONObject(i)
            options.add(
                ShoppingCartOption(
                    id = option.getString("id"),
                    quantity = option.getInt("quantity"),
                ),
            )
        }
        // Only note is read through JsonUtils.optNullableString; id, productId, count and date use
        // throwing getters and must be present.
        return ShoppingCartItem(
            id = api.getString("id"),
            productId = api.getString("productId"),
            count = api.getInt("count"),
            note = JsonUtils.optNullableString(api, "note"),
            options = options,
            date = api.getLong("date"),
        )
    }

    private fun parseItems(raw: String): List<ShoppingCartItem> {
        // The raw text must be a top-level JSON array; for example "[]" yields an empty list.
        val apiItems: JSONArray = JSONArray(raw)
        val size: Int = apiItems.length()
        val items = mutableListOf<ShoppingCartItem>()
        for (i in 0 until size) {
            items.add(parseItem(apiItems.getJSONObject(i)))
        }
        return items
    }

    private fun buildProto(item: ShoppingCartItem): CartItemProto {
        val options: List<CartItemOptionValueProto> = item.options.map { optionValue ->
            CartItemOptionValueProto.newBuilder()
                .setId(optionValue.id)
                .setQuantity(optionValue.quantity)
                .build()
        }
        val builder: CartItemProto.Builder = CartItemProto.newBuilder()
            .setId(item.id)
            .setProductId(item.productId)
            .setCount(item.count)
            .addAllOptions(options)
            .setDate(item.date)
        // A null note leaves the proto field unset, so it reads as absent rather than empty.
        if (item.note != null) {
            builder.setNote(item.note.toStringValue())
        }
        return builder.build()
    }
}
