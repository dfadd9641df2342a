/*
 * Shows a delivery-to-address checkout screen: it reads the merchant, delivery location and
 * auto-selection flag from its arguments, builds a checkout component from them, and takes its
 * Moxy presenter and injected fields from that component. Control runs both ways. User input such
 * as clicks, promo edits, comments and sheet buttons goes to the presenter. The presenter calls
 * back through the DeliverToMeCheckoutView overrides to render state, open dialogs and switch
 * between content, loading and error views. Delivery times picked in the dialogs reach the
 * component only through selectedDeliveryTimeRelay. Injection must run before super.onCreate, and
 * the map view follows the fragment's lifecycle callbacks.
 */
package di

import analytics5.AnalyticsManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import io.reactivex.disposables.Disposable
import checkout.CheckoutModel
import availability.ClosedNoticeBuilder
import com.ixbevex.coreentity.entity.Eta
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import app.availability.TimeSlot
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.order.DeliveryEta
import com.ixbevex.coreentity.entity.subscription.CheckoutSubscriptionBanner
import app.core.args.KeyboardStatusRelay
import com.ixbevex.coreui.utils.ReceiptHelper
import com.ixbevex.coreui.utils.ReceiptHelperFactory
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.coreui.utils.scrollToFocusedView
import com.ixbevex.coreui.utils.scrollToFocusedViewAboveKeyboard
import com.ixbevex.delivery.R
import com.ixbevex.delivery.databinding.FragmentDeliverToAddressCheckoutBinding
import com.ixbevex.delivery.entity.DeliveryMerchant
import app.base2.PromoCodeState
import com.ixbevex.delivery.presentation.delivertomecheckout.DeliverToMeCheckoutView
import com.ixbevex.delivery.ui.view.PlaceOrderCheckoutView
import com.ixbevex.delivery.ui.view.PromoCodeCheckoutView
import com.ixbevex.paynowcompose.interop.PayNowWidget
import app.navigation9.BackPressable
import componenthost.ComponentParentHost
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.CoordinatorAction
import emptycart.EmptyCartDialogFragment
import app.analytics.events.NotificationTapAction
import events.trackCheckoutAlertShown
import app.analytics.events.trackDebtPaymentFailedClosed
import app.analytics.events.trackDebtPaymentFailedProceeded
import app.analytics.events.trackDebtPaymentFailedShown
import app.analytics.events.trackPreviousPaymentClosed
import app.analytics.events.trackPreviousPaymentProceeded
import app.analytics.events.trackPreviousPaymentShown
import app.card.dismissOnDestroy
import app.card.dpToPxInt
import app.card.hideKeyboard
import app.card.isNonEmpty
import app.card.setDebouncedClickListener
import app.card.viewLifecycleProperty
import app.card.viewBoundValue
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import javax.inject.Inject
import loyalty.MaxLevelUi
import moxy.ktx.moxyPresenter
import app.checkout.model2.AvailabilityReason
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentPart
import app.more.navigation.PayLaterBanner
import app.paymentui.PaymentMethodHeader
import app.component.PaymentMethodsContract
import app.payment3.PayLaterBannerState
import app.payment3.PaymentMethodHeaderModel
import app.paynow.inject.BaseScreenFragment
import paynowactions.PayNowActionHandler
import app.orders.listener.dismissOrFallback
import com.ixbevex.paynow.utils.PayNowManager
import payNow.PayNowAction
import paynowresult.PayNowBoundAction
import cart.recommendation2.PosRecommendations
import relay.DeliveryTimeRelay
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.route.AppScreen
import screens.toAnalyticsScreen
import app.inject.component2.PayNowSubscriptionFeature
import app.theme5.AppTheme
import app.catalog.model.DeliveryTimeMode
import ui.delivery.timeslot.TimeSlotDialog
import tracking.PageTracker
import app.ui.ConfirmBottomSheet
import app.ui.ExactTimeBottomSheetDialog
import app.ui.ProgressDialogFragment
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import app.theme3.ErrorViews
import views.setupNetworkError
import views.setupServerError
import app.theme3.showWarning
import app.di9.DeliveryComponent
import app.di9.SheetDialog

/**
 * Screen fragment that serves as the presenter's view; Factory.newInstance writes the three
 * argument keys that the argument delegates below read.
 */
class TaldeMexViewModel : BaseScreenFragment(), DeliverToMeCheckoutView {

    /**
     * Layout handed to the base screen; viewBinding later binds
     * FragmentDeliverToAddressCheckoutBinding to the resulting contentView, so the layout and
     * binding class must match.
     */
    override val layoutRes: Int = R.layout.fragment_deliver_to_address_checkout

    @Inject
    lateinit var resourceManager: ResourceManager

    /**
     * Passed to CheckoutModel when checkoutModel is first created.
     */
    @Inject
    lateinit var deviceLocale: Locale

    /**
     * Receives the loading flag in setButtonEnabled through updatePayNowLoading.
     */
    @Inject
    lateinit var payNowManager: PayNowManager

    @Inject
    lateinit var pageTracker: PageTracker

    /**
     * Used for back presses and for the PayNow, payment-selection and subscription actions
     * forwarded from onUnhandledAction.
     */
    @Inject
    lateinit var payNowActionHandler: PayNowActionHandler

    /**
     * Receives the coordinator actions that onBoundAction builds from PayNow results.
     */
    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    /**
     * Given to the error view and converted for getAnalyticsScreen.
     */
    @Inject
    lateinit var appScreen: AppScreen

    /**
     * Observed in onViewCreated; its current value is also passed when scrolling above the
     * keyboard.
     */
    @Inject
    lateinit var keyboardStatusRelay: KeyboardStatusRelay

    /**
     * Creates receiptHelper for this fragment's context on first use.
     */
    @Inject
    lateinit var receiptHelperFactory: ReceiptHelperFactory

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    /**
     * Holds the keyboard subscription from onViewCreated; onDestroyView disposes it, and each new
     * view replaces it with a fresh subscription.
     */
    private var disposable: Disposable? = null

    /**
     * Argument keys here must match the ones written in Factory.newInstance.
     */
    private val deliveryMerchant: DeliveryMerchant by argument("arg_merchant")
    private val deliveryLocation: DeliveryLocation.Defined by argument("arg_delivery_location")
    private val isAddressSelectedAutomatically: Boolean by argument("arg_is_address_selected_automatically")

    // Delivery times picked in the time dialogs are passed to the component through this relay.
    private val selectedDeliveryTimeRelay = DeliveryTimeRelay()

    /**
     * The component is held by a fragment-scoped ViewModel, so it survives configuration changes.
     * It is built lazily by createPresenterHost on first access, which is the inject call in
     * onCreate.
     */
    private val presenterHost: DeliveryCheckoutScreen.Component by viewModels {
        viewModelFactoryOf { createPresenterHost() }
    }

    /**
     * The Moxy presenter comes from the component, so it shares the component's relay and
     * dependencies.
     */
    private val presenter by moxyPresenter { presenterHost.presenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so the fields are already set when the base
        // class's creation logic runs.
        presenterHost.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Binding tied to the view lifecycle; every helper that touches views goes through it.
     */
    private val viewBinding by viewBoundValue { FragmentDeliverToAddressCheckoutBinding.bind(contentView) }

    /**
     * View-lifecycle-scoped delayer that hideContent and showContentError use to post their view
     * switches.
     */
    private val actionDelayer by viewLifecycleProperty()

    /**
     * The promo text is not forwarded on change: the presenter only learns that it changed, and
     * the view rescrolls so the input stays visible. Only onPromoApplied passes the code.
     */
    private val promoCodeListener = object : PromoCodeCheckoutView.PromoCodeListener {
        override fun onPromoTextChanged(promoCode: String) {
            presenter.onPromoTextChanged()
            scrollToFocusedInput()
        }
        override fun onPromoRemoved() { presenter.onPromoRemoved() }
        override fun onPromoApplied(promoCode: String) { presenter.onPromoApplied(promoCode) }
    }

    /**
     * All three are created on first use on the main thread. They depend on injected fields or
     * requireContext, so they must not be touched before onCreate or while detached.
     */
    private val checkoutModel by lazy(LazyThreadSafetyMode.NONE) { CheckoutModel(deviceLocale, uiLocalizator, resourceManager) }
    private val receiptHelper by lazy(LazyThreadSafetyMode.NONE) { receiptHelperFactory.create(requireContext()) }
    private val headerModel by lazy(LazyThreadSafetyMode.NONE) { ClosedNoticeBuilder(requireContext(), uiLocalizator) }

    /**
     * Wires every control to the presenter, starts the keyboard subscription, sets up the
     * sub-views and connects the PayNow widget to the component.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // The toolbar back arrow uses a plain listener, while the other sections use debounced
            // listeners so fast repeated taps reach the presenter once.
            toolbar.setNavigationOnClickListener { presenter.onBackPressed() }
            deliveryLocationView.setDebouncedClickListener { presenter.onDeliveryLocationClicked() }
            deliveryTimeView.setDebouncedClickListener { presenter.onDeliveryTimeClicked() }
            deliveryToAddressCheckoutPaymentMethodView.setDebouncedClickListener { presenter.onPaymentMethodClicked() }
            placeOrderView.setPlaceOrderButtonClickListener { presenter.onPlaceOrderClicked() }
            subscriptionInfoView.setDebouncedClickListener { presenter.onSubscriptionBannerClicked() }
            deliveryToAddressPayLaterBannerCheckoutView.setDebouncedClickListener { presenter.onPayLaterBannerClicked() }
            errorView.setCurrentScreen(appScreen)
            // The error view's retry action goes straight to the presenter, which decides whether
            // to reload.
            errorView.setAction(ErrorViews.TRY_AGAIN, presenter::onTryAgainClicked)

            // Keeps the focused input visible once the keyboard opens.
            disposable = keyboardStatusRelay.observe().N0 { isOpen ->
                if (isOpen) {
                    // The focused view belongs to the activity and may be null. The fragment view
                    // check skips emissions that arrive while this fragment has no view.
                    val currentFocus = requireActivity().currentFocus
                    if (currentFocus != null) {
                        val fragmentView = this@TaldeMexViewModel.view
                        if (fragmentView != null) {
                            scrollToFocusedViewAboveKeyboard(
                                currentFocus, fragmentView, placeOrderView, contentScrollView, keyboardStatusRelay.value()
                            )
                        }
                    }
                }
            }

            // The promo code view reports through promoCodeListener, which forwards to the
            // presenter and keeps the focused input in view.
            promoCodeView.setup(uiLocalizator, promoCodeListener)
            commentView.setCounterText(ResourceIds.commentCounterText)
            // Comment edits only trigger a rescroll; the comment text is read later, when a sheet
            // is confirmed.
            commentView.setTextChangedListener { onCommentChanged(it) }
            // Changing the other-point-of-sale selection goes to presenter.onPosChanged.
            anotherPosItemsCheckoutView.setup(uiLocalizator, presenter::onPosChanged)
            unavailableItemsCheckoutView.setup(uiLocalizator)
            availableCheckoutView.setup(ResourceIds.availableItemsTitle, ColorIds.availableItemsColor, uiLocalizator)
            placeOrderView.setup(uiLocalizator)
            receiptView.setReceiptHelper(receiptHelper)
            // The map-loaded callback goes to the presenter, which can relate to showProgress's
            // isWaitingForMap message.
            deliveryLocationView.setOnMapLoadedListener(presenter::onMapLoaded)

            val payNowWidget: PayNowWidget = payNowWidget
            // The widget shares this screen's component and Moxy delegate, so its presenters are
            // bound to the same checkout state.
            payNowWidget.inject(presenterHost, mvpDelegate)
            // Whenever the widget's collapsed size changes, the scroll content's bottom padding is
            // recomputed so the content stays clear of the widget.
            payNowWidget.setCollapsedContentSizeChanged { widgetSize -> updatePayNowPadding(this@with, payNowWidget, widgetSize) }
        }
    }

    /**
     * The text argument is ignored; any edit just keeps the focused field visible.
     */
    private fun onCommentChanged(text: String) = scrollToFocusedInput()

    override fun onBackPressed() {
        // The PayNow handler gets the first chance to handle back through childFragmentManager;
        // presenter.onBackPressed is the fallback.
        payNowActionHandler.dismissOrFallback(childFragmentManager) { presenter.onBackPressed() }
    }

    /**
     * Converts PayNow results into checkout actions: an entered phone number or a handled order
     * goes to the coordinator.
     */
    override fun onBoundAction(action: PayNowBoundAction) {
        when (action) {
            is PayNowBoundAction.PhoneNumberAction ->
                coordinator.execute(DeliveryCheckoutScreen.Action.PhoneNumberEntered(action.phoneNumber))
            is PayNowBoundAction.OrderAction ->
                coordinator.execute(DeliveryCheckoutScreen.Action.ActionHandled(action.order))
        }
    }

    /**
     * Releases view-bound resources: the keyboard subscription, the soft keyboard and the map
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        view?.hideKeyboard()
        viewBinding.deliveryLocationView.mapView?.mapDestroy()
    }

    /**
     * The map view follows the fragment's pause, resume, start and stop; the safe call makes each
     * one a no-op when there is no map view.
     */
    override fun onPause() {
        super.onPause()
        viewBinding.deliveryLocationView.mapView?.mapPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.deliveryLocationView.mapView?.mapResume()
    }

    override fun onStart() {
        super.onStart()
        viewBinding.deliveryLocationView.mapView?.mapStart()
    }

    override fun onStop() {
        super.onStop()
        viewBinding.deliveryLocationView.mapView?.mapStop()
    }

    /**
     * Only PayNow, payment-selection and PayNow-subscription actions open details through the
     * handler; every other unhandled action is ignored.
     */
    override fun onUnhandledAction(action: CoordinatorAction) {
        if (action is PayNowAction || action is PaymentMethodsContract.PaymentSelectionAction || action is PayNowSubscriptionFeature.Action) {
            payNowActionHandler.showDetails(action,lifecycleScope,childFragmentManager,)
        }
    }

    /**
     * Opens the delivery-time picker that matches the mode. EXACT_TIME uses a bottom-sheet clock
     * bounded by earlyTime and lateTime; both slot modes use a slot list. Either way, the user's
     * pick is pushed into selectedDeliveryTimeRelay rather than returned.
     */
    override fun showCheckout(
        timeSelectionOption: DeliveryTimeMode,
        earlyTime: Long,
        lateTime: Long,
        dateTime: Long?,
        allTimeSlots: List<TimeSlot>?,
        truncatedTimeSlots: Long?,
        selectedTime: DeliveryTime?,
        isWorking: Boolean,
        userGpsAllowed: Boolean
    ) {

        when(timeSelectionOption){
            DeliveryTimeMode.EXACT_TIME -> {
                // Preselection happens only when the current time is Exact. A Slot or a null
                // selection opens the clock with nothing selected.
                val exactTime = selectedTime as? DeliveryTime.Exact

                val selectedDateTime = if (exactTime != null) {
                    // The epoch-millisecond timestamp is converted in the device zone, so with a
                    // system zone of UTC+2, timestamp 0 is preselected as 1970-01-01T02:00.
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(exactTime.timestamp), ZoneId.systemDefault())
                } else {
                    null
                }

                val dialog = ExactTimeBottomSheetDialog(
                    context = requireContext()
                    , minTime = earlyTime
                    , maxTime = lateTime
                    , timeStep = dateTime
                    , selectedTime = selectedDateTime
                    , uiLocalizator = uiLocalizator
                    , onTimeSelected = { selectedDeliveryTimeRelay.accept(it) }
                    , userGpsAllowed = userGpsAllowed)
                // Tying the dialog to viewLifecycleOwner closes it when the view is destroyed, so
                // it never outlives the binding.
                dialog.dismissOnDestroy(viewLifecycleOwner)
                dialog.show()

            }

            DeliveryTimeMode.TIME_SLOTS_ONLY, DeliveryTimeMode.TIME_SLOTS_AND_NOW -> {

                // A null slot list becomes an empty one, and only a Slot selection is preselected.
                // isSlotsOnly is true just for TIME_SLOTS_ONLY, so TIME_SLOTS_AND_NOW gets false.
                val dialog = TimeSlotDialog(
                    context = requireContext()
                    , timeSlots = allTimeSlots ?: emptyList()
                    , deliveryTimeMin = truncatedTimeSlots
                    , isSlotsOnly = timeSelectionOption == DeliveryTimeMode.TIME_SLOTS_ONLY
                    , userGpsAllowed = userGpsAllowed
                    , isWorking = isWorking
                    , uiLocalizator = uiLocalizator
                    , selectedTime = (selectedTime as? DeliveryTime.Slot)?.timeSlot
                    , onTimeSlotSelect = { selectedDeliveryTimeRelay.accept(it) })
                dialog.dismissOnDestroy(viewLifecycleOwner)
                dialog.show()

            }
        }
    }

    /**
     * Previous-payment sheet. A null promoCode labels the button as close, and confirming then
     * only records analytics. A non-null code labels it proceed, and confirming passes the code to
     * presenter.onPromoOkAction.
     */
    override fun showMessage(promoCode: String?) {
        val buttonTitle = if (promoCode == null) ResourceIds.previousPaymentButtonClose else ResourceIds.previousPaymentButtonProceed
        ConfirmBottomSheet(
            context = requireContext()
            , titleRes = ResourceIds.previousPaymentTitle
            , messageRes = ResourceIds.previousPaymentMessage
            , confirmTextRes = buttonTitle
            , drawableRes = DrawableIds.paymentWarningImage).apply {
            // Show, confirm, cross and tap-outside each report through the onPromo…Action handlers
            // so analytics can tell how the sheet was left.
            setOnShowListener { onPromoDialogOpened(it) }
            confirm { onPromoOkAction(promoCode) }
            close { onPromoCrossAction(promoCode) }
            setOnCancelListener { onPromoAboveAction(promoCode, it) }
            dismissOnDestroy(viewLifecycleOwner)
        }.show()
    }

    override fun showLocation(location: Location) {
        viewBinding.deliveryLocationView.showMapLocation(location)
    }

    override fun showTotals(minBasketCost: BigDecimal, costToReachMinBasket: BigDecimal) {
        viewBinding.placeOrderView.showMinBasketWarning(minBasketCost, costToReachMinBasket)
    }

    /**
     * Debt-payment-failed sheet, built like showMessage but with its own texts, its own analytics
     * and presenter.onPromoOk as the proceed path.
     */
    override fun showAddress(promoCode: String?) {
        val buttonTitle = if (promoCode == null) ResourceIds.debtPaymentFailedButtonClose else ResourceIds.debtPaymentFailedButtonProceed
        ConfirmBottomSheet(
            context = requireContext()
            , titleRes = ResourceIds.debtPaymentFailedTitle
            , messageRes = ResourceIds.debtPaymentFailedMessage
            , confirmTextRes = buttonTitle
            , drawableRes = DrawableIds.paymentWarningImage).apply {
            setOnShowListener { onPromoDialogShown(it) }
            confirm { onPromoOkClicked(promoCode) }
            close { onPromoCrossClicked(promoCode) }
            setOnCancelListener { onPromoAboveClicked(promoCode, it) }
            dismissOnDestroy(viewLifecycleOwner)
        }.show()
    }

    /**
     * Order-creation-forbidden sheet: it is not cancelable, so the only way out is confirm, which
     * calls presenter.onOrderCreationForbiddenConfirmed.
     */
    override fun showContent() {
        AnalyticsManager.trackCheckoutAlertShown()
        ConfirmBottomSheet(
            context = requireContext()
            , titleRes = ResourceIds.orderCreationForbiddenTitle
            , messageRes = ResourceIds.orderCreationForbiddenMessage
            , confirmTextRes = ResourceIds.orderCreationForbiddenButton
            , drawableRes = DrawableIds.orderForbiddenImage
            , isDeleteStyle = false).apply {
            confirm(presenter::onOrderCreationForbiddenConfirmed)
            setCancelable(false)
            dismissOnDestroy(viewLifecycleOwner)
        }.show()
    }

    /**
     * Shows the chosen time with the last setState flag set to true and disables ordering;
     * showCheckoutState uses false and re-enables ordering from isCanTryPayWithCash.
     */
    override fun showDeliveryMethod(selectedTime: DeliveryTime?) {
        with(viewBinding) {
            deliveryTimeView.setState(ResourceIds.deliveryTimeTitle, selectedTime, uiLocalizator, true)
            placeOrderView.setIsPlaceOrderButtonEnabled(false)
        }
    }

    override fun showProgress(isShown: Boolean, isWaitingForMap: Boolean) {
        // The message changes only when the wait is for the map; showProgressDialog decides
        // whether to show or dismiss.
        showProgressDialog(isShown, if (isWaitingForMap) ResourceIds.progressWaitingMessage else ResourceIds.progressDefaultMessage)
    }

    override fun hideContent() {
        // Posting through actionDelayer defers the switch to the error state instead of applying
        // it inside the presenter call.
        actionDelayer.post {
            with(viewBinding) {
                loadingTextView.isVisible = false
                contentGroup.isVisible = false
                errorView.isVisible = true
                errorView.setupNetworkError()
            }
        }
    }

    /**
     * Same view switch as hideContent, but the error view is set up for a server error instead of
     * a network error.
     */
    override fun showContentError() {
        actionDelayer.post {
            with(viewBinding) {
                loadingTextView.isVisible = false
                contentGroup.isVisible = false
                errorView.isVisible = true
                errorView.setupServerError()
            }
        }
    }

    /**
     * isEnabled true shows the loading text and hides the content; false shows the content. Either
     * way the error view is hidden and PayNow gets the same flag.
     */
    override fun setButtonEnabled(isEnabled: Boolean) {
        updatePayNowLoading(payNowManager, isEnabled)
        with(viewBinding) {
            loadingTextView.isVisible = isEnabled
            contentGroup.isGone = isEnabled
            errorView.isGone = true
        }
    }

    /**
     * Fee variant of the ETA sheet. Confirm sends the current comment text to the presenter, and
     * the sheet is not cancelable. If the view is destroyed while the sheet is open,
     * onSheetDismiss is still reported.
     */
    override fun showEta(eta: Eta?, deliveryEta: DeliveryEta?, zoneId: ZoneId, amountLeft: Float) {
        AnalyticsManager.trackCheckoutAlertShown()
        SheetDialog.createWithFee(
            context = requireContext()
            , uiLocalizator = uiLocalizator
            , resourceManager = resourceManager
            , eta = eta
            , deliveryEta = deliveryEta
            , zoneId = zoneId
            , amountLeft = amountLeft
        ).apply {
            setListener(listener = object : SheetDialog.Listener {
                override fun onDismiss() = presenter.onSheetDismiss()
                override fun onConfirm() = presenter.onSheetConfirm(viewBinding.commentView.getText())
            })
            setCancelable(false)
            dismissOnDestroy(viewLifecycleOwner) { presenter.onSheetDismiss() }
        }.show()
    }

    /**
     * The component acts as the back-press host, and provide returns the same object, so callers
     * of provide on this screen receive presenterHost.
     */
    override fun getCiceroneHost(): BackPressable = presenterHost

    override fun provide(): Any = getCiceroneHost()

    override fun setRefreshing(isRefreshing: Boolean) {
        // The refreshing flag only toggles the location view's warning, not a spinner.
        viewBinding.deliveryLocationView.setWarningVisible(isRefreshing)
    }

    /**
     * Main render pass: merchant notice, subscription banner, location and time, promo state, item
     * sections, receipt, order button, pay-later banner and payment header. At the end the built
     * items are handed back to the presenter.
     */
    override fun showCheckoutState(
        posRecommendations: PosRecommendations,
        mealProgramsHasActiveCoupon: Boolean,
        deliveryLocation: DeliveryLocation.Defined,
        isTimeUnassigned: Boolean,
        selectedTime: DeliveryTime?,
        paymentMethod: PaymentMethod?,
        paymentParts: List<PaymentPart>,
        isPayWithInsideApp: Boolean,
        isCanTryPayWithCash: Boolean,
        timeZone: String,
        promoCodeStatus: PromoCodeState,
        subscriptionBanner: CheckoutSubscriptionBanner?,
        availability: AvailabilityReason?,
        payLaterBannerState: PayLaterBannerState?,
        paymentMethodHeaderModelFactory: (Context) -> PaymentMethodHeaderModel,
        maxLevelUi: MaxLevelUi?,
        referralStatusViewState: PlaceOrderCheckoutView.ReferralBonusViewState?,
        showCardPaymentMethods: Boolean
    ) {
        // Local copy so the delegated binding is resolved once for this pass.
        val viewBinding = viewBinding

        val merchant = posRecommendations.merchant
        // A warning text exists only for a Closed notice; any other result gives an empty string,
        // which hides warningView.
        val availabilityReason = headerModel.availability(merchant, selectedTime, timeZone)
        val warningText: CharSequence = (availabilityReason as? ClosedNoticeBuilder.Notice.Closed)?.message ?: ""

        viewBinding.warningView.isVisible = warningText.isNotEmpty()
        viewBinding.warningView.showWarning(warningText)
        // The last argument tells the merchant view whether a subscription banner is shown below
        // it.
        viewBinding.merchantInfoView.setMerchant(merchant, availabilityReason, subscriptionBanner != null)

        if (subscriptionBanner != null) {
            viewBinding.subscriptionInfoView.isVisible = true
            viewBinding.subscriptionInfoView.setData(subscriptionBanner)
        } else {
            viewBinding.subscriptionInfoView.isVisible = false
        }

        viewBinding.deliveryLocationView.setDeliveryLocation(ResourceIds.deliveryLocationTitle, deliveryLocation)
        // Passing false marks this as the normal state, unlike the true that showDeliveryMethod
        // passes.
        viewBinding.deliveryTimeView.setState(ResourceIds.deliveryTimeTitle, selectedTime, uiLocalizator, false)

        applyPromoCodeStatus(promoCodeStatus)
        // The item sections depend on the selected time as well as the recommendations, so a new
        // time can move items between sections.
        val checkoutItems = checkoutModel.buildAvailability(posRecommendations, mealProgramsHasActiveCoupon, selectedTime)
        updateCheckoutItems(checkoutItems)

        // The receipt appears only when the selected point of sale yields cost rows; payment parts
        // alone do not make it visible.
        val paymentRows = getPosRecommendationItems(posRecommendations, mealProgramsHasActiveCoupon)
        val paymentPartRows = receiptHelper.buildPaymentRows(paymentParts, ReceiptHelper.OrderType.DELIVERY, false)
        // The total is built with true only when paying inside the app with a chosen payment
        // method.
        val totalRow = receiptHelper.buildTotal(isPayWithInsideApp && paymentMethod != null)

        with(viewBinding) {
            receiptView.bindReceipt(paymentRows, paymentPartRows, totalRow)
            receiptView.isVisible = paymentRows.isNotEmpty()

            placeOrderView.updateState(
                checkoutItems,
                paymentRows,
                promoCodeStatus is PromoCodeState.Applied,
                maxLevelUi,
                referralStatusViewState
            )

            placeOrderView.setIsPlaceOrderButtonEnabled(isCanTryPayWithCash)
            setPayLaterBanner(payLaterBannerState)
            setPaymentMethod(paymentMethodHeaderModelFactory)

            // The promo code field is hidden whenever card payment methods are shown.
            promoCodeView.isGone = showCardPaymentMethods
        }
        // The presenter is called back with the same item list the view just rendered.
        presenter.showDeliveryOptions(checkoutItems)
    }

    /**
     * Like showEta, but the sheet shows the total price instead of the remaining amount, and no
     * checkout-alert analytics event is sent.
     */
    override fun showEtaWithCost(eta: Eta?, deliveryEta: DeliveryEta?, zoneId: ZoneId, totalPrice: CostValue) {
        SheetDialog.create(
            context = requireContext()
            , uiLocalizator = uiLocalizator
            , resourceManager = resourceManager
            , eta = eta
            , deliveryEta = deliveryEta
            , zoneId = zoneId
            , cost = totalPrice
        ).apply {
            setListener(listener = object : SheetDialog.Listener {
                override fun onDismiss() = presenter.onSheetDismiss()
                override fun onConfirm() = presenter.onSheetConfirm(viewBinding.commentView.getText())
            })
            setCancelable(false)
            dismissOnDestroy(viewLifecycleOwner) { presenter.onSheetDismiss() }
        }.show()
    }

    override suspend fun getAnalyticsScreen() = appScreen.toAnalyticsScreen()

    /**
     * Only hides the place-order warning; no error view is shown.
     */
    override fun showError() = viewBinding.placeOrderView.hideWarning()

    override fun showEmptyCart() {
        // The dialog goes on the parent's fragment manager, so it is not tied to this fragment's
        // child manager.
        EmptyCartDialogFragment.newInstance().show(parentFragmentManager, null)
    }

    // region Helpers

    private fun updatePayNowPadding(vb: FragmentDeliverToAddressCheckoutBinding, payNowWidget: PayNowWidget, widgetSize: Size) {
        // If the widget reports a non-empty size, its height becomes the bottom padding (a 120 px
        // tall widget gives 120). Otherwise a 16 dp fallback is converted to pixels. Start, top
        // and end padding are kept.
        val bottomPadding = if (widgetSize.isNonEmpty) widgetSize.height else payNowWidget.dpToPxInt(16)
        vb.contentContainer.setPaddingRelative(
            vb.contentContainer.paddingStart, vb.contentContainer.paddingTop,
            vb.contentContainer.paddingEnd, bottomPadding
        )
    }

    /**
     * Like the keyboard handler in onViewCreated, but it does nothing when there is no focused
     * view or no fragment view.
     */
    private fun scrollToFocusedInput() {
        val vb = viewBinding
        val cf = requireActivity().currentFocus
        if (cf != null) {
            val fragmentView = view
            if (fragmentView != null) {
                scrollToFocusedView(cf, fragmentView, vb.placeOrderView, vb.contentScrollView)
            }
        }
    }

    /**
     * Builds receipt cost rows from the point of sale chosen for the coupon flag; if none is
     * chosen, there are no rows and the receipt stays hidden.
     */
    private fun getPosRecommendationItems(posRecommendations: PosRecommendations, mealProgramsHasActiveCoupon: Boolean) =
        posRecommendations.selectPos(mealProgramsHasActiveCoupon).let { recommendation ->
            if (recommendation != null) {
                receiptHelper.orderRows(recommendation.costs, recommendation.charges, ReceiptHelper.OrderType.DELIVERY)
            } else {
                emptyList()
            }
        }

    /**
     * Applied fills in the code and its bonuses, and Dismissed clears the code. Failure only shows
     * the message and leaves the current promo state as it is.
     */
    private fun applyPromoCodeStatus(status: PromoCodeState) {
        when (status) {
            is PromoCodeState.Applied -> {
                val code = status.info
                viewBinding.promoCodeView.setPromoState(code.code, code.cashBackBonus, code.referralBonus, true)
            }
            is PromoCodeState.Dismissed -> {
                viewBinding.promoCodeView.setPromoState("", null, null, false)
            }
            is PromoCodeState.Failure -> {
                viewBinding.promoCodeView.showError(status.message)
            }
        }
    }

    /**
     * Each section is visible only if the list holds at least one item of its type. If a type
     * appears more than once, the last item's state wins. For example, a list with only
     * AvailableItems hides the other-point-of-sale and unavailable sections.
     */
    private fun updateCheckoutItems(list: List<CheckoutModel.Item>) {
        val binding = viewBinding
        var hasOtherItems = false
        var hasUnavailableItems = false
        var hasAvailableItems = false

        list.forEach { element ->
            when (element) {
                is CheckoutModel.Item.AnotherPosItems -> {
                    binding.anotherPosItemsCheckoutView.setState(element)
                    hasOtherItems = true
                }

                is CheckoutModel.Item.UnavailableItems -> {
                    binding.unavailableItemsCheckoutView.setState(element)
                    hasUnavailableItems = true
                }

                is CheckoutModel.Item.AvailableItems -> {
                    binding.availableCheckoutView.setState(element)
                    hasAvailableItems = true
                }
            }
        }

        binding.anotherPosItemsCheckoutView.isGone = !hasOtherItems
        binding.unavailableItemsCheckoutView.isGone = !hasUnavailableItems
        binding.availableCheckoutView.isGone = !hasAvailableItems
    }

    /**
     * The fixed tag makes repeated show calls reuse one dialog. dismissAllowingStateLoss lets the
     * dismiss go through even after state has been saved.
     */
    private fun showProgressDialog(isCurrentlyShowing: Boolean, messageRes: Int) {
        val dialogFragment = childFragmentManager.findFragmentByTag("progress_dialog_tag") as? ProgressDialogFragment

        if (isCurrentlyShowing && dialogFragment == null) {
            val message = getString(messageRes)
            ProgressDialogFragment.newInstance(message).show(childFragmentManager, "progress_dialog_tag")
        } else if (!isCurrentlyShowing && dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss()
        }
    }

    /**
     * A null state hides the banner container. The compose content is replaced only for a non-null
     * state, so a hidden banner keeps its previous content.
     */
    private fun setPayLaterBanner(bannerState: PayLaterBannerState?) {
        viewBinding.deliveryToAddressPayLaterBannerCheckoutView.isGone = bannerState == null
        if (bannerState != null) {
            viewBinding.secondComposeView.setContent {
                AppTheme {
                    PayLaterBanner(state = bannerState)
                }
            }
        }
    }

    /**
     * The header model is built inside the composition from the factory with the current context,
     * on every render pass.
     */
    private fun setPaymentMethod(paymentMethodHeaderModelFactory: (Context) -> PaymentMethodHeaderModel) {
        viewBinding.composeView.setContent {
            AppTheme {
                PaymentMethodHeader(model = paymentMethodHeaderModelFactory(requireContext()))
            }
        }
    }

    /**
     * Reads the arguments and looks up Dependencies first from the parent fragment and then from
     * the activity, both through ComponentParentHost. If neither provides them, it throws.
     */
    private fun createPresenterHost(): DeliveryCheckoutScreen.Component {
        val instance = DeliveryComponent.builder()
        val merchant = deliveryMerchant
        val location = deliveryLocation
        val autoSelect = isAddressSelectedAutomatically
        val parentHost = parentFragment as? ComponentParentHost
        val parentComponent = parentHost?.provide() as? DeliveryCheckoutScreen.Dependencies
            ?: (activity as? ComponentParentHost)?.provide() as? DeliveryCheckoutScreen.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return instance.create(merchant, location, autoSelect, selectedDeliveryTimeRelay, parentComponent)
    }

    // endregion

    // region Listeners

    private fun onPromoDialogOpened(it: DialogInterface) = AnalyticsManager.trackPreviousPaymentShown()

    /**
     * Handlers for the debt-payment-failed sheet from showAddress. Confirming with no code counts
     * as closing with TAPPED_OKAY; with a code it records a proceed and hands the code to
     * presenter.onPromoOk.
     */
    private fun onPromoOkClicked(promoCode: String?) {
        if (promoCode == null) {
            AnalyticsManager.trackDebtPaymentFailedClosed(NotificationTapAction.TAPPED_OKAY, promoCode)
        } else {
            AnalyticsManager.trackDebtPaymentFailedProceeded()
            presenter.onPromoOk(promoCode)
        }
    }

    /**
     * Tapping outside and tapping the cross both count as closing, told apart by the tap action.
     */
    private fun onPromoAboveClicked(promoCode: String?, di1: DialogInterface) = AnalyticsManager.trackDebtPaymentFailedClosed(NotificationTapAction.TAPPED_ABOVE, promoCode)
    private fun onPromoCrossClicked(promoCode: String?) = AnalyticsManager.trackDebtPaymentFailedClosed(NotificationTapAction.TAPPED_CROSS, promoCode)
    private fun onPromoDialogShown(it: DialogInterface) = AnalyticsManager.trackDebtPaymentFailedShown()

    /**
     * Handlers for the previous-payment sheet from showMessage, following the same pattern but
     * with previous-payment analytics and presenter.onPromoOkAction.
     */
    private fun onPromoOkAction(promoCode: String?) {
        if (promoCode == null) {
            AnalyticsManager.trackPreviousPaymentClosed(NotificationTapAction.TAPPED_OKAY, promoCode)
        } else {
            AnalyticsManager.trackPreviousPaymentProceeded()
            presenter.onPromoOkAction(promoCode)
        }
    }

    private fun onPromoAboveAction(promoCode: String?, di1: DialogInterface) = AnalyticsManager.trackPreviousPaymentClosed(NotificationTapAction.TAPPED_ABOVE, promoCode)
    private fun onPromoCrossAction(promoCode: String?) = AnalyticsManager.trackPreviousPaymentClosed(NotificationTapAction.TAPPED_CROSS, promoCode)

    // endregion

    companion object Factory {
        // Writes the arguments under the keys the delegates read. Merchant and location are stored
        // with putSerializable, so their types must be Serializable.
        fun newInstance(
            deliveryMerchant: DeliveryMerchant,
            deliveryLocation: DeliveryLocation.Defined,
            isAddressSelectedAutomatically: Boolean
        ): TaldeMexViewModel {
            return TaldeMexViewModel().apply {
                arguments = Bundle().apply {
                    putSerializable("arg_merchant", deliveryMerchant)
                    putSerializable("arg_delivery_location", deliveryLocation)
                    putBoolean("arg_is_address_selected_automatically", isAddressSelectedAutomatically)
                }
            }
        }
    }
}
