/*
 * Maps two address models onto the same network AddressRequest. AddressPlace provides a non-null
 * location and no area, with userNote becoming note and name becoming placeName. DeliveryAddress
 * provides formattedAddress as the address, a nullable location and an area.
 */
package app.request

import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.order.DeliveryAddress
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.AddressRequest

fun AddressPlace.toAddressRequest(): AddressRequest {
    val name: String? = name
    val address: String = address
    val apartment: String? = apartment
    val note: String? = userNote
    val location: Location = location
    return AddressRequest(
        address = address,
        apartment = apartment,
        location = location,
        note = note,
        placeName = name
    )
}

fun DeliveryAddress.toDeliveryAddressRequest(): AddressRequest {
    val placeName: String? = placeName
    val address: String = formattedAddress
    val apartment: String? = apartment
    val note: String? = note
    val location: Location? = location
    val area: String? = area
    return AddressRequest(
        address = address,
        apartment = apartment,
        area = area,
        location = location,
        note = note,
        placeName = placeName
    )
}
