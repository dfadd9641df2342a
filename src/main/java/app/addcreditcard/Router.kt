/*
 * Gathers the add-credit-card entry point's types in one object: a factory call for the fragment,
 * a sealed set of effects, a bundle of nine collaborators and an abstract ViewModel. The ViewModel
 * base receives that bundle through its Factory. It exposes an AddCreditCardPresenter and renders
 * into a PaymentMethodsFragment.
 */
package app.addcreditcard

import androidx.fragment.app.Fragment
import app.checkout.model.PaymentMethod
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.identity.ContentUriHandler
import app.offline.OfflineSyncSession
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import app.wallet.service.WalletTopUpService
import com.ixbevex.paymentmethods.presentation.addcreditcard.AddCreditCardPresenter
import schedule.TimeSlotProvider
import tasks.CheckoutPublicKeyProvider
import app.component.PaymentMethodsFragment

object Router {

    /**
     * Takes no arguments, so nothing from PaymentMethodsDependencies reaches the fragment through
     * this call.
     */
    fun createFragment(): Fragment {
        return PaymentMethodsFragment.newInstance()
    }

    /**
     * Sealed, so a `when` over Effect is exhaustive across its three subclasses without an else
     * branch.
     */
    sealed class Effect : ProductListView {
        class OpenUrl(val url: String, val external: Boolean) : Effect()
        class PaymentMethodSelected(val paymentMethod: PaymentMethod.CardPayment.UserCardPayment) : Effect()
        /**
         * A plain class with no fields, so two Dismissed instances are never equal; match it with
         * `is`, not `==`.
         */
        class Dismissed : Effect()
    }

    /**
     * Property names differ from their declared types; callers get the declared type, whatever the
     * name says.
     */
    interface PaymentMethodsDependencies {
        val paymentMethodsRepository: FeatureCoordinator<FeatureAction>
        val paymentMethodsService: ErrorHandler
        val uiLocalizator: DateFormatter
        val paymentMethodConverter: StringResolver
        val notificationManager: OfflineSyncSession
        val analyticsTracker: TimeSlotProvider
        val navigator: WalletTopUpService
        val imageLoader: ContentUriHandler
        val priceFormatter: CheckoutPublicKeyProvider
    }

    /**
     * Extends ViewModel, so an instance held by a ViewModelStore outlives the fragment's view it
     * renders into.
     */
    abstract class PaymentMethodsFragmentBase : ViewModel() {

        abstract val presenter: AddCreditCardPresenter
        abstract fun render(fragment: PaymentMethodsFragment)

        /**
         * A fun interface, so a lambda taking the dependencies can serve as the Factory.
         */
        fun interface Factory {
            fun create(
                dependencies: PaymentMethodsDependencies
            ): PaymentMethodsFragmentBase
        }
    }
}
