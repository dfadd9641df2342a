/*
 * Wraps one required Client object under the JSON key client.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionsConfig(
    @Json(name = "client")
    val client: Client,
)
