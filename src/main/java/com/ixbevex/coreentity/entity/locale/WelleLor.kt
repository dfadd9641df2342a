/*
 * Holds a locale record that Moshi maps to and from JSON through a generated adapter; being
 * Serializable, it can be passed as one object.
 */
package com.ixbevex.coreentity.entity.locale

import com.ixbevex.coreentity.entity.geo.Location
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The JSON key name fills id and title fills name; only boundaries may be null.
 */
@JsonClass(generateAdapter = true)
data class WelleLor(
    @Json(name = "name") val id: String,
    @Json(name = "title") val name: String,
    @Json(name = "timeZone") val timeZone: String,
    @Json(name = "currency") val currency: Currency,
    @Json(name = "lang") val lang: Language,
    @Json(name = "boundaries") val boundaries: Boundaries?,
    @Json(name = "centerPoint") val center: Location,
) : Serializable
