/*
 * Holds the minimum and maximum OTP digit counts as non-null Ints.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BrasaFenOtp(
    @Json(name = "minDigits")val minDigits:Int,
    @Json(name = "maxDigits")val maxDigits:Int
)
