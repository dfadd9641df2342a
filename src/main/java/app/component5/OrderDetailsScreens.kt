/*
 * Groups the order details screen's dependency contract, fragment base class, arguments and
 * actions in one object. A caller picks one of two argument shapes, full order data or just an id,
 * and createFragment passes it to the details fragment. Back is the only action defined here.
 */
package app.component5

import androidx.fragment.app.Fragment
import app.core.args.PaymentParcelable
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.selsatec.details.OrderFragmentFactory
import app.injectors.TeldaNorDetailsFragment
import com.ixbevex.coreentity.entity.order.TeldaNorDetails
import kotlinx.parcelize.Parcelize

object OrderDetailsScreens {

    interface OrderDetailsDependencies : AppComponent

    abstract class OrderDetailsFragment :
        BaseComponentActivity(), OrderFragmentFactory.FeatureDependencies {
        abstract fun render(fragment: TeldaNorDetailsFragment)
        interface OrderDetailsFragmentFactory {
            fun create(dependencies: OrderDetailsDependencies): OrderDetailsFragment
        }
    }

    /**
     * Always delegates to TeldaNorDetailsFragment, which receives the args unchanged.
     */
    fun createFragment(args: OrderDetailsArgs): Fragment {
        return TeldaNorDetailsFragment.createFragment(args)
    }

    sealed class OrderDetailsArgs : PaymentParcelable {

        /**
         * Carries the whole order plus a flag for whether the screen was opened from a deep link.
         */
        @Parcelize
        class OrderDataArgs(
            val orderDetails: TeldaNorDetails,
            val isDeepLink: Boolean
        ) : OrderDetailsArgs()

        /**
         * Carries only the order id, with no order data attached.
         */
        @Parcelize
        class OrderIdArgs(val teldaNorId: String) : OrderDetailsArgs()
    }

    sealed class OrderDetailsAction : ProductListView {
        class Back : OrderDetailsAction()
    }
}
