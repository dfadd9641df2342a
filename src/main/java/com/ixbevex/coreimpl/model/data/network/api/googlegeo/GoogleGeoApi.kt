/*
 * Retrofit interface for Google Maps Platform web services: place autocomplete, place details,
 * reverse geocoding and directions, each emitting one parsed JSON body as a Single. Every call
 * sends the API key as a query parameter, and most also send a language. Autocomplete and place
 * details share a session token parameter, so a search and the place picked from it can be sent
 * under the same session.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo

import com.ixbevex.coreimpl.model.data.network.api.googlegeo.response.AutocompleteResponse
import com.ixbevex.coreimpl.model.data.network.api.googlegeo.response.Direction
import com.ixbevex.coreimpl.model.data.network.api.googlegeo.response.PlaceDetails
import com.ixbevex.coreimpl.model.data.network.api.googlegeo.response.PlaceResponse
import com.ixbevex.coreimpl.model.data.network.api.googlegeo.response.PlacesResponse
import com.ixbevex.coreimpl.model.data.network.api.googlegeo.response.PredictionDetails

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Base URL the Retrofit instance for this interface needs; each endpoint path below is relative to
 * it and ends in /json.
 */
const val GOOGLE_GEO_URL = "https://maps.googleapis.com/maps/api/"

interface GoogleGeoApi {
    /**
     * strictbounds is part of the path, so every autocomplete request limits results to the circle
     * given by location and radius; origin is sent as its own parameter.
     */
    @GET("place/autocomplete/json?strictbounds")
    fun autocomplete(
        @Query("sessiontoken") searchAddressSessionToken: String,
        @Query("input") keyword : String,
        @Query("key") key : String,
        @Query("language") language : String,
        @Query("radius") radius : String,
        @Query("location") location : String,
        @Query("origin") origin: String
    ) : Single<AutocompleteResponse<PredictionDetails>>

    @GET("place/details/json")
    fun getPlaceDetails(
        @Query("sessiontoken") searchAddressSessionToken: String,
        @Query("key") key : String,
        @Query("placeid") placeid : String,
        @Query("language") language : String,
        @Query("fields") fields : String
    ) : Single<PlaceResponse<PlaceDetails>>

    /**
     * latlng is one string; Google expects it as "lat,lng".
     */
    @GET("geocode/json")
    fun reverseGeocoding(
        @Query("latlng") latlng : String,
        @Query("key") key : String,
        @Query("language") language : String
    ) : Single<PlacesResponse>

    @GET("directions/json")
    fun getRoute(
        @Query("origin") origin : String,
        @Query("destination") destination : String,
        @Query("key") key: String,
    ) : Single<Direction>
}
