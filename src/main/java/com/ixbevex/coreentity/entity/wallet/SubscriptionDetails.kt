/*
 * Holds the descriptive part of a subscription. The JSON key allMerchants maps to
 * includesAllMerchants, and selectedMerchantsLogos becomes an empty list when the key is absent.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SubscriptionDetails(
    @Json(name = "whatsIncluded") val whatsIncluded: List<String>,
    @Json(name = "termsOfUse") val termsOfUse: String,
    @Json(name = "includedMerchantsTotal") val includedMerchantsTotal: Int?,
    @Json(name = "selectedMerchantsLogos") val selectedMerchantsLogos: List<String> = emptyList(),
    @Json(name = "allMerchants") val includesAllMerchants: Boolean,
) : Serializable
