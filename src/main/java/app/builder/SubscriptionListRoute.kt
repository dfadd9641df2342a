/*
 * Gathers the entry points for the subscriptions list screen: its parcelable arguments, the sealed
 * set of actions it can emit, a fragment builder, and the contracts for supplying dependencies and
 * creating its ViewModel. A caller builds SubscriptionArgs for newFragment. The factory contract
 * takes those same args with a SubscriptionScreenDependencies and returns a SubscriptionScreenBase
 * that exposes the list ViewModel.
 */
package app.builder

import androidx.fragment.app.Fragment
import app.analytics.events.SubscriptionSource
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.offline.OfflineSyncSession
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import app.nav.FaqSource
import kotlinx.parcelize.Parcelize
import subscription.ui.SubscriptionsListViewModel
import subscriptions.EventsInteractor
import subscriptions.PlanDetailsInteractor
import subscriptions.RenewalsInteractor
import subscriptions.SubscriptionsListInteractor
import java.math.BigDecimal

object SubscriptionListRoute {
    @Parcelize
    class SubscriptionArgs(
        val subscriptionId: String?,
        val bundleId: String?,
        val provider: SubscriptionSource?
    ) : PaymentParcelable

    /**
     * Sealed, so a when over these actions can be exhaustive without an else branch. Each action
     * is also a ProductListView.
     */
    sealed class SubscriptionAction : ProductListView {
        /**
         * The flag is private, so outside code can tell this case apart only by its type, not read
         * its value. The same holds for SubscriptionDetails2.
         */
        class SetFlag(private val flag: Boolean) : SubscriptionAction()

        class IndexPair(val first: Int, val second: Int) : SubscriptionAction()

        class SubscriptionSelected(val subscriptionId: String) : SubscriptionAction()

        class SubscriptionRenew(val subscriptionId: String) : SubscriptionAction()

        class SubscriptionNamed(
            val subscriptionId: String,
            val subscriptionName: String,
            val version: Int,
        ) : SubscriptionAction()

        class SubscriptionManage(val subscriptionId: String) : SubscriptionAction()

        class SubscriptionDelete(val subscriptionId: String) : SubscriptionAction()

        class UrlOpened(val url: String) : SubscriptionAction()

        class SubscriptionCancel(val subscriptionId: String) : SubscriptionAction()

        class SubscriptionDetails2(private val subscriptionId: String) : SubscriptionAction()

        class BundleChange(val subscriptionId: String, val bundleId: String) : SubscriptionAction()

        class BundleSwitch(val subscriptionId: String, val bundleId: String) : SubscriptionAction()

        class SourceSelected(val source: FaqSource) : SubscriptionAction()

        /**
         * BigDecimal keeps the upgrade cost as an exact decimal amount rather than a rounded
         * floating value.
         */
        class SubscriptionUpgrade(
            val upgradeFromSubscriptionId: String,
            val subscriptionId: String,
            val bundleId: String,
            val upgradeCost: BigDecimal
        ) : SubscriptionAction()
    }

    /**
     * Delegates to the fragment's own newInstance, which takes the args directly.
     */
    fun newFragment(args: SubscriptionArgs): Fragment {
        return SubscriptionsListFragment.newInstance(args)
    }

    /**
     * Several members share the same interactor type, so implementations and callers tell them
     * apart only by property name.
     */
    interface SubscriptionScreenDependencies {
        val cancellations: EventsInteractor
        val invoices: EventsInteractor
        val upgradeOptions: FeatureCoordinator<FeatureAction>
        val navigator: StringResolver
        val imageLoader: OfflineSyncSession
        val subscriptionData: EventsInteractor
        val subscriptionsApi: ErrorHandler
        val planDetails: PlanDetailsInteractor
        val session: EventsInteractor
        val billing: DateFormatter
        val tracker: SubscriptionsListInteractor
        val renewals: RenewalsInteractor
    }

    /**
     * Extending ViewModel gives the wrapped list ViewModel a holder that Android's ViewModel
     * machinery can own. Subclasses supply the instance.
     */
    abstract class SubscriptionScreenBase : ViewModel() {
        abstract val subscriptionViewModel: SubscriptionsListViewModel

        /**
         * Builds a screen base from the route args and the dependency set.
         */
        interface SubscriptionScreenFactory {
            fun create(
                args: SubscriptionArgs,
                deps: SubscriptionScreenDependencies
            ): SubscriptionScreenBase
        }
    }
}
