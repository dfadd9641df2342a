/*
 * Moshi converts each constant to and from the exact JSON string in its @Json name.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.Json

enum class PromotionType {
    @Json(name = "PROMOCODE") PROMOCODE,
    @Json(name = "DELIVERY") DELIVERY
}
