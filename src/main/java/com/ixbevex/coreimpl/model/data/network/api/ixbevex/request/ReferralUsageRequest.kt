/*
 * Request body pairing an installation id with an owner id, both required strings.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ReferralUsageRequest(@Json(name = "installationId") val installationId: String, @Json(name = "ownerId") val ownerId: String)
