/*
 * Runs a nested navigation flow for choosing a payment method during wallet subscription checkout.
 * It opens on the payment methods screen, which is built from the start data, and can push a
 * wallet top-up screen or a Tabby screen through the router. Actions from these child screens
 * arrive at executeFeatureAction, which either navigates within the flow or forwards them to the
 * coordinator. A boolean flag, set when top-up opens, decides where a later selection goes: to the
 * injected observable value followed by a router exit, or to the coordinator. The flag survives
 * recreation through the saved state bundle.
 */
package com.ixbevex.wallet.ui.subscriptions.paymentmethods

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.route.AppScreen
import com.ixbevex.analytics.events.TabbySource
import com.ixbevex.analytics.events.TopUpSource
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.payment.CheckoutType
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.paymentmethods.PaymentMethodsFeature
import com.ixbevex.paymentmethods.entity.PaymentOrderCheckoutInfo
import com.ixbevex.paymentmethods.entity.PaymentOrderParams
import com.ixbevex.paymentmethods.entity.SelectPaymentParams
import com.ixbevex.paymentmethods.entity.WalletDisplayParams
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.wallet.WalletTopUpFeature
import com.ixbevex.wallet.entity.SubscriptionCheckoutSelectPaymentInfo
import com.ixbevex.wallet.utils.fragmentArgs
import java.util.Optional
import javax.inject.Inject

class SubscriptionPaymentMethodsFlowFragment : FlowFragment() {

    /**
     * Receives the outward actions of this flow: exit, support requests and the final payment
     * selection.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<SubscriptionPaymentMethodsFeature.Action>

    /**
     * Receives a selection made while top-up is open; Optional.ofNullable lets a null payment
     * method be published as an empty value.
     */
    @Inject
    lateinit var paymentMethodObservableValue: ObservableValue<Optional<PaymentMethod>>

    // While the top-up flow is open, a selected payment method is published instead of leaving the feature
    private var isInsideTopUp = false

    /**
     * Looks for dependencies on the parent fragment first, then on the activity, and throws if
     * neither owner's component implements Dependencies.
     */
    @Suppress("UNCHECKED_CAST")
    private val createComponent = {
        val component = (parentFragment as? ComponentOwner)?.component
            ?.let { it as? SubscriptionPaymentMethodsFeature.Dependencies }
            ?: (activity as? ComponentOwner)?.component
                ?.let { it as? SubscriptionPaymentMethodsFeature.Dependencies }
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

        DaggerSubscriptionPaymentMethodsFeature_Component
            .factory()
            .create(component)
    }

    /**
     * Keeping the component as a ViewModel lets the same instance survive configuration changes;
     * createComponent runs only when no stored instance exists, and the factory ignores modelClass
     * and casts the built component.
     */
    private val componentDelegate: SubscriptionPaymentMethodsFeature.Component by viewModels<SubscriptionPaymentMethodsFeature.Component> {
        object : androidx.lifecycle.ViewModelProvider.Factory {
            override fun <VM : androidx.lifecycle.ViewModel> create(modelClass: Class<VM>) =
                createComponent() as VM
        }
    }

    /**
     * Child screens resolve their dependencies through this, so they get the same ViewModel-held
     * component.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): com.ixbevex.coreui.di.HostComponent = componentDelegate

    private val args: SubscriptionPaymentMethodsFeature.Args by fragmentArgs()
    /**
     * This value reaches createFragment as data for PAYMENT_METHODS_SCREEN, where it is cast back
     * to SubscriptionCheckoutSelectPaymentInfo.
     */
    override fun getStartData(): Any? = args.selectPaymentInfo

    override fun getStartScreen(): String = PAYMENT_METHODS_SCREEN

    /**
     * Maps router keys to child fragments; any unknown key yields null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            WALLET_TOP_UP_SCREEN -> WalletTopUpFeature.createFragment(
                WalletTopUpFeature.Args.TopUps(null, TopUpSource.SELECT_PAYMENT_METHOD_SCREEN)
            )

            TABBY_SCREEN -> TabbyFeature.createFragment(TabbySource.PAYMENT_METHOD_SELECTION)

            PAYMENT_METHODS_SCREEN -> {
                // The cast throws if data is not this type, so only the start data may open this
                // screen.
                val selectPaymentInfo = data as SubscriptionCheckoutSelectPaymentInfo
                // The wallet option and top-up button are always shown, the earlier wallet and
                // payment choices are preselected, and the order is a non-cash WALLET_SUBSCRIPTION
                // checkout whose total is amountToPay.
                PaymentMethodsFeature.createFragment(
                    params = SelectPaymentParams(
                        title = getString(CoreUiR.string.payment_methods_section_methods),
                        walletDisplayParams = WalletDisplayParams(
                            isShowWallet = true,
                            isWalletSelected = selectPaymentInfo.isWalletSelected,
                        ),
                        isShowTopUpButton = true,
                        earlierSelectedPayment = selectPaymentInfo.earlierSelectedPayment,
                        orderParams = PaymentOrderParams.Checkout.NoCash(
                            checkout = PaymentOrderCheckoutInfo(
                                checkoutType = CheckoutType.WALLET_SUBSCRIPTION,
                                totalPayment = selectPaymentInfo.amountToPay,
                            ),
                        ),
                        reservedBalance = null,
                    ),
                    payload = null,
                    parentScreen = AppScreen.WALLET_SUBSCRIPTION_CHECKOUT,
                    parentFlow = null,
                )
            }

            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and restoring the flag both happen before super.onCreate, so both are ready
        // when the base class's onCreate runs.
        componentDelegate.inject(this)
        // On a fresh start there is no bundle, so the flag defaults to false.
        isInsideTopUp = savedInstanceState?.getBoolean(STATE_IS_INSIDE_TOP_UP) ?: false
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_IS_INSIDE_TOP_UP, isInsideTopUp)
    }

    override fun onExit() {
        // Leaving the whole flow is left to the coordinator rather than the local router.
        coordinator.execute(SubscriptionPaymentMethodsFeature.Action.Exit())
    }

    override fun executeFeatureAction(action: FeatureAction) {
        // Actions of any other type are silently ignored.
        when (action) {
            is WalletTopUpFeature.Action -> executeWalletTopUpAction(action)
            is PaymentMethodsFeature.Action -> executePaymentMethodAction(action)
            is TabbyFeature.Action -> executeTabbyAction(action)
        }
    }

    private fun executeWalletTopUpAction(action: WalletTopUpFeature.Action) {
        when (action) {
            is WalletTopUpFeature.Action.Exit -> {
                // Clearing the flag here means a later selection on the payment methods screen
                // goes to the coordinator again.
                isInsideTopUp = false
                router.exit()
            }

            is WalletTopUpFeature.Action.OpenCallSupport -> coordinator.execute(
                SubscriptionPaymentMethodsFeature.Action.OpenCallSupport(action.phoneNumber)
            )

            is WalletTopUpFeature.Action.OpenSupportConversation -> coordinator.execute(
                SubscriptionPaymentMethodsFeature.Action.OpenSupportConversation()
            )

            is WalletTopUpFeature.Action.OpenLogin,
            is WalletTopUpFeature.Action.OpenMainScreen,
            -> Unit
        }
    }

    private fun executePaymentMethodAction(action: PaymentMethodsFeature.Action) {
        when (action) {
            is PaymentMethodsFeature.Action.Exit -> router.exit()

            is PaymentMethodsFeature.Action.OpenTopUp -> {
                // The flag must be set before navigating, so that a selection arriving from the
                // top-up path is routed back here instead of ending checkout.
                isInsideTopUp = true
                router.navigateTo(WALLET_TOP_UP_SCREEN)
            }

            is PaymentMethodsFeature.Action.SelectPaymentMethod -> {
                // Example: the user taps top-up (flag true) and then picks a card; the card is
                // published, the flag is cleared and the router exits. Without top-up, the same
                // pick goes to the coordinator together with useWallet and payload.
                if (isInsideTopUp) {
                    paymentMethodObservableValue.set(Optional.ofNullable(action.paymentMethod))
                    isInsideTopUp = false
                    router.exit()
                } else {
                    coordinator.execute(
                        SubscriptionPaymentMethodsFeature.Action.SelectPaymentMethod(action.paymentMethod, action.useWallet, action.payload)
                    )
                }
            }

            is PaymentMethodsFeature.Action.OpenTabby -> router.navigateTo(TABBY_SCREEN)

            else -> Unit
        }
    }

    private fun executeTabbyAction(action: TabbyFeature.Action) {
        // Tabby's exit only pops within this flow; its login request is ignored.
        when (action) {
            is TabbyFeature.Action.Exit -> router.exit()

            is TabbyFeature.Action.OpenLogin,
            -> Unit
        }
    }

    companion object {
        /**
         * Router keys for the three child screens, plus the bundle key for the top-up flag.
         */
        private const val PAYMENT_METHODS_SCREEN = "payment_methods_screen"
        private const val TABBY_SCREEN = "tabby_screen"
        private const val WALLET_TOP_UP_SCREEN = "wallet_top_up_screen"
        private const val STATE_IS_INSIDE_TOP_UP = "state_is_inside_top_up"

        /**
         * Args are stored under the qualified class name of Args; the cast throws if the given
         * Args is not Parcelable.
         */
        fun create(args: SubscriptionPaymentMethodsFeature.Args): Fragment = SubscriptionPaymentMethodsFlowFragment().apply {
            arguments = Bundle(1).apply {
                putParcelable(SubscriptionPaymentMethodsFeature.Args::class.qualifiedName, args as Parcelable)
            }
        }
    }
}
