/*
 * Runs a delivery checkout as a small flow of child screens: it opens on the checkout screen and
 * can push an address picker or a payment picker over it. A Dagger component, kept in this
 * fragment's ViewModelStore, injects the coordinator, localizer and two state holders, and it must
 * do so before super.onCreate. Checkout actions either navigate to a picker through the router
 * with a data object, or are re-wrapped as DeliverToAddressFeature actions for the coordinator.
 * Picker results are written into deliveryLocationStateModel or paymentMethodObservableValue, and
 * then router.exit returns to the screen below.
 */
package com.ixbevex.delivery.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import analytics7.AppFlow
import app.route.AppScreen
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.argument
import com.ixbevex.delivery.DaggerDeliverToAddressFeature_Component
import com.ixbevex.delivery.DeliverToAddressFeature
import com.ixbevex.delivery.entity.DeliveryMerchant
import com.ixbevex.delivery.ui.delivertoaddresscheckout.DeliverToAddressCheckoutFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paymentmethodstopup.entity.SelectPaymentWithTopUpParams
import com.ixbevex.paymentmethodstopup.entity.WalletDisplayWithTopUpParams
import javax.inject.Inject

class DeliverToAddressFlowFragment : FlowFragment() {

    companion object {

        /**
         * Screen keys passed to router.navigateTo and matched in createFragment, so the two sides
         * must use the same constants.
         */
        private const val SELECT_ADDRESS_SCREEN = "select_address_screen"
        private const val SELECT_PAYMENT_SCREEN = "select_payment_screen"
        private const val DELIVER_TO_ADDRESS_CHECKOUT_SCREEN = "deliver_to_address_checkout_screen"
        /**
         * Argument keys written by create and read back by the argument delegates below; if they
         * differ, the values cannot be read.
         */
        private const val ARG_MERCHANT = "arg_merchant"
        private const val ARG_DELIVERY_LOCATION = "arg_delivery_location"
        private const val ARG_IS_ADDRESS_SELECTED_AUTOMATICALLY =
            "arg_is_address_selected_automatically"


        /**
         * putSerializable takes Serializable values, so the merchant and location types must be
         * Serializable to compile here; the Bundle keeps them when the fragment is recreated.
         */
        fun create(
            deliveryMerchant: DeliveryMerchant,
            deliveryLocation: DeliveryLocation.Defined,
            isAddressSelectedAutomatically: Boolean

        ): DeliverToAddressFlowFragment {
            val fragment = DeliverToAddressFlowFragment()
            val bundle = Bundle()

            bundle.putSerializable(
                ARG_MERCHANT,
                deliveryMerchant
            )

            bundle.putSerializable(
                ARG_DELIVERY_LOCATION,
                deliveryLocation
            )

            bundle.putBoolean(
                ARG_IS_ADDRESS_SELECTED_AUTOMATICALLY,
                isAddressSelectedAutomatically
            )

            fragment.arguments = bundle

            return fragment
        }
    }

    private val deliveryMerchant: DeliveryMerchant
            by argument(ARG_MERCHANT)

    private val deliveryLocation: DeliveryLocation.Defined
            by argument(ARG_DELIVERY_LOCATION)

    private val isAddressSelectedAutomatically: Boolean
            by argument(ARG_IS_ADDRESS_SELECTED_AUTOMATICALLY)

    @Inject
    lateinit var coordinator: FeatureCoordinator<DeliverToAddressFeature.Action>

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    /**
     * The first value is the chosen method, which may be null; the second is whether the wallet is
     * used. Both are set together when a payment is selected.
     */
    @Inject
    lateinit var paymentMethodObservableValue: ObservableValue<Pair<PaymentMethod?, Boolean>>

    /**
     * Receives the address picked in the address picker.
     */
    @Inject
    lateinit var deliveryLocationStateModel: StateModel<DeliveryLocation.Defined>

    /**
     * The component is requested as a ViewModel from this fragment's own store, so one instance is
     * kept across configuration changes, and the factory runs only when the store has none yet.
     */
    private val featureComponent: DeliverToAddressFeature.Component by createViewModelLazy(
        DeliverToAddressFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // The factory ignores modelClass; the unchecked cast holds because
                    // Component::class is the only class requested through it.
                    return createComponent() as VM
                }
            }
        }
    )

    // Dependencies come from the parent fragment first, then from the hosting activity
    private fun createComponent(): DeliverToAddressFeature.Component {
        val factory = DaggerDeliverToAddressFeature_Component.factory()
        // A parent that is a ComponentOwner but has a component of another type does not stop the
        // lookup, which then goes on to the activity.
        val dependencies =
            (parentFragment as? ComponentOwner)?.component as? DeliverToAddressFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? DeliverToAddressFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return factory.create(dependencies)
    }

    override fun getComponent(): HostComponent {
        return featureComponent
    }

    override val component: Any?
        get() = getComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The injected fields are lateinit and throw if read before injection, so injection comes
        // first and anything super.onCreate triggers sees them already set.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The flow opens on checkout, not on a picker; the pickers are only reached through checkout
     * actions.
     */
    override fun getStartScreen(): String {
        return DELIVER_TO_ADDRESS_CHECKOUT_SCREEN
    }

    /**
     * Leaving the whole flow is reported to the coordinator and not handled by the router here.
     */
    override fun onExit() {
        coordinator.execute(
            DeliverToAddressFeature.Action.Exit()
        )
    }

    /**
     * Maps a screen key and its navigation data to a new fragment; a null or unknown key yields
     * null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? {

        val fragment = when (screenKey) {

            SELECT_ADDRESS_SCREEN -> {

                // data is the old location sent with ChangeDeliveryAddress; the safe cast gives
                // null if it is absent or of another type.
                val params = ChangeDeliveryLocationFeature.Mode.ChangeCheckoutDeliveryLocation(
                    initDeliveryLocation = data as? DeliveryLocation.Defined
                )

                ChangeDeliveryLocationFeature.createFragment(
                    mode = params
                )
            }

            SELECT_PAYMENT_SCREEN -> {
                // Unlike the address case, this is a hard cast: data must be PaymentParams and its
                // orderParams must be PaymentWithTopUpOrderParams, or a ClassCastException is
                // thrown.
                val paymentParams = data as DeliverToAddressCheckoutFeature.PaymentParams

                // The wallet option is always shown, and its selected state is carried over from
                // checkout.
                val params = SelectPaymentWithTopUpParams(
                    title = getString(CoreUiR.string.cart_checkout_to_peer_select_payment_method),
                    walletDisplayParams = WalletDisplayWithTopUpParams(
                        isShowWallet = true,
                        isWalletSelected = paymentParams.isUseWallet
                    ),
                    earlierSelectedPayment = paymentParams.oldPaymentMethod,
                    orderParams = paymentParams.orderParams as PaymentWithTopUpOrderParams
                )

                PaymentMethodsTopUpFeature.createFragment(
                    params = params,
                    parentScreen = AppScreen.MODAL_SELECT_PAYMENT_METHOD,
                    parentFlow = AppFlow.CHECKOUT
                )
            }

            // Built only from the three fragment arguments, so recreating it gives the same
            // starting checkout.
            DELIVER_TO_ADDRESS_CHECKOUT_SCREEN -> {
                DeliverToAddressCheckoutFeature.createFragment(
                    deliveryMerchant = deliveryMerchant,
                    deliveryLocation = deliveryLocation,
                    isAddressSelectedAutomatically = isAddressSelectedAutomatically
                )
            }

            else -> null
        }

        return fragment
    }


    /**
     * Routes child actions by their feature type; actions of any other type are ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is PaymentMethodsTopUpFeature.Action -> {
                executePaymentMethodsAction(action)
            }

            is DeliverToAddressCheckoutFeature.Action -> {
                executeDeliverToAddressCheckoutAction(action)
            }

            is ChangeDeliveryLocationFeature.Action -> {
                executeChangeDeliveryLocationFeatureAction(action)
            }
        }
    }

    private fun executeChangeDeliveryLocationFeatureAction(action: ChangeDeliveryLocationFeature.Action) {

        when (action) {

            is ChangeDeliveryLocationFeature.Action.DeliveryLocationChanged -> {
                // The new location is stored before exit, so the value is already in place when
                // checkout is on top again.
                deliveryLocationStateModel.accept(action.deliveryLocation)
                router.exit()
            }

            is ChangeDeliveryLocationFeature.Action.Exit -> {
                router.exit()
            }
        }

    }


    private fun executePaymentMethodsAction(action: PaymentMethodsTopUpFeature.Action) {
        when (action) {
            is PaymentMethodsTopUpFeature.Action.SelectPaymentMethod -> {
                // For example, SelectPaymentMethod with a card and useWallet true stores
                // Pair(card, true), replacing any earlier pair.
                paymentMethodObservableValue.set(
                    Pair(
                        first = action.paymentMethod,
                        second = action.useWallet
                    )
                )
                router.exit()
            }

            is PaymentMethodsTopUpFeature.Action.Exit -> {
                router.exit()
            }

            is PaymentMethodsTopUpFeature.Action.OpenCallSupport -> {
                // Support requests from the picker go to the coordinator without closing the
                // picker.
                coordinator.execute(
                    DeliverToAddressFeature.Action.OpenCallSupport(
                        phoneNumber = action.phoneNumber
                    )
                )
            }

            is PaymentMethodsTopUpFeature.Action.OpenSupportConversation -> {
                coordinator.execute(
                    DeliverToAddressFeature.Action.OpenSupportConversation()
                )
            }
        }
    }

    private fun executeDeliverToAddressCheckoutAction(action: DeliverToAddressCheckoutFeature.Action) {
        when (action) {

            is DeliverToAddressCheckoutFeature.Action.ChangeDeliveryAddress -> {
                // The old location becomes the data argument that createFragment receives for
                // SELECT_ADDRESS_SCREEN.
                router.navigateTo(
                    SELECT_ADDRESS_SCREEN,
                    action.oldDeliveryLocation
                )
            }

            is DeliverToAddressCheckoutFeature.Action.ChangePaymentMethod -> {
                // paymentParams becomes data for SELECT_PAYMENT_SCREEN, where it is cast to
                // PaymentParams.
                router.navigateTo(
                    SELECT_PAYMENT_SCREEN,
                    action.paymentParams
                )
            }

            is DeliverToAddressCheckoutFeature.Action.Done -> {
                // The finished order is handed up, and this fragment does not call router.exit
                // itself.
                coordinator.execute(
                    DeliverToAddressFeature.Action.Done(
                        action.order
                    )
                )
            }

            is DeliverToAddressCheckoutFeature.Action.OpenOrderPaymentFailed -> {
                coordinator.execute(
                    DeliverToAddressFeature.Action.OpenOrderPaymentFailed(
                        action.orderId
                    )
                )
            }

            is DeliverToAddressCheckoutFeature.Action.OpenOrderPaymentInProgress -> {
                coordinator.execute(
                    DeliverToAddressFeature.Action.OpenOrderPaymentInProgress(
                        action.orderId
                    )
                )
            }

            is DeliverToAddressCheckoutFeature.Action.OpenSubscription -> {
                coordinator.execute(
                    DeliverToAddressFeature.Action.OpenSubscription(
                        action.merchantId
                    )
                )
            }

            is DeliverToAddressCheckoutFeature.Action.Exit -> {
                // Unlike Done, checkout's Exit is handled locally through the router instead of
                // the coordinator.
                router.exit()
            }

            is DeliverToAddressCheckoutFeature.Action.OpenCallSupport -> {
                coordinator.execute(
                    DeliverToAddressFeature.Action.OpenCallSupport(
                        action.phoneNumber
                    )
                )
            }

            is DeliverToAddressCheckoutFeature.Action.OpenSupportConversation -> {
                // The checkout passes its trigger on, while the payment picker's version above
                // sends OpenSupportConversation with no argument.
                coordinator.execute(
                    DeliverToAddressFeature.Action.OpenSupportConversation(
                        action.trigger
                    )
                )
            }
            is DeliverToAddressCheckoutFeature.Action.OpenTabbyScreen -> {
                coordinator.execute(
                    DeliverToAddressFeature.Action.OpenTabbyScreen()
                )
            }
        }
    }


}
