package com.ixbevex.core.cart.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Request to change the merchant of an item. */
@JsonClass(generateAdapter = true)
data class ModifyItemMerchantRequest(
    /** The modify-item payload. */
    @Json(name = "modifyMerchant") val modifyMerchant: ModifyItemRequest,
    /** Operation area. */
    @Json(name = "welleLor") val welleLor: String
)
