package com.ixbevex.coreentity.entity.geo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Only location is required; the five strings default to null when absent.
 */
@JsonClass(generateAdapter = true)
data class AddressPlace(
    @Json(name = "name") val name: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "apartment") val apartment: String? = null,
    @Json(name = "userNote") val userNote: String? = null,
    @Json(name = "placeId") val placeId: String? = null,
    @Json(name = "location") val location: Location,
) : Serializable {

    // Joins name, address and apartment into a comma-separated string, skipping null or blank parts.
    fun joinAddressParts(): String = listOfNotNull(name, address, apartment)
        .filter { it.isNotBlank() }
        .joinToString()

    /**
     * Two places with different null, blank or padded strings and locations that differ by up to
     * 0.0001 degrees in each axis still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        val rhs = other as? AddressPlace ?: return false
        return name.normalize() == rhs.name.normalize() &&
                address.normalize() == rhs.address.normalize() &&
                apartment.normalize() == rhs.apartment.normalize() &&
                userNote.normalize() == rhs.userNote.normalize() &&
                placeId.normalize() == rhs.placeId.normalize() &&
                location.approxEquals(rhs.location)
    }

    // Compares latitude and longitude within a small tolerance.
    private fun Location.approxEquals(other: Location): Boolean =
        kotlin.math.abs(lat - other.lat) <= 0.0001 &&
                kotlin.math.abs(lng - other.lng) <= 0.0001

    // Treats null and blank strings alike and ignores surrounding whitespace.
    private fun String?.normalize(): String = this?.trim().orEmpty()

    override fun hashCode(): Int {
        var result = name.normalize().hashCode()
        result = 31 * result + address.normalize().hashCode()
        result = 31 * result + apartment.normalize().hashCode()
        result = 31 * result + userNote.normalize().hashCode()
        result = 31 * result + placeId.normalize().hashCode()
        // Location is compared within a tolerance, so it does not feed the hash.
        result = 31 * result
        return result
    }
}
