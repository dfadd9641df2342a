/*
 * Routes delivery checkout, validation and order creation either to the delivery-to-me API or to
 * the legacy order creator, depending on whether the cart migration source reports the cart as
 * migrated. The flag is checked again on every call, so steps of one flow can take different paths
 * if it changes between them. On the API path each method builds a request from the time slot,
 * address, payment options and the first welleLor value, and checkout maps the response back into
 * PosRecommendations. On the legacy path the Rx result is awaited inside the coroutine. Validate
 * and create take the PosRecommendations produced by checkout as their input.
 */
package app.checkout2

import app.availability.SlotSelection
import app.cart2.CartMigrationSource
import app.checkout.model2.PaymentOptions
import app.di.PaymentRequestMapper
import app.request.toAddressRequest
import area.service.StreamProvider
import cart.recommendation2.AvailableCartItem
import cart.recommendation2.DeliveryCheckout
import cart.recommendation2.PosRecommendations
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.MerchantRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderMyselfRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.PosRecommendationsResponse
import com.ixbevex.coreimpl.model.interactor.delivery.request.CreateDeliveryToMeRequest
import com.ixbevex.coreimpl.model.interactor.delivery.request.DeliveryToMeCheckoutRequest
import com.ixbevex.coreimpl.model.interactor.delivery.request.ValidateDeliveryToMeRequest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.await

class DeliveryCheckoutInteractor(
    private val legacyDeliveryInteractorImpl: CheckoutOrderCreator,
    private val deliveryToMeApi: MaxLevelUi,
    private val cartMigrationInteractor: CartMigrationSource,
    private val welleLorInteractor: StreamProvider
) : DeliveryCheckout {

    override suspend fun checkout(
        merchantId: String,
        deliveryTimeSlotState: SlotSelection,
        address: AddressPlace,
        paymentOptions: PaymentOptions,
        promoCodeId: String?
    ): PosRecommendations {
        // Only the epoch seconds of the slot are sent at checkout; the interval half of the pair
        // is dropped, while validate and create send both.
        val (epochSeconds, _) = deliveryTimeSlotState.toPair()
        // Takes the first emission of the stream provider's flow, or null if it completes without
        // one. A null welleLor becomes an empty id on the API path and is passed on as null to the
        // legacy creator.
        val welleLor = welleLorInteractor.first().firstOrNull()

        return if (isCartMigrated()) {
            // Pick-up names only the merchant id, not a point of sale, and drop-off carries just
            // the address, without the ME kind that validate and create set.
            val request = DeliveryToMeCheckoutRequest(
                merchantId = merchantId,
                deliveryTimeSeconds = epochSeconds,
                pickUp = PlaceRequest(
                    merchant = MerchantRequest(merchantId)
                ),
                dropOff = PlaceRequest(
                    address = address.toAddressRequest()
                ),
                welleLor = welleLor?.id.orEmpty(),
                promoCode = promoCodeId,
                payment = PaymentRequestMapper.toPaymentRequest(paymentOptions)
            )

            deliveryToMeApi.checkout(request).toDeliveryResult()
        }else{
            // The legacy creator receives the full slot state and the raw welleLor instead of the
            // pieces used above.
            return legacyDeliveryInteractorImpl.placeMerchantOrder(
                merchantId, deliveryTimeSlotState, address, paymentOptions, promoCodeId, welleLor
            ).await()
        }
    }

    /**
     * Copies the response field by field. checkNotNull throws IllegalStateException if any
     * availability item has no cartItem, which fails the whole checkout. paymentContext is taken
     * from nearestPos, so it is null whenever there is no nearest point of sale.
     */
    private fun PosRecommendationsResponse.toDeliveryResult(): PosRecommendations =
        PosRecommendations(
            availability = availability.map { item ->
                AvailableCartItem(
                    kind = item.kind,
                    product = item.product,
                    cartItem = checkNotNull(item.cartItem)
                )
            },
            merchant = merchant,
            nearestPos = nearestPos,
            maximumAvailabilityPos = maximumAvailabilityPos,
            subscriptionBanner = subscriptionBanner,
            timeslotAvailability = timeSlotAvailabilityTimeSpan,
            payLaterBannerTypes = payLaterBannerTypes,
            paymentContext = nearestPos?.paymentContext,
            referralConditions = referralConditions,
            hideSeldeTo = hideSeldeTo
        )

    // Orders go through the delivery-to-me API only once the cart has been migrated
    private suspend fun isCartMigrated(): Boolean =
        cartMigrationInteractor.isMigrated()

    /**
     * Returns Any because the two paths give different results: the API's validate result or the
     * awaited legacy result.
     */
    override suspend fun validate(
        deliveryResult: PosRecommendations,
        deliveryTimeSlotState: SlotSelection,
        isDeliverable: Boolean,
        paymentOptions: PaymentOptions,
        address: AddressPlace
    ): Any {

        return if (isCartMigrated()) {

            // pos is used only for the promo code, which is sent only when the selected pos has
            // promo info with no error; a missing or errored code sends null. Pick-up and cart
            // items are chosen separately from isDeliverable through toPlaceRequest and
            // getAvailableCartItems.
            val pos = deliveryResult.selectPos(isDeliverable)
            val (epochSeconds, timeSlot) = deliveryTimeSlotState.toPair()
            val welleLor = welleLorInteractor.first().firstOrNull()
            val myself = OrderMyselfRequest()
            // Drop-off is tagged OrderPlaceType.ME and carries an empty OrderMyselfRequest next to
            // the address.
            val dropOffRequest = PlaceRequest(
                address = address.toAddressRequest(), kind = app.order5.OrderPlaceType.ME, myself = myself
            )
            // Build ValidateDeliveryToMeRequest and call validate
            val request = ValidateDeliveryToMeRequest(
                merchantId = deliveryResult.merchant.id,
                cartItemIds = deliveryResult.getAvailableCartItems(isDeliverable).map { it.id },
                deliveryTimeSeconds = epochSeconds,
                deliveryInterval = timeSlot,
                dropOff = dropOffRequest,
                payment = PaymentRequestMapper.toPaymentRequest(paymentOptions),
                pickUp = deliveryResult.toPlaceRequest(isDeliverable),
                welleLor = welleLor?.id.orEmpty(),
                promoCode = pos?.promoCodeInfo?.takeUnless { it.error != null }?.code
            )

            deliveryToMeApi.validate(request)
        } else {
            // The legacy path gets the inputs unchanged and builds its own request from them.
            legacyDeliveryInteractorImpl.placeOrderFromPos(
                deliveryResult = deliveryResult,
                deliveryTimeSlotState = deliveryTimeSlotState,
                isDeliverable = isDeliverable,
                paymentOptions = paymentOptions,
                address = address
            ).await()
        }
    }

    override suspend fun create(
        deliveryResult: PosRecommendations,
        note: String,
        deliveryTimeSlotState: SlotSelection,
        isDeliverable: Boolean,
        paymentOptions: PaymentOptions,
        address: AddressPlace
    ): Any {
        return if (isCartMigrated()) {
            val pos = deliveryResult.selectPos(isDeliverable)
            val (epochSeconds, timeSlot) = deliveryTimeSlotState.toPair()
            val welleLor = welleLorInteractor.first().firstOrNull()
            val myself = OrderMyselfRequest()
            val dropOffRequest = PlaceRequest(
                address = address.toAddressRequest(), kind = app.order5.OrderPlaceType.ME, myself = myself
            )

            // Same fields as the validate request, plus the note as comment and the subscription
            // id found on the pos delivery fee discount; any null link in that chain sends null.
            val request = CreateDeliveryToMeRequest(
                merchantId = deliveryResult.merchant.id,
                cartItemIds = deliveryResult.getAvailableCartItems(isDeliverable).map { it.id },
                comment = note,
                deliveryTimeSeconds = epochSeconds,
                deliveryInterval = timeSlot,
                dropOff = dropOffRequest,
                payment = PaymentRequestMapper.toPaymentRequest(paymentOptions),
                pickUp = deliveryResult.toPlaceRequest(isDeliverable),
                welleLor = welleLor?.id.orEmpty(),
                promoCode = pos?.promoCodeInfo?.takeUnless { it.error != null }?.code,
                subscriptionId = pos?.costs?.deliveryFee?.discount?.subscription?.subscriptionId
            )

            deliveryToMeApi.create(request)
        } else {
            // The legacy path passes the note through to placeOrderFromPosWithNote and awaits its
            // Rx result.
            legacyDeliveryInteractorImpl.placeOrderFromPosWithNote(
                deliveryResult = deliveryResult,
                note = note,
                deliveryTimeSlotState = deliveryTimeSlotState,
                isDeliverable = isDeliverable,
                paymentOptions = paymentOptions,
                address = address
            ).await()
        }
    }
}
