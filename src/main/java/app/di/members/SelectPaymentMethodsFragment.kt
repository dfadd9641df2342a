/*
 * Hosts a small navigation container with two screens: a payment-method list and a wallet top-up
 * screen. The view model, built from a route supplied by the parent fragment or activity, serves
 * as the container's host. Commands from child screens are dispatched by type to two handlers,
 * which navigate, exit or report an outcome to the coordinator. The walletTopUpShown flag links
 * the handlers: it is set when the list reports Empty and cleared on Dismiss. While it is set, a
 * Submitted method is published to the value stream instead of being sent to the coordinator.
 */
package app.di.members

import analytics2.ValueSource
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics7.AppFlow
import app.analytics.events.WalletTopUpSource
import app.checkout.model3.OrderParams
import app.checkout.model3.WalletPaymentParams
import app.chat.state.ValueStream
import app.core.args.routeArgument
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.di15.ComponentFactory
import app.di15.FragmentLauncher
import app.injection5.PayLaterScreens
import app.route.AppScreen
import app.ui.NavContainerFragment
import payment.checkout.state.PaymentOrderCheckoutInfo
import payment.checkout.state.WalletDisplayParams
import payment.checkout.state.WalletPayParams
import subscriptions.flow.TopUpNavigation
import java.io.Serializable
import java.util.Optional
import javax.inject.Inject

class SelectPaymentMethodsFragment : NavContainerFragment() {

    @Inject
    lateinit var paymentMethodObservableValue: ValueStream

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    // True while the wallet top-up screen was opened from this flow.
    private var walletTopUpShown: Boolean = false

    /**
     * The factory ignores modelClass and always returns the component from createComponent. The
     * first access therefore needs the fragment attached to a parent fragment or activity that can
     * supply the route.
     */
    private val viewModel: FragmentLauncher.BaseFeatureFragment by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return createComponent(this@SelectPaymentMethodsFragment) as T
            }
        }
    }

    /**
     * These four values are read from the argument keys written by newInstance.
     */
    private val params: WalletPaymentParams by routeArgument(ARG_PARAMS)

    private val payload: Serializable? by routeArgument(ARG_PAYLOAD)

    private val parentScreen: AppScreen? by routeArgument(ARG_PARENT_SCREEN)

    private val parentFlow: AppFlow? by routeArgument(ARG_PARENT_FLOW)

    override val ciceroneHost: BaseComponentActivity
        get() = viewModel

    /**
     * Rebuilt on every read from params. The display params' enabled field maps to isEnabled, and
     * the order params are converted by mapSelection.
     */
    override val routerData: Any get() {
        return WalletPayParams(
            title = params.title,
            walletDisplayParams = WalletDisplayParams(
                visible = params.walletDisplayParams.visible,
                isEnabled = params.walletDisplayParams.enabled,
            ),
            isEnabled = params.isEnabled,
            walletExtras = params.walletExtras,
            orderParams = mapSelection(params.orderParams),
            amount = params.amount,
        )
    }

    override val initialScreen: String get() = SCREEN_PAYMENT_METHODS

    /**
     * An unknown key yields null. The payment-methods key casts args to WalletPayParams, so other
     * argument types throw ClassCastException. The top-up screen always starts from a
     * StatusChanged result with a null first value and this screen as its source.
     */
    override fun createFragment(
        key: String?,
        args: Any?,
    ): Fragment? {
        return when (key) {
            SCREEN_PAYMENT_METHODS -> {
                PayLaterScreens.createFragment(
                    args as WalletPayParams,
                    payload,
                    parentScreen,
                    parentFlow,
                )
            }

            SCREEN_WALLET_TOP_UP -> {
                TopUpNavigation.createFragment(
                    TopUpNavigation.TopUpResult.StatusChanged(
                        null,
                        WalletTopUpSource.SELECT_PAYMENT_METHOD_SCREEN,
                    ),
                )
            }

            else -> null
        }
    }

    override fun onCommand(action: ProductListView) {
        // Action types that are neither top-up actions nor payment-method states match no branch
        // and are dropped.
        when (action) {
            is TopUpNavigation.TopUpAction -> handleTopUpAction(action)
            is PayLaterScreens.State -> handlePaymentMethodsAction(action)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is first touched here, which runs createComponent, and it is bound before
        // the base class's onCreate runs.
        viewModel.bindState(this)
        super.onCreate(savedInstanceState)
    }

    override fun provide(): Any {
        return ciceroneHost
    }

    override fun onRootScreenExit() {
        // Leaving the root screen reports a Cancelled outcome to the coordinator.
        coordinator.execute(FragmentLauncher.Outcome.Cancelled())
    }

    /**
     * Empty sends the user to top-up and remembers it. Payload only exits. Submitted depends on
     * the flag: if top-up was shown, the method goes to the value stream and the container exits;
     * otherwise the method, confirmation flag and extra go to the coordinator as a result.
     */
    private fun handlePaymentMethodsAction(action: PayLaterScreens.State) {
        when (action) {
            is PayLaterScreens.State.Payload -> {
                router.exit()
            }

            is PayLaterScreens.State.Empty -> {
                walletTopUpShown = true
                router.navigateTo(SCREEN_WALLET_TOP_UP)
            }

            is PayLaterScreens.State.Submitted -> {
                if (walletTopUpShown) {
                    // A null method is published as an empty Optional rather than skipped.
                    paymentMethodObservableValue.value = Optional.ofNullable(action.method)
                    router.exit()
                } else {
                    coordinator.execute(
                        FragmentLauncher.Outcome.ResultReturned(
                            action.method,
                            action.isConfirmed,
                            action.extra,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Confirm and Cancel change nothing. Dismiss clears the flag, so a later Submitted goes to the
     * coordinator again. The phone-number and payment-result actions are forwarded to the
     * coordinator as outcomes.
     */
    private fun handleTopUpAction(action: TopUpNavigation.TopUpAction) {
        when (action) {
            is TopUpNavigation.TopUpAction.Confirm -> {
                // do nothing
            }

            is TopUpNavigation.TopUpAction.Cancel -> {
                // do nothing
            }

            is TopUpNavigation.TopUpAction.Dismiss -> {
                walletTopUpShown = false
                router.exit()
            }

            is TopUpNavigation.TopUpAction.PhoneNumberEntered -> {
                coordinator.execute(
                    FragmentLauncher.Outcome.PhoneEntered(action.phoneNumber),
                )
            }

            is TopUpNavigation.TopUpAction.PaymentResultReceived -> {
                coordinator.execute(
                    FragmentLauncher.Outcome.ItemSelected(action.result),
                )
            }
        }
    }

    /**
     * Converts between the two OrderParams hierarchies field by field. For example, OrderIdParams
     * keeps its orderId, and NoOrderParams becomes the shared EMPTY instance.
     */
    private fun mapSelection(orderParams: OrderParams): payment.checkout.state.OrderParams {
        return when (orderParams) {
            is app.checkout.model3.OrderParams.CheckoutOrderParams -> {
                payment.checkout.state.OrderParams.CheckoutOrderParams(
                    checkout = PaymentOrderCheckoutInfo(
                        checkoutType = orderParams.checkout.checkoutType,
                        basketCost = orderParams.checkout.basketCost,
                        merchantId = orderParams.checkout.merchantId,
                        totalPayment = orderParams.checkout.totalPayment,
                        paymentContext = orderParams.checkout.paymentContext,
                    ),
                )
            }

            is OrderParams.OrderIdParams -> {
                payment.checkout.state.OrderParams.OrderIdParams(
                    orderId = orderParams.orderId,
                )
            }

            is OrderParams.NoOrderParams -> payment.checkout.state.OrderParams.EmptyOrderParams.EMPTY
        }
    }

    companion object {

        private const val ARG_PARAMS = "arg_params"
        private const val ARG_PAYLOAD = "arg_payload"
        private const val ARG_PARENT_SCREEN = "arg_parent_screen"
        private const val ARG_PARENT_FLOW = "arg_parent_flow"

        private const val SCREEN_PAYMENT_METHODS = "payment_methods_screen"
        private const val SCREEN_WALLET_TOP_UP = "wallet_top_up_screen"

        /**
         * The parent fragment is tried before the activity. Each must be a ValueSource whose
         * provide() returns a FragmentRoute, otherwise the next source is tried. If neither
         * qualifies, an exception naming this fragment's class is thrown.
         */
        private fun createComponent(fragment: SelectPaymentMethodsFragment): FragmentLauncher.BaseFeatureFragment {
            val factory = ComponentFactory.create()
            val parent = (fragment.parentFragment as? ValueSource)?.provide() as? FragmentLauncher.FragmentRoute
                ?: (fragment.activity as? ValueSource)?.provide() as? FragmentLauncher.FragmentRoute
                ?: throw Exception("ParentComponent not provided for ${fragment.javaClass.name}")
            return factory.create(parent)
        }

        /**
         * All four values go into the arguments bundle, with null stored as null, for the
         * route-argument delegates to read back.
         */
        fun newInstance(
            params: WalletPaymentParams,
            payload: Serializable?,
            parentScreen: AppScreen?,
            parentFlow: AppFlow?,
        ): Fragment {
            return SelectPaymentMethodsFragment().apply {
                arguments = bundleOf(
                    ARG_PARAMS to params,
                    ARG_PAYLOAD to payload,
                    ARG_PARENT_SCREEN to parentScreen,
                    ARG_PARENT_FLOW to parentFlow,
                )
            }
        }
    }
}
