package com.ixbevex.coreentity.entity.country

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * <H1>Class Description</H1>
 * This class is used to store references to local country codes.
 *
 */
@JsonClass(generateAdapter = true)
class CountryCode(@Json(name = "iso2") val iso2 : String,
                  @Json(name = "iso3") val iso3 : String,
                  @Json(name = "name") val name : String,
                  @Json(name = "phoneprefix") val phonePrefix : String,
                  @Json(name = "flagUrl") val flagUrl : String?)
