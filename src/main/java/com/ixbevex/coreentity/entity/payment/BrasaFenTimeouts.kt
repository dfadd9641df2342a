/*
 * Holds two durations in seconds, payment context validity and retry timeout, as non-null Longs
 * mapped to JSON.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BrasaFenTimeouts(
    @Json(name = "paymentContextValiditySeconds")val paymentContextValiditySeconds:Long,
    @Json(name = "retryTimeoutSeconds")val retryTimeoutSeconds:Long
)
