/*
 * Turns the shopping cart and the chosen delivery options into checkout, cost and order requests
 * and sends them through IxbevexApi as RxJava Singles. placeMerchantOrder and
 * placeFriendDeliveryOrder read the cart and ask the server for a delivery checkout or for order
 * costs. placeOrderFromPos and placeOrderFromPosWithNote take PosRecommendations, the type
 * placeMerchantOrder returns, while placeFriendOrder orders straight from the cart. The private
 * Function classes carry each step's inputs into flatMap and map, and MerchantOrderBuilder and
 * PosResponseMapper share a UUID-to-item-id map so the server's availability entries can be traced
 * back to cart items. Each API call is subscribed on the cache scheduler and observed on the
 * remote scheduler of the ProviderSet.
 */
package app.checkout2

import io.reactivex.Single
import io.reactivex.SingleSource
import app.api.IxbevexApi
import app.availability.SlotSelection
import app.callbacks4.NullableWrapper
import app.callbacks4.ProviderSet
import app.cart.migration.toCartItem
import app.checkout.model2.PaymentOptions
import app.di.PaymentRequestMapper
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.toyou.android.model.client.order.OrderKind
import app.order5.OrderPlaceType
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderItemRequest
import app.request.legacyToOrderItemRequest
import app.request.toAddressRequest
import app.request.toOrderItemRequest
import app.shoppingcart.CachePolicy
import app.shoppingcart.LegacyCartInteractor
import area.service.AreaService
import cart.recommendation.LegacyShoppingCart
import cart.recommendation2.AvailableCartItem
import cart.recommendation2.PosRecommendations
import com.ixbevex.core.model.interactor.delivery.DeliveryToFriendCheckout
import com.ixbevex.coreentity.entity.cart.LegacyCartItem
import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateOrderRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.MerchantRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderMyselfRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderParamsRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderUserRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.PosRecommendationsResponse
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.UUID

/**
 * Builds checkout and order requests from the shopping cart and sends them to the API
 */
class CheckoutOrderCreator(
    private val ixbeVexApi: IxbevexApi,
    private val schedulerProvider: ProviderSet,
    private val welleLorInteractor: AreaService,
    private val shoppingCartInteractor: LegacyCartInteractor,
    private val localeManager: LocaleManager
) {

    /**
     * Sends a delivery checkout request and maps the response to POS recommendations
     * containing [AvailableCartItem]s for cart items found in the cart
     */
    private fun submitOrder(
        orderParamsRequest: OrderParamsRequest,
        cartItems: List<LegacyCartItem>,
        idByUuid: Map<String, String>
    ): Single<PosRecommendations> {
        // subscribeOn puts the request on the scheduler named cache and observeOn hands results to
        // the one named remote. idByUuid must be the map filled while building orderParamsRequest,
        // or PosResponseMapper drops every availability entry.
        return ixbeVexApi.getDeliveryCheckout(orderParamsRequest)
            .map(PosResponseMapper(idByUuid, cartItems))
            .subscribeOn(schedulerProvider.cache)
            .observeOn(schedulerProvider.remote)
    }

    /**
     * Orders from the POS recommendation the user selected, delivering to the drop-off address.
     */
    fun placeOrderFromPos(
        posRecommendations: PosRecommendations,
        timeSlot: SlotSelection?,
        ecom: Boolean,
        paymentOptions: PaymentOptions,
        dropOff: AddressPlace,
    ): Single<SimpleOrder> {
        // selectPos can return null; the promo code and its related fields are then left null,
        // while items, order context and area are still sent.
        val posRecommendation = posRecommendations.selectPos(ecom)

        // The first value becomes destinationTime and the second intervalId in the request below;
        // timeSlot may be null and is handed over as it is.
        val times = TimestampPairs.toPair(timeSlot)

        // The area is read first so its id can go into the request; the order call starts only
        // after this Single emits, and an error here ends the chain before any order is sent.
        return welleLorInteractor.getCurrent().P()
            .flatMap { optionalWelleLor ->
                val availableItems = posRecommendations.getAvailableCartItems(ecom)
                // Only the items the recommendations report as available for the given ecom flag
                // are ordered, not the whole cart.
                val orderItemRequests = availableItems
                    .map { it.toOrderItemRequest() }
                // Delivery goes to the ordering user at dropOff, hence the ME place type with an
                // empty OrderMyselfRequest.
                val place = PlaceRequest(
                    address = dropOff.toAddressRequest(),
                    typePointToPoint = OrderPlaceType.ME,
                    toMe = OrderMyselfRequest()
                )
                val target = OrderKind.M2ME_REGULAR
                val payments = PaymentRequestMapper.toPaymentRequest(paymentOptions)
                val orderContext = PlaceRequestFactory.toPlaceRequest(posRecommendations, ecom)

                // A code is sent only when promo info exists and carries no error; for example,
                // info with a code and a set error gives null, so a code flagged with an error
                // never reaches the order.
                val promoCode = posRecommendation?.promoCodeInfo
                    ?.let { code -> if (code.error != null) null else code.code }

                // With no current area the id is sent as an empty string rather than null.
                val currentAreaId = optionalWelleLor.value?.id ?: ""

                // Unlike placeOrderFromPosWithNote, this path calls confirmMobileOrder and sends
                // no note and no subscription id.
                ixbeVexApi.confirmMobileOrder(
                    request = CreateOrderRequest(
                        items = orderItemRequests,
                        destinationTime = times.first,
                        intervalId = times.second,
                        place = place,
                        kind = target,
                        payment = payments,
                        orderContext = orderContext,
                        areaId = currentAreaId,
                        promocode = promoCode
                    )
                )
                    .subscribeOn(schedulerProvider.cache)
                    .observeOn(schedulerProvider.remote)
            }
    }

    /**
     * Places an order of all cart items from [merchantId], delivered to the user [friendUserId]
     */
    fun placeFriendOrder(
        merchantId: String,
        friendUserId: String,
        promocode: String?,
        note: String?,
        paymentOptions: PaymentOptions,
        balance: Boolean
    ): Single<SimpleOrder> {
        // zip waits for both the cart and the area and fails if either fails; CartWithAreaPairer
        // bundles them into a Pair that the flatMap below destructures.
        return Single.zip(
            shoppingCartInteractor.observe(localeManager.language, policy = CachePolicy.NO_CACHE),
            welleLorInteractor.getCurrent().P(),
            CartWithAreaPairer
        )
            .flatMap { (cart, areaWrapper) ->
                val cartItems = cart.itemsForMerchant(merchantId)
                // Only the cart items of merchantId are ordered; merchantId is also sent as the
                // order context.
                val orderItemRequests = cartItems.map { it.legacyToOrderItemRequest() }
                // The recipient is identified only by user id, so this place carries no address.
                val userIdReceiver = OrderUserRequest(friendUserId)
                val receiver = PlaceRequest(
                    typePointToPoint = OrderPlaceType.USER_ID,
                    toUser = userIdReceiver
                )
                val target = OrderKind.M2P_REGULAR
                val payments = PaymentRequestMapper.toPaymentRequest(paymentOptions)
                // The merchant is sent as the order context; destinationTime and intervalId are
                // null below, so the order is not tied to a time slot.
                val merchant = PlaceRequest(typePointToPoint = OrderPlaceType.MERCHANT_ID, merchant = MerchantRequest(merchantId))
                val areaId = areaWrapper.value?.id ?: ""
                // balance is passed as the abu flag, and note and promocode go through unchanged
                // even when null.
                ixbeVexApi.createOrder(
                    request = CreateOrderRequest(
                        items = orderItemRequests,
                        note = note,
                        destinationTime = null,
                        intervalId = null,
                        place = receiver,
                        kind = target,
                        payment = payments,
                        orderContext = merchant,
                        abu = balance,
                        areaId = areaId,
                        promocode = promocode
                    )
                )
                    .subscribeOn(schedulerProvider.cache)
                    .observeOn(schedulerProvider.remote)
            }
    }

    /**
     * Orders from the selected POS recommendation with a note, applying the subscription
     * used for the delivery fee discount
     */
    fun placeOrderFromPosWithNote(
        posRecommendations: PosRecommendations,
        note: String?,
        timeSlot: SlotSelection?,
        ecom: Boolean,
        paymentOptions: PaymentOptions,
        dropOff: AddressPlace
    ): Single<SimpleOrder> {
        val posRecommendation = posRecommendations.selectPos(ecom)

        val times = TimestampPairs.toPair(timeSlot)

        return welleLorInteractor.getCurrent().P()
            .flatMap { optionalWelleLor ->
                val availableItems = posRecommendations.getAvailableCartItems(ecom)
                val orderItemRequests = availableItems
                    .map { it.toOrderItemRequest() }
                val place = PlaceRequest(
                    address = dropOff.toAddressRequest(),
                    typePointToPoint = OrderPlaceType.ME,
                    toMe = OrderMyselfRequest()
                )
                val target = OrderKind.M2ME_REGULAR
                val payments = PaymentRequestMapper.toPaymentRequest(paymentOptions)
                val orderContext = PlaceRequestFactory.toPlaceRequest(posRecommendations, ecom)

                val promoCode = posRecommendation?.promoCodeInfo
                    ?.let { code -> if (code.error != null) null else code.code }

                val currentAreaId = optionalWelleLor.value?.id ?: ""

                // Read through the delivery fee discount chain; any null link gives null, and the
                // order is then sent without a subscription id.
                val subscriptionId = posRecommendation?.costs?.deliveryFee?.discount?.subscription?.subscriptionId

                // This variant calls createOrder instead of confirmMobileOrder and adds the note
                // and subscription id; the other fields are built exactly as in placeOrderFromPos.
                ixbeVexApi.createOrder(
                    request = CreateOrderRequest(
                        items = orderItemRequests,
                        note = note,
                        destinationTime = times.first,
                        intervalId = times.second,
                        place = place,
                        kind = target,
                        payment = payments,
                        orderContext = orderContext,
                        areaId = currentAreaId,
                        promocode = promoCode,
                        subscriptionId = subscriptionId
                    )
                )
                    .subscribeOn(schedulerProvider.cache)
                    .observeOn(schedulerProvider.remote)
            }
    }

    /**
     * Requests the delivery checkout for the cart items of [merchantId]
     */
    fun placeMerchantOrder(
        merchantId: String,
        slot: SlotSelection?,
        dropOff: AddressPlace,
        paymentOptions: PaymentOptions,
        note: String?,
        area: WelleLor?
    ): Single<PosRecommendations> {
        // The cart is read in the current language with the NO_CACHE policy, and
        // MerchantOrderBuilder turns it into the checkout request; the returned Single is the one
        // from submitOrder.
        return shoppingCartInteractor.observe(localeManager.language, policy = CachePolicy.NO_CACHE)
            .flatMap(MerchantOrderBuilder(merchantId, slot, this, dropOff, area, paymentOptions, note))
    }

    /**
     * Requests the costs of delivering the cart items of [merchantId] to a friend
     */
    fun placeFriendDeliveryOrder(
        merchantId: String,
        paymentOptions: PaymentOptions,
        note: String?
    ): Single<DeliveryToFriendCheckout> {
        // Returns only costs and cart details for a delivery to a friend; no order is created
        // here.
        return shoppingCartInteractor.observe(localeManager.language, policy = CachePolicy.NO_CACHE)
            .flatMap(FriendCartOrderBuilder(merchantId, this, paymentOptions, note))
    }

    /**
     * Builds the delivery checkout request for the merchant's cart items, tagging each item with a UUID
     */
    private class MerchantOrderBuilder(
        private val merchantId: String,
        private val slot: SlotSelection?,
        private val checkout: CheckoutOrderCreator,
        private val home: AddressPlace,
        private val area: WelleLor?,
        private val payment: PaymentOptions,
        private val note: String?
    ) : Function<LegacyShoppingCart, SingleSource<PosRecommendations>> {

        override fun apply(
            shoppingCart: LegacyShoppingCart
        ): SingleSource<PosRecommendations> {
            // If the merchant has no items in the cart, a request with an empty items list is
            // still sent.
            val cartItems = shoppingCart.itemsForMerchant(merchantId)
            // Each cart item gets a fresh random UUID as its request id, and this map records
            // which cart item id it stands for. Example: items a and b get u1 and u2, the map
            // holds u1 to a and u2 to b, and a response listing only u2 maps back to b alone.
            val idByUuid = mutableMapOf<String, String>()
            val orderItemRequests = cartItems.map {
                val uuid = UUID.randomUUID().toString()
                idByUuid[uuid] = it.id
                it.toOrderItemRequest(uuid)
            }
            // Only the first value of the pair is used, so this checkout request carries no
            // interval id.
            val times = TimestampPairs.toPair(slot).first
            // Unlike the order calls, these two places set no typePointToPoint.
            val merchant = PlaceRequest(merchant = MerchantRequest(merchantId))
            val place = PlaceRequest(address = home.toAddressRequest())
            // area comes from the caller here rather than from the area service; a null area gives
            // an empty id.
            val areaId = area?.id ?: ""
            val target = OrderKind.M2ME_REGULAR
            val payments = PaymentRequestMapper.toPaymentRequest(payment)
            return checkout.submitOrder(
                OrderParamsRequest(
                    items = orderItemRequests,
                    destinationTime = times,
                    orderContext = merchant,
                    place = place,
                    areaId = areaId,
                    kind = target,
                    note = note,
                    payment = payments
                ),
                cartItems,
                idByUuid
            )
        }
    }

    /**
     * Maps the POS recommendations response to a [PosRecommendations] container
     */
    private class PosResponseMapper(
        private val idByUuid: Map<String, String>,
        private val cartItems: List<LegacyCartItem>
    ) : Function<PosRecommendationsResponse, PosRecommendations> {

        override fun apply(posResponse: PosRecommendationsResponse): PosRecommendations {
            // Entries whose uuid is not in idByUuid, or whose item id matches no cart item, are
            // dropped, so items can be shorter than the response's availability list; with
            // duplicate cart ids the first match wins.
            val items = posResponse.availability
                .mapNotNull { availability ->
                    val itemId = idByUuid[availability.uuid] ?: return@mapNotNull null
                    val source = cartItems.firstOrNull { it.id == itemId } ?: return@mapNotNull null
                    // The product's own merchantId, not the requested merchant id, is passed to
                    // toCartItem.
                    val product = availability.product
                    AvailableCartItem(
                        kind = availability.kind,
                        item = source.toCartItem(product.merchantId),
                        product = product
                    )
                }
            // bnpl is taken from the nearest POS's paymentContext and is null when the response
            // has no nearest POS.
            return PosRecommendations(
                items = items,
                merchant = posResponse.merchant,
                nearest = posResponse.nearestPos,
                maxDelivery = posResponse.maximumAvailabilityPos,
                banner = posResponse.subscriptionBanner,
                timeSlotAvailabilityTimeSpan = posResponse.timeSlotAvailabilityTimeSpan,
                bnpl = posResponse.nearestPos?.paymentContext,
                payLaterEligibility = posResponse.payLaterBannerTypes,
                referralConditions = posResponse.referralConditions,
                hideSeldeTo = posResponse.hideSeldeTo
            )
        }
    }

    /**
     * Asks the server for the costs of delivering the merchant's cart to a friend
     */
    private class FriendCartOrderBuilder(
        private val merchantId: String,
        private val checkout: CheckoutOrderCreator,
        private val paymentOptions: PaymentOptions,
        private val note: String?
    ) : Function<LegacyShoppingCart, SingleSource<DeliveryToFriendCheckout>> {

        override fun apply(
            shoppingCart: LegacyShoppingCart,
        ): SingleSource<DeliveryToFriendCheckout> {
            val cartItems = shoppingCart.itemsForMerchant(merchantId)
            // Items are built without UUIDs, since the costs response is not matched back to cart
            // items one by one.
            val orderItemRequests = cartItems.map { it.legacyToOrderItemRequest() }
            // The area is fetched, UserOrderParamsBuilder asks for the costs with its id, and
            // DeliveryToFriendMapper joins the resulting PreOrder with the cart and items read
            // here.
            return checkout.welleLorInteractor.getCurrent().P()
                .flatMap(UserOrderParamsBuilder(checkout, merchantId, paymentOptions, note, orderItemRequests))
                .map(DeliveryToFriendMapper(shoppingCart, cartItems, merchantId))
        }

        private class UserOrderParamsBuilder(
            private val checkout: CheckoutOrderCreator,
            private val merchantId: String,
            private val paymentOptions: PaymentOptions,
            private val note: String?,
            private val items: List<OrderItemRequest>
        ) : Function<NullableWrapper<WelleLor>, SingleSource<PreOrder>> {

            override fun apply(optionalWelleLor: NullableWrapper<WelleLor>): SingleSource<PreOrder> {
                // The receiver place is typed USER_ID without naming a user, since only costs are
                // asked for.
                val merchant = PlaceRequest(typePointToPoint = OrderPlaceType.MERCHANT_ID, merchant = MerchantRequest(merchantId))
                val receiver = PlaceRequest(typePointToPoint = OrderPlaceType.USER_ID)
                val current = optionalWelleLor.value
                val areaId = current?.id ?: ""
                val target = OrderKind.M2P_REGULAR
                val payments = PaymentRequestMapper.toPaymentRequest(paymentOptions)

                // getOrderCosts yields a PreOrder, which the outer chain maps to
                // DeliveryToFriendCheckout.
                return checkout.ixbeVexApi.getOrderCosts(
                    OrderParamsRequest(
                        items = items,
                        destinationTime = null,
                        orderContext = merchant,
                        place = receiver,
                        areaId = areaId,
                        kind = target,
                        note = note,
                        payment = payments
                    )
                )
                    .subscribeOn(checkout.schedulerProvider.cache)
                    .observeOn(checkout.schedulerProvider.remote)
            }
        }

        private class DeliveryToFriendMapper(
            private val shoppingCart: LegacyShoppingCart,
            private val cartItems: List<LegacyCartItem>,
            private val merchantId: String
        ) : Function<PreOrder, DeliveryToFriendCheckout> {

            override fun apply(preOrder: PreOrder): DeliveryToFriendCheckout {
                // first throws NoSuchElementException when the merchant or a product is missing
                // from the cart; inside map this ends the Single with an error instead of emitting
                // a checkout.
                val merchant = shoppingCart.merchants.first { it.id == merchantId }
                val items = cartItems
                    .map { cartItem ->
                        DeliveryToFriendCheckout.ProductItem(
                            cartItem.toCartItem(merchantId),
                            shoppingCart.products.first { it.id == cartItem.productId }
                        )
                    }
                // The PreOrder fields are copied one to one; merchant and items come from the
                // cart, not from the server response.
                return DeliveryToFriendCheckout(
                    merchant = merchant,
                    items = items,
                    charges = preOrder.charges,
                    costs = preOrder.costs,
                    cashAvailability = preOrder.cashAvailability,
                    minBasketCost = preOrder.minBasketCost,
                    promoCodeInfo = preOrder.promoCodeInfo,
                    paymentParts = preOrder.paymentParts,
                    costToReachMinBasket = preOrder.costToReachMinBasket,
                    is3dsRequired = preOrder.is3dsRequired,
                    isPayNowEnabled = preOrder.isPayNowEnabled,
                    paymentContext = preOrder.paymentContext,
                    payLaterBannerTypes = preOrder.payLaterBannerTypes
                )
            }
        }
    }

    /**
     * Pairs the shopping cart with the current operation area
     */
    private object CartWithAreaPairer : BiFunction<LegacyShoppingCart, NullableWrapper<WelleLor>, Pair<LegacyShoppingCart, NullableWrapper<WelleLor>>> {

        override fun apply(
            cart: LegacyShoppingCart,
            area: NullableWrapper<WelleLor>
        ): Pair<LegacyShoppingCart, NullableWrapper<WelleLor>> {
            // Pair is destructured as cart and areaWrapper in placeFriendOrder's flatMap.
            return Pair(cart, area)
        }
    }
}
