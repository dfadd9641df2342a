/*
 * Turns each CheckoutTarget case into a PlaceRequest. Address targets become ME and merchant
 * targets become CUSTOM_MERCHANT, both with a converted address, while user targets become USER_ID
 * with the user wrapped and no address. The when is an expression with no else branch, so a new
 * CheckoutTarget subtype must be handled here before the code compiles.
 */
package app.mapping

import app.request.toAddressRequest
import app.order5.OrderPlaceType
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderUserRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import place.CheckoutTarget

internal fun CheckoutTarget.toPlaceRequest(): PlaceRequest {
    return when (this) {
        is CheckoutTarget.AddressCheckoutTarget -> PlaceRequest(
            address = address.toAddressRequest(),
            kind = OrderPlaceType.ME
        )
        is CheckoutTarget.UserCheckoutTarget -> PlaceRequest(
            kind = OrderPlaceType.USER_ID,
            user = OrderUserRequest(user)
        )
        is CheckoutTarget.MerchantCheckoutTarget -> PlaceRequest(
            address = address.toAddressRequest(),
            kind = OrderPlaceType.CUSTOM_MERCHANT
        )
    }
}
