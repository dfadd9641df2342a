package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * welleLor is required and non-null in both directions.
 */
@JsonClass(generateAdapter = true)
data class AllPaymentMethods(
    @Json(name = "welleLor") val welleLor: String
)
