/*
 * Promotion marks, serialized by Gson under their constant names.
 */
package com.ixbevex.toyou.android.model.client.catalog

import com.google.gson.annotations.SerializedName

enum class PromotionMark {
    @SerializedName("PROMO")
    PROMO,
    @SerializedName("DISCOUNT")
    DISCOUNT
}
