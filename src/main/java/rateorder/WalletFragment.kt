/*
 * Hosts the wallet's nested navigation, starting on the guest-mode screen and moving to
 * transactions on request. Its view model is built lazily from a WalletComponent found on the
 * parent fragment or activity, and it then serves both as the cicerone host and as the value this
 * fragment provides to children. Actions from child features arrive in onCommand: some move within
 * this container through the router, while others become WalletAction values for the injected
 * coordinator, which also receives BackAction when the root screen exits.
 */
package rateorder

import analytics2.ValueSource
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics.events.SourceType
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.guestmode.GuestModeFeature
import javax.inject.Inject
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import rateorder.WalletFeature.WalletAction
import rateorder.WalletFeature.WalletComponent
import rateorder.WalletFeature.WalletViewModel
import resources.R
import com.ixbevex.wallet.ui.transactions.TransactionsFeature
import app.ui.NavContainerFragment
import app.core.viewmodel.BaseComponentActivity

class WalletFragment : NavContainerFragment() {

    @Inject
    lateinit var coordinator: FeatureCoordinator<WalletAction>

    /**
     * Resolved on first access; it throws if neither the parent fragment nor the activity yields a
     * WalletComponent, so this fragment must be hosted under one of them.
     */
    private val viewModel: WalletViewModel by viewModels {
        viewModelFactoryOf {
            val factory = DaggerWalletViewModel.factory()
            // The parent component comes from the parent fragment, or else from the hosting activity
            val parent = (parentFragment as? ValueSource)?.provide() as? WalletComponent
                ?: (activity as? ValueSource)?.provide() as? WalletComponent
                ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
            factory.create(parent)
        }
    }

    override val ciceroneHost: BaseComponentActivity get() = viewModel
    override val initialScreen: String get() = "screen_guest_mode"

    override fun provide(): Any = ciceroneHost

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touching viewModel here triggers its lazy creation, so a missing parent component fails
        // at this point, before the base class's onCreate runs.
        viewModel.bindFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCommand(action: FeatureAction) {
        when (action) {
            is TransactionsFeature.Action -> {
                when (action) {
                    is TransactionsFeature.Action.EmptyAction -> {
                        // An empty transactions action leaves the current screen instead of
                        // notifying the coordinator.
                        router.exit()
                    }
                    is TransactionsFeature.Action.OrderDetailsAction -> {
                        coordinator.execute(WalletAction.ShowOrderDetailsAction(action.orderId))
                    }
                    is TransactionsFeature.Action.OrderRemoveAction -> {
                        // A remove action is forwarded as a receipt request for the same order id.
                        coordinator.execute(WalletAction.ShowOrderReceiptAction(action.orderId))
                    }
                    is TransactionsFeature.Action.TriggerAction -> {
                        coordinator.execute(WalletAction.OpenTriggerAction(action.trigger))
                    }
                }
            }
            is GuestModeFeature.Action -> {
                when (action) {
                    is GuestModeFeature.Action.Back -> {
                        router.exit()
                    }
                    is GuestModeFeature.Action.SignIn -> {
                        coordinator.execute(WalletAction.OpenGuestModeAction())
                    }
                    is GuestModeFeature.Action.OpenTransactions -> {
                        router.navigateTo("screen_transactions")
                    }

                    is GuestModeFeature.Action.OpenFaq -> {}
                    is GuestModeFeature.Action.Dismiss -> {}
                }
            }
        }
    }

    /**
     * Any other key, including null, yields no fragment.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            "screen_transactions" -> TransactionsFeature.createFragment()

            "screen_guest_mode" -> {
                // Titles are read from resources when the fragment is created, so this needs the
                // fragment to be attached to a context.
                GuestModeFeature.createFragment(
                    params = GuestModeFeature.UiParams(
                        title = getString(R.string.guest_mode_title),
                        action = getString(R.string.guest_mode_sign_in_button),
                        useNoAuthAdapter = true,
                        isPartnerTopic = false
                    ),
                    source = SourceType.WALLET
                )
            }

            else -> null
        }
    }

    /**
     * Exiting the root screen is passed to the coordinator as BackAction rather than handled
     * inside this container.
     */
    override fun onRootScreenExit() {
        coordinator.execute(WalletAction.BackAction())
    }

    companion object {
        fun create(): WalletFragment {
            return WalletFragment()
        }
    }
}
