/*
 * Declares delivery ordering calls, each returning a Single: a pre-order for a merchant cart, POS
 * recommendations, creating or confirming a deliver-to-me order, and a deliver-to-friend order.
 * The deliver-to-me calls need a PosRecommendations value, and getPosRecommendations is the only
 * method here that produces one.
 */
package com.ixbevex.core.model.interactor.delivery

import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.delivery.PosRecommendations
import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreentity.entity.order.OrderConfirmation
import com.ixbevex.coreentity.entity.payment.PaymentOptions

import io.reactivex.Single

interface DeliveryInteractor {

    fun getPreOrder(
        merchantId: String,
        shoppingCart: ShoppingCart,
        paymentOptions: PaymentOptions,
        promoCode: String?
    ): Single<PreOrder>

    /**
     * deliveryTime and promoCode are nullable, so a request may leave both unset, while dropOff
     * and paymentOptions are required.
     */
    fun getPosRecommendations(
        merchantId: String,
        shoppingCart: ShoppingCart,
        deliveryTime: DeliveryTime?,
        dropOff: AddressPlace,
        paymentOptions: PaymentOptions,
        promoCode: String?
    ): Single<PosRecommendations>

    /**
     * Differs from confirmDeliverToMeOrder only by the extra nullable note and by returning
     * CreateOrderResult instead of OrderConfirmation.
     */
    fun createDeliverToMeOrder(
        posRecommendations: PosRecommendations,
        note: String?,
        deliveryTime: DeliveryTime?,
        useNearestPos: Boolean,
        paymentOptions: PaymentOptions,
        dropOff: AddressPlace
    ): Single<CreateOrderResult>

    fun confirmDeliverToMeOrder(
        posRecommendations: PosRecommendations,
        deliveryTime: DeliveryTime?,
        useNearestPos: Boolean,
        paymentOptions: PaymentOptions,
        dropOff: AddressPlace
    ): Single<OrderConfirmation>

    /**
     * Unlike the deliver-to-me calls, takes a merchant id and raw cart items instead of
     * PosRecommendations, and has no drop-off or delivery time. isSurprise is passed as a plain
     * flag.
     */
    fun createDeliverToFriendOrder(
        merchantId: String,
        friendUserId: String,
        cartItems: List<CartItem>,
        promoCode: String?,
        note: String?,
        paymentOptions: PaymentOptions,
        isSurprise: Boolean
    ): Single<CreateOrderResult>
}
