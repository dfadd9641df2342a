/*
 * Runs a small navigation flow that opens on the payment-method picker and can branch to a wallet
 * top-up screen or a Tabby screen. Arguments supply the selection params, which getStartData
 * converts for the start screen, and createFragment maps each screen key to a child fragment. A
 * Dagger component held in a ViewModel injects the coordinator and a shared observable payment
 * method in onCreate. Child feature actions become router moves or coordinator actions, and the
 * saved isInsideTopUp flag decides whether a selection is written to the observable value or
 * forwarded to the coordinator.
 */
package com.ixbevex.paymentmethodstopup.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics7.AppFlow
import app.route.AppScreen
import com.ixbevex.analytics.events.TabbySource
import com.ixbevex.analytics.events.TopUpSource
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.argument
import com.ixbevex.paymentmethods.PaymentMethodsFeature
import com.ixbevex.paymentmethods.entity.PaymentOrderCheckoutInfo
import com.ixbevex.paymentmethods.entity.PaymentOrderParams
import com.ixbevex.paymentmethods.entity.SelectPaymentParams
import com.ixbevex.paymentmethods.entity.WalletDisplayParams
import com.ixbevex.paymentmethodstopup.DaggerPaymentMethodsTopUpFeature_Component
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paymentmethodstopup.entity.SelectPaymentWithTopUpParams
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.wallet.WalletTopUpFeature
import java.io.Serializable
import java.util.Optional
import javax.inject.Inject

class PaymentMethodsTopUpFlowFragment : FlowFragment() {

    companion object {
        /**
         * Screen keys passed to router.navigateTo and matched in createFragment; a key used in one
         * place must be present in the other, or createFragment returns null for it.
         */
        private const val WALLET_TOP_UP_SCREEN = "wallet_top_up_screen"
        private const val TABBY_SCREEN = "tabby_screen"
        private const val PAYMENT_METHODS_SCREEN = "payment_methods_screen"

        private const val ARG_PARAMS = "arg_params"
        private const val ARG_PAYLOAD = "arg_payload"
        private const val ARG_PARENT_SCREEN = "arg_parent_screen"
        private const val ARG_PARENT_FLOW = "arg_parent_flow"
        private const val STATE_IS_INSIDE_TOP_UP = "state_is_inside_top_up"

        /**
         * Puts every value, nulls included, into the arguments bundle under the ARG_ keys, which
         * the argument delegates below read back by the same keys.
         */
        fun create(
            params: SelectPaymentWithTopUpParams,
            payload: Serializable? = null,
            parentScreen: AppScreen? = null,
            parentFlow: AppFlow? = null
        ): Fragment = PaymentMethodsTopUpFlowFragment().apply {
            arguments = bundleOf(
                ARG_PARAMS to params,
                ARG_PAYLOAD to payload,
                ARG_PARENT_SCREEN to parentScreen,
                ARG_PARENT_FLOW to parentFlow
            )
        }
    }

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<PaymentMethodsTopUpFeature.Action>

    /**
     * Written only when a selection arrives while isInsideTopUp is true; otherwise selections go
     * to the coordinator instead.
     */
    @Inject
    lateinit var paymentMethodObservableValue: ObservableValue<Optional<PaymentMethod>>

    private val params by argument<SelectPaymentWithTopUpParams>(ARG_PARAMS)
    private val payload by argument<Serializable?>(ARG_PAYLOAD)
    private val parentScreen by argument<AppScreen?>(ARG_PARENT_SCREEN)
    private val parentFlow by argument<AppFlow?>(ARG_PARENT_FLOW)

    /**
     * Becomes true on OpenTopUp and false again on a wallet Exit or on the next selection; it is
     * saved and restored so a recreated fragment keeps routing selections the same way.
     */
    private var isInsideTopUp = false
    /**
     * Because the component is obtained through viewModels, the factory runs only when the
     * ViewModel store has no instance yet, so the same component is reused when the fragment is
     * recreated.
     */
    private val componentDelegate by viewModels<PaymentMethodsTopUpFeature.Component> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = createComponent() as VM
        }
    }

    // Dependencies come from the parent fragment first, then from the hosting activity.
    private fun createComponent(): PaymentMethodsTopUpFeature.Component {
        // Throws when neither the parent fragment nor the activity offers a component implementing
        // PaymentMethodsTopUpFeature.Dependencies.
        val dependencies = (parentFragment as? ComponentOwner)?.component as? PaymentMethodsTopUpFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? PaymentMethodsTopUpFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return DaggerPaymentMethodsTopUpFeature_Component.factory().create(dependencies)
    }

    /**
     * Both accessors return componentDelegate, so the first call to either one builds the
     * component through the factory above.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = componentDelegate

    /**
     * Copies the incoming params field by field, rebuilding the wallet display params and
     * converting orderParams with toPaymentOrderParams.
     */
    override fun getStartData(): Any {
        return SelectPaymentParams(
            title = params.title,
            walletDisplayParams = WalletDisplayParams(
                params.walletDisplayParams.isShowWallet,
                params.walletDisplayParams.isWalletSelected
            ),
            isShowTopUpButton = params.isShowTopUpButton,
            earlierSelectedPayment = params.earlierSelectedPayment,
            orderParams = params.orderParams.toPaymentOrderParams(),
            reservedBalance = params.reservedBalance
        )
    }

    override fun getStartScreen(): String = PAYMENT_METHODS_SCREEN

    /**
     * An unknown key yields null; for the payment methods screen, data must be a
     * SelectPaymentParams, because the unchecked cast throws for any other type.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            WALLET_TOP_UP_SCREEN -> WalletTopUpFeature.createFragment(
                WalletTopUpFeature.Args.TopUps(
                    null,
                    TopUpSource.SELECT_PAYMENT_METHOD_SCREEN
                )
            )
            TABBY_SCREEN -> TabbyFeature.createFragment(source = TabbySource.PAYMENT_METHOD_SELECTION)
            PAYMENT_METHODS_SCREEN -> PaymentMethodsFeature.createFragment(
                params = data as SelectPaymentParams,
                payload = payload,
                parentScreen = parentScreen,
                parentFlow = parentFlow
            )
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and restoring the flag happen before super.onCreate, so the injected fields
        // and the flag are already set when the base class runs its own onCreate.
        componentDelegate.inject(this)
        // On first creation the bundle is null, so the flag starts as false.
        isInsideTopUp = savedInstanceState?.getBoolean(STATE_IS_INSIDE_TOP_UP) ?: false
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_IS_INSIDE_TOP_UP, isInsideTopUp)
    }

    /**
     * Leaving the flow is handed to the coordinator rather than to the local router.
     */
    override fun onExit() {
        coordinator.execute(PaymentMethodsTopUpFeature.Action.Exit())
    }

    /**
     * Actions of any type other than these three are ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        if (action is WalletTopUpFeature.Action) {
            executeWalletTopUpAction(action)
        } else if (action is PaymentMethodsFeature.Action) {
            executePaymentMethodAction(action)
        } else if (action is TabbyFeature.Action) {
            executeTabbyAction(action)
        }
    }

    private fun executeWalletTopUpAction(action: WalletTopUpFeature.Action) {
        when (action) {
            is WalletTopUpFeature.Action.Exit -> {
                // The flag is cleared when the top-up screen exits; later selections go to the
                // coordinator again.
                isInsideTopUp = false
                router.exit()
            }
            is WalletTopUpFeature.Action.OpenCallSupport -> {
                // The phone number from the top-up screen is passed on unchanged.
                coordinator.execute(PaymentMethodsTopUpFeature.Action.OpenCallSupport(action.phoneNumber))
            }
            is WalletTopUpFeature.Action.OpenSupportConversation -> {
                coordinator.execute(PaymentMethodsTopUpFeature.Action.OpenSupportConversation())
            }
            else -> {}
        }
    }

    private fun executePaymentMethodAction(action: PaymentMethodsFeature.Action) {
        when (action) {
            is PaymentMethodsFeature.Action.Exit -> {
                router.exit()
            }
            is PaymentMethodsFeature.Action.OpenTabby -> {
                router.navigateTo(TABBY_SCREEN)
            }
            is PaymentMethodsFeature.Action.OpenTopUp -> {
                // The flag is set before navigating, so a selection that arrives after the top-up
                // screen opens takes the branch that writes the observable value.
                isInsideTopUp = true
                router.navigateTo(WALLET_TOP_UP_SCREEN)
            }
            is PaymentMethodsFeature.Action.SelectPaymentMethod -> {
                // Trace: OpenTopUp sets the flag to true; a later SelectPaymentMethod then stores
                // the method, clears the flag and exits one screen. A second selection afterwards
                // reaches the coordinator.
                if (isInsideTopUp) {
                    // ofNullable turns a null payment method into an empty Optional.
                    paymentMethodObservableValue.set(Optional.ofNullable(action.paymentMethod))
                    isInsideTopUp = false
                    router.exit()
                } else {
                    // Outside top-up, the selection leaves this flow together with the wallet
                    // choice and the payload.
                    coordinator.execute(
                        PaymentMethodsTopUpFeature.Action.SelectPaymentMethod(
                            action.paymentMethod,
                            action.useWallet,
                            action.payload
                        )
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Only Exit is handled, and it just pops the Tabby screen.
     */
    private fun executeTabbyAction(action: TabbyFeature.Action) {
        when (action) {
            is TabbyFeature.Action.Exit -> {
                router.exit()
            }
            else -> {}
        }
    }

    /**
     * The when has no else branch, so as an expression it must cover every subtype; adding a new
     * PaymentWithTopUpOrderParams type needs a matching branch here.
     */
    private fun PaymentWithTopUpOrderParams.toPaymentOrderParams(): PaymentOrderParams {
        return when (this) {
            is PaymentWithTopUpOrderParams.Checkout -> {
                // The checkout fields are copied one by one into the payment methods feature's own
                // info type.
                PaymentOrderParams.Checkout(
                    PaymentOrderCheckoutInfo(
                        checkoutType = checkout.checkoutType,
                        basketCost = checkout.basketCost,
                        merchantId = checkout.merchantId,
                        totalPayment = checkout.totalPayment
                    )
                )
            }
            is PaymentWithTopUpOrderParams.Order -> {
                PaymentOrderParams.Order(orderId = orderId)
            }
            is PaymentWithTopUpOrderParams.Simple -> {
                PaymentOrderParams.Simple
            }
        }
    }
}
