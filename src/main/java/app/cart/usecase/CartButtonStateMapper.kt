/*
 * Turns a cart button request into a button state. The loyalty provider builds a view state, and a
 * null result becomes Empty while any other result is wrapped in Cart2.
 */
package app.cart.usecase

import app.callbacks4.ServiceProvider
import app.core.holders.CartButtonState
import app.dispatch.BaseDispatchedUseCase
import app.loyalty.CartButtonRequest
import app.loyalty.LoyaltyRewardStateProvider

internal class CartButtonStateMapper(
    private val cartViewStateMapper: LoyaltyRewardStateProvider,
    dispatcherProvider: ServiceProvider
) : BaseDispatchedUseCase<CartButtonRequest, CartButtonState>(dispatcherProvider) {
    /**
     * Only delegates, so calling mapCartState directly gives the same result.
     */
    override suspend fun process(input: CartButtonRequest): CartButtonState {
        return mapCartState(input)
    }

    suspend fun mapCartState(input: CartButtonRequest): CartButtonState {
        val viewState = cartViewStateMapper.buildViewState(input)
        return if (viewState == null) {
            CartButtonState.Empty()
        } else {
            CartButtonState.Cart2(viewState)
        }
    }
}
