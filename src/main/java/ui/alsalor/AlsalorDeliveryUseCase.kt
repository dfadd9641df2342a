/*
 * Builds delivery-fee card view states from a list of fee tiers and the current cart price inside
 * runOnDispatcher. Each card gets a fee text, a price-range title, its own badge style and the
 * styles of the tiers just before and after it. The cards are wrapped in AlsalorItems.
 */
package ui.alsalor

import app.callbacks4.ServiceProvider
import app.deliveryfee.DeliveryFeeCardStyle
import app.deliveryfee.DeliveryFeeCardViewState
import app.dispatch.BaseDispatchedUseCase
import app.merchant.alsalor.AlsalorItems
import app.ui.StringResolver
import app.ui.DateFormatter as UiLocalizator
import app.resources.R
import app.util3.isZeroOrNull
import com.ixbevex.coreentity.entity.catalog.AlsalorDelivery
import java.math.BigDecimal

class AlsalorDeliveryUseCase(
    private val resourceManager: StringResolver,
    private val uiLocalizator: UiLocalizator,
    dispatcherProvider: ServiceProvider
) : BaseDispatchedUseCase<AlsalorDeliveryUseCase.AlsalorDomainData, AlsalorItems>(dispatcherProvider) {

    data class AlsalorDomainData(
        val intervals: List<AlsalorDelivery>,
        val currentCartPrice: BigDecimal
    )

    override suspend fun loadAlsalorItems(data: AlsalorDomainData): AlsalorItems =
        runOnDispatcher {
            /**
             * Neighbour styles are recomputed for each card, and getOrNull leaves the previous
             * style of the first card and the next style of the last card null. With three tiers,
             * card 1's next style uses isLast true because 1 + 1 equals lastIndex 2.
             */
            val viewStates = data.intervals.mapIndexed { index, interval ->
                DeliveryFeeCardViewState(
                    basketCostString = interval.formatDeliveryTime(),
                    title = interval.formatPriceLabel(),
                    currentCardStyle = interval.computeBadge(
                        data.currentCartPrice, index == data.intervals.lastIndex
                    ),
                    previousCardStyle = data.intervals.getOrNull(index - 1)
                        ?.computeBadge(data.currentCartPrice, false),
                    nextCardStyle = data.intervals.getOrNull(index + 1)?.computeBadge(
                        data.currentCartPrice,
                        index + 1 == data.intervals.lastIndex
                    )
                )
            }.toList()

            AlsalorItems(items = viewStates)
        }

    // Card style depends on whether the cart price has reached this interval's lower bound.
    private fun AlsalorDelivery.computeBadge(
        currentCartPrice: BigDecimal,
        isLastInterval: Boolean
    ): DeliveryFeeCardStyle {
        val isLast = isLastInterval && currentCartPrice >= basketCostFrom
        val isIntermediate = currentCartPrice >= basketCostFrom
        // isLast is tested first, so a reached final tier gets ReachedLastInterval. With tiers
        // starting at 0, 300 and 1000 and a cart of 500, the cards are intermediate, intermediate
        // and not reached. A cart of 1200 makes the third card ReachedLastInterval.
        return when {
            isLast -> DeliveryFeeCardStyle.ReachedLastInterval()
            isIntermediate -> DeliveryFeeCardStyle.ReachedIntermediateInterval()
            else -> DeliveryFeeCardStyle.NotReachedInterval()
        }
    }

    private fun AlsalorDelivery.formatPriceLabel(): String {
        val min = uiLocalizator.formatAmount(basketCostFrom)
        val amountTo = basketCostTo

        // A null upper bound selects the "more than" string, which takes only the minimum.
        return if (amountTo != null) {
            val max = uiLocalizator.formatAmount(amountTo)
            resourceManager.getString(R.string.label_delivery_fee_between, min, max)
        } else {
            resourceManager.getString(R.string.label_delivery_fee_more_than, min)
        }
    }

    /**
     * When isZeroOrNull holds for the fee, the free-delivery string is used. Otherwise the
     * formatted fee fills the order-fee string.
     */
    private fun AlsalorDelivery.formatDeliveryTime(): String =
        if (deliveryFee.isZeroOrNull) {
            resourceManager.getString(R.string.label_free_delivery_fee)
        } else {
            resourceManager.getString(
                R.string.label_delivery_fee_for_your_order,
                uiLocalizator.formatAmount(deliveryFee)
            )
        }
}
