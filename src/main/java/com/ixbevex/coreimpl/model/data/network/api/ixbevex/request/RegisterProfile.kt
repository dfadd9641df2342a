/*
 * Profile part of a registration body, with five required fields: four strings and a Gender, each
 * under a JSON key equal to its property name.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.user.Gender

@JsonClass(generateAdapter = true)
internal data class RegisterProfile(
    @Json(name = "firstName") val firstName: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "gender") val gender: Gender,
    @Json(name = "email") val email: String,
    @Json(name = "phone") val phone: String
)
