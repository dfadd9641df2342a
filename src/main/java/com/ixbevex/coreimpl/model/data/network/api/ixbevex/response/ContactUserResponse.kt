/*
 * One user in a contact: the userId key fills the required id, while email and phoneNumber may be
 * null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactUserResponse(
    @Json(name = "userId") val id : String,
    @Json(name = "email") val email : String?,
    @Json(name = "phoneNumber") val phoneNumber : String?
)
