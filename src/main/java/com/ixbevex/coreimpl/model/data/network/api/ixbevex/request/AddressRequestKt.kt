package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.order.DeliveryAddress

/**
 * The place's apartment is sent as delivery instructions; no emirate is set from this source.
 */
fun AddressPlace.toAddressRequest(): AddressRequest {
    return AddressRequest(
        addressName = name,
        address = address,
        instructions = apartment,
        location = location,
        note = userNote,
    )
}

/**
 * Unlike the place mapping, this one also sends the area as the emirate.
 */
fun DeliveryAddress.toAddressRequest(): AddressRequest {
    return AddressRequest(
        addressName = placeName,
        address = address,
        instructions = apartment,
        location = location,
        note = note,
        emirate = area,
    )
}
