package app.subscriptions

import com.ixbevex.coreentity.entity.wallet.Subscription

/**
 * The wallet subscriptions on the backend: their list, renewal of the prepaid period and the
 * automatic prolongation switch.
 */
interface SubscriptionsInteractor {

    suspend fun refresh()

    suspend fun fetchStatus(): List<Subscription>

    suspend fun enableProlongation()

    suspend fun disableProlongation()
}
