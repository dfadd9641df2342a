/*
 * Maps a merchant's subscription list into the subscription block view state inside
 * runOnDispatcher. The flag is true when any entry has isActiveLimitReached. The item list keeps
 * one entry per input element, in input order, with id, name and start date in epoch milliseconds.
 * An empty list gives false and no items.
 */
package merchant.description

import app.callbacks4.ServiceProvider
import app.dispatch.BaseDispatchedUseCase
import app.ui.style.SubscriptionBlockViewState
import app.ui.style.SubscriptionDetails
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails

class SubscriptionListMapper(dispatcherProvider: ServiceProvider) :
    BaseDispatchedUseCase<List<MerchantSubscriptionDetails>, SubscriptionBlockViewState>(dispatcherProvider) {

    override suspend fun process(params: List<MerchantSubscriptionDetails>): SubscriptionBlockViewState {
        return runOnDispatcher {
            val hasSubscription = params.any { it.isActiveLimitReached }
            val subscriptionDetails = params.toSubscriptionItems()
            SubscriptionBlockViewState(hasSubscription, subscriptionDetails)
        }
    }

    private fun List<MerchantSubscriptionDetails>.toSubscriptionItems(): List<SubscriptionDetails> {
        return map {
            SubscriptionDetails(
                subId = it.id,
                startDate = it.startDate().toEpochMilliseconds(),
                name = it.name,
            )
        }
    }
}
