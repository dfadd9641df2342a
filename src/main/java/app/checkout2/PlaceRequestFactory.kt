/*
 * Chooses the pick-up place for a delivery order: a specific point of sale when one matches the
 * deliverability flag, otherwise the merchant as a whole.
 */
package app.checkout2

import app.order5.OrderPlaceType
import app.request.toDeliveryAddressRequest
import cart.recommendation2.PosRecommendations
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.MerchantRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderPosRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest

fun PosRecommendations.toPlaceRequest(
    isDeliverable: Boolean
): PlaceRequest {
    // Local copies let the compiler smart-cast these nullable properties in the branches below.
    val nearestPos = this.nearestPos
    val maximumAvailabilityPos = this.maximumAvailabilityPos
    // The first branch needs nearestPos present and isDeliverable true, the second needs
    // maximumAvailabilityPos present and isDeliverable false. For example, isDeliverable true with
    // nearestPos null falls through to the merchant branch even when maximumAvailabilityPos
    // exists.
    return if (nearestPos?.let { isDeliverable } == true)
        PlaceRequest(
            kind = OrderPlaceType.POS_ID,
            merchantPos = OrderPosRequest(id = nearestPos.pos.id),
            address = nearestPos.pos.address.toDeliveryAddressRequest()
        )
    else if (maximumAvailabilityPos?.let { !isDeliverable } == true)
        PlaceRequest(
            kind = OrderPlaceType.POS_ID,
            merchantPos = OrderPosRequest(id = maximumAvailabilityPos.pos.id),
            address = maximumAvailabilityPos.pos.address.toDeliveryAddressRequest()
        )
    else PlaceRequest(
        kind = OrderPlaceType.MERCHANT_ID,
        merchant = MerchantRequest(merchant.id)
    )

}
