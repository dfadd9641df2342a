package com.ixbevex.coreentity.entity.country

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * <H1>Class Description</H1>
 * This class is used to define the struct of country codes.
 */
@JsonClass(generateAdapter = true)
data class CountryCodes(@Json(name = "countryCodes") val codesList : List<CountryCode>)
