/*
 * Models one cart line (product, count, note, chosen option values, date and optional merchant),
 * serialized by Java and Moshi; isRecommended is transient, so neither keeps it and it comes back
 * false.
 */
package com.ixbevex.coreentity.entity.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CartItem(
    @Json(name = "id") val id: String,
    @Json(name = "productId") val productId: String,
    @Json(name = "count") val count: Int,
    @Json(name = "note") val note: String?,
    @Json(name = "optionValues") val options: Set<CartItemOptionValue>,
    @Json(name = "date") val date: Long,
    @Json(name = "merchantId") val merchantId: String?,
    @Transient val isRecommended: Boolean = false
) : Serializable {
    /**
     * Matches on product, note and options only; id, count, date and merchant are ignored.
     */
    fun isSameSelection(otherItem: CartItem): Boolean {
        return  productId == otherItem.productId &&
                note == otherItem.note &&
                options == otherItem.options
    }
}
