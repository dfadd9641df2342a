/*
 * Describes a digital voucher by its required activation code, optional usage text and optional
 * validTill value, mapped to JSON by Moshi and Java-serializable.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DigitalVoucher(
    @Json(name = "activationCode", ignore = false)
    val activationCode: String,
    @Json(name = "howToUse", ignore = false)
    val howToUse: String?,
    @Json(name = "validTill", ignore = false)
    val validTill: Long?
) : Serializable
