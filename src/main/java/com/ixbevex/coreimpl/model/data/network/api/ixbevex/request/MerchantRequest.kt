/*
 * Request body holding only a merchantId, read and written through a generated Moshi adapter.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class MerchantRequest(
    @Json(name = "merchantId") val merchantId: String
)
