/*
 * Holds an error type string and its list of error codes, mapped from snake_case JSON keys.
 */
package com.ixbevex.core.okhttp.impl.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CheckoutErrorResponse(

    @Json(name = "error_type")
    val errorType: String,

    @Json(name = "error_codes")
    val errorCodes: List<String>,
)
