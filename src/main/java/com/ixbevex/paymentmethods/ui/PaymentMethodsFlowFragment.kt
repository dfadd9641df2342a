/*
 * Runs the payment-method flow as a nested navigation container that starts on the select-payment
 * screen and can push an add-card screen and an in-app 3DS confirmation screen. Actions from these
 * child screens arrive in executeFeatureAction and are split by type. Moves inside the flow go
 * through the router. Results that leave the flow go to the injected coordinator, and 3DS outcomes
 * go to a shared observable. The dependency component is built once per ViewModelStore, and
 * onCreate must inject from it before the base class runs.
 */
package com.ixbevex.paymentmethods.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics7.AppFlow
import app.route.AppScreen
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.openUrl
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature
import com.ixbevex.paymentmethods.DaggerPaymentMethodsFeature_Component
import com.ixbevex.paymentmethods.PaymentMethodsFeature
import com.ixbevex.paymentmethods.entity.SelectPaymentParams
import com.ixbevex.paymentmethods.ui.addcreditcard.AddCreditCardFeature
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentFeature
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Named

class PaymentMethodsFlowFragment : FlowFragment() {

    companion object {
        private const val ADD_CREDIT_CARD_SCREEN = "add_credit_card_screen"
        private const val ARG_PARAMS = "arg_params"
        private const val ARG_PARENT_FLOW = "arg_parent_flow"
        private const val ARG_PARENT_SCREEN = "arg_parent_screen"
        private const val ARG_PAYLOAD = "arg_payload"
        private const val CONFIRM_PAYMENT_SCREEN = "confirm_payment_screen"
        private const val SELECT_PAYMENT_SCREEN = "select_payment_screen"

        /**
         * Each argument is written as Serializable under a key that a matching `argument` delegate
         * below reads back, so keys must stay paired; payload, parentScreen and parentFlow may be
         * null.
         */
        fun create(
            params: SelectPaymentParams,
            payload: Serializable?,
            parentScreen: AppScreen?,
            parentFlow: AppFlow?,
        ): PaymentMethodsFlowFragment {
            return PaymentMethodsFlowFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAMS, params)
                    putSerializable(ARG_PAYLOAD, payload)
                    putSerializable(ARG_PARENT_SCREEN, parentScreen)
                    putSerializable(ARG_PARENT_FLOW, parentFlow)
                }
            }
        }
    }

    /**
     * Receives the flow-level actions (exit, method selection, top-up, Tabby) that are handled
     * outside this flow.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<PaymentMethodsFeature.Action>

    /**
     * The qualifier picks this observable out from others of the same type; it is set only when
     * the confirm-payment screen reports success or failure.
     */
    @Inject
    @Named("AddCreditCard3dsResultObservableValue")
    internal lateinit var creditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>

    // Dependencies come from the parent fragment's component, falling back to the activity's
    private val componentProducer = {
        DaggerPaymentMethodsFeature_Component.factory().create(
            addPaymentMethodObservable.value,
            (parentFragment as? ComponentOwner)?.component as? PaymentMethodsFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? PaymentMethodsFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}"),
        )
    }

    /**
     * The factory ignores the requested class and returns componentProducer's result, stored in
     * this fragment's viewModelStore, so repeated access and configuration changes reuse one
     * component instead of rebuilding it.
     */
    private val componentDelegate: PaymentMethodsFeature.Component by createViewModelLazy(
        PaymentMethodsFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The cast is unchecked because modelClass is never consulted; it only holds while
                 * the component type is itself a ViewModel.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = componentProducer() as VM
            }
        },
    )

    /**
     * The component-producing lambda above reads this field when it runs, not when it is declared,
     * so its later declaration is fine; its current value is handed to the component at creation.
     */
    private val addPaymentMethodObservable = ObservableValue<PaymentMethod.Card.User>()

    /**
     * Both accessors return the same cached component, so child screens that look up a
     * ComponentOwner get the flow's dependencies.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = componentDelegate

    /**
     * Read lazily from the arguments Bundle written by create.
     */
    private val params: SelectPaymentParams by argument(ARG_PARAMS)

    private val payload: Serializable? by argument(ARG_PAYLOAD)

    private val parentScreen: AppScreen? by argument(ARG_PARENT_SCREEN)

    private val parentFlow: AppFlow? by argument(ARG_PARENT_FLOW)

    override fun getStartScreen(): String = SELECT_PAYMENT_SCREEN

    /**
     * The data argument is used only for the confirm screen, where it must be the URL String
     * passed by the Confirm action, or the cast throws; unknown keys yield null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            CONFIRM_PAYMENT_SCREEN -> ConfirmPaymentFeature.createFragment(
                url = data as String,
            )
            SELECT_PAYMENT_SCREEN -> {
                SelectPaymentFeature.createFragment(
                    params = params,
                    parentScreen = parentScreen,
                    parentFlow = parentFlow,
                )
            }
            ADD_CREDIT_CARD_SCREEN -> AddCreditCardFeature.createFragment()
            else -> null
        }
    }

    /**
     * Leaving the whole flow is handled by the coordinator, not this fragment's router.
     */
    override fun onExit() {
        coordinator.execute(action = PaymentMethodsFeature.Action.Exit())
    }

    /**
     * Injection runs before super.onCreate so the lateinit fields are set before any base-class
     * setup; this is also the first access that builds or reuses the component.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        componentDelegate.inject(fragment = this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Actions are dispatched by the child feature that sent them; anything else is ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is AddCreditCardFeature.Action -> executeAddCreditCartAction(action = action)
            is SelectPaymentFeature.Action -> executeSelectPaymentAction(action = action)
            is ConfirmPaymentFeature.Action -> executeConfirmPaymentAction(action = action)
            else -> Unit
        }
    }

    private fun executeAddCreditCartAction(action: AddCreditCardFeature.Action) {
        when (action) {
            is AddCreditCardFeature.Action.Done -> {
                // Pops the add-card screen first, then hides the keyboard and publishes the new
                // card.
                router.exit()
                view?.hideKeyboard()
                addPaymentMethodObservable.set(action.paymentMethod)
            }
            is AddCreditCardFeature.Action.Confirm -> {
                // The 3DS page is shown either as a child screen, whose outcome comes back through
                // executeConfirmPaymentAction, or in an external browser with no result handled
                // here.
                if (action.isShow3dsAsInAppScreen) {
                    router.navigateTo(CONFIRM_PAYMENT_SCREEN, action.url)
                } else {
                    requireActivity().openUrl(
                        url = action.url,
                    )
                }
            }
            is AddCreditCardFeature.Action.Exit -> router.exit()
        }
    }

    private fun executeSelectPaymentAction(action: SelectPaymentFeature.Action) {
        when (action) {
            is SelectPaymentFeature.Action.AddCreditCard -> {
                router.navigateTo(ADD_CREDIT_CARD_SCREEN)
            }
            is SelectPaymentFeature.Action.SelectPaymentMethod -> {
                // The payload from the arguments is forwarded unchanged alongside the chosen
                // method and wallet flag.
                coordinator.execute(
                    action = PaymentMethodsFeature.Action.SelectPaymentMethod(
                        paymentMethod = action.paymentMethod,
                        useWallet = action.isWalletSelected,
                        payload = payload,
                    ),
                )
            }
            is SelectPaymentFeature.Action.Exit -> {
                router.exit()
            }
            is SelectPaymentFeature.Action.OpenTopUp -> {
                coordinator.execute(action = PaymentMethodsFeature.Action.OpenTopUp())
            }
            is SelectPaymentFeature.Action.OpenTabby -> {
                coordinator.execute(action = PaymentMethodsFeature.Action.OpenTabby())
            }
            else -> Unit
        }
    }

    /**
     * Failed and Success publish a result before popping the screen; Exit pops without publishing
     * anything.
     */
    private fun executeConfirmPaymentAction(action: ConfirmPaymentFeature.Action) {
        when (action) {
            is ConfirmPaymentFeature.Action.Exit -> {
                router.exit()
            }
            is ConfirmPaymentFeature.Action.Failed -> {
                creditCard3dsResultObservableValue.set(
                    value = AddCreditCard3dsResult(
                        success = false,
                    ),
                )
                router.exit()
            }
            is ConfirmPaymentFeature.Action.Success -> {
                // The session id comes from the success action, for example a Success with id 42
                // publishes success true with sessionId 42.
                creditCard3dsResultObservableValue.set(
                    value = AddCreditCard3dsResult(
                        success = true,
                        sessionId = action.id,
                    ),
                )
                router.exit()
            }
            else -> Unit
        }
    }
}
