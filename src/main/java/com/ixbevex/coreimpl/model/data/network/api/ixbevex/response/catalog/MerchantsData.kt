/*
 * Holds one page of merchants under the JSON key content, together with an integer total.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.catalog.Merchant

/**
 * Moshi uses MerchantsDataJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class MerchantsData(
    @Json(name = "content")
    val merchants: List<Merchant>,

    @Json(name = "total")
    val total: Int
)
