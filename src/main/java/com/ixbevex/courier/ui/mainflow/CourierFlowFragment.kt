/*
 * Runs the courier ordering flow as a nested navigation host: it builds each child screen from a
 * screen key, handles the actions those screens send back, and routes between them. The first pass
 * goes from the courier type picker to the matching pick-up screen (through guest mode when login
 * is needed), then the product list, then drop-off, then checkout. Once checkout is shown,
 * isEditMode is true and the same selection screens exit back to checkout instead of moving
 * forward. Selections are shared through injected ObservableValue holders, which child screens
 * read when created and which survive state loss through the bundle, together with the courier
 * type and the edit flag. Actions that leave the flow are passed to the coordinator as
 * CourierFeature actions.
 */
package com.ixbevex.courier.ui.mainflow

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.GuestModeEntranceSource
import com.ixbevex.analytics.events.trackCourierSelectedDropOffAddressEvent
import com.ixbevex.analytics.events.trackCourierSelectedPickUpAddressEvent
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.courier.CourierFeature
import com.ixbevex.courier.DaggerCourierFeature_Component
import com.ixbevex.courier.entity.payment.PaymentChange
import com.ixbevex.courier.entity.payment.PaymentData
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.entity.product.SoldeTo
import com.ixbevex.courier.entity.service.CourierType
import com.ixbevex.courier.presentation.mainflow.CourierFlowPresenter
import com.ixbevex.courier.presentation.mainflow.CourierFlowView
import com.ixbevex.courier.ui.checkout.CourierCheckoutFeature
import com.ixbevex.courier.ui.productlist.ChangeProductListFeature
import com.ixbevex.courier.ui.privotra.PrivoTraFeature
import com.ixbevex.courier.ui.selectdropoff.SelectDropOffFeature
import com.ixbevex.courier.ui.selectpickup.delivery.SelectDeliveryPickUpFeature
import com.ixbevex.courier.ui.selectpickup.parcel.SelectParcelPickUpFeature
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderCheckoutInfo
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paymentmethodstopup.entity.SelectPaymentWithTopUpParams
import com.ixbevex.paymentmethodstopup.entity.WalletDisplayWithTopUpParams
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class CourierFlowFragment : FlowFragment(),
    CourierFlowView {

    companion object {

        fun create(): CourierFlowFragment = CourierFlowFragment()

        /**
         * Screen keys are matched in createFragment and passed to router calls; each key maps to
         * exactly one child feature.
         */
        private const val SELECT_COURIER_TYPE_SCREEN = "select_courier_type_screen"
        private const val SELECT_DELIVERY_PICK_UP_SCREEN = "select_delivery_pick_up_screen"
        private const val SELECT_PARCEL_PICK_UP_SCREEN = "select_parcel_pick_up_screen"
        private const val SELECT_DROP_OFF_SCREEN = "select_drop_off_screen"
        private const val GUEST_MODE_SCREEN = "guest_mode_screen"
        private const val SELECT_PAYMENT_SCREEN = "select_payment_screen"
        private const val CHECKOUT_SCREEN = "checkout_screen"
        private const val CHANGE_CUSTOM_PRODUCTS_SCREEN = "change_custom_products_screen"

        /**
         * Bundle keys written in onSaveInstanceState and read back in onCreate.
         */
        private const val DROP_OFF_KEY = "drop_off_key"
        private const val COURIER_TYPE_KEY = "courier_type_key"
        private const val CUSTOM_PRODUCTS_KEY = "custom_products_key"
        private const val PICK_UP_KEY = "pick_up_key"
        private const val EDIT_MODE_KEY = "edit_mode_key"
    }

    /**
     * Every run of the flow opens on the courier type picker.
     */
    override fun getStartScreen(): String = SELECT_COURIER_TYPE_SCREEN

    // Dependencies come from the parent fragment if it owns them, otherwise from the activity
    private val courierComponent: CourierFeature.Component by createViewModelLazy(
        CourierFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // The parent fragment's component is tried first, then the activity's; the
                    // first one that is a CourierFeature.Dependencies wins.
                    val dependencies = (parentFragment as? ComponentOwner)?.component as? CourierFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? CourierFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
                    // The factory only builds the component type requested above, so the unchecked
                    // cast holds; since it is stored in this fragment's viewModelStore, the same
                    // component and its injected holders outlive configuration changes.
                    return DaggerCourierFeature_Component.factory().create(dependencies) as VM
                }
            }
        }
    )
    /**
     * Returns the same courierComponent that getComponent exposes as a HostComponent.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = courierComponent

    /**
     * Receives every action that leaves the flow, such as login, orders, support and final exit.
     */
    @field:Inject
    lateinit var coordinator: FeatureCoordinator<CourierFeature.Action>

    /**
     * Current pick-up place: set by both pick-up screens and read when the drop-off screen is
     * built.
     */
    @Inject
    lateinit var pickUpObservableValue: ObservableValue<PickUpPlace>

    /**
     * Current drop-off place: set by the drop-off screen and handed to both pick-up screens when
     * they are created.
     */
    @Inject
    lateinit var dropOffObservableValue: ObservableValue<DropOffPlace>

    /**
     * Product list and max price, replaced on every Save from the product list screen.
     */
    @Inject
    lateinit var soldeToObservableValue: ObservableValue<SoldeTo>

    /**
     * Payment choice set by the payment screen; unlike the other holders it is not written to the
     * saved state.
     */
    @Inject
    lateinit var paymentDataObservableValue: ObservableValue<PaymentChange>

    /**
     * Null until the picker sends PrivoTra or OpenLoginAndPrivoTra; requireCourierType depends on
     * it being set.
     */
    private var courierType: CourierType? = null

    /**
     * The presenter instance is taken from the retained component, so it lives as long as the
     * component.
     */
    private val presenter: CourierFlowPresenter by moxyPresenter {
        courierComponent.presenter
    }

    /**
     * False on the first pass through the selection screens; set to true when the first drop-off
     * choice makes checkout the root.
     */
    private var isEditMode = false

    /**
     * data is the optional argument given to router.navigateTo for that key; an unknown key yields
     * null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? =
        when (screenKey) {
            SELECT_COURIER_TYPE_SCREEN -> {
                PrivoTraFeature.createFragment()
            }
            SELECT_DELIVERY_PICK_UP_SCREEN -> {
                // data is null when coming from the picker, so the screen opens empty; from
                // checkout it carries the current pick-up. A value of another subtype also ends up
                // as null.
                SelectDeliveryPickUpFeature.createFragment(
                    pickUpPlace = data as? PickUpPlace.PickUpMerchant,
                    dropOffPlace = dropOffObservableValue.get()
                )
            }
            SELECT_PARCEL_PICK_UP_SCREEN -> {
                SelectParcelPickUpFeature.createFragment(
                    pickUpPlace = data as? PickUpPlace.PickUpParcel,
                    dropOffPlace = dropOffObservableValue.get()
                )
            }
            // The existing drop-off, if any, comes from checkout's ChangeDropOff; the current
            // pick-up is read from the holder.
            SELECT_DROP_OFF_SCREEN -> {
                SelectDropOffFeature.createFragment(
                    dropOffPlace = data as? DropOffPlace,
                    pickUpPlace = pickUpObservableValue.get()
                )
            }
            // The guest screen only shows the two courier strings; what happens after login comes
            // back as GuestModeFeature actions.
            GUEST_MODE_SCREEN -> {
                val title = getString(CoreUiR.string.courier_pick_up_selector_title)
                val message = getString(CoreUiR.string.courier_guest_mode_message)
                val uiParams = GuestModeFeature.UIParams(title, message)
                GuestModeFeature.createFragment(
                    uiParams = uiParams,
                    source = GuestModeEntranceSource.COURIER
                )
            }
            // data == true is true only for a Boolean true from EditCustomItems; navigation from a
            // pick-up screen passes no data, which gives false.
            CHANGE_CUSTOM_PRODUCTS_SCREEN -> {
                ChangeProductListFeature.createFragment(
                    requireCourierType(),
                    data == true,
                    isEditMode
                )
            }
            CHECKOUT_SCREEN -> {
                // Checkout is only reached after a courier type was picked, so requireCourierType
                // holds here.
                CourierCheckoutFeature.createFragment(requireCourierType())
            }
            SELECT_PAYMENT_SCREEN -> {
                // A hard cast: this screen must be opened with PaymentData, and after the cast
                // data is smart-cast for the lines below.
                data as PaymentData

                val title = getString(CoreUiR.string.cart_checkout_to_peer_select_payment_method)
                val walletDisplayWithTopUpParams = WalletDisplayWithTopUpParams(
                    isShowWallet = true,
                    isWalletSelected = data.isUseWalletBalance
                )
                // A set additional payment method takes precedence over the main one as the
                // preselected entry.
                val selectedMethod = data.additionalPaymentMethod ?: data.paymentMethod
                val checkoutType = PaymentWithTopUpOrderCheckoutInfo(data.checkoutType)
                val paymentWithTopUpOrderParams = PaymentWithTopUpOrderParams.Checkout(checkoutType)

                PaymentMethodsTopUpFeature.createFragment(
                    params = SelectPaymentWithTopUpParams(
                        title = title,
                        walletDisplayParams = walletDisplayWithTopUpParams,
                        earlierSelectedPayment = selectedMethod,
                        orderParams = paymentWithTopUpOrderParams
                    )
                )
            }
            else -> null
        }

    /**
     * On first creation savedInstanceState is null, so every restore below is skipped and the
     * defaults stand.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, since the restore lines below write into the injected
        // lateinit holders.
        courierComponent.inject(this)
        super.onCreate(savedInstanceState)

        courierType = savedInstanceState?.getSerializable(COURIER_TYPE_KEY) as? CourierType
        // A missing bundle or a missing key both leave edit mode off.
        isEditMode = savedInstanceState?.getBoolean(EDIT_MODE_KEY, false) ?: false

        (savedInstanceState?.getSerializable(CUSTOM_PRODUCTS_KEY) as? SoldeTo)?.let {
            soldeToObservableValue.set(it)
        }

        (savedInstanceState?.getSerializable(DROP_OFF_KEY) as? DropOffPlace)?.let {
            dropOffObservableValue.set(it)
        }

        (savedInstanceState?.getSerializable(PICK_UP_KEY) as? PickUpPlace)?.let {
            pickUpObservableValue.set(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // courierType is written even when null, and isEditMode is always written. The other
        // three values are only written when present, matching the null-skipping restore in onCreate.
        outState.putSerializable(COURIER_TYPE_KEY, courierType)
        outState.putBoolean(EDIT_MODE_KEY, isEditMode)

        soldeToObservableValue.get()?.let {
            outState.putSerializable(CUSTOM_PRODUCTS_KEY, it)
        }

        dropOffObservableValue.get()?.let {
            outState.putSerializable(DROP_OFF_KEY, it)
        }

        pickUpObservableValue.get()?.let {
            outState.putSerializable(PICK_UP_KEY, it)
        }
    }

    /**
     * Dispatch goes by the action's feature type; any action not matched here is ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is CourierCheckoutFeature.Action -> executeCheckout(action)
            is ChangeProductListFeature.Action -> executeChangeProductList(action)
            is GuestModeFeature.Action -> executeGuestMode(action)
            is PaymentMethodsTopUpFeature.Action -> executePaymentMethods(action)
            is PrivoTraFeature.Action -> executePrivoTra(action)
            is SelectDropOffFeature.Action -> executeSelectDropOff(action)
            is SelectParcelPickUpFeature.Action -> executeSelectParcelPickUp(action)
            is SelectDeliveryPickUpFeature.Action -> executeSelectDeliveryPickUp(action)
        }
    }

    /**
     * Parcel pick-up: a choice advances to the product list on the first pass, or returns to
     * checkout in edit mode.
     */
    private fun executeSelectParcelPickUp(action: SelectParcelPickUpFeature.Action) {
        when (action) {
            is SelectParcelPickUpFeature.Action.Exit -> {
                router.exit()
            }
            is SelectParcelPickUpFeature.Action.SelectPlace -> {
                Analytics.trackCourierSelectedPickUpAddressEvent()

                // The holder is updated before navigation, so a screen created next already sees
                // the new pick-up.
                pickUpObservableValue.set(action.pickUpPlace)
                if (!isEditMode) {
                    router.navigateTo(CHANGE_CUSTOM_PRODUCTS_SCREEN)
                } else {
                    router.exit()
                }
            }
        }
    }

    /**
     * Same handling as parcel pick-up, plus OpenMerchant, which leaves the flow through the
     * coordinator.
     */
    private fun executeSelectDeliveryPickUp(action: SelectDeliveryPickUpFeature.Action) {
        when (action) {
            is SelectDeliveryPickUpFeature.Action.Exit -> {
                router.exit()
            }
            is SelectDeliveryPickUpFeature.Action.SelectPlace -> {
                Analytics.trackCourierSelectedPickUpAddressEvent()

                pickUpObservableValue.set(action.pickUpPlace)
                if (!isEditMode) {
                    router.navigateTo(CHANGE_CUSTOM_PRODUCTS_SCREEN)
                } else {
                    router.exit()
                }
            }
            is SelectDeliveryPickUpFeature.Action.OpenMerchant -> {
                coordinator.execute(CourierFeature.Action.OpenMerchant(action.merchant))
            }
        }
    }

    /**
     * Drop-off is the last selection step on the first pass.
     */
    private fun executeSelectDropOff(action: SelectDropOffFeature.Action) {
        when (action) {
            is SelectDropOffFeature.Action.SelectPlace -> {
                Analytics.trackCourierSelectedDropOffAddressEvent()

                dropOffObservableValue.set(action.dropOffPlace)
                if (!isEditMode) {
                    // Checkout becomes the new root screen, so the earlier selection screens no
                    // longer sit behind it; only then is edit mode switched on.
                    router.newRootScreen(CHECKOUT_SCREEN)
                    isEditMode = true
                } else {
                    router.exit()
                }
            }
            is SelectDropOffFeature.Action.Exit -> {
                router.exit()
            }
        }
    }

    /**
     * Checkout changes open a selection screen with the current value as data; order and support
     * events go to the coordinator.
     */
    private fun executeCheckout(action: CourierCheckoutFeature.Action) {
        when (action) {
            is CourierCheckoutFeature.Action.Exit -> {
                router.exit()
            }
            is CourierCheckoutFeature.Action.ChangeDropOff -> {
                router.navigateTo(SELECT_DROP_OFF_SCREEN, action.dropOffPlace)
            }
            is CourierCheckoutFeature.Action.ChangePayment -> {
                router.navigateTo(SELECT_PAYMENT_SCREEN, action.paymentData)
            }
            is CourierCheckoutFeature.Action.ChangePickUp -> {
                // The pick-up screen matches the chosen courier type; in edit mode its SelectPlace
                // action exits back here.
                val screen = when (requireCourierType()) {
                    CourierType.SEND_PARCEL -> SELECT_PARCEL_PICK_UP_SCREEN
                    CourierType.GET_DELIVER -> SELECT_DELIVERY_PICK_UP_SCREEN
                }
                router.navigateTo(screen, action.pickUpPlace)
            }
            is CourierCheckoutFeature.Action.EditCustomItems -> {
                // The Boolean is read back in createFragment as data == true to tell the product
                // list to show the price error.
                router.navigateTo(
                    CHANGE_CUSTOM_PRODUCTS_SCREEN,
                    action.showCustomItemsPriceError
                )
            }
            is CourierCheckoutFeature.Action.OpenOrderPaymentFailed -> {
                coordinator.execute(CourierFeature.Action.OpenOrderPaymentFailed(action.orderId))
            }
            is CourierCheckoutFeature.Action.OpenOrderPaymentInProgress -> {
                coordinator.execute(
                    CourierFeature.Action.OpenOrderPaymentInProgress(action.orderId)
                )
            }
            is CourierCheckoutFeature.Action.OpenOrders -> {
                coordinator.execute(CourierFeature.Action.OpenOrders())
            }
            is CourierCheckoutFeature.Action.OpenCallSupport -> {
                coordinator.execute(CourierFeature.Action.OpenCallSupport(action.phoneNumber))
            }
            is CourierCheckoutFeature.Action.OpenSupportConversation -> {
                coordinator.execute(CourierFeature.Action.OpenSupportConversation(action.trigger))
            }
        }
    }

    /**
     * Payment screen: a chosen method is published through the shared holder rather than returned
     * by navigation, then the screen closes.
     */
    private fun executePaymentMethods(action: PaymentMethodsTopUpFeature.Action) {
        when (action) {
            is PaymentMethodsTopUpFeature.Action.Exit -> {
                router.exit()
            }
            is PaymentMethodsTopUpFeature.Action.SelectPaymentMethod -> {
                paymentDataObservableValue.set(
                    PaymentChange(action.paymentMethod, action.useWallet)
                )
                router.exit()
            }
            is PaymentMethodsTopUpFeature.Action.OpenCallSupport -> {
                coordinator.execute(CourierFeature.Action.OpenCallSupport(action.phoneNumber))
            }
            is PaymentMethodsTopUpFeature.Action.OpenSupportConversation -> {
                // The conversation is opened without the trigger argument that the checkout path
                // passes.
                coordinator.execute(CourierFeature.Action.OpenSupportConversation())
            }
        }
    }

    /**
     * Product list Save: in edit mode it returns to checkout; otherwise it moves on to drop-off on
     * the first pass.
     */
    private fun executeChangeProductList(action: ChangeProductListFeature.Action) {
        when (action) {
            is ChangeProductListFeature.Action.Exit -> {
                router.exit()
            }
            is ChangeProductListFeature.Action.Save -> {
                if (isEditMode) {
                    router.exit()
                } else {
                    router.navigateTo(SELECT_DROP_OFF_SCREEN)
                }
                // The holder is replaced after the router call, with the max price and products
                // from the Save action.
                soldeToObservableValue.set(
                    SoldeTo(
                        maxPrice = action.maxPrice,
                        products = action.products
                    )
                )
            }
        }
    }

    /**
     * Guest mode is only reached from OpenLoginAndPrivoTra, which has already stored the courier
     * type.
     */
    private fun executeGuestMode(action: GuestModeFeature.Action) {
        when (action) {
            is GuestModeFeature.Action.OpenCart -> {
                // Ignore
            }
            is GuestModeFeature.Action.OpenLogin -> {
                coordinator.execute(CourierFeature.Action.OpenLogin())
            }
            is GuestModeFeature.Action.UserAuthorized -> {
                // The courier type stored before entering guest mode picks which pick-up screen
                // follows.
                val screen = when (requireCourierType()) {
                    CourierType.SEND_PARCEL -> SELECT_PARCEL_PICK_UP_SCREEN
                    CourierType.GET_DELIVER -> SELECT_DELIVERY_PICK_UP_SCREEN
                }
                // Replacing rather than pushing means that going back from pick-up skips the guest
                // screen.
                router.replaceScreen(screen)
            }
            is GuestModeFeature.Action.Exit -> {
                router.exit()
            }
        }
    }

    /**
     * Picker actions: both selecting variants store the courier type, which every later screen
     * depends on.
     */
    private fun executePrivoTra(action: PrivoTraFeature.Action) {
        when (action) {
            is PrivoTraFeature.Action.Exit -> {
                router.exit()
            }
            is PrivoTraFeature.Action.PrivoTra -> {
                // It must be stored before requireCourierType is called just below, or that call
                // throws.
                courierType = action.courierType

                val screen = when (requireCourierType()) {
                    CourierType.SEND_PARCEL -> SELECT_PARCEL_PICK_UP_SCREEN
                    CourierType.GET_DELIVER -> SELECT_DELIVERY_PICK_UP_SCREEN
                }
                router.navigateTo(screen)
            }
            is PrivoTraFeature.Action.OpenLoginAndPrivoTra -> {
                // Stored now so that UserAuthorized can later choose the pick-up screen without
                // asking again.
                courierType = action.courierType
                router.navigateTo(GUEST_MODE_SCREEN)
            }
        }
    }

    /**
     * Throws when courierType is unset. It is only set by PrivoTraFeature actions or
     * restored from saved state, so every screen after the courier type picker relies on that
     * having happened first.
     */
    private fun requireCourierType(): CourierType = courierType!!

    /**
     * Leaving the flow is reported to the coordinator and is not handled inside this fragment.
     */
    override fun onExit() {
        coordinator.execute(CourierFeature.Action.Exit())
    }
}
