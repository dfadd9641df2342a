/*
 * Holds a checkout error body: a required error type string and a required list of error code
 * strings.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutErrorResponse(
        @Json(name = "error_type") val errorType: String,
        @Json(name = "error_codes") val errorCodes: List<String>
)
