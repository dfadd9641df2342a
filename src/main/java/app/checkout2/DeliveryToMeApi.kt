/*
 * Declares the Retrofit POST endpoints for delivery-to-me: validation returning an
 * OrderConfirmation, checkout returning a PosRecommendationsResponse, and order creation returning
 * a CreateOrderResult. Each sends its request object as the body.
 */
package app.checkout2

import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreentity.entity.order.OrderConfirmation
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.PosRecommendationsResponse
import com.ixbevex.coreimpl.model.interactor.delivery.request.CreateDeliveryToMeRequest
import com.ixbevex.coreimpl.model.interactor.delivery.request.DeliveryToMeCheckoutRequest
import com.ixbevex.coreimpl.model.interactor.delivery.request.ValidateDeliveryToMeRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Being internal, it can only be used from this module. As with DeliveryToFriendApi, its calls
 * suspend, and a non-2xx response throws rather than returning.
 */
internal interface DeliveryToMeApi {

    @POST("bff-customer-order/api/v1/order/validate-delivery-to-me")
    suspend fun validateDeliveryToMe(@Body request: ValidateDeliveryToMeRequest): OrderConfirmation

    @POST("bff-customer-order/api/v1/checkout/delivery-to-me")
    suspend fun checkoutDeliveryToMe(@Body request: DeliveryToMeCheckoutRequest): PosRecommendationsResponse

    @POST("bff-customer-order/api/v1/order/create-delivery-to-me")
    suspend fun createDeliveryToMeOrder(@Body request: CreateDeliveryToMeRequest): CreateOrderResult
}
