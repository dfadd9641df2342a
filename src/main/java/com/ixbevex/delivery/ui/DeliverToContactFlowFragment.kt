/*
 * Runs a delivery-to-contact checkout as a flow of child screens that starts at checkout. The
 * screen keys map to child fragments in createFragment, and the router moves between them. Actions
 * from each child feature are either handled inside the flow by router navigation or passed up to
 * the coordinator as DeliverToContactFeature actions. The Dagger component is held in a ViewModel,
 * so it outlives fragment recreation and is injected before super.onCreate. A chosen payment
 * reaches checkout through the injected ObservableValue, and a chosen contact reaches it through
 * the component's StateModel.
 */
package com.ixbevex.delivery.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics7.AppFlow
import app.route.AppScreen
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.argument
import com.ixbevex.delivery.DaggerDeliverToContactFeature_Component
import com.ixbevex.delivery.DeliverToContactFeature
import com.ixbevex.delivery.SelectDeliveryFriendFlowFeature
import com.ixbevex.delivery.ui.delivertofriendcheckout.DeliverToContactCheckoutFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paymentmethodstopup.entity.SelectPaymentWithTopUpParams
import com.ixbevex.paymentmethodstopup.entity.WalletDisplayWithTopUpParams
import javax.inject.Inject

class DeliverToContactFlowFragment : FlowFragment() {

    companion object {

        /**
         * Both values go into the fragment arguments under the same keys that the merchant and
         * ixbevexUserId delegates read. The merchant must therefore be Serializable.
         */
        fun create(merchant: Merchant, ixbevexUserId: String) = DeliverToContactFlowFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_MERCHANT, merchant)
                putString(ARG_IXBEVEX_USER_ID, ixbevexUserId)
            }
        }

        private const val ARG_MERCHANT = "arg_merchant"
        private const val ARG_IXBEVEX_USER_ID = "arg_ixbevex_user_id"

        /**
         * These are router screen keys. createFragment matches on them, and the action handlers
         * pass them to router.navigateTo.
         */
        private const val SELECT_PAYMENT_SCREEN = "select_payment_screen"
        private const val SELECT_CONTACT_SCREEN = "select_contact_screen"
        private const val DELIVER_TO_CONTACT_CHECKOUT_SCREEN = "deliver_to_contact_checkout_screen"
    }

    /**
     * Holds the payment method, which may be null, paired with the use-wallet flag. It is written
     * only when the payment picker reports a selection.
     */
    @Inject
    lateinit var paymentMethodObservableValue: ObservableValue<Pair<PaymentMethod?, Boolean>>

    /**
     * Receives every action that leaves this flow: exit, done, payment-result screens and support.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<DeliverToContactFeature.Action>

    /**
     * Read from the arguments set in create, so these properties are only valid on instances built
     * that way.
     */
    private val merchant: Merchant by argument(ARG_MERCHANT)

    private val ixbevexUserId: String by argument(ARG_IXBEVEX_USER_ID)

    /**
     * Owned by the fragment instance and passed into the component on creation. A recreated
     * fragment gets a fresh StateModel, while the retained component keeps the old one, so
     * selections go to the component's contactStateModel.
     */
    private val contactStateModel = StateModel<String>()

    /**
     * The component is created once per ViewModelStore and reused after recreation. The dependency
     * lookup tries the parent fragment first, then the activity. If neither exposes
     * DeliverToContactFeature.Dependencies, creation throws with this class's name in the message.
     */
    private val featureComponent by viewModels<DeliverToContactFeature.Component> {
        // Dependencies come from the parent fragment first, then from the hosting activity
        fun createComponent(): DeliverToContactFeature.Component =
            DaggerDeliverToContactFeature_Component
                .factory()
                .create(
                    contactStateModel,
                    (parentFragment as? ComponentOwner)?.component as? DeliverToContactFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? DeliverToContactFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
                )

        // Creation is deferred until the provider asks the factory, which happens on first access
        // of featureComponent.
        val scopedComponent = { createComponent() as ScopedComponent }
        // The factory ignores modelClass and always returns the component. This relies on the
        // component being the ViewModel itself.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = scopedComponent() as VM
        }
    }

    /**
     * Injection comes before super.onCreate so that coordinator and paymentMethodObservableValue
     * are already set when the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Only the payment screen reads data, and it expects the Triple built in the
     * ChangePaymentMethod handler. An unknown key yields null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? = when(screenKey) {
        SELECT_CONTACT_SCREEN -> SelectDeliveryFriendFlowFeature.createFragment()
        DELIVER_TO_CONTACT_CHECKOUT_SCREEN -> DeliverToContactCheckoutFeature.createFragment(merchant, ixbevexUserId)
        // For example, oldPaymentMethod = null with isUseWallet = true opens the picker with the
        // wallet shown and preselected, and with no earlier payment selected.
        SELECT_PAYMENT_SCREEN -> {
            val paymentWithTopUpParams = data as Triple<PaymentMethod?, Boolean, PaymentWithTopUpOrderParams.Checkout>
            PaymentMethodsTopUpFeature.createFragment(
                params = SelectPaymentWithTopUpParams(
                    title = getString(CoreUiR.string.cart_checkout_to_peer_select_payment_method),
                    walletDisplayParams = WalletDisplayWithTopUpParams(
                        isShowWallet = true,
                        isWalletSelected = paymentWithTopUpParams.second
                    ),
                    earlierSelectedPayment = paymentWithTopUpParams.first,
                    orderParams = paymentWithTopUpParams.third
                ),
                parentScreen = AppScreen.MODAL_SELECT_PAYMENT_METHOD,
                parentFlow = AppFlow.CHECKOUT
            )
        }
        else -> null
    }

    /**
     * Because checkout is the start screen, the contact and payment screens are reached only
     * through checkout actions.
     */
    override fun getStartScreen(): String = DELIVER_TO_CONTACT_CHECKOUT_SCREEN

    /**
     * Leaving the whole flow is delegated upward rather than handled by the router.
     */
    override fun onExit() {
        coordinator.execute(DeliverToContactFeature.Action.Exit())
    }

    /**
     * Both accessors expose the same ViewModel-held component.
     */
    override fun getComponent(): HostComponent = featureComponent

    override val component: Any?
        get() = getComponent()

    /**
     * Dispatches by the feature that sent the action. Any other action type is ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) = when(action){
        is PaymentMethodsTopUpFeature.Action -> executePaymentMethodsAction(action)
        is DeliverToContactCheckoutFeature.Action -> executeDeliverToContactCheckoutAction(action)
        is SelectDeliveryFriendFlowFeature.Action -> executeSelectDeliveryFriendFlowAction(action)
        else -> {}
    }

    private fun executePaymentMethodsAction(action: PaymentMethodsTopUpFeature.Action) {
        when(action){
            is PaymentMethodsTopUpFeature.Action.SelectPaymentMethod -> {
                // The selection is stored before router.exit(), so the value is already set when
                // checkout is back on top.
                paymentMethodObservableValue.set(Pair(action.paymentMethod, action.useWallet))
                router.exit()
            }
            is PaymentMethodsTopUpFeature.Action.Exit -> router.exit()
            is PaymentMethodsTopUpFeature.Action.OpenCallSupport -> {
                // Support actions are forwarded upward. This one sends no trigger, while the
                // checkout variant passes action.trigger.
                coordinator.execute(DeliverToContactFeature.Action.OpenCallSupport(action.phoneNumber))
            }
            is PaymentMethodsTopUpFeature.Action.OpenSupportConversation -> {
                coordinator.execute(DeliverToContactFeature.Action.OpenSupportConversation())
            }
        }
    }

    /**
     * ChangeContact and ChangePaymentMethod stay inside this flow, and Exit pops one screen. Done,
     * the payment-result screens, support and the remaining screen open are all sent to the
     * coordinator.
     */
    private fun executeDeliverToContactCheckoutAction(action: DeliverToContactCheckoutFeature.Action) {
        when(action) {
            is DeliverToContactCheckoutFeature.Action.ChangeContact -> router.navigateTo(SELECT_CONTACT_SCREEN)
            is DeliverToContactCheckoutFeature.Action.ChangePaymentMethod -> {
                // The Triple's order of method, wallet flag and order params must match what the
                // SELECT_PAYMENT_SCREEN branch reads as first, second and third.
                router.navigateTo(
                    SELECT_PAYMENT_SCREEN,
                    Triple(action.oldPaymentMethod, action.isUseWallet, action.orderParams)
                )
            }
            is DeliverToContactCheckoutFeature.Action.Done -> coordinator.execute(DeliverToContactFeature.Action.Done(action.order))
            is DeliverToContactCheckoutFeature.Action.OpenOrderPaymentFailed -> {
                coordinator.execute(DeliverToContactFeature.Action.OpenOrderPaymentFailed(action.orderId))
            }
            is DeliverToContactCheckoutFeature.Action.OpenOrderPaymentInProgress -> {
                coordinator.execute(DeliverToContactFeature.Action.OpenOrderPaymentInProgress(action.orderId))
            }
            is DeliverToContactCheckoutFeature.Action.Exit -> router.exit()
            is DeliverToContactCheckoutFeature.Action.OpenCallSupport -> {
                coordinator.execute(DeliverToContactFeature.Action.OpenCallSupport(action.phoneNumber))
            }
            is DeliverToContactCheckoutFeature.Action.OpenSupportConversation -> {
                coordinator.execute(DeliverToContactFeature.Action.OpenSupportConversation(action.trigger))
            }
            is DeliverToContactCheckoutFeature.Action.OpenTabbyScreen -> {
                coordinator.execute(DeliverToContactFeature.Action.OpenTabbyScreen())
            }
        }
    }

    /**
     * Exit pops the contact screen and leaves the current contact in the StateModel unchanged.
     */
    private fun executeSelectDeliveryFriendFlowAction(action: SelectDeliveryFriendFlowFeature.Action) {
        when(action){
            is SelectDeliveryFriendFlowFeature.Action.SelectContact -> {
                // The chosen contact id goes into the component's StateModel, which is how the
                // checkout screen learns of it. Exit happens after the value is set.
                featureComponent.contactStateModel.accept(action.ixbevexContactId)
                router.exit()
            }
            is SelectDeliveryFriendFlowFeature.Action.Exit -> router.exit()
        }
    }
}
