package app.geocode

import aB.u_2
import com.ixbevex.coreimpl.model.data.network.api.googlegeo.response.PlacesResponse
import gE.f_2
import gE.t_2

internal interface GeocodeApi {

    @f_2("geocode/json")
    fun geocode(
        @t_2("latlng") position: String,
        @t_2("key") apiToken: String,
        @t_2("language") language: String
    ): u_2<PlacesResponse>

}
