package app.selsatec.details

import androidx.fragment.app.Fragment
import app.core.args.Navigator
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseViewModel
import app.crashreporting.Logger
import app.service3.TeldaNorInteractor
import app.teldanor.ui.TeldaNorDetailsViewModel
import app.lookup.ResourceResolver
import com.ixbevex.core.model.data.locale.LocaleManager
import app.offline.OfflineSyncSession
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreentity.entity.order.TeldaNorDetails
import kotlinx.parcelize.Parcelize
import schedule.Synchronizer

/**
 * Fragment host factory.
 *
 * Entry point for the order-details feature: callers ask this factory
 * for a fragment for a specific [OrderTarget].
 */
object OrderFragmentFactory {

    /** Input contract required to assemble the host DI graph. */
    interface FeatureDependencies {
        val featureFlags: TeldaNorInteractor
        val analyticsTracker: FeatureCoordinator<FeatureAction>
        val resourceProvider: ResourceResolver
        val navigator: Navigator
        val settings: ErrorHandler
        val preferences: Synchronizer
        val paymentGateway: DateFormatter
        val imageLoader: OfflineSyncSession
        val stringProvider: LocaleManager
        val deepLinker: Logger
    }

    /**
     * Screen arguments; each variant identifies the order to show.
     */
    sealed class OrderTarget : PaymentParcelable {
        /**
         * Every variant exposes an orderId, so callers can read it without knowing which entry
         * point built the target.
         */
        abstract val orderId: String

        /**
         * Entry where only the orderId is known.
         */
        @Parcelize
        class OrderIdTarget(override val orderId: String) : OrderTarget()

        /**
         * Entry with an orderId and a taskId.
         */
        @Parcelize
        class OrderTaskTarget(override val orderId: String, val taskId: String) : OrderTarget()

        /**
         * Entry with the full order payload and a flag.
         */
        @Parcelize
        class TeldaNorTarget(val orderDetails: TeldaNorDetails, val isInstant: Boolean) : OrderTarget() {
            /**
             * Derived from the payload rather than stored, so it cannot disagree with the order
             * inside orderDetails.
             */
            override val orderId: String
                get() = orderDetails.order.orderId
        }
    }

    /**
     * Creates a host fragment for the requested target.
     */
    fun createFragment(args: OrderTarget): Fragment {
        // All construction goes through the fragment's own factory; this object adds no arguments
        // of its own.
        return TeldaNorDetailsFragment.Factory.create(args)
    }

    /**
     * Actions the details screen can emit; each carries only the data its handler needs.
     */
    sealed class ScreenAction: ProductListView {
        class Dismiss: ScreenAction()
        class ProductSelected(val productId: String, val merchantId: String) : ScreenAction()
        class MediaGallery(val mediaItems: List<*>) : ScreenAction()
        class OpenUrl(val url: String) : ScreenAction()
    }

    /**
     * Contract for the DI host of the order-details screen.
     */
    abstract class FeatureHost : BaseViewModel() {
        abstract val hostComponent: TeldaNorDetailsViewModel

        /**
         * Builds a host from the injected dependencies and the target, so each screen instance
         * gets a graph scoped to its own order.
         */
        fun interface HostFactory {
            fun create(dependencies: FeatureDependencies, target: OrderTarget): FeatureHost
        }

        /** Injects the fragment's dependencies. */
        internal abstract fun injectFragment(fragment: TeldaNorDetailsFragment)
    }
}
