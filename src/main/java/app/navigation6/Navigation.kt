/*
 * Groups the transactions screen's wiring in one object: a fragment factory, an analytics factory,
 * an abstract screen base that needs a view model and a router, and the closed set of screen
 * actions.
 */
package app.navigation6

import androidx.fragment.app.Fragment
import app.api2.RangeFetcher
import app.autosave.SupportTopic
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.transactions.filter.TransactionTypesFilterListener
import app.transactions.info.AppModule
import app.transactions.viewmodel.TransactionsAnalytics
import app.transactions.viewmodel.TransactionsAnalyticsImpl
import app.transactions.viewmodel.TransactionsViewModel

object Navigation {

  fun createFragment(): Fragment = TransactionsFragment.newInstance()

  class PresenterFactory {
    // Each call returns a new instance.
    fun createPresenter(): TransactionsAnalytics {
      return TransactionsAnalyticsImpl()
    }
  }

  abstract class BaseScreen : BaseComponentActivity(), AppModule,
    TransactionTypesFilterListener {
    abstract val presenter: TransactionsViewModel

    abstract fun setRouter(router: TransactionsFragment)

    interface Factory {
      fun create(routerProvider: RouterProvider): BaseScreen
    }
  }

  interface RouterProvider : CartItemMapper {
    fun getRouter(): RangeFetcher
  }

  /**
   * Being sealed, Action can be matched exhaustively in a when, so adding a subclass forces those
   * branches to handle it.
   */
  sealed class Action : ProductListView {
    class OrderDetailsAction(val orderId: String) : Action()
    class TriggerAction(val trigger: SupportTopic.TransactionsTopic) : Action()
    /**
     * This is a class, not an object, so instances are not equal to each other; match it with is.
     */
    class EmptyAction : Action()
    class OrderRemoveAction(val orderId: String) : Action()
  }
}
