/*
 * Renders each combined cart result. On the first load it sends a cart-viewed analytics event.
 * When the delivery location changes it may trigger a cart refresh. It then stores the cart,
 * favorites and location on the presenter and shows the built item list. The presenter's cart and
 * deliveryLocation fields hold the previous state, so the checks must run before they are
 * assigned.
 */
package com.ixbevex.delivery.presentation.cart

import analytics5.AnalyticsManager
import app.analytics.events.CartEvents
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

class CartStateConsumer(
    private val presenter: ShoppingCartPresenter
) : FlowCollector<ShoppingCartPresenter.CartResult> {

    suspend fun render(result: ShoppingCartPresenter.CartResult) {
        val (cart, favorites, deliveryLocation, recommendations) = result
        // Sums the point rewards over all merchants, counting a missing reward as 0. A total of 0
        // becomes null, so no reward is reported.
        val loyaltyPoints = cart.items.sumOf {
            it.merchantCartInfo.loyaltyRewardInfo?.pointReward ?: 0
        }.takeIf { it != 0 }
        val referralAvailable = cart.items.count {
            it.merchantCartInfo.referralConditions?.basketRestriction != null
        } > 0
        // A null cart means this is the first result, because the cart is only assigned further
        // down.
        if (presenter.cart == null) {
            CartEvents.cartViewed(
                AnalyticsManager,
                cart = cart,
                customerTypeValue = presenter.loyaltyInfoCache.customerType,
                reachedPointReward = loyaltyPoints,
                isReferralAvailable = referralAvailable
            )
        }
        val cartItemsWithDeliverable = cart.items.filter { it.merchant.isDeliverable }
        // True if any deliverable merchant has no minimum, or if its item prices add up to its
        // minimum. For example, 4.50 + 6.00 = 10.50, which passes a minimum of 10.
        val minimumOrderReached = cartItemsWithDeliverable.any { item ->
            val minOrder = item.merchant.minimumOrder
            minOrder == null || item
                .cartItems
                .fold(BigDecimal.valueOf(0L)) { sum, cartItem -> sum + cartItem.price } >= minOrder
        }
        // The refresh happens only on a change from an earlier known location. It does not happen
        // on the first load, when deliveryLocation is still null.
        if (presenter.deliveryLocation != null && presenter.deliveryLocation != deliveryLocation &&
            minimumOrderReached) {
            presenter.cartSubject.accept(Unit)
        }
        // These are assigned after the checks above, because those checks compare against the
        // previous values.
        presenter.deliveryLocation = deliveryLocation
        presenter.cart = cart
        presenter.favorites = favorites
        presenter.viewState.showLoading(false)
        val items = presenter.shoppingCartItemsStateHolder.build(cart, recommendations)
        presenter.viewState.showProducts(items, favorites)
        presenter.payNowManager.onCartLoaded()
    }

    override suspend fun emit(value: ShoppingCartPresenter.CartResult) = render(value)
}
