/*
 * Pairs a TeldaNor with an optional DigitalVoucher, read by Moshi from "order" and "voucher".
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TeldaNorDetails(
    @Json(name = "order") val order: TeldaNor,
    @Json(name = "voucher") val voucher: DigitalVoucher?
) : Serializable
