/*
 * Converts a courier drop-off choice into a network place request: a friend becomes a USER_ID
 * place carrying only the user id, while an address becomes a ME place carrying its converted
 * address.
 */
package com.ixbevex.coreimpl.utils.extensions

import com.ixbevex.coreentity.entity.courier.CourierDropOff
import com.ixbevex.coreentity.entity.order.PlaceKind
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderUserRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.toAddressRequest

fun CourierDropOff.toPlaceRequest(): PlaceRequest = when (this) {
    is CourierDropOff.Friend -> PlaceRequest(
        kind = PlaceKind.USER_ID,
        user = OrderUserRequest(id = userId)
    )
    is CourierDropOff.Address -> PlaceRequest(
        address = addressPlace.toAddressRequest(),
        kind = PlaceKind.ME
    )
}
