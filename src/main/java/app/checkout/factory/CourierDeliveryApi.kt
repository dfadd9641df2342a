package app.checkout.factory

import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreimpl.model.interactor.courier.request.CourierDeliveryCheckoutRequest
import com.ixbevex.coreimpl.model.interactor.courier.request.CreateCourierDeliveryRequest
import gE.a_2
import gE.o_2

/**
 * Both calls POST a request body to relative backend paths and suspend until the response is
 * parsed.
 */
interface CourierDeliveryApi {

    @o_2("bff-customer-order/api/v1/order/create-courier")
    suspend fun createCourierOrder(@a_2 request: CreateCourierDeliveryRequest): CreateOrderResult

    /**
     * Returns a quote for the courier order without creating it.
     */
    @o_2("bff-customer-order/api/v1/checkout/courier")
    suspend fun checkoutCourier(@a_2 request: CourierDeliveryCheckoutRequest): PreOrder
}
