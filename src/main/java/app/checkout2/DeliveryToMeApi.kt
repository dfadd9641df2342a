package app.checkout2

import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreentity.entity.order.OrderConfirmation
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.PosRecommendationsResponse
import com.ixbevex.coreimpl.model.interactor.delivery.request.CreateDeliveryToMeRequest
import com.ixbevex.coreimpl.model.interactor.delivery.request.DeliveryToMeCheckoutRequest
import com.ixbevex.coreimpl.model.interactor.delivery.request.ValidateDeliveryToMeRequest
import gE.a_2
import gE.o_2

/**
 * The delivery-to-me counterpart adds a validate call. Checkout returns PosRecommendationsResponse
 * rather than a checkout model, and create returns CreateOrderResult like the friend flow.
 */
interface DeliveryToMeApi {

    @o_2("bff-customer-order/api/v1/order/validate-delivery-to-me")
    suspend fun validateDeliveryToMe(@a_2 request: ValidateDeliveryToMeRequest): OrderConfirmation

    @o_2("bff-customer-order/api/v1/checkout/delivery-to-me")
    suspend fun checkoutDeliveryToMe(@a_2 request: DeliveryToMeCheckoutRequest): PosRecommendationsResponse

    @o_2("bff-customer-order/api/v1/order/create-delivery-to-me")
    suspend fun createDeliveryToMeOrder(@a_2 request: CreateDeliveryToMeRequest): CreateOrderResult
}
