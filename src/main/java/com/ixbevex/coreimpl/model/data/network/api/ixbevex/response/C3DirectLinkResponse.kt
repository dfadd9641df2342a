/*
 * Models a JSON reply holding optional screenAttributes and required c3 blocks under those exact
 * keys.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class C3DirectLinkResponse(
    @Json(name = "screenAttributes") val screenAttributes: ScreenAttributesResponse?,
    @Json(name = "c3") val c3: C3BlocksResponse,
)
