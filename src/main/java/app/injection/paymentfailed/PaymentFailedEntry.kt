/*
 * Wires the payment-failed screen for one order. A caller gets the fragment through
 * createFragment, and PaymentFailedHost is the ViewModel that hands the screen its presenter and
 * fills the fragment's members through bindState. Hosts are built by a factory from the order id
 * and a PaymentFailedComponent, which lists every parent dependency the screen may draw on.
 * PaymentFailedModule supplies the message provider, and PaymentFailedAction holds the two
 * outcomes the screen can emit: retrying payment or dismissing.
 */
package app.injection.paymentfailed

import androidx.fragment.app.Fragment
import app.checkout.model2.PaymentMethod2
import app.core.args.Navigator
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.OwnedViewModel
import com.ixbevex.core.model.data.locale.LocaleManager
import app.offline.OfflineSyncSession
import com.ixbevex.toyou.android.AppStateProvider
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import app.order.view.PaymentFailureMessageProvider
import app.order.view.PaymentMethodFactory
import app.paynow.GeoLocationProvider
import app.screen.ScreenComponents
import com.ixbevex.core.model.interactor.session.SessionInteractor
import app.tracking2.FullScreenNotificationShower
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.PaymentIconProvider
import app.ui.StringResolver
import com.ixbevex.paymentfailed.presentation.paymentfailed.PaymentFailedPresenter
import dagger.Module
import dagger.Provides
import schedule.TimeSlotProvider

/** Entry points of the payment-failed screen. */
object PaymentFailedEntry {

    /**
     * Creates a payment-failed fragment for the given order.
     */
    fun createFragment(orderId: String): Fragment =
        PaymentFailedFragment.createFragment(orderId)

    /**
     * Component ViewModel that provides the presenter and injects the fragment.
     */
    abstract class PaymentFailedHost : OwnedViewModel() {

        abstract val presenter: PaymentFailedPresenter

        // Receives the fragment to inject, so its members come from this host rather than being
        // created by the fragment.
        abstract fun bindState(fragment: PaymentFailedFragment)

        /** Assisted factory for creating host instances. */
        interface PaymentFailedHostFactory {
            // Each host is tied to one order id and draws its dependencies from the given parent
            // component.
            fun create(
                orderId: String,
                parent: PaymentFailedComponent,
            ): PaymentFailedHost
        }
    }

    /** Module with presentation dependencies. */
    @Module
    class PaymentFailedModule {
        /**
         * Whenever this module's graph asks for a PaymentMethodFactory, Dagger answers with a
         * PaymentFailureMessageProvider built from the string resolver and locale manager.
         */
        @Provides
        fun createPresenter(
            resourceManager: StringResolver,
            localeManager: LocaleManager,
        ): PaymentMethodFactory =
            PaymentFailureMessageProvider(resourceManager, localeManager)
    }

    /**
     * Parent dependencies of the payment-failed screen.
     */
    interface PaymentFailedComponent {
        val fullScreenNotificationShower: FullScreenNotificationShower
        val paymentIconProvider: PaymentIconProvider
        val appStateProvider: AppStateProvider
        val paymentInteractor: PaymentInteractor
        val coordinator: FeatureCoordinator<FeatureAction>
        val navigator: Navigator
        val errorHandler: ErrorHandler
        val geoLocationProvider: GeoLocationProvider
        val dateFormatter: DateFormatter
        val resourceManager: StringResolver
        /**
         * Star-projected, so a consumer must check or cast the element type itself.
         */
        val observable: io.reactivex.Observable<*>
        val offlineSyncSession: OfflineSyncSession
        val sessionInteractor: SessionInteractor
        val timeSlotProvider: TimeSlotProvider
        val localeManager: LocaleManager
        val screenComponents: ScreenComponents
    }

    /** Navigation actions of the payment-failed screen. */
    sealed class PaymentFailedAction: ProductListView {
        /** Retry order payment action. */
        class RetryPaymentAction(
            val paymentMethod: PaymentMethod2?,
            val isCash: Boolean?,
            val orderId: String,
        ) : PaymentFailedAction()

        /** Dismiss payment failed screen action. */
        class DismissPaymentAction : PaymentFailedAction()
    }
}
