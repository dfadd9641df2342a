/*
 * Converts a courier pick-up choice into a network place request, following the same pattern as
 * the drop-off conversion but with a merchant case.
 */
package com.ixbevex.coreimpl.utils.extensions

import com.ixbevex.coreentity.entity.courier.CourierPickUp
import com.ixbevex.coreentity.entity.order.PlaceKind
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderUserRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.toAddressRequest

/**
 * A merchant sends its address with CUSTOM_MERCHANT kind, a plain address sends it with ME kind,
 * and a friend sends only the user id with USER_ID kind.
 */
fun CourierPickUp.toPlaceRequest(): PlaceRequest = when (this) {
    is CourierPickUp.Friend -> PlaceRequest(
        kind = PlaceKind.USER_ID,
        user = OrderUserRequest(id = userId)
    )
    is CourierPickUp.Merchant -> PlaceRequest(
        address = addressPlace.toAddressRequest(),
        kind = PlaceKind.CUSTOM_MERCHANT
    )
    is CourierPickUp.Address -> PlaceRequest(
        address = addressPlace.toAddressRequest(),
        kind = PlaceKind.ME
    )
}
