/*
 * Hosts the wallet flow. The presenter decides whether the wallet tab or the guest-mode screen is
 * shown, and actions from child screens are turned into wallet-level actions. The fragment's
 * dependency component is built lazily from dependencies found on the parent fragment or activity,
 * and it is kept in the fragment's ViewModelStore. onCreate injects the coordinator from that
 * component. The presenter calls showWallet or showGuestMode, which replace the screen by key, and
 * createFragment maps that key to a child fragment. Child actions arrive through
 * executeFeatureAction and are handled through the router or passed on to the coordinator.
 */
package com.ixbevex.wallet.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.events.GuestModeEntranceSource
import com.ixbevex.analytics.events.WalletSource
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.wallet.DaggerWalletFeature_Component
import com.ixbevex.wallet.WalletFeature
import com.ixbevex.wallet.presentation.WalletFlowPresenter
import com.ixbevex.wallet.presentation.WalletFlowView
import com.ixbevex.wallet.ui.transactions.info.TransactionInfoDialogFeature
import com.ixbevex.wallet.ui.wallet.WalletTabFeature
import moxy.ktx.moxyPresenter
import javax.inject.Inject

class WalletFlowFragment : FlowFragment(), WalletFlowView {
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<WalletFeature.Action>

    /**
     * The presenter is built from walletComponent, so the first access to the presenter also
     * builds the component if it does not exist yet.
     */
    private val presenter: WalletFlowPresenter by moxyPresenter { walletComponent.createPresenter() }

    // Reads the wallet source from the fragment arguments, null when absent.
    private val walletSource: WalletSource? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_WALLET_SOURCE)
        // Null passes through as an absent source, while a value of any other type fails with
        // ClassCastException instead of being ignored.
        if (value != null && value !is WalletSource) {
            throw ClassCastException("Property $ARG_WALLET_SOURCE has different class type")
        }
        value
    }

    // The component is kept in this fragment's ViewModelStore so it survives configuration changes.
    private val walletComponent: WalletFeature.Component by createViewModelLazy(
        WalletFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // The factory ignores modelClass and returns the wallet component for whatever
                    // class is requested, which is why the cast is unchecked.
                    return createWalletComponent() as VM
                }
            }
        },
    )

    // Dependencies come from the parent fragment first, then from the activity.
    private fun createWalletComponent(): WalletFeature.Component {
        // The parent fragment's component is tried first, then the activity's, and creation throws
        // if neither exposes WalletFeature.Dependencies.
        val dependencies = (parentFragment as? ComponentOwner)?.component as? WalletFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? WalletFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        return DaggerWalletFeature_Component.factory().create(dependencies)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the coordinator is already assigned when the
        // superclass's onCreate runs.
        walletComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent {
        return walletComponent
    }

    override fun showWallet() {
        router.replaceScreen(SCREEN_WALLET)
    }

    override fun showGuestMode() {
        router.replaceScreen(SCREEN_GUEST)
    }

    /**
     * Unknown keys return null. The guest screen gets the wallet tab title, with its back and cart
     * buttons hidden.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            SCREEN_WALLET -> WalletTabFeature.createFragment(walletSource)
            SCREEN_GUEST ->
                GuestModeFeature.createFragment(
                    GuestModeFeature.UIParams(
                        title = getString(CoreUiR.string.tabbar_wallet),
                        description = getString(CoreUiR.string.wallet_guest_mode_description),
                        showBackButton = false,
                        showCartButton = false,
                    ),
                    GuestModeEntranceSource.WALLET,
                )

            else -> null
        }
    }

    /**
     * There is no start screen, so the first screen appears only when the presenter calls
     * showWallet or showGuestMode.
     */
    override fun getStartScreen(): String? = null

    override fun onExit() {
        coordinator.execute(WalletFeature.Action.Exit())
    }

    override fun executeFeatureAction(action: FeatureAction) {
        // The base class handles every action first, and then only the three child feature types
        // below are dispatched here, while others are ignored.
        super.executeFeatureAction(action)
        when (action) {
            is WalletTabFeature.Action -> executeWalletTabAction(action)
            is GuestModeFeature.Action -> executeGuestModeAction(action)
            is TransactionInfoDialogFeature.Action -> executeTransactionInfoDialogFeatureAction(action)

            else -> Unit
        }
    }

    private fun executeWalletTabAction(action: WalletTabFeature.Action) {
        // Most tab actions are forwarded to the coordinator, and OpenTopUp is sent with null.
        // ShowTransactionInfo opens a dialog in childFragmentManager instead, and Exit leaves
        // through the router.
        when (action) {
            is WalletTabFeature.Action.OpenTopUp -> coordinator.execute(WalletFeature.Action.OpenTopUp(null))
            is WalletTabFeature.Action.OpenSubscriptions ->
                coordinator.execute(WalletFeature.Action.OpenSubscriptions())
            is WalletTabFeature.Action.OpenTransactions -> coordinator.execute(WalletFeature.Action.OpenTransactions())
            is WalletTabFeature.Action.ShowTransactionInfo ->
                TransactionInfoDialogFeature
                    .createDialogFragment(action.transaction)
                    .show(childFragmentManager, null)
            is WalletTabFeature.Action.Exit -> router.exit()
            is WalletTabFeature.Action.OpenFAQ -> coordinator.execute(WalletFeature.Action.OpenFAQ(action.source))
        }
    }

    private fun executeGuestModeAction(action: GuestModeFeature.Action) {
        // OpenCart throws IllegalStateException through error, because the guest screen is created
        // with its cart button hidden. UserAuthorized does nothing.
        when (action) {
            is GuestModeFeature.Action.Exit -> router.exit()
            is GuestModeFeature.Action.OpenLogin -> coordinator.execute(WalletFeature.Action.OpenLogin())
            is GuestModeFeature.Action.OpenCart -> error("Cart should not be shown.")
            is GuestModeFeature.Action.UserAuthorized -> Unit // it's not used in this context.
        }
    }

    private fun executeTransactionInfoDialogFeatureAction(action: TransactionInfoDialogFeature.Action) {
        // Both dialog actions are forwarded to the coordinator with their trigger or order id
        // unchanged.
        when (action) {
            is TransactionInfoDialogFeature.Action.OpenSupportConversation ->
                coordinator.execute(
                    WalletFeature.Action.OpenSupportConversation(action.trigger)
                )
            is TransactionInfoDialogFeature.Action.OpenOrderDetails ->
                coordinator.execute(WalletFeature.Action.OpenOrderDetails(action.orderId))
        }
    }

    companion object {
        private const val ARG_WALLET_SOURCE = "arg_wallet_source"

        private const val SCREEN_WALLET = "screen_wallet"
        private const val SCREEN_GUEST = "screen_guest"

        fun create(walletSource: WalletSource?): WalletFlowFragment {
            return WalletFlowFragment().apply {
                // A null source is still stored under the key, and the walletSource delegate reads
                // it back as null.
                arguments = bundleOf(ARG_WALLET_SOURCE to walletSource)
            }
        }
    }
}
