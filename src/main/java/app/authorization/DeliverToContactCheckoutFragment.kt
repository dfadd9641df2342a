/*
 * Hosts a deliver-to-contact checkout flow inside a navigation container: child screens are built
 * from string keys, starting with the checkout screen, and their actions come back through
 * onCommand. Each action either drives navigation through router (opening contact or payment
 * selection, or exiting), sends a FeatureAction to coordinator, or pushes a new payment pair into
 * paymentMethodObservableValue. The component view model is created on first access from a Host
 * found on the parent fragment or activity, and it also serves as ciceroneHost. The merchant and
 * user ids are read lazily from the arguments Bundle that newInstance fills.
 */
package app.authorization

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.cart.component.ComponentFactory
import app.cart.component.MerchantScreenFactory
import app.cart.component.NotificationSource
import app.chat.state.ValueStream
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import app.checkout.model3.WalletDisplayParams
import app.checkout.model3.WalletPaymentParams
import app.core.args.LazyValue
import app.provider.ScreenComponent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.actions2.ScreenAction
import app.di10.ComponentHolder
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.providers4.DeliverToContactCheckoutScreen
import analytics7.AppFlow
import app.presenter2.PayLaterInfoBottomSheetFeature
import app.di15.FragmentLauncher
import app.resources.ResourceIds
import app.route.AppScreen
import app.ui.NavContainerFragment
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf

class DeliverToContactCheckoutFragment : NavContainerFragment() {
    /**
     * Created through viewModelFactoryOf on first access, which calls createViewModel; the same
     * instance backs ciceroneHost and provide().
     */
    private val componentViewModel: MerchantScreenFactory.MerchantScreen by viewModels(
        factoryProducer = viewModelFactoryOf { createViewModel(this) }
    )
    private val componentHolder = ComponentHolder()

    /**
     * Read once from the arguments on first use. A value of another type throws the
     * ClassCastException below, and a missing argument or Bundle also fails at the final cast to
     * non-null String.
     */
    private val merchantId: String by LazyValue { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_MERCHANT)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_MERCHANT has different class type")
        }
        value as String
    }
    private val ixbevexUserId: String by LazyValue { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_IXBEVEX_USER_ID)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_IXBEVEX_USER_ID has different class type")
        }
        value as String
    }

    override val initialScreen: String
        get() = DELIVER_TO_CONTACT_CHECKOUT_SCREEN
    override val ciceroneHost: ScreenComponent
        get() = componentViewModel
    override fun provide(): Any = ciceroneHost

    /**
     * Must be assigned before any action that calls execute is handled, or before onRootScreenExit
     * runs; otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var coordinator: FeatureCoordinator<MerchantScreenFactory.FeatureAction>

    /**
     * Holds the chosen payment method paired with a flag. Both the pay-later selection and the
     * payment screen result write to it.
     */
    lateinit var paymentMethodObservableValue: ValueStream<Pair<PaymentMethod?, Boolean>>

    companion object {
        private const val ARG_MERCHANT = "arg_merchant"
        private const val ARG_IXBEVEX_USER_ID = "arg_ixbevex_user_id"

        private const val SELECT_CONTACT_SCREEN = "select_contact_screen"
        private const val SELECT_PAYMENT_SCREEN = "select_payment_screen"
        private const val DELIVER_TO_CONTACT_CHECKOUT_SCREEN = "deliver_to_contact_checkout_screen"

        // The Bundle keys written here are the ones the merchantId and ixbevexUserId delegates
        // read back.
        fun newInstance(merchantId: String, ixbevexUserId: String) =
                DeliverToContactCheckoutFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_MERCHANT, merchantId)
                        putString(ARG_IXBEVEX_USER_ID, ixbevexUserId)
                    }
                }
    }


    /**
     * Maps a navigation key to a new child fragment and returns null for any key it does not know.
     */
    override fun createFragment(screen: String?, extra: Any?): Fragment? {
        return when (screen) {
            SELECT_PAYMENT_SCREEN -> {
                // extra must be the Triple built in the OrderConfirmed branch of
                // handleDeliveryAction. Its first element becomes paymentMethod and its second
                // becomes hasSelectedContact in the wallet display params.
                val (paymentMethod, hasSelected, orderParams) =
                        extra as Triple<PaymentMethod?, Boolean, PaymentWithTopUpOrderParams.Checkout>
                val displayParams = WalletDisplayParams(isGeofencingFeature = true, hasSelectedContact = hasSelected)
                FragmentLauncher.createPaymentFragment(WalletPaymentParams(getString(ResourceIds.select_payment_method_title), displayParams, paymentMethod = paymentMethod, orderParams = orderParams), initialScreen = AppScreen.MODAL_SELECT_PAYMENT_METHOD, flow = AppFlow.CHECKOUT)
            }
            SELECT_CONTACT_SCREEN -> {
                NotificationSource.createFragment()
            }
            DELIVER_TO_CONTACT_CHECKOUT_SCREEN -> DeliverToContactCheckoutScreen.createFragment(merchantId, ixbevexUserId)
            else -> null
        }
    }

    /**
     * Selecting a pay-later method stores it paired with false.
     */
    private fun handleSelectAction(action: PayLaterInfoBottomSheetFeature.Action) {
        when (action) {
            is PayLaterInfoBottomSheetFeature.Action.SelectTabbyPaymentMethod -> paymentMethodObservableValue.setValue(PaymentMethod.Tabby to false)
            is PayLaterInfoBottomSheetFeature.Action.SelectTamaraPaymentMethod -> paymentMethodObservableValue.setValue(PaymentMethod.Tamara to false)
        }
    }

    /**
     * When the root screen is left, the coordinator is told to reload.
     */
    override fun onRootScreenExit() {
        coordinator.execute(MerchantScreenFactory.FeatureAction.Reload())
    }

    // The parent component comes from the parent fragment, falling back to the activity.
    private fun createViewModel(fragment: DeliverToContactCheckoutFragment): MerchantScreenFactory.MerchantScreen {
        // Throws if neither the parent fragment nor the activity supplies a
        // MerchantScreenFactory.Host.
        return ComponentFactory.createFactory().create(
            fragment.componentHolder,
                (fragment.parentFragment as? ComponentProvider)?.component as? MerchantScreenFactory.Host
                    ?: (fragment.activity as? ComponentProvider)?.component as? MerchantScreenFactory.Host
                    ?: throw Exception("ParentComponent not provided for ${fragment::class.java.name}")
        )
    }

    /**
     * Dispatches each action to a handler by its type. Action types not listed here are ignored.
     */
    override fun onCommand(action: ScreenAction) {
        when (action) {
            is PayLaterInfoBottomSheetFeature.Action -> handleSelectAction(action)
            is FragmentLauncher.Outcome ->handlePaymentAction(action)
            is DeliverToContactCheckoutScreen.Action ->handleDeliveryAction(action)
            is NotificationSource.Action ->handleContactAction(action)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binds the view model before the superclass onCreate runs. Keep this order so the
        // component is bound before any base-class setup.
        componentViewModel.bindView(this)
        super.onCreate(savedInstanceState)
    }

    private fun handleContactAction(action: NotificationSource.Action) {
        when (action) {
            is NotificationSource.Action.Dismissed -> router.exit()
            is NotificationSource.Action.ContactPicked -> {
                // The picked contact is passed to componentHolder before the contact screen is
                // closed.
                componentHolder(action.contact)
                router.exit()
            }
        }
    }

    private fun handlePaymentAction(action: FragmentLauncher.Outcome) {
        when(action) {
            is FragmentLauncher.Outcome.ResultReturned -> {
                // The returned method and its enabled flag are stored first, and then the payment
                // screen is closed.
                paymentMethodObservableValue.setValue(action.result to action.enabled)
                router.exit()
            }
            is FragmentLauncher.Outcome.Cancelled -> router.exit()
            is FragmentLauncher.Outcome.ItemSelected -> coordinator.execute(MerchantScreenFactory.FeatureAction.AddressSelected(action.item))
            is FragmentLauncher.Outcome.PhoneEntered -> coordinator.execute(MerchantScreenFactory.FeatureAction.PhoneNumberChanged())
        }
    }

    /**
     * Checkout screen events map to coordinator actions, to navigation, or to a bottom sheet.
     */
    private fun handleDeliveryAction(action: DeliverToContactCheckoutScreen.Action) {
        when (action) {
            is DeliverToContactCheckoutScreen.Action.PayloadLoaded -> coordinator.execute(MerchantScreenFactory.FeatureAction.AddressSelected(action.payload))
            is DeliverToContactCheckoutScreen.Action.Cancel -> coordinator.execute(MerchantScreenFactory.FeatureAction.Dismiss())
            is DeliverToContactCheckoutScreen.Action.SelectContactClicked -> router.navigateTo(SELECT_CONTACT_SCREEN)
            is DeliverToContactCheckoutScreen.Action.OrderSelected -> coordinator.execute(
                MerchantScreenFactory.FeatureAction.OrderOpened(action.orderId)
            )
            is DeliverToContactCheckoutScreen.Action.OrderTracked -> coordinator.execute(
                MerchantScreenFactory.FeatureAction.OrderRated(action.orderId)
            )
            is DeliverToContactCheckoutScreen.Action.ProgressUpdated -> coordinator.execute(
                MerchantScreenFactory.FeatureAction.OrderProgress(action.orderProgressInfo)
            )
            is DeliverToContactCheckoutScreen.Action.OrderConfirmed -> router.navigateTo(SELECT_PAYMENT_SCREEN, Triple(action.orderInfo, action.expressDelivery, action.orderParams))
            is DeliverToContactCheckoutScreen.Action.ItemsSelected -> PayLaterInfoBottomSheetFeature.createBottomSheet(PayLaterInfoBottomSheetFeature.Args(true, action.items)).show(childFragmentManager, null)
            is DeliverToContactCheckoutScreen.Action.PhoneNumberEntered -> coordinator.execute(MerchantScreenFactory.FeatureAction.PhoneNumberChanged(action.phoneNumber))
            is DeliverToContactCheckoutScreen.Action.Close -> router.exit()
        }
    }
}
