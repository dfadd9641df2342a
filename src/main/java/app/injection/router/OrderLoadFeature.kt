/*
 * Declares the contract of an order-loading screen: the dependencies its parent must expose, the
 * destinations it can route to, the arguments it opens with, and the component that ties a
 * fragment to its view model. createFragment builds the fragment from Args. The fragment then
 * resolves a ParentComponent from its host and passes it, with the same Args, to
 * OrderLoadComponent.Factory.
 */
package app.injection.router

import androidx.fragment.app.Fragment
import com.ixbevex.toyou.android.AppStateProvider
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import androidx.lifecycle.ViewModel
import app.service3.TeldaNorInteractor
import app.ui.Destination
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreentity.entity.order.Order
import kotlinx.parcelize.Parcelize

internal object OrderLoadFeature {
    interface ParentComponent {
        val routerDependencies: FeatureCoordinator<FeatureAction>
        val appStateProvider: AppStateProvider
        val emailSender: TeldaNorInteractor
        val favouritesFlow: ErrorHandler
    }

    /**
     * Every destination except DefaultDestination and OpenOrderHistory carries an orderId. Taxi
     * also carries the loaded Order and whether the current screen should close.
     */
    sealed interface OrderLoadDestination : Destination {
        sealed interface OrderIdDestination : OrderLoadDestination {

            val orderId: String

            data class Delivery(
                override val orderId: String,
            ) : OrderIdDestination

            data class Taxi(
                override val orderId: String,
                val order: Order,
                val isNeedToCloseCurrentScreen: Boolean,
            ) : OrderIdDestination

            data class Courier(
                override val orderId: String,
            ) : OrderIdDestination

            data class Digital(
                override val orderId: String,
            ) : OrderIdDestination
        }

        /**
         * A plain class rather than a data class, so equality is by identity and two instances are
         * never equal.
         */
        class DefaultDestination : OrderLoadDestination

        data class OpenOrderHistory(
            val order: Order,
        ) : OrderLoadDestination
    }

    /**
     * Parcelable so it can travel in the fragment's argument Bundle and be restored with it.
     */
    @Parcelize
    class Args(
        val orderId: String,
        val needToCloseCurrentScreen: Boolean,
    ) : PaymentParcelable

    abstract class OrderLoadComponent : ViewModel() {
        abstract fun bindFragment(fragment: OrderLoadFragment)
        abstract val viewState: OrderRouteViewModel

        interface Factory {
            fun create(
                loadArgs: Args,
                parent: ParentComponent,
            ): OrderLoadComponent
        }
    }

    fun createFragment(loadArgs: Args): Fragment {
        return OrderLoadFragment.newInstance(loadArgs)
    }
}
