/*
 * Holds the redirect URL from a Tabby payment response, mapped by Moshi.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabbyPaymentInfo(
    @Json(name = "redirectUrl") val redirectUrl: String
)
