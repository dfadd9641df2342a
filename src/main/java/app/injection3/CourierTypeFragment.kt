/*
 * Runs a multi-screen courier ordering flow inside a navigation container. createFragment turns
 * string screen keys into child fragments, and onCommand takes the actions those children emit and
 * turns them into router moves or coordinator actions. Choices made along the way are kept in the
 * injected ValueStream holders and in two fields, so later screens are built from earlier ones.
 * The forward path is courier type, pick-up, products, drop-off, then checkout; once checkout is
 * shown, checkoutShown makes each editing screen return to it with router.exit instead of moving
 * on. onSaveInstanceState and onCreate carry this state through a Bundle so it survives
 * recreation.
 */
package app.injection3

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import analytics2.ValueSource
import analytics5.AnalyticsManager
import app.analytics.events.AddressAnalytics
import app.analytics.events.SourceType
import app.chat.state.ValueStream
import app.checkout.CourierCheckoutEntry
import app.checkout.CourierCheckoutEntry.CheckoutAction
import app.checkout.model3.OrderParams
import app.checkout.model3.PaymentWithTopUpOrderCheckoutInfo
import app.checkout.model3.WalletDisplayParams
import app.checkout.model3.WalletPaymentParams
import app.component3.Navigator
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.courier.pickup.Screens
import app.courier.ui.CourierFragmentFactory
import app.courier.ui.CourierFragmentFactory.SoldeToAction
import app.soldeto.SoldeTo
import app.di.builder.PickUpFlow
import app.di.builder.PickUpFlow.MerchantAction
import app.di15.FragmentLauncher
import app.faq.FaqScreen
import com.ixbevex.coredi.scope.ActivityScope
import app.payment4.PaymentChange
import app.payment4.PaymentData
import app.resources.ResourceIds
import app.resources4.CourierFlowComponents.CourierFlowAction
import app.resources4.CourierFlowComponents.CourierFlowDependencies
import app.resources4.CourierFlowComponents.CourierFlowFragment
import app.resources4.DaggerCourierFlowComponent
import app.privotra.SelectDropOffFeature
import app.ui.NavContainerFragment
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import javax.inject.Inject
import moxy.MvpView
import moxy.ktx.moxyPresenter

/**
 * Implements MvpView so the moxy presenter taken from the flow view model can attach to it.
 */
class CourierTypeFragment : NavContainerFragment(), MvpView {

    companion object {

        /**
         * Takes no arguments; all flow state starts empty and is filled by injection, the saved
         * Bundle or user actions.
         */
        fun instance(): CourierTypeFragment = CourierTypeFragment()
    }

    /**
     * Receives the actions that leave this container, such as opening an order or a merchant,
     * going back or dismissing, and handles them outside it.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<ProductListView>
    /**
     * The four streams are shared holders: screens are built from their current values (drop-off
     * for the pick-up screens, pick-up for the drop-off screen), and each is saved only when
     * non-null.
     */
    @Inject
    lateinit var soldeToObservableValue: ValueStream<SoldeTo>
    @Inject
    lateinit var dropOffObservableValue: ValueStream<DropOffPlace>
    @Inject
    lateinit var paymentDataObservableValue: ValueStream<PaymentChange>
    @Inject
    lateinit var pickUpObservableValue: ValueStream<PickUpPlace>

    /**
     * Null until a type is chosen on the first screen or restored; requireCourierType throws while
     * it is null, so the products, checkout and pick-up branches need a selection first.
     */
    private var courierType: ActivityScope? = null

    /**
     * Becomes true when a drop-off is first chosen and checkout becomes the root; after that the
     * pick-up, products and drop-off handlers exit back to checkout instead of advancing. Saved
     * under "edit_mode_key".
     */
    private var checkoutShown: Boolean = false

    // The flow component is built from the dependencies exposed by the parent fragment or, failing that, the activity.
    private val courierFlowViewModel by viewModels<CourierFlowFragment> {
        viewModelFactoryOf {
            val componentBuilder = DaggerCourierFlowComponent.builder()
            // Each provide() result is cast with as?, so a provider that returns another type
            // falls through to the next candidate, and finally to an exception that names this
            // class.
            val parentComponent = (parentFragment as? ValueSource)?.provide() as? CourierFlowDependencies
                ?: (activity as? ValueSource)?.provide() as? CourierFlowDependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            componentBuilder.create(parentComponent)
        }
    }

    /**
     * The presenter comes from the view model, so it is tied to the view model's lifetime and not
     * to this fragment instance.
     */
    private val presenter by moxyPresenter { courierFlowViewModel.presenter }

    /**
     * The same object is returned by provide(), so children that ask this fragment as a
     * ValueSource get the flow view model.
     */
    override val ciceroneHost: BaseComponentActivity
        get() = courierFlowViewModel

    /**
     * Must match a key handled in createFragment, where it maps to SelectDropOffFeature, the
     * screen that emits the courier-type actions.
     */
    override val initialScreen: String
        get() = "select_courier_type_screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the view model already holds this fragment when
        // base-class setup runs.
        courierFlowViewModel.setFeature(this)

        super.onCreate(savedInstanceState)

        // On a first launch savedInstanceState is null, so courierType stays null and
        // checkoutShown becomes false; the keys match those written in onSaveInstanceState.
        courierType = savedInstanceState?.getSerializable("courier_type_key") as? ActivityScope
        checkoutShown = savedInstanceState?.getBoolean("edit_mode_key", false) ?: false
        (savedInstanceState?.getSerializable("custom_products_key") as? SoldeTo)?.let {
            soldeToObservableValue.value = it
        }
        (savedInstanceState?.getSerializable("drop_off_key") as? DropOffPlace)?.let {
            dropOffObservableValue.value = it
        }
        (savedInstanceState?.getSerializable("pick_up_key") as? PickUpPlace)?.let {
            pickUpObservableValue.value = it
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // courierType may be null and is stored as such; the as? cast in onCreate then yields null
        // again.
        outState.putSerializable("courier_type_key", courierType)
        outState.putBoolean("edit_mode_key", checkoutShown)
        // Empty streams are not written at all, matching the let-guarded reads in onCreate.
        soldeToObservableValue.value?.let {
            outState.putSerializable("custom_products_key", it)
        }
        dropOffObservableValue.value?.let {
            outState.putSerializable("drop_off_key", it)
        }
        pickUpObservableValue.value?.let {
            outState.putSerializable("pick_up_key", it)
        }
    }

    override fun onRootScreenExit() {
        // Leaving the root screen hands control to the coordinator with a Start action.
        coordinator.execute(CourierFlowAction.Start())
    }

    /**
     * Returns null for unknown keys. data is the argument passed to router.navigateTo; most
     * branches cast it with as?, so a missing or wrong-typed value becomes null. For example
     * "change_custom_products_screen" with data true shows the price error, while null or false
     * does not.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? =
        when (screenKey) {
            "select_courier_type_screen" -> SelectDropOffFeature.createFragment()
            "select_parcel_pick_up_screen" -> {
                // Pick-up screens also get the current drop-off, which is null before one is
                // chosen.
                Screens.createFragment(
                    pickUp = data as? PickUpPlace.ParcelPlace,
                    dropOff = dropOffObservableValue.value
                )
            }
            "select_delivery_pick_up_screen" -> {
                PickUpFlow.createFragment(
                    merchantPlace = data as? PickUpPlace.MerchantPlace,
                    dropOffPlace = dropOffObservableValue.value
                )
            }
            "change_custom_products_screen" -> CourierFragmentFactory.createFragment(
                courierType = requireCourierType(),
                showCustomItemsPriceError = (data as? Boolean) == true,
                checkoutShown = checkoutShown
            )
            "select_drop_off_screen" -> Navigator.createFragment(
                dropOffPlace = data as? DropOffPlace,
                pickUpPlace = pickUpObservableValue.value
            )
            "select_payment_screen" -> {
                // Unlike the other branches this is a hard cast: navigating to this key without a
                // PaymentData throws ClassCastException.
                val paymentData = data as PaymentData
                FragmentLauncher
                    .createFragment(
                        WalletPaymentParams(
                            toolbarCaption = getString(ResourceIds.payment_toolbar_title),
                            displayParams = WalletDisplayParams(
                                paymentWithTopUpEnabled = true,
                                walletEnabled = paymentData.walletApplied
                            ),
                            walletExtras = paymentData.secondaryMethod ?: paymentData.primaryMethod,
                            orderParams = OrderParams.CheckoutOrderParams(
                                checkoutInfo = PaymentWithTopUpOrderCheckoutInfo(
                                    selectedTopUpValue = paymentData.checkoutType
                                )
                            )
                        )
                    )
            }
            "guest_mode_screen" -> {
                FaqScreen
                    .createFragment(
                        uiParams = FaqScreen.UiParams(
                            feedbackActionCaption = getString(ResourceIds.guest_mode_title),
                            feedbackActionDescription = getString(ResourceIds.guest_mode_description)
                        ),
                        sourceType = SourceType.COURIER
                    )
            }
            "checkout_screen" -> CourierCheckoutEntry.createFragment(
                courierType = requireCourierType()
            )
            else -> null
        }

    /**
     * Dispatches on the type of the emitting screen's action; an action matching none of these
     * types is ignored.
     */
    override fun onCommand(action: ProductListView) {
        when (action) {
            is CourierCheckoutEntry.CheckoutAction -> handleCheckoutAction(action)
            is CourierFragmentFactory.SoldeToAction -> handleSoldeToAction(action)
            is Navigator.PlaceAction -> handleDropOffAction(action)
            is FragmentLauncher.Outcome -> handlePaymentAction(action)
            is FaqScreen.FaqAction -> handleGuestModeAction(action)
            is MerchantAction -> handlePickUpAction(action)
            is Screens.PlaceAction -> handleParcelPickUpAction(action)
            is SelectDropOffFeature.CourierTypeAction -> handleCourierTypeAction(action)
        }
    }

    /**
     * Exposes the flow view model to children that look up their parent's ValueSource.
     */
    override fun provide(): Any = ciceroneHost

    /**
     * Throws NullPointerException when no courier type has been selected or restored.
     */
    private fun requireCourierType() = courierType!!

    /**
     * Edits of drop-off, products, payment and pick-up open a screen inside this container, each
     * carrying the current value as data; order, phone, reset and progress events go to the
     * coordinator.
     */
    private fun handleCheckoutAction(action: CheckoutAction) {
        when (action) {
            is CheckoutAction.ChangeDropOffAction -> {
                router.navigateTo(
                    screenKey = "select_drop_off_screen",
                    data = action.dropOffPlace
                )
            }
            is CheckoutAction.EditCustomItemsAction -> {
                router.navigateTo(
                    screenKey = "change_custom_products_screen",
                    data = action.showCustomItemsPriceError
                )
            }
            is CheckoutAction.ChangePaymentAction -> {
                router.navigateTo(
                    screenKey = "select_payment_screen",
                    data = action.paymentData
                )
            }
            is CheckoutAction.ViewOrderAction -> {
                coordinator.execute(
                    action = CourierFlowAction.ViewOrder(
                        orderId = action.orderId
                    )
                )
            }
            is CheckoutAction.TrackOrderAction -> {
                coordinator.execute(
                    action = CourierFlowAction.CancelOrder(
                        orderId = action.orderId
                    )
                )
            }
            is CheckoutAction.ChangePhoneNumberAction -> {
                coordinator.execute(
                    action = CourierFlowAction.PhoneNumberEntered(
                        phoneNumber = action.phoneNumber
                    )
                )
            }
            is CheckoutAction.ChangePickUpAction -> {
                // The pick-up screen depends on the type: COURIER_USER opens the parcel screen and
                // COURIER_MERCHANT the delivery screen. The same exhaustive mapping is repeated in
                // handleCourierTypeAction and handleGuestModeAction.
                router.navigateTo(
                    screenKey = when (requireCourierType()) {
                        ActivityScope.COURIER_USER -> "select_parcel_pick_up_screen"
                        ActivityScope.COURIER_MERCHANT -> "select_delivery_pick_up_screen"
                    },
                    data = action.pickUpPlace
                )
            }
            is CheckoutAction.ResetAction -> {
                coordinator.execute(action = CourierFlowAction.Dismiss())
            }
            is CheckoutAction.EmptyAction -> {
                // EmptyAction leaves the checkout through router.exit.
                router.exit()
            }
            is CheckoutAction.PayloadAction -> {
                coordinator.execute(
                    action = CourierFlowAction.ProductSelected(
                        payload = action.payload
                    )
                )
            }
            is CheckoutAction.OrderProgressAction -> {
                coordinator.execute(
                    action = CourierFlowAction.OrderProgress(
                        orderProgressInfo = action.orderProgressInfo
                    )
                )
            }
        }
    }

    private fun handleCourierTypeAction(action: SelectDropOffFeature.CourierTypeAction) {
        when (action) {
            is SelectDropOffFeature.CourierTypeAction.GuestModeSelected -> {
                // The type is stored here too, so that OpenSupport on the guest-mode screen can
                // later pick the matching pick-up screen.
                courierType = action.courierType
                router.navigateTo("guest_mode_screen")
            }
            is SelectDropOffFeature.CourierTypeAction.BackAction -> {
                router.exit()
            }
            is SelectDropOffFeature.CourierTypeAction.CourierTypeSelected -> {
                // Stored before requireCourierType reads it, so the call cannot throw here.
                courierType = action.courierType
                router.navigateTo(
                    screenKey = when (requireCourierType()) {
                        ActivityScope.COURIER_USER -> "select_parcel_pick_up_screen"
                        ActivityScope.COURIER_MERCHANT -> "select_delivery_pick_up_screen"
                    }
                )
            }
        }
    }

    private fun handleSoldeToAction(action: SoldeToAction) {
        when (action) {
            is SoldeToAction.ConfirmProductsAction -> {
                coordinator.execute(action = CourierFlowAction.Refresh())
            }
            is SoldeToAction.SaveProductsAction -> {
                // Once checkout has been shown, saving returns to it; before that the next step is
                // the drop-off screen.
                if (checkoutShown) {
                    router.exit()
                } else {
                    router.navigateTo("select_drop_off_screen")
                }
                // The stream is updated after navigation is requested; action.maxPrice is stored
                // as totalPrice.
                soldeToObservableValue.value = SoldeTo(
                    products = action.products,
                    totalPrice = action.maxPrice
                )
            }
            is SoldeToAction.ClearProductsAction -> {
                router.exit()
            }
        }
    }

    private fun handlePaymentAction(action: FragmentLauncher.Outcome) {
        when (action) {
            is FragmentLauncher.Outcome.ItemSelected -> {
                coordinator.execute(
                    action = CourierFlowAction.ProductSelected()
                )
            }
            is FragmentLauncher.Outcome.ResultReturned -> {
                // The returned result becomes the primary method and isEnabled the interaction
                // flag, then the payment screen is closed.
                paymentDataObservableValue.value = PaymentChange(
                    primary = action.result,
                    interaction = action.isEnabled
                )
                router.exit()
            }
            is FragmentLauncher.Outcome.Cancelled -> router.exit()
            is FragmentLauncher.Outcome.PhoneEntered -> {
                coordinator.execute(
                    action = CourierFlowAction.PhoneNumberEntered(action.phoneNumber)
                )
            }
        }
    }

    private fun handleParcelPickUpAction(action: Screens.PlaceAction) {
        when (action) {
            is Screens.PlaceAction.SelectPlaceAction -> {
                // Logs the selection, stores the pick-up, then moves on; the stored value is what
                // the drop-off screen receives when it is built.
                AddressAnalytics.logCourierPickUpSelected(AnalyticsManager)
                pickUpObservableValue.value = action.pickUpPlace

                // Before checkout the next step is the products screen; afterwards exit returns to
                // checkout.
                if (checkoutShown) {
                    router.exit()
                } else {
                    router.navigateTo("change_custom_products_screen")
                }
            }
            is Screens.PlaceAction.EmptyAction -> router.exit()
        }
    }

    private fun handlePickUpAction(action: MerchantAction) {
        when (action) {
            is MerchantAction.OpenMerchantAction -> {
                // Opening a merchant leaves this container through the coordinator, with no
                // navigation here.
                coordinator.execute(
                    action = CourierFlowAction.OpenMerchant(action.merchant)
                )
            }
            is MerchantAction.SelectPlaceAction -> {
                AddressAnalytics.logCourierPickUpSelected(AnalyticsManager)
                // Same sequence as the parcel handler: log, store, then advance to products or
                // return to checkout.
                pickUpObservableValue.value = action.pickUpPlace

                if (checkoutShown) {
                    router.exit()
                } else {
                    router.navigateTo("change_custom_products_screen")
                }
            }
            is MerchantAction.BackAction -> router.exit()
        }
    }

    private fun handleDropOffAction(action: Navigator.PlaceAction) {
        when (action) {
            is Navigator.PlaceAction.SelectPlace -> {
                AddressAnalytics.logCourierDropOffSelected(AnalyticsManager)
                // Stored before navigating, so the checkout screen and any later pick-up screen
                // can read the new drop-off.
                dropOffObservableValue.value = action.dropOffPlace

                if (checkoutShown) {
                    router.exit()
                } else {
                    // Makes checkout the new root instead of pushing it; checkoutShown is then set
                    // so later selections exit back to it.
                    router.newRootScreen("checkout_screen")
                    checkoutShown = true
                }
            }
            is Navigator.PlaceAction.NoPlaceSelected -> router.exit()
        }
    }

    private fun handleGuestModeAction(action: FaqScreen.FaqAction) {
        when (action) {
            is FaqScreen.FaqAction.OpenFeedback -> router.exit()
            is FaqScreen.FaqAction.OpenSupport -> {
                // replaceScreen swaps the guest-mode screen for the pick-up screen chosen by the
                // stored type instead of stacking on top of it.
                router.replaceScreen(
                    screenKey = when (requireCourierType()) {
                        ActivityScope.COURIER_USER -> "select_parcel_pick_up_screen"
                        ActivityScope.COURIER_MERCHANT -> "select_delivery_pick_up_screen"
                    }
                )
            }
            is FaqScreen.FaqAction.CloseFaq -> coordinator.execute(action = CourierFlowAction.Back())
            is FaqScreen.FaqAction.OpenFaq -> {}
            is FaqScreen.FaqAction.OpenFaqItem -> {}
        }
    }
}
