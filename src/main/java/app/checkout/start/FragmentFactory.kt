/*
 * Declares the checkout start screen's building blocks: an entry point that creates its fragment,
 * an abstract ViewModel base, a sealed set of outcomes and a dependency component. createFragment
 * hands the CheckoutArgs to DigitalCheckoutStartFragment.factory. The base class's Factory pairs
 * those same args with a CheckoutComponent to build an instance.
 */
package app.checkout.start

import androidx.fragment.app.Fragment
import checkout.subscriptions.CheckoutScreens.CheckoutArgs
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import providers.DependencyProvider
import app.errors.ErrorKind
import app.ui.PaymentPartFormatter
import app.crashreporting.Logger
import app.checkout.model.DigitalCheckoutSelectPaymentInfo
import model.ProcessError
import app.core.args.Navigator
import app.offline.OfflineSyncSession
import app.service3.TeldaNorInteractor
import digitalproduct.checkout.DigitalCheckoutViewModel
import androidx.lifecycle.ViewModel

object FragmentFactory {

    /**
     * Builds no fragment itself; it passes args unchanged to the factory held by
     * DigitalCheckoutStartFragment.
     */
    fun createFragment(args: CheckoutArgs): Fragment {
        return DigitalCheckoutStartFragment.factory.create(args)
    }

    /**
     * Extends ViewModel, not Fragment; subclasses supply the presenter and inject into a
     * DigitalCheckoutStartFragment.
     */
    abstract class BaseCheckoutFragment : ViewModel() {
        abstract val presenter: DigitalCheckoutViewModel

        abstract fun injectComponent(fragment: DigitalCheckoutStartFragment)

        interface Factory {
            fun create(component: CheckoutComponent, args: CheckoutArgs): BaseCheckoutFragment
        }
    }

    /**
     * Result may hold null payment info and Empty holds nothing; TaskPayment extends Task's fields
     * with paymentRequestId.
     */
    sealed class CheckoutOutcome : ProductListView {
        class Error(val errorType: ErrorKind) : CheckoutOutcome()
        class ErrorResult(val errorType: ProcessError) : CheckoutOutcome()
        class Result(val result: DigitalCheckoutSelectPaymentInfo?) : CheckoutOutcome()
        class Task(val orderId: String, val taskId: String) : CheckoutOutcome()
        class TaskPayment(
            val orderId: String,
            val taskId: String,
            val paymentRequestId: String,
        ) : CheckoutOutcome()

        class Empty : CheckoutOutcome()
    }

    /**
     * Supplies the dependencies passed to BaseCheckoutFragment.Factory.create.
     */
    interface CheckoutComponent {
        val navigator: Navigator
        val dependencyProvider: DependencyProvider
        val preferences: TeldaNorInteractor
        val storage: OfflineSyncSession
        val eventSource: Logger
        val analytics: PaymentPartFormatter
        val tracker: FeatureCoordinator<FeatureAction>
    }
}
