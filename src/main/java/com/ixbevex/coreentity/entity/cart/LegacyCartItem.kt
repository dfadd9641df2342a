/*
 * Describes one cart entry that can be written both by Moshi and by Java serialization. The shown
 * adapter never reads or writes isRecommended, so decoded items take its default of false.
 */
package com.ixbevex.coreentity.entity.cart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LegacyCartItem(
    @Json(name = "id")
    val id: String,
    @Json(name = "productId")
    val productId: String,
    @Json(name = "count")
    val count: Int,
    @Json(name = "note")
    val note: String?,
    @Json(name = "optionValues")
    val options: Set<com.ixbevex.coreentity.entity.cart.CartItemOptionValue>,
    @Json(name = "date")
    val date: Long,
    @Json(name = "merchantId")
    val merchantId: String?,
    @Transient
    val isRecommended: Boolean = false
) : Serializable {
    /**
     * Compares product, note and option set but ignores id, count, date and merchantId, so two
     * entries for the same configured product match even when their counts differ. Options compare
     * as sets, so their order does not matter.
     */
    fun isSimilarTo(otherItem: com.ixbevex.coreentity.entity.cart.LegacyCartItem): Boolean {
        return this.productId == otherItem.productId && this.note == otherItem.note && this.options == otherItem.options
    }
}
