/*
 * Maps a PlaceTarget to a PlaceRequest. Address targets become kind ME with a converted address,
 * and user targets become USER_ID with the user wrapped in OrderUserRequest and no address. Unlike
 * the checkout mapping, there is no merchant case.
 */
package app.mapping

import app.request.toAddressRequest
import app.order5.OrderPlaceType
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderUserRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import place.PlaceTarget

internal fun PlaceTarget.toPlaceRequest(): PlaceRequest {
    return when (this) {
        is PlaceTarget.AddressTarget -> PlaceRequest(
            address = address.toAddressRequest(),
            kind = OrderPlaceType.ME
        )
        is PlaceTarget.UserTarget -> PlaceRequest(
            kind = OrderPlaceType.USER_ID,
            user = OrderUserRequest(user)
        )
    }
}
