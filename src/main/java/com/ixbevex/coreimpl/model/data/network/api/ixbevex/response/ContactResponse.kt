/*
 * Contact payload: the JSON key contact fills id, and users holds a required list of
 * ContactUserResponse.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactResponse(
    @Json(name = "contact") val id : String,
    @Json(name = "users") val users : List<ContactUserResponse>
)
