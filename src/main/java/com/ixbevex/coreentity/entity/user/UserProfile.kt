/*
 * Holds a user's profile as read from JSON; id, appLanguage, creationDate and email are required,
 * and the other fields are nullable.
 */
package com.ixbevex.coreentity.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfile(
    @Json(name = "id") val id: String,
    @Json(name = "appLanguage") val appLanguage: String,
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "creationDate") val creationDate: String,
    @Json(name = "email") val email: String,
    @Json(name = "emailVerified") val emailVerified: Boolean?,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "gender") val gender: Gender?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "phoneNumber") val phoneNumber: String?
) {
    /**
     * Joins only the non-blank names with one space. For example, firstName "Ana" with lastName
     * null gives "Ana", and two blank names give an empty string.
     */
    val fullName: String
        get() = listOf(firstName, lastName)
            .filterNot { it.isNullOrBlank() }
            .joinToString(" ")
}
