/*
 * Turns a merchant's cart into order requests for the backend and turns the answers back into
 * delivery entities. Every public call first reads the user's current area from WelleLorInteractor
 * and puts its id into the request before it calls IxbeVexApi. Each network call runs on the io
 * scheduler, and its result is delivered on the result scheduler. For delivery to the user,
 * getPosRecommendations comes first. Its PosRecommendations then feed createDeliverToMeOrder and
 * confirmDeliverToMeOrder, which pick the pickup point and the items from it. Pre-orders and
 * friend orders skip that step and go from a merchant-id pickup to a user-id drop-off.
 */
package com.ixbevex.coreimpl.model.interactor.delivery

import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.delivery.PosItem
import com.ixbevex.coreentity.entity.delivery.PosRecommendations
import com.ixbevex.coreentity.entity.delivery.PreOrder
import app.availability.TimeSlot
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreentity.entity.order.OrderConfirmation
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.PlaceKind
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateOrderRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.MerchantRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderMyselfRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderParamsRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderPosRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.OrderUserRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PlaceRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.toAddressRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.toOrderItemRequest
import com.ixbevex.coreimpl.model.utils.chooseRequestType

import app.checkout.model2.InstallmentOption
import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

/**
 * One instance is kept per application scope, and it holds no mutable state of its own, so
 * concurrent calls share only the injected collaborators.
 */
@ApplicationScope
internal class DeliveryInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val schedulerProvider: SchedulerProvider,
    private val welleLorInteractor: WelleLorInteractor
) : DeliveryInteractor {

    /**
     * Single.defer makes the cart read, the order item uuids and the delivery time be built anew
     * at each subscription. A resubscription after an error therefore sends fresh uuids and, for
     * DeliveryTime.Now, a fresh timestamp.
     */
    override fun getPosRecommendations(
        merchantId: String,
        shoppingCart: ShoppingCart,
        deliveryTime: DeliveryTime?,
        dropOff: AddressPlace,
        paymentOptions: PaymentOptions,
        promoCode: String?
    ): Single<PosRecommendations> = Single.defer {

        // Only this merchant's items are sent, and the same list is searched again later to turn
        // server answers back into cart items.
        val cartItems = shoppingCart.getCartItemsForMerchant(merchantId)

        // Keyed by the generated order item uuid, valued by the cart item id
        val cartItemsIdToUuidMapping = mutableMapOf<String, String>()

        val orderItems = cartItems.map { item ->
            val uuid = UUID.randomUUID().toString()
            // A random uuid is generated per item so that the server's per-item availability can
            // be matched back through this map, which the response mapping below captures.
            cartItemsIdToUuidMapping[uuid] = item.id
            item.toOrderItemRequest(uuid)
        }

        // Only the seconds part is used here, so an Interval delivery time yields null seconds and
        // its slot is not sent in this request.
        val deliveryTimeParams = deliveryTime.generateDeliveryTimeParams()

        // firstOrError takes only the first area value, ignores later changes and fails the chain
        // if the stream completes without emitting.
        welleLorInteractor.getUserWelleLor()
            .firstOrError()
            .flatMap { area ->

                val orderParams = OrderParamsRequest(
                    deliveryTimeSeconds = deliveryTimeParams.first,
                    dropOff = PlaceRequest(address = dropOff.toAddressRequest()),
                    pickUp = PlaceRequest(merchant = MerchantRequest(merchantId)),
                    orderKind = OrderKind.M2ME_REGULAR,
                    welleLor = area.value?.id ?: "",
                    payment = paymentOptions.chooseRequestType(),
                    orderItems = orderItems,
                    promoCode = promoCode
                )

                // orderItems and the uuid map are built before the area arrives, so they stay
                // fixed for this subscription.
                getPosRecommendations(orderParams, cartItems, cartItemsIdToUuidMapping)
            }
    }

    /**
     * Each availability entry is traced from uuid to cart item id to cart item. Entries whose uuid
     * is unknown, or whose cart item is not in the list, are dropped by mapNotNull. For example,
     * three cart items with answers for only two uuids give two PosItems.
     */
    private fun getPosRecommendations(
        body: OrderParamsRequest,
        cartItems: List<CartItem>,
        cartItemsIdToUuidMapping: MutableMap<String, String>
    ): Single<PosRecommendations> =

        ixbeVexApi.getPosRecommendations(body)
            .map { posResponse ->

                val posItems = posResponse
                    .availability
                    .mapNotNull { availabilityResponse ->

                        cartItemsIdToUuidMapping[availabilityResponse.uuid]?.let { cartItemId ->
                            cartItems.find { it.id == cartItemId }?.let { cartItem ->
                                PosItem(
                                    availability = availabilityResponse.kind,
                                    cartItem = cartItem,
                                    product = availabilityResponse.product
                                )
                            }
                        }

                    }

                // The Tabby banner flag is true only when TABBY appears among the response's
                // pay-later banner types, and the other fields pass through unchanged.
                PosRecommendations(
                    items = posItems,
                    merchant = posResponse.merchant,
                    nearestPos = posResponse.nearestPos,
                    maximumAvailabilityPos = posResponse.maximumAvailabilityPos,
                    subscriptionBanner = posResponse.subscriptionBanner,
                    timeSlotAvailabilityTimeSpanSeconds = posResponse.timeSlotAvailabilityTimeSpan,
                    isTabbyBannerEnabled = InstallmentOption.TABBY in posResponse.payLaterBannerTypes
                )

            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * This is also deferred, so the merchant's cart is read at subscription time. The request has
     * no delivery time, a merchant-id pickup and a user-id drop-off with no user set.
     */
    override fun getPreOrder(
        merchantId: String,
        shoppingCart: ShoppingCart,
        paymentOptions: PaymentOptions,
        promoCode: String?
    ): Single<PreOrder> = Single.defer {

        val cartItems = shoppingCart.getCartItemsForMerchant(merchantId)

        // Items are converted without a uuid map, since the pre-order answer is returned as it is
        // and never matched back to cart items.
        val orderItems = cartItems.map(CartItem::toOrderItemRequest)

        welleLorInteractor.getUserWelleLor()
            .firstOrError()
            .flatMap { area ->
                ixbeVexApi.getPreOrder(
                    OrderParamsRequest(
                        deliveryTimeSeconds = null,
                        pickUp = PlaceRequest(kind = PlaceKind.MERCHANT_ID, merchant = MerchantRequest(merchantId)),
                        dropOff = PlaceRequest(kind = PlaceKind.USER_ID),
                        orderKind = OrderKind.M2P_REGULAR,
                        welleLor = area.value?.id ?: "",
                        payment = paymentOptions.chooseRequestType(),
                        orderItems = orderItems,
                        promoCode = promoCode
                    )
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.result())
            }
    }

    override fun createDeliverToMeOrder(
        posRecommendations: PosRecommendations,
        note: String?,
        deliveryTime: DeliveryTime?,
        useNearestPos: Boolean,
        paymentOptions: PaymentOptions,
        dropOff: AddressPlace
    ): Single<CreateOrderResult> {

        // This may be null, and then both the promo code and the subscription id below come out
        // null.
        val posRecommendation = posRecommendations.getPosRecommendation(useNearestPos)

        // Unlike getPosRecommendations, this method is not deferred, so DeliveryTime.Now is
        // stamped when the method is called, not when the Single is subscribed.
        val (epochTime, timeSlot) = deliveryTime.generateDeliveryTimeParams()

        // Only the cart items that getAvailableCartItems reports for the chosen point of sale are
        // ordered, using the same useNearestPos flag that picks the pickup.
        return welleLorInteractor.getUserWelleLor()
            .firstOrError()
            .flatMap { area ->

                val orderItems = posRecommendations.getAvailableCartItems(useNearestPos)
                    .map { it.toOrderItemRequest() }

                // A promo code goes out only when promoCodeInfo is present and has no error. A
                // null promoCodeInfo passes takeIf but still yields no code. subscriptionId comes
                // from the delivery fee discount of the chosen recommendation, if there is one.
                ixbeVexApi.createOrder(
                    CreateOrderRequest(
                        catalogOrderItems = orderItems,
                        comment = note,
                        deliveryTimeSeconds = epochTime,
                        deliveryInterval = timeSlot,
                        dropOff = PlaceRequest(
                            address = dropOff.toAddressRequest(),
                            kind = PlaceKind.ME,
                            myself = OrderMyselfRequest()
                        ),
                        orderKind = OrderKind.M2ME_REGULAR,
                        payment = paymentOptions.chooseRequestType(),
                        pickUp = posRecommendations.getPlaceRequest(useNearestPos),
                        promoCode = posRecommendation?.promoCodeInfo.takeIf { it?.error == null }?.code,
                        welleLor = area.value?.id ?: "",
                        subscriptionId = posRecommendation?.costs?.deliveryFee?.discount?.subscription?.subscriptionId
                    )
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.result())
            }
    }

    /**
     * Builds the same request as createDeliverToMeOrder, but without the note and the subscription
     * id, and sends it to confirmOrder instead of createOrder.
     */
    override fun confirmDeliverToMeOrder(
        posRecommendations: PosRecommendations,
        deliveryTime: DeliveryTime?,
        useNearestPos: Boolean,
        paymentOptions: PaymentOptions,
        dropOff: AddressPlace
    ): Single<OrderConfirmation> {
        val posRecommendation = posRecommendations.getPosRecommendation(useNearestPos)
        val (epochTime, timeSlot) = deliveryTime.generateDeliveryTimeParams()

        return welleLorInteractor.getUserWelleLor()
            .firstOrError()
            .flatMap { area ->

                val orderItems = posRecommendations.getAvailableCartItems(useNearestPos)
                    .map { it.toOrderItemRequest() }

                // The same promo code rule applies here, so a code is sent only when its info
                // carries no error.
                ixbeVexApi.confirmOrder(
                    CreateOrderRequest(
                        catalogOrderItems = orderItems,
                        deliveryTimeSeconds = epochTime,
                        deliveryInterval = timeSlot,
                        dropOff = PlaceRequest(
                            address = dropOff.toAddressRequest(),
                            kind = PlaceKind.ME,
                            myself = OrderMyselfRequest()
                        ),
                        orderKind = OrderKind.M2ME_REGULAR,
                        payment = paymentOptions.chooseRequestType(),
                        pickUp = posRecommendations.getPlaceRequest(useNearestPos),
                        promoCode = posRecommendation?.promoCodeInfo.takeIf { it?.error == null }?.code,
                        welleLor = area.value?.id ?: ""
                    )
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.result())
            }

    }

    /**
     * Needs no delivery time and no point of sale: the caller supplies the items, which go from
     * the merchant straight to the friend's user id. getUserWelleLor is invoked when this method
     * is called, since the chain is not wrapped in Single.defer.
     */
    override fun createDeliverToFriendOrder(
        merchantId: String,
        friendUserId: String,
        cartItems: List<CartItem>,
        promoCode: String?,
        note: String?,
        paymentOptions: PaymentOptions,
        isSurprise: Boolean
    ) = welleLorInteractor.getUserWelleLor()
        .firstOrError()
        .flatMap { area ->

            val orderItems = cartItems.map { it.toOrderItemRequest() }

            // isSurprise becomes the request's surprise flag. The promo code is sent as given,
            // without the error check used for deliver-to-me orders.
            ixbeVexApi.createOrder(
                CreateOrderRequest(
                    catalogOrderItems = orderItems,
                    deliveryTimeSeconds = null,
                    deliveryInterval = null,
                    dropOff = PlaceRequest(kind = PlaceKind.USER_ID, user = OrderUserRequest(friendUserId)),
                    orderKind = OrderKind.M2P_REGULAR,
                    payment = paymentOptions.chooseRequestType(),
                    pickUp = PlaceRequest(
                        kind = PlaceKind.MERCHANT_ID,
                        merchant = MerchantRequest(merchantId)
                    ),
                    comment = note,
                    promoCode = promoCode,
                    surprise = isSurprise,
                    welleLor = area.value?.id ?: ""
                )
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.result())
        }

    /**
     * Splits a delivery time into two request fields, epoch seconds and an optional time slot. Now
     * gives the current time, Scheduled gives its own time, Interval gives only a slot, and null
     * gives neither.
     */
    private fun DeliveryTime?.generateDeliveryTimeParams(): Pair<Long?, TimeSlot?> {
        val epochTime = when (this) {
            is DeliveryTime.Now -> {
                System.currentTimeMillis() / 1000
            }
            is DeliveryTime.Scheduled -> {
                // Integer division truncates, so a timeMillis of 90_500 becomes 90 seconds.
                timeMillis / 1000
            }
            else -> {
                null
            }
        }

        val timeSlot = when (this) {
            is DeliveryTime.Interval -> {
                // The request carries the slot in its own, field-for-field equal, type.
                TimeSlot(timeSlot.id, timeSlot.date, timeSlot.startTime, timeSlot.endTime, timeSlot.isAvailable)
            }
            else -> {
                null
            }
        }

        // Both parts can be null together, which leaves the request with neither delivery seconds
        // nor an interval.
        return epochTime to timeSlot
    }

    /**
     * The merchant is used only when the chosen point of sale is missing, and the choice never
     * swaps to the other point of sale. For example, useNearestPos = true with a null nearestPos
     * picks the merchant, even when maximumAvailabilityPos is set.
     */
    private fun PosRecommendations.getPlaceRequest(useNearestPos: Boolean) = if (nearestPos != null && useNearestPos) {
        // The !! repeats the property read that the null check in the condition above guards.
        PlaceRequest(
            address = nearestPos!!.pos.address.toAddressRequest(),
            kind = PlaceKind.POS_ID,
            pos = OrderPosRequest(nearestPos!!.pos.id)
        )
    } else if (maximumAvailabilityPos != null && !useNearestPos) {
        PlaceRequest(
            address = maximumAvailabilityPos!!.pos.address.toAddressRequest(),
            kind = PlaceKind.POS_ID,
            pos = OrderPosRequest(maximumAvailabilityPos!!.pos.id)
        )
    } else {
        // Unlike the point-of-sale branches, the merchant pickup carries only the merchant id and
        // no address.
        PlaceRequest(kind = PlaceKind.MERCHANT_ID, merchant = MerchantRequest(merchant.id))
    }

}
