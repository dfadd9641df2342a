/*
 * A redeemable points package whose id comes from the JSON key "conversionPackageId"; all four
 * fields are required.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
class PointConversionPackage(
    @Json(name = "conversionPackageId")
    val id: String,
    @Json(name = "amount")
    val amount: BigDecimal,
    @Json(name = "exchangeAmount")
    val exchangeAmount: BigDecimal,
    @Json(name = "showAsNotAvailable")
    val showAsNotAvailable: Boolean,
)
