/*
 * Wraps a list of ContactUserRequest entries under the single JSON key "contacts".
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactRequest(
    @Json(name = "contacts") val contacts: List<ContactUserRequest>
)
