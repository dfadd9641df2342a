/*
 * Assembles one subscription page's UI state by sending the same description to four mappers: the
 * plan card, the merchants block, the footer and the price options. It also copies the id and the
 * terms of use directly from the subscription. The mappers do not depend on each other, so their
 * order here does not matter.
 */
package mapper

import subscription.ui.SubscriptionDescription
import subscription.ui.SubscriptionUiState

class SubscriptionUiStateMapper(
    private val planCardStateMapper: PlanCardStateMapper,
    private val merchantsBlockStateMapper: MerchantsBlockStateMapper,
    private val footerStateMapper: FooterStateMapper,
    private val priceOptionMapper: PriceOptionMapper
) {

    /**
     * The subscription id serves as the item's own id and is also passed to the footer, so a
     * footer button refers to the same subscription as its page.
     */
    fun toSubscriptionUiState(description: SubscriptionDescription): SubscriptionUiState {
        return SubscriptionUiState(
            id = description.subscription.id,
            planCardState = planCardStateMapper.toPlanCardStateModel(description.subscription),
            merchantsBlockState = merchantsBlockStateMapper.toMerchantsBlockState(description.subscription.details),
            footerState = footerStateMapper.toFooterState(
                description.bottomBarState,
                description.subscription.id
            ),
            priceOptions = priceOptionMapper.toPriceOption(description),
            termsOfUse = description.subscription.details.termsOfUse
        )
    }
}
