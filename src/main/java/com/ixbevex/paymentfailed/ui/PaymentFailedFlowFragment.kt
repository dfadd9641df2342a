/*
 * Hosts the payment-failed flow as a nested navigation container that maps screen keys to child
 * fragments and routes the actions those children send back. Its dependency component is built
 * once inside a ViewModel and injected into the fragment before super.onCreate. Child actions
 * either move between screens through router or leave the flow through coordinator. Choosing a
 * payment method writes the choice to a shared observable value and then returns to the previous
 * screen.
 */
package com.ixbevex.paymentfailed.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics7.AppFlow
import app.route.AppScreen
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.argument
import com.ixbevex.paymentfailed.DaggerPaymentFailedFeature_Component
import com.ixbevex.paymentfailed.PaymentFailedFeature
import com.ixbevex.paymentfailed.entity.SelectedPaymentMethod
import com.ixbevex.paymentfailed.ui.paymentfailed.PaymentFailedInternalFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paymentmethodstopup.entity.SelectPaymentWithTopUpParams
import com.ixbevex.paymentmethodstopup.entity.WalletDisplayWithTopUpParams
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature
import javax.inject.Inject
import javax.inject.Named
import com.ixbevex.coreui.R as CoreUiR

class PaymentFailedFlowFragment : FlowFragment() {

    companion object {

        /**
         * Read back by the argument delegate on orderId, so instances need to be built through
         * create for the order id to be present.
         */
        private const val ARG_ORDER_ID = "order_id_arg"

        private const val PAYMENT_FAILED_SCREEN = "payment_failed_screen"
        private const val SELECT_PAYMENT_METHOD_SCREEN = "select_payment_method_screen"
        private const val CONTACT_TABBY_SCREEN = "contact_tabby_screen"

        fun create(orderId: String): PaymentFailedFlowFragment {
            return PaymentFailedFlowFragment().apply {
                arguments = bundleOf(ARG_ORDER_ID to orderId)
            }
        }
    }

    private val orderId: String by argument(ARG_ORDER_ID)

    @Inject
    lateinit var coordinator: FeatureCoordinator<PaymentFailedFeature.Action>

    @Inject
    @Named("SelectedPaymentMethodObservableValue")
    lateinit var paymentMethodObservableValue: ObservableValue<SelectedPaymentMethod>

    /**
     * Keeping the component in a ViewModel means the same component instance outlives fragment
     * recreation. The factory below runs only when no ViewModel is stored yet, so the parent
     * lookup happens once per ViewModel scope.
     */
    private val componentViewModel by viewModels<PaymentFailedFeature.Component> {

        // The parent fragment is checked before the activity, so a nearer owner wins even if the
        // activity also provides Dependencies. If neither supplies
        // PaymentFailedFeature.Dependencies, creation throws.
        val createComponent = {
            val factory = DaggerPaymentFailedFeature_Component.factory()

            // Dependencies come from the parent fragment or, failing that, the hosting activity
            val dependencies = (parentFragment as? ComponentOwner)?.component as? PaymentFailedFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? PaymentFailedFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${this.javaClass.name}")

            factory.create(orderId, dependencies)
        }

        object : ViewModelProvider.Factory {
            /**
             * modelClass is ignored and the component is always returned, which works only because
             * this factory is asked solely for PaymentFailedFeature.Component.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = createComponent() as VM
        }
    }

    /**
     * The same component is exposed to nested fragments, so they can resolve their dependencies
     * from this fragment the way this fragment resolves its own from its parent.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = componentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that coordinator and paymentMethodObservableValue are set
        // before super.onCreate restores child fragments that can call back into this host.
        componentViewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getStartScreen(): String = PAYMENT_FAILED_SCREEN

    /**
     * data is typed by screen key: ChangedPaymentData for method selection and a String for the
     * contact screen. A mismatch throws ClassCastException, and an unknown key yields null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            PAYMENT_FAILED_SCREEN -> PaymentFailedInternalFeature.createFragment(orderId)

            SELECT_PAYMENT_METHOD_SCREEN -> {
                val changedPaymentData = data as ChangedPaymentData

                val selectPaymentMethodParams = SelectPaymentWithTopUpParams(
                    title = getString(CoreUiR.string.cart_checkout_to_peer_select_payment_method),
                    walletDisplayParams = WalletDisplayWithTopUpParams(true, changedPaymentData.useWallet == true),
                    earlierSelectedPayment = changedPaymentData.paymentMethod,
                    orderParams = PaymentWithTopUpOrderParams.Order(orderId)
                )

                PaymentMethodsTopUpFeature.createFragment(
                    params = selectPaymentMethodParams,
                    parentScreen = AppScreen.MODAL_SELECT_PAYMENT_METHOD,
                    parentFlow = AppFlow.PAYMENT_FAILED
                )
            }

            // The String is the url carried by the ContactTabby action.
            CONTACT_TABBY_SCREEN -> TabbyHelpFeature.createFragment(data as String)

            else -> null
        }
    }

    /**
     * Leaving the whole flow is reported outward through coordinator, unlike child Exit actions,
     * which only pop within this flow through router.
     */
    override fun onExit() {
        coordinator.execute(PaymentFailedFeature.Action.Exit())
    }

    override fun executeFeatureAction(action: FeatureAction) {
        // Actions that are not from any of the three hosted features fall through the when and are
        // ignored.
        when (action) {
            is PaymentFailedInternalFeature.Action -> executePaymentFailedAction(action)
            is PaymentMethodsTopUpFeature.Action -> executePaymentMethodAction(action)
            is TabbyHelpFeature.Action -> executeTabbyHelpFeatureAction(action)
        }
    }

    private fun executePaymentFailedAction(action: PaymentFailedInternalFeature.Action) {
        when (action) {
            is PaymentFailedInternalFeature.Action.ChangePaymentMethod -> router.navigateTo(SELECT_PAYMENT_METHOD_SCREEN, ChangedPaymentData(action.paymentMethod, action.isUseWallet, action.orderId))
            is PaymentFailedInternalFeature.Action.Exit -> router.exit()
            is PaymentFailedInternalFeature.Action.ContactTabby -> router.navigateTo(CONTACT_TABBY_SCREEN, action.url)
            is PaymentFailedInternalFeature.Action.Complete -> coordinator.execute(PaymentFailedFeature.Action.Complete(action.orderId))
        }
    }

    private fun executePaymentMethodAction(action: PaymentMethodsTopUpFeature.Action) {
        when (action) {
            is PaymentMethodsTopUpFeature.Action.SelectPaymentMethod -> {
                // The selection is published before router.exit(), so the payment-failed screen it
                // returns to can already read the new value.
                paymentMethodObservableValue.set(SelectedPaymentMethod(action.paymentMethod, action.useWallet))
                router.exit()
            }
            is PaymentMethodsTopUpFeature.Action.Exit -> router.exit()
            is PaymentMethodsTopUpFeature.Action.OpenCallSupport -> coordinator.execute(PaymentFailedFeature.Action.OpenCallSupport(action.phoneNumber))
            is PaymentMethodsTopUpFeature.Action.OpenSupportConversation -> coordinator.execute(PaymentFailedFeature.Action.OpenSupportConversation())
        }
    }

    private fun executeTabbyHelpFeatureAction(action: TabbyHelpFeature.Action) {
        when (action) {
            is TabbyHelpFeature.Action.Exit -> router.exit()
        }
    }

    /**
     * Carried as router navigation data into the SELECT_PAYMENT_METHOD_SCREEN branch of
     * createFragment. Only paymentMethod and useWallet are read there.
     */
    private data class ChangedPaymentData(
        val paymentMethod: PaymentMethod?,
        val useWallet: Boolean?,
        val orderId: String
    )
}
