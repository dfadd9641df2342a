/*
 * Models a reply with required c3 blocks and optional metadata, stored under the JSON key
 * metaData.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3Response(
    @Json(name = "c3") val c3: C3BlocksResponse,
    @Json(name = "metaData") val metadata: MetadataResponse?,
)
