/*
 * Holds an optional category together with a required page of merchants under the JSON key
 * merchants.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.catalog.Category

/**
 * Moshi uses MerchantsResponseJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class MerchantsResponse(
    @Json(name = "category")
    val category: Category?,

    @Json(name = "merchants")
    val merchantsData: MerchantsData
)
