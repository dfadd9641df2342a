/*
 * Address component types that Moshi maps from the snake_case strings in Google geocoding and
 * place responses.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response

import com.squareup.moshi.Json

enum class AddressComponentType {
    @Json(name = "administrative_area_level_1")
    ADMINISTRATIVE_AREA_LEVEL_1,
    @Json(name = "administrative_area_level_2")
    ADMINISTRATIVE_AREA_LEVEL_2,
    @Json(name = "administrative_area_level_3")
    ADMINISTRATIVE_AREA_LEVEL_3,
    @Json(name = "administrative_area_level_4")
    ADMINISTRATIVE_AREA_LEVEL_4,
    @Json(name = "administrative_area_level_5")
    ADMINISTRATIVE_AREA_LEVEL_5,
    @Json(name = "colloquial_area")
    COLLOQUIAL_AREA,
    @Json(name = "country")
    COUNTRY,
    @Json(name = "floor")
    FLOOR,
    @Json(name = "geocode")
    GEOCODE,
    @Json(name = "intersection")
    INTERSECTION,
    @Json(name = "locality")
    LOCALITY,
    @Json(name = "natural_feature")
    NATURAL_FEATURE,
    @Json(name = "neighborhood")
    NEIGHBORHOOD,
    @Json(name = "political")
    POLITICAL,
    @Json(name = "point_of_interest")
    POINT_OF_INTEREST,
    @Json(name = "post_box")
    POST_BOX,
    @Json(name = "postal_code")
    POSTAL_CODE,
    @Json(name = "postal_code_prefix")
    POSTAL_CODE_PREFIX,
    @Json(name = "postal_code_suffix")
    POSTAL_CODE_SUFFIX,
    @Json(name = "postal_town")
    POSTAL_TOWN,
    @Json(name = "premise")
    PREMISE,
    @Json(name = "room")
    ROOM,
    @Json(name = "route")
    ROUTE,
    @Json(name = "street_address")
    STREET_ADDRESS,
    @Json(name = "street_number")
    STREET_NUMBER,
    @Json(name = "sublocality")
    SUBLOCALITY,
    /**
     * Declaration order, and so ordinal and values() order, runs 4, 5, 3, 2, 1 for these
     * sublocality levels rather than by number.
     */
    @Json(name = "sublocality_level_4")
    SUBLOCALITY_LEVEL_4,
    @Json(name = "sublocality_level_5")
    SUBLOCALITY_LEVEL_5,
    @Json(name = "sublocality_level_3")
    SUBLOCALITY_LEVEL_3,
    @Json(name = "sublocality_level_2")
    SUBLOCALITY_LEVEL_2,
    @Json(name = "sublocality_level_1")
    SUBLOCALITY_LEVEL_1,
    @Json(name = "subpremise")
    SUBPREMISE,
    @Json(name = "transit_station")
    TRANSIT_STATION
}
