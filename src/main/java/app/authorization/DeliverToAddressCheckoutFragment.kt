/*
 * Hosts the deliver-to-address checkout flow as a navigation container whose child screens are the
 * checkout screen, an address picker and a payment method picker. createFragment builds each child
 * screen from its key, and results come back through onCommand, which routes them by message type
 * to one of four handlers. Those handlers push or pop child screens through router, forward events
 * to the injected coordinator, or publish values to the shared payment method stream and delivery
 * location model. The dependency component is held in a view model, and onCreate injects from it
 * before the base class runs.
 */
package app.authorization

import addresspicker.ChangeLocationFragments
import addresspicker.ChangeLocationFragments.ChangeLocationArgs
import addresspicker.ChangeLocationFragments.ChangeLocationMode
import addresspicker.ChangeLocationFragments.ChangeLocationResult
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.cart.component.DaggerDeliveryScreen_Component
import app.cart.component.DeliveryScreen
import app.chat.state.ValueStream
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import app.checkout.model3.WalletDisplayParams
import app.checkout.model3.WalletPaymentParams
import com.ixbevex.coreui.utils.argument
import flow.CaptureOwner
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import chatsdk.gateway.cache.disk.Message
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.delivery.DeliveryLocationStateModel
import analytics7.AppFlow
import app.presenter2.PayLaterInfoBottomSheetFeature
import app.presenter2.PayLaterInfoBottomSheetFeature.Action
import app.presenter2.PayLaterInfoBottomSheetFeature.Args
import app.di15.FragmentLauncher
import app.di15.FragmentLauncher.Outcome
import app.resources.ResourceIds
import app.route.AppScreen
import app.ui.DateFormatter
import app.ui.NavContainerFragment
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.delivery.entity.DeliveryMerchant
import com.ixbevex.delivery.ui.delivertoaddresscheckout.DeliverToAddressCheckoutFeature
import com.ixbevex.delivery.ui.delivertoaddresscheckout.DeliverToAddressCheckoutFeature.DeliveryAction
import javax.inject.Inject

class DeliverToAddressCheckoutFragment :
    NavContainerFragment() {

    /**
     * These three values are read from the arguments bundle that newInstance builds, so each key
     * here must match the constant used there.
     */
    private val deliveryMerchant: DeliveryMerchant by argument(arg_merchant)

    private val deliveryLocation: DeliveryLocation.Defined by argument(arg_delivery_location)

    private val isAddressSelectedAutomatically: Boolean by argument(arg_is_address_selected_automatically)

    /**
     * The factory calls resolveComponent only when the view model is first created, and the
     * fragment-scoped view model keeps the same component across configuration changes.
     */
    private val viewModel by viewModels<DeliveryScreen.Component> {
        viewModelFactoryOf { resolveComponent() }
    }

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    internal lateinit var paymentMethodObservableValue: ValueStream

    @Inject
    internal lateinit var deliveryLocationStateModel: DeliveryLocationStateModel

    @Inject
    internal lateinit var featureHolder: DateFormatter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields are already set when the
        // base class's onCreate runs.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Any key not listed returns null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {
        return when (screenKey) {
            "deliver_to_address_checkout_screen" -> {
                DeliverToAddressCheckoutFeature.createFragment(deliveryMerchant, deliveryLocation, isAddressSelectedAutomatically)
            }
            "select_address_screen" -> {
                // This is a safe cast, so null or any other data type opens the picker with a null
                // location.
                val deliveryLocation = data as? DeliveryLocation.Defined
                val selectionMode = ChangeLocationMode.DeliveryAddressMode(
                    deliveryLocation = deliveryLocation
                )
                ChangeLocationFragments.createFragment(ChangeLocationArgs(selectionMode, isFullScreen = false))
            }
            "select_payment_screen" -> {
                // This is a hard cast, so navigating to this key with anything other than
                // PaymentParams throws ClassCastException.
                val payment = data as DeliverToAddressCheckoutFeature.PaymentParams
                // Wallet withdrawal is always allowed, but card selection is allowed only when
                // payment.isDelivery is true.
                FragmentLauncher.createFragment(WalletPaymentParams(
                    header = getString(ResourceIds.select_payment_header),
                    walletDisplayParams = WalletDisplayParams(canWithdrawFromWallet = true, canSelectCard = payment.isDelivery),
                    selectedPM = payment.location,
                    orderParams = payment.orderParams
                ), flow = AppFlow.CHECKOUT, analyticsScreen = AppScreen.MODAL_SELECT_PAYMENT_METHOD)
            }
            else -> null
        }
    }

    /**
     * Messages of any other type match no branch and are ignored.
     */
    override fun onCommand(action: Message) {
        when (action) {
            is Action -> handleDialogResult(action)
            is Outcome -> handlePaymentAction(action)
            is DeliveryAction -> handleCheckoutAction(action)
            is ChangeLocationResult -> handleAddressAction(action)
        }
    }


    private fun handleDialogResult(action: Action) {
        when (action) {
            is Action.SelectTabbyPaymentMethod -> paymentMethodObservableValue.updateValue(PaymentMethod.Tabby to false)
            is Action.SelectTamaraPaymentMethod -> paymentMethodObservableValue.updateValue(PaymentMethod.Tamara to false)
        }
    }

    private fun handlePaymentAction(action: Outcome) {
        when (action) {
            is Outcome.ResultReturned -> {
                // The chosen method and its enabled flag are published first, then the picker is
                // popped to return to the checkout screen.
                paymentMethodObservableValue.updateValue(action.result to action.isEnabled)
                router.exit()
            }
            is Outcome.Cancelled -> router.exit()
            is Outcome.PhoneEntered -> coordinator.execute(DeliveryScreen.FeatureAction.PhoneNumberChanged(action.phone))
            is Outcome.ItemSelected -> coordinator.execute(DeliveryScreen.FeatureAction.AddressSelected())
        }
    }

    private fun handleCheckoutAction(action: DeliveryAction) {
        // Address and payment changes push child screens whose results arrive in
        // handleAddressAction and handlePaymentAction, which pop them again, while most other
        // actions are forwarded to the coordinator.
        when (action) {
            is DeliveryAction.OldLocationChanged -> router.navigateTo("select_address_screen", action.oldDeliveryLocation)
            is DeliveryAction.PaymentChanged -> router.navigateTo("select_payment_screen", action.paymentParams)
            is DeliveryAction.Cancelled -> coordinator.execute(DeliveryScreen.FeatureAction.Dismiss())
            is DeliveryAction.OrderDetails -> coordinator.execute(DeliveryScreen.FeatureAction.OrderOpened(action.orderId))
            is DeliveryAction.OrderTracking -> coordinator.execute(DeliveryScreen.FeatureAction.OrderRated(action.orderId))
            is DeliveryAction.OrderProgress -> coordinator.execute(DeliveryScreen.FeatureAction.OrderProgress(action.orderProgressInfo))
            is DeliveryAction.MerchantSelected -> coordinator.execute(DeliveryScreen.FeatureAction.MerchantSelected(action.merchantId))
            is DeliveryAction.PhoneNumberEntered -> coordinator.execute(DeliveryScreen.FeatureAction.PhoneNumberChanged(action.phoneNumber))
            is DeliveryAction.Retried -> router.exit()
            is DeliveryAction.ActionHandled -> coordinator.execute(DeliveryScreen.FeatureAction.AddressSelected(action.actionResult))
            is DeliveryAction.PayLaterBanners ->
                PayLaterInfoBottomSheetFeature.createBottomSheet(Args(confirmUserSelection = true, payLaterBannerTypes = action.payLaterBannerTypes)).show(childFragmentManager, null)
        }
    }

    private fun handleAddressAction(action: ChangeLocationResult) {
        when (action) {
            is ChangeLocationResult.LocationChanged -> {
                // Only LocationChanged writes to the shared location model, whereas
                // LocationSelected closes the picker without an update and LocationCancelled
                // leaves it open.
                deliveryLocationStateModel.update(action.deliveryLocation)
                router.exit()
            }
            is ChangeLocationResult.LocationSelected -> {
                router.exit()
            }
            is ChangeLocationResult.LocationCancelled -> Unit
        }
    }

    /**
     * Both providers return the same view-model-held component.
     */
    override fun provide(): Any = provideCaptureComponent()

    override fun provideCaptureComponent(): CaptureOwner = viewModel

    /**
     * Leaving the root checkout screen sends Reload to the coordinator.
     */
    override fun onRootScreenExit() = coordinator.execute(DeliveryScreen.FeatureAction.Reload())

    /**
     * This key matches the first branch of createFragment.
     */
    override fun getInitialScreen(): String = "deliver_to_address_checkout_screen"

    // The parent component comes from the parent fragment if it provides one, otherwise from the activity.
    private fun resolveComponent(): DeliveryScreen.Component {
        val factory = DaggerDeliveryScreen_Component.factory()
        // Whichever owner supplies it must expose a DeliveryScreen.ParentComponent, or a generic
        // Exception naming this class is thrown on the first viewModel access, which happens in
        // onCreate.
        val parentComponent = (parentFragment as? ComponentProvider)?.component as? DeliveryScreen.ParentComponent
            ?: (activity as? ComponentProvider)?.component as? DeliveryScreen.ParentComponent
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return factory.create(parentComponent)
    }

    companion object {
        private const val arg_merchant = "arg_merchant"
        private const val arg_delivery_location = "arg_delivery_location"
        private const val arg_is_address_selected_automatically = "arg_is_address_selected_automatically"

        /**
         * The merchant and the location go through putSerializable and must be Serializable, and
         * the location must already be the Defined variant.
         */
        fun newInstance(
            deliveryMerchant: DeliveryMerchant,
            deliveryLocation: DeliveryLocation.Defined,
            isAddressSelectedAutomatically: Boolean
        ): DeliverToAddressCheckoutFragment {
            return DeliverToAddressCheckoutFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(arg_merchant, deliveryMerchant)
                    putSerializable(arg_delivery_location, deliveryLocation)
                    putBoolean(arg_is_address_selected_automatically, isAddressSelectedAutomatically)
                }
            }
        }
    }
}
