package app.checkout2

import com.ixbevex.core.model.interactor.delivery.DeliveryToFriendCheckout
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreimpl.model.interactor.delivery.request.CreateDeliveryToFriendRequest
import com.ixbevex.coreimpl.model.interactor.delivery.request.DeliveryToFriendCheckoutRequest
import gE.a_2
import gE.o_2

/**
 * DeliveryInteractorImpl calls these only when cart migration is required. Otherwise it uses the
 * legacy creator.
 */
interface DeliveryToFriendApi {

    @o_2("bff-customer-order/api/v1/checkout/delivery-to-friend")
    suspend fun checkoutDeliveryToFriend(@a_2 checkoutRequest: DeliveryToFriendCheckoutRequest): DeliveryToFriendCheckout

    @o_2("bff-customer-order/api/v1/order/create-delivery-to-friend")
    suspend fun createDeliveryToFriendOrder(
        @a_2 placeOrderRequest: CreateDeliveryToFriendRequest
    ): CreateOrderResult
}
