/*
 * Builds the cart button's view state from a cart request on the dispatcher supplied to
 * BaseDispatchedUseCase. process is the untyped entry point and casts its input to
 * CartButtonRequest, so any other input, null included, makes the cast throw. An Input request
 * yields a full state with the formatted reward amount, a plural item-count line and an optional
 * mapped reward. A Short request yields only the count text.
 */
package app.loyalty

import app.callbacks4.ServiceProvider
import app.core.holders.CartButtonState
import app.dispatch.BaseDispatchedUseCase
import app.loyalty.mapping.LoyaltyRewardItemUseCase
import app.resources.ResourceIds
import app.resources.StyleIds
import app.ui.DateFormatter
import app.ui.StringResolver

class LoyaltyRewardStateProvider(
    private val resourceManager: StringResolver,
    private val uiLocalizator: DateFormatter,
    private val loyaltyRewardViewStateMapper: LoyaltyRewardItemUseCase,
    dispatcherProvider: ServiceProvider
) : BaseDispatchedUseCase(dispatcherProvider) {

    override suspend fun process(input: Any?): Any? = buildViewState(input as CartButtonRequest)

    suspend fun buildViewState(request: CartButtonRequest): CartButtonState? = runOnDispatcher {

        val count = request.cart.count

        // An empty cart gives no button state at all, before either request type is checked.
        if (count == 0) return@runOnDispatcher null

        val cartState = when(request) {

            is CartButtonRequest.Input -> {
                val topText =
                    uiLocalizator.formatAmount(request.reward.amount)
                val bottomText =
                    resourceManager.getQuantityString2(StyleIds.itemCount, count)

                CartButtonState.Full(
                    topText,
                    bottomText,
                    reward = request.reward.info?.let { info ->
                        loyaltyRewardViewStateMapper.mapRewardItem(
                            info
                        )
                    }
                )
            }

            is CartButtonRequest.Short -> {
                // Counts above 99 are shown through the capped-count string
                val text = count.let { stamps ->
                    if(stamps > 99) resourceManager.getString2(ResourceIds.countOverflow,
                        uiLocalizator.formatInt(99))
                    else uiLocalizator.formatInt(stamps)
                }

                // For example, a count of 120 gives the overflow string built with a formatted 99,
                // while 42 gives just the formatted 42.
                CartButtonState.Short(text)
            }
        }

        return@runOnDispatcher cartState
    }
}
