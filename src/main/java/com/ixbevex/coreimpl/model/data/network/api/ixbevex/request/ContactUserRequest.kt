/*
 * One contact as JSON: an id plus lists of emails and phone numbers, none of which may be null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactUserRequest(
    @Json(name = "id") val id: String,
    @Json(name = "emails") val emails: List<String>,
    @Json(name = "phoneNumbers") val phoneNumbers: List<String>
)
