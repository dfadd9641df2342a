/*
 * Groups the product order screen's dependencies, fragment base class, arguments and actions. The
 * dependencies add a ringtone player on top of FeatureComponent. The arguments pair an order id
 * with a task id and go unchanged to the notification fragment. Actions are either Back or a
 * product selection that carries a product id and a merchant id.
 */
package app.component5

import androidx.fragment.app.Fragment
import app.core.args.PaymentParcelable
import app.core.args.RingtonePlayer
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.selsatec.details.OrderFragmentFactory
import app.injectors.TeldaNorNotificationFragment
import kotlinx.parcelize.Parcelize

object ProductOrderScreens {

    interface ProductOrderDependencies : FeatureComponent {
        fun ringtonePlayer(): RingtonePlayer
    }

    abstract class ProductOrderFragment :
        BaseComponentActivity(), OrderFragmentFactory.FeatureDependencies {
        abstract fun render(fragment: TeldaNorNotificationFragment)
        interface ProductOrderFragmentFactory {
            fun create(dependencies: ProductOrderDependencies): ProductOrderFragment
        }
    }

    /**
     * Always delegates to TeldaNorNotificationFragment, which receives the args unchanged.
     */
    fun createFragment(args: ProductOrderArgs): Fragment {
        return TeldaNorNotificationFragment.createFragment(args)
    }

    /**
     * Both ids are required non-null strings, and nothing here checks whether they are empty.
     */
    @Parcelize
    class ProductOrderArgs(val teldaNorId: String, val taskId: String) :
        PaymentParcelable

    sealed class ProductOrderAction : ProductListView {
        /**
         * The ids are private vals, so code outside can read them only through the two getters
         * below.
         */
        class ProductAction(
            private val productId: String,
            private val merchantId: String
        ) : ProductOrderAction() {
            fun getMerchantId() =
                merchantId
            fun getProductId() =
                productId
        }

        class Back : ProductOrderAction()
    }


}
