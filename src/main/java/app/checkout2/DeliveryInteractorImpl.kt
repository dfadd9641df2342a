/*
 * Places delivery-to-friend orders and runs their checkout, choosing on each call between the
 * legacy CheckoutOrderCreator and the direct DeliveryToFriendApi. Each public method first asks
 * CartMigrationSource whether migration is required. If it is not, the legacy Rx result is
 * awaited. If it is, a request is built from the arguments, the first area emitted by the
 * StreamProvider and the mapped payment options, and then posted.
 */
package app.checkout2

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.await
import app.cart2.CartMigrationSource
import app.checkout.model2.PaymentOptions
import app.di.PaymentRequestMapper
import app.order5.OrderPlaceType
import area.service.StreamProvider
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryToFriendCheckout
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.MerchantRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderUserRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.ixbevex.coreimpl.model.interactor.delivery.request.CreateDeliveryToFriendRequest
import com.ixbevex.coreimpl.model.interactor.delivery.request.DeliveryToFriendCheckoutRequest

class DeliveryInteractorImpl(
    private val legacyDeliveryInteractorImpl: CheckoutOrderCreator,
    private val deliveryToFriendApi: DeliveryToFriendApi,
    private val cartMigrationInteractor: CartMigrationSource,
    private val welleLorInteractor: StreamProvider,
) : DeliveryInteractor {

    private suspend fun isCartMigrationRequired(): Boolean {
        return cartMigrationInteractor.isMigrationRequired()
    }

    override suspend fun placeOrder(
        merchantId: String,
        userId: String,
        promoCode: String,
        comment: String,
        paymentOptions: PaymentOptions,
        surprise: Boolean
    ): CreateOrderResult {
        return if (!isCartMigrationRequired()) {
            legacyDeliveryInteractorImpl.placeFriendOrder(
                merchantId,
                userId,
                promoCode,
                comment,
                paymentOptions,
                surprise,
            ).await()
        } else {
            // firstOrNull suspends until the first emission and returns null if the flow completes
            // empty. In that case the area that is sent falls back to an empty string.
            val selectedWelleLor = welleLorInteractor.first.firstOrNull()
            val placeRequest = PlaceRequest(type = OrderPlaceType.USER_ID, user = OrderUserRequest(userId))
            val paymentRequest = PaymentRequestMapper.toPaymentRequest(paymentOptions)
            // Despite its name, this merchant place is sent as receiver, while the user-id place
            // above is sent as place.
            val placeOrderObject = PlaceRequest(
                type = OrderPlaceType.MERCHANT_ID,
                merchant = MerchantRequest(merchantId)
            )
            val mapToPlaceOrderRequest = CreateDeliveryToFriendRequest(
                merchantId = merchantId,
                comment = comment,
                place = placeRequest,
                payment = paymentRequest,
                receiver = placeOrderObject,
                surprise = surprise,
                area = selectedWelleLor?.id.orEmpty(),
                promoCode = promoCode,
            )
            // Errors from this call are not caught here and propagate to the caller of placeOrder.
            deliveryToFriendApi.createDeliveryToFriendOrder(mapToPlaceOrderRequest)
        }
    }

    override suspend fun checkout(
        merchantId: String,
        paymentOptions: PaymentOptions,
        promoCode: String
    ): DeliveryToFriendCheckout {
        // Read before the branch, so the stream is collected on the legacy path too, where the
        // value goes unused.
        val selectedWelleLor = welleLorInteractor.first.firstOrNull()
        return if (!isCartMigrationRequired()) {
            legacyDeliveryInteractorImpl.placeFriendDeliveryOrder(
                merchantId,
                paymentOptions,
                promoCode
            ).await()
        } else {
            // merchantId is passed positionally as the first parameter. Unlike in placeOrder, the
            // USER_ID place carries no user object, and the receiver is again the merchant.
            val checkoutRequest = DeliveryToFriendCheckoutRequest(
                merchantId,
                receiver = PlaceRequest(type = OrderPlaceType.MERCHANT_ID, merchant = MerchantRequest(merchantId)),
                place = PlaceRequest(type = OrderPlaceType.USER_ID),
                area = selectedWelleLor?.id.orEmpty(),
                promoCode = promoCode,
                payment = PaymentRequestMapper.toPaymentRequest(paymentOptions)
            )
            // The response body is returned as is, with no mapping.
            deliveryToFriendApi.checkoutDeliveryToFriend(checkoutRequest)
        }
    }
}
