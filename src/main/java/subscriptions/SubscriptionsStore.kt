/*
 * Wraps SubscriptionsInteractor and keeps the last loaded subscription list in memory for
 * findSubscriptionById. That list is empty until loadSubscriptions or refreshSubscriptions runs;
 * refresh reloads it after the interactor refreshes. Payment methods and invoices are passed
 * straight through and not kept.
 */
package subscriptions

import com.ixbevex.coreentity.entity.wallet.Subscription
import app.subscriptions.SubscriptionsInteractor

class SubscriptionsStore(private val subscriptionsInteractor: SubscriptionsInteractor) :
  SubscriptionsListInteractor {

  private var subscriptions = emptyList<Subscription>()

  override suspend fun loadSubscriptions(): List<Subscription> {
    subscriptions = subscriptionsInteractor.loadSubscriptions()
    return subscriptions
  }

  override suspend fun loadPaymentMethods() = subscriptionsInteractor.loadPaymentMethods()

  override suspend fun loadInvoices() = subscriptionsInteractor.loadInvoices()

  override suspend fun refreshSubscriptions(): List<Subscription> {
    subscriptionsInteractor.refreshSubscriptions()
    return loadSubscriptions()
  }

  /**
   * Searches only the cached list and returns null before the first load.
   */
  override fun findSubscriptionById(id: String): Subscription? = subscriptions.find { it.id == id }
}
