/*
 * Converts both domain address types into the same AddressRequest shape. It copies the name, text
 * address, apartment, location and note, and sends the remaining structured fields as null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.order.DeliveryAddress

fun AddressPlace.toAddressRequest(): AddressRequest {
    return AddressRequest(
        placeName = name,
        formattedAddress = address,
        userAddressDetails = apartment,
        location = location,
        note = userNote,
        addressType = null,
        area = null,
        city = null,
        country = null,
        state = null,
        zip = null,
    )
}

/**
 * Differs from the AddressPlace mapping only in carrying area through; that mapping sends area as
 * null.
 */
fun DeliveryAddress.toAddressRequest(): AddressRequest {
    return AddressRequest(
        placeName = placeName,
        formattedAddress = address,
        userAddressDetails = apartment,
        location = location,
        note = note,
        area = area,
        addressType = null,
        city = null,
        country = null,
        state = null,
        zip = null,
    )
}
