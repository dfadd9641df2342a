/*
 * Declares two Retrofit POST endpoints for delivery-to-friend, one for checkout and one for
 * creating the order. Each sends its request object as the body and suspends until the response is
 * decoded.
 */
package app.checkout2

import com.ixbevex.core.model.interactor.delivery.DeliveryToFriendCheckout
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreimpl.model.interactor.delivery.request.CreateDeliveryToFriendRequest
import com.ixbevex.coreimpl.model.interactor.delivery.request.DeliveryToFriendCheckoutRequest
import retrofit2.http.Body
import retrofit2.http.POST

internal interface DeliveryToFriendApi {

    /**
     * Because these are suspend Retrofit methods, a non-2xx response throws instead of returning a
     * value.
     */
    @POST("bff-customer-order/api/v1/checkout/delivery-to-friend")
    suspend fun checkoutDeliveryToFriend(@Body checkoutRequest: DeliveryToFriendCheckoutRequest): DeliveryToFriendCheckout

    @POST("bff-customer-order/api/v1/order/create-delivery-to-friend")
    suspend fun createDeliveryToFriendOrder(
        @Body placeOrderRequest: CreateDeliveryToFriendRequest
    ): CreateOrderResult
}
