/*
 * Hosts the wallet flow as a navigation container. It builds the flow's dependency graph inside a
 * view model, switches between a wallet tab and a guest FAQ screen through showWallet and
 * showGuest, and turns actions raised by child screens into WalletFlowAction commands for the
 * coordinator or into router exits. The same graph is exposed as this fragment's component and
 * also supplies the presenter. onCreate must hand the fragment to that graph before the base
 * class's creation runs.
 */
package wallet.subscriptions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixbevex.coreui.utils.argument
import app.action.Action
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import androidx.lifecycle.ViewModel
import app.resources.R
import app.ui.NavContainerFragment
import app.analytics.events.SourceType
import com.ixbevex.analytics.events.WalletSource
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.wallet.presentation.WalletFlowPresenter
import app.faq.FaqScreen
import app.faq.FaqScreen.FaqAction
import app.faq.FaqScreen.FaqDependencies
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import subscriptions.flow.DaggerWalletFlowNavigation_WalletFlowScreen
import subscriptions.flow.WalletFlowNavigation.ParentComponent
import subscriptions.flow.WalletFlowNavigation.WalletFlowAction
import subscriptions.flow.WalletFlowNavigation.WalletFlowScreen
import wallet.navigation.WalletFlowNavigationScreen
import wallet.tab.WalletTabFactory
import wallet.tab.WalletTabFactory.WalletTabEvent
import wallet.details.TransactionScreenFactory
import wallet.details.TransactionScreenFactory.PaymentAction

class WalletFlowFragment : NavContainerFragment(), WalletFlowNavigationScreen {

    /**
     * Null when the fragment was created without this argument; it is passed unchanged to the
     * wallet tab.
     */
    private val walletSource: WalletSource? by argument(ARG_WALLET_SOURCE, null)

    /**
     * Building the component in a view-model factory keeps one graph per fragment across
     * configuration changes. It is created lazily on first access, and creation throws if neither
     * the parent fragment nor the activity supplies a ParentComponent.
     */
    private val viewModelDelegate: WalletFlowScreen by viewModels(
        factoryProducer = viewModelFactoryOf {
            // The parent component comes from the parent fragment first, then from the activity
            val parentComponent = (parentFragment as? ComponentProvider)?.component as? ParentComponent
                ?: (activity as? ComponentProvider)?.component as? ParentComponent
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            DaggerWalletFlowNavigation_WalletFlowScreen.factory().create(parentComponent)
        }
    )

    private val presenter: WalletFlowPresenter by moxyPresenter { viewModelDelegate.walletFlowPresenter() }

    /**
     * Because this is lateinit, any action handler that runs before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    override val component: Any
        get() = flowComponent

    override val flowComponent: ViewModel
        get() = viewModelDelegate

    override val screenForNone: String?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the component already holds its screen when the base
        // classes' creation steps run.
        viewModelDelegate.setScreen(this)

        super.onCreate(savedInstanceState)
    }

    /**
     * Any other key, including null, yields null, and the arguments parameter is ignored.
     */
    override fun createFragment(screenKey: String?, arguments: Any?): Fragment? {
        return when (screenKey) {
            SCREEN_WALLET -> WalletTabFactory.createFragment(walletSource)
            SCREEN_GUEST -> FaqScreen.createFragment(
                FaqDependencies(
                    title = getString(R.string.profile_screen_faq_title),
                    category = getString(R.string.faq_guest_info_category_orders_order_psp),
                    showConnectivity = false,
                    showHeader = false
                ),
                sourceType = SourceType.WALLET
            )
            else -> null
        }
    }

    /**
     * The base class sees every action first. Only the three child-screen action families are
     * handled here, and all other actions are dropped.
     */
    override fun onAction(action: Action) {
        super.onAction(action)
        when (action) {
            is WalletTabEvent -> handleWalletAction(action)
            is FaqAction -> handleCartAction(action)
            is PaymentAction -> handleOrderAction(action)
            else -> Unit
        }
    }

    override fun showWallet() {
        router.navigateTo(SCREEN_WALLET)
    }

    override fun showGuest() {
        router.navigateTo(SCREEN_GUEST)
    }

    override fun onExit() {
        coordinator.execute(WalletFlowAction.Close())
    }

    //region Action handling
    private fun handleWalletAction(event: WalletTabEvent) {
        // A Loaded event clears the source by sending SourceChanged(null), and Idle leaves the
        // flow through the router. A transaction detail opens on the child fragment manager
        // without a tag instead of going through the router.
        when (event) {
            is WalletTabEvent.Loaded -> coordinator.execute(WalletFlowAction.SourceChanged(null))
            is WalletTabEvent.TransactionDetail -> TransactionScreenFactory.createFragment(transaction = event.transaction).show(childFragmentManager, null)
            is WalletTabEvent.Refreshing -> coordinator.execute(WalletFlowAction.Refresh())
            is WalletTabEvent.Idle -> router.exit()
            is WalletTabEvent.Loading -> coordinator.execute(WalletFlowAction.Retry())
            is WalletTabEvent.OrderClicked -> coordinator.execute(WalletFlowAction.OrderSelected(event.orderId))
        }
    }

    private fun handleCartAction(action: FaqAction) {
        // Suspended does nothing, and a Payload action throws IllegalStateException.
        when (action) {
            is FaqAction.OrderSelected -> coordinator.execute(WalletFlowAction.OrderSelected(action.orderId))
            is FaqAction.BackPressed -> router.exit()
            is FaqAction.Suspended -> Unit
            is FaqAction.Detached -> coordinator.execute(WalletFlowAction.Back())
            is FaqAction.Payload -> throw IllegalStateException("Cart should not be shown.")
        }
    }

    private fun handleOrderAction(action: PaymentAction) {
        // Each payment event is forwarded with its own data: the start timestamp, the order id or
        // the received payload.
        when (action) {
            is PaymentAction.OrderStarted -> coordinator.execute(WalletFlowAction.Triggered(action.timestamp))
            is PaymentAction.OrderCompleted -> coordinator.execute(WalletFlowAction.OrderRefreshed(action.orderId))
            is PaymentAction.TriggerReceived -> coordinator.execute(WalletFlowAction.PayloadReceived(action.payload))
        }
    }
    //endregion

    companion object {
        private const val ARG_WALLET_SOURCE = "arg_wallet_source"
        private const val SCREEN_WALLET = "screen_wallet"
        private const val SCREEN_GUEST = "screen_guest"

        /**
         * The source is kept in the arguments bundle so it survives fragment recreation. bundleOf
         * throws if WalletSource is not a type a Bundle can hold.
         */
        fun newInstance(source: WalletSource?): WalletFlowFragment =
            WalletFlowFragment().apply {
                arguments = bundleOf(
                    ARG_WALLET_SOURCE to source
                )
            }
    }
}
