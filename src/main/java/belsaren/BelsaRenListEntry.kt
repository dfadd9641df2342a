/*
 * Collects what the pay-now orders list needs: the dependencies its component requires, a factory
 * for the fragment, the list states, and the abstract component that creates the presenter and
 * attaches the fragment.
 */
package belsaren

import androidx.fragment.app.Fragment
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.offline.OfflineSyncSession
import app.order5.PayNowOrderInfo
import com.ixbevex.core.model.interactor.order.OrderInteractor
import app.preferences3.PayNowInteractor
import io.reactivex.Observable
import app.sheet.SheetModule
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.PaymentIconProvider
import com.ixbevex.paynow.presentation.paynoworderslist.BelsaRenListPresenter

object BelsaRenListEntry {
    /**
     * Whatever the fragment's parent fragment or activity provides must implement this, or the
     * fragment throws while creating its component.
     */
    interface BelsaRenListDependencies : OrdersListDependencies {

        val paymentMethodConverter: PaymentIconProvider

        val orderInteractor: OrderInteractor

        val observable: Observable<*>

        val payNowInteractor: PayNowInteractor

        val uiLocalizator: ErrorHandler

        val offlineSyncSession: OfflineSyncSession
    }

    fun createFragment(): Fragment = BelsaRenListFragment.newInstance()

    /**
     * OrderSelected carries the chosen order, while OrdersListIdle carries nothing.
     */
    sealed class OrdersListState : ProductListView {
        class OrdersListIdle : OrdersListState()
        class OrderSelected(val payNowOrderInfo: PayNowOrderInfo) : OrdersListState()
    }

    abstract class BelsaRenListViewBase : BaseComponentActivity(), SheetModule.SheetDependencies {

        abstract fun createPresenter(): BelsaRenListPresenter
        abstract fun attachView(fragment: BelsaRenListFragment)

        /**
         * Turns the dependencies into the component that the fragment keeps as its view model.
         */
        interface ComponentFactory {
            fun create(dependencies: BelsaRenListDependencies): BelsaRenListViewBase
        }
    }
}
