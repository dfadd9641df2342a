/*
 * Holds a driver's identity, phone number and optional avatar, vehicle, rating and location as
 * read from JSON, and derives initials from the name once, when an instance is built.
 */
package com.ixbevex.coreentity.entity.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * For the name "anna  maria lee" the initials are "AM"; a name with no letters gives an empty
 * string.
 */
@JsonClass(generateAdapter = true)
data class Driver(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "phoneNumber") val phoneNumber: String,
    @Json(name = "avatar") val avatarUrl: String? = null,
    @Json(name = "vehicle") val vehicle: Vehicle? = null,
    @Json(name = "rating") val rating: Float? = null,
    @Json(name = "location") val location: DriverLocation? = null,
) : Serializable {
    // First letter of up to the first two words, upper-cased
    val initials: String =
        name.split(Regex("""\s+""")).mapNotNull { it.firstOrNull { char -> char.isLetter() }?.uppercase() }.take(2).joinToString(
            separator = ""
        )
}
