package app.order2

import androidx.fragment.app.Fragment
import app.core.args.Navigator
import app.core.args.PaymentParcelable
import app.core.args.RingtonePlayer
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.crashreporting.Logger
import com.ixbevex.core.model.interactor.order.OrderInteractor
import app.keystore.KeyStore2
import app.offline.OfflineSyncSession
import app.route.AppScreen
import app.screen.ScreenComponents
import com.ixbevex.core.model.interactor.session.SessionInteractor
import app.tracking2.FullScreenNotificationShower
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.PaymentIconProvider
import app.ui.StringResolver
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.ordercancelled.presentation.OrderCancelledPresenter
import kotlinx.parcelize.Parcelize
import order.cancelled.ui.OrderCancelledFragment
import schedule.TimeSlotProvider

/**
 * Definitions of the order cancelled flow: screen creation, arguments,
 * dependencies, component and actions.
 */
object OrderCancelledScreens {

    /**
     * Creates the order cancelled screen for the given arguments.
     */
    fun createFragment(args: OrderCancelledArgs): Fragment {

        // The arguments are passed through unchanged; the fragment owns how they are stored and
        // read back.
        return OrderCancelledFragment.createFragment(args)
    }

    /**
     * Arguments of the order cancelled screen.
     */
    @Parcelize
    class OrderCancelledArgs(
        val orderId: String,
        val refundRequested: Boolean
    ) : PaymentParcelable

    /**
     * Dependencies the order cancelled component needs.
     */
    interface OrderCancelledDependencies {
        /**
         * Property names do not match their types, so go by the type when wiring or looking for a
         * dependency.
         */
        val coreNavigator: Navigator
        val uiResourceProvider: PaymentIconProvider
        val imageLoader: OrderInteractor
        /**
         * The star projection accepts an injector of any target type; the component cannot check
         * which class it injects.
         */
        val featureCoordinator: FeatureCoordinator<*>
        val analyticsTracker: ScreenComponents
        val networkObserver: KeyStore2
        val storeProvider: ErrorHandler
        val timeProvider: DateFormatter
        val settingsStore: StringResolver
        val remoteConfigChecker: OfflineSyncSession
        val sessionStore: SessionInteractor
        val paymentStateMachine: TimeSlotProvider
        val notificationCenter: Logger
        val remoteConfigLoader: FullScreenNotificationShower
        /**
         * Every member is a read-only property, so an implementation can return the same instance
         * each time or build a new one.
         */
        val audioPlayer: RingtonePlayer
    }

    /**
     * Component of the order cancelled screen.
     */
    abstract class OrderCancelledComponent() : ViewModel() {

        /**
         * Injects the dependencies of the fragment.
         */
        abstract fun bind(fragment: OrderCancelledFragment)

        /**
         * Creates the presenter of the screen.
         */
        abstract fun createPresenter(): OrderCancelledPresenter

        /**
         * Creates the component.
         */
        interface Factory {
            /**
             * The order id is supplied again here and is not read from the arguments, so callers
             * must pass the same id the screen was opened with.
             */
            fun create(
                orderId: String,
                deps: OrderCancelledDependencies
            ): OrderCancelledComponent
        }
    }

    /**
     * Entry point of the order cancelled screen.
     */
    class OrderCancelledEntryPoint {

        /**
         * Screen identifier of the order cancelled screen.
         */
        val screenType: AppScreen
            get() = AppScreen.ORDER_CANCELLED
    }

    /**
     * Actions emitted from the order cancelled screen.
     */
    sealed class Action : ProductListView {
        /**
         * Each action carries only what its target needs: a whole order, a product or a raw phone
         * number.
         */
        class OpenOrder(val order: Order) : Action()
        class OpenProduct(val product: Product) : Action()
        class CallPhone(val phoneNumber: String) : Action()
        /**
         * Retry and Close hold no state but are classes, not objects, so each instance is
         * distinct; match them with "is", not equality.
         */
        class Retry : Action()
        class Close : Action()
    }
}
