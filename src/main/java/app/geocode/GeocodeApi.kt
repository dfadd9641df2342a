/*
 * Declares a Retrofit GET to geocode/json that sends the position, key and language as query
 * parameters and emits one PlacesResponse.
 */
package app.geocode

import io.reactivex.Single
import com.ixbevex.coreimpl.model.data.network.api.googlegeo.response.PlacesResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface GeocodeApi {

    @GET("geocode/json")
    fun geocode(
        @Query("latlng") position: String,
        @Query("key") apiToken: String,
        @Query("language") language: String
    ): Single<PlacesResponse>

}
