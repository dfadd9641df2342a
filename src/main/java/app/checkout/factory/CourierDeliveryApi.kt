/*
 * Declares Retrofit POST endpoints for courier delivery. One sends a creation request and returns
 * the created order. The other sends a checkout request and returns a PreOrder. Both suspend and
 * must be called from coroutine code.
 */
package app.checkout.factory

import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreimpl.model.interactor.courier.request.CourierDeliveryCheckoutRequest
import com.ixbevex.coreimpl.model.interactor.courier.request.CreateCourierDeliveryRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface CourierDeliveryApi {

    @POST("bff-customer-order/api/v1/order/create-courier")
    suspend fun createCourierOrder(@Body request: CreateCourierDeliveryRequest): CreateOrderResult

    @POST("bff-customer-order/api/v1/checkout/courier")
    suspend fun checkoutCourier(@Body request: CourierDeliveryCheckoutRequest): PreOrder
}
