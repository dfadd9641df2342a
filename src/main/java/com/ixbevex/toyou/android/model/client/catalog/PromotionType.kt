/*
 * Promotion kinds, read by Gson from identically named JSON strings.
 */
package com.ixbevex.toyou.android.model.client.catalog

import com.google.gson.annotations.SerializedName

enum class PromotionType {
    @SerializedName("PROMOCODE") PROMOCODE,
    @SerializedName("DELIVERY") DELIVERY
}
