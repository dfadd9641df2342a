/*
 * Models a JSON reply with a required merchant and c3 blocks plus optional bannerTitle and
 * screenAttributes, all under keys matching the property names.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.ixbevex.coreentity.entity.catalog.Merchant
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3MerchantDetailsResponse(
    @Json(name = "merchant") val merchant: Merchant,
    @Json(name = "bannerTitle") val bannerTitle: String?,
    @Json(name = "c3") val c3: C3BlocksResponse,
    @Json(name = "screenAttributes") val screenAttributes: ScreenAttributesResponse?,
)
