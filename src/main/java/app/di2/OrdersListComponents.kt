/*
 * Holds the DI pieces for the orders list: a factory for its dialog fragment, the abstract view
 * model the fragment attaches itself to, which also acts as list coordinator and top-up fragment
 * route, that view model's creator taking a parent component, and a provider that makes a
 * ValueStream and exposes its stream.
 */
package app.di2

import io.reactivex.Observable
import androidx.fragment.app.DialogFragment
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paynow.ui.paynoworderslist.BelsaRenListFeature
import app.chat.state.ValueStream
import app.core.viewmodel.BaseComponentActivity

object OrdersListComponents {

    fun createFragment(): DialogFragment = OrdersListFragment.createPayFragment()

    abstract class OrdersListViewModel : BaseComponentActivity(), BelsaRenListFeature.Coordinator,
        PaymentMethodsTopUpFeature.FragmentRoute {
        // Called by the fragment in its onCreate, before super.onCreate.
        abstract fun attachFragment(fragment: OrdersListFragment)

        interface ViewModelCreator {
            fun create(parent: ParentComponent): OrdersListViewModel
        }
    }

    interface ParentComponent : AppComponent

    class PaymentObservableProvider {

        fun createObservable(): ValueStream = ValueStream()

        fun unwrapObservable(observable: ValueStream): Observable = observable.stream
    }

}
