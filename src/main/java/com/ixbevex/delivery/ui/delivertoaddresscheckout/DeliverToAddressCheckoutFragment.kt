/*
 * Renders the checkout screen for delivering an order to an address, as the passive view of a Moxy
 * presenter. The presenter drives the screen through the show and hide methods, and the fragment
 * turns user actions (clicks, promo code edits, dialog buttons, time picks) back into presenter
 * calls. The Dagger feature component is built from the fragment arguments and the parent's
 * dependencies, and it injects the fields in onCreate before the base class runs. Picked delivery
 * times do not go to the presenter directly: they are pushed into a StateModel that the component
 * shares with it. The keyboard subscription and the map view are tied to the view and fragment
 * lifecycle callbacks.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import availability.ClosedNoticeBuilder
import com.ixbevex.analytics.Analytics
import app.route.AppScreen
import com.ixbevex.analytics.events.NotificationCloseSource
import com.ixbevex.analytics.events.trackNotificationPreviousPaymentInProgressClosedEvent
import com.ixbevex.analytics.events.trackNotificationPreviousPaymentInProgressProceededEvent
import com.ixbevex.analytics.events.trackNotificationPreviousPaymentInProgressShownEvent
import com.ixbevex.analytics.events.trackNotificationThatPaymentWithDebtFailedClosedEvent
import com.ixbevex.analytics.events.trackNotificationThatPaymentWithDebtFailedProceededEvent
import com.ixbevex.analytics.events.trackNotificationThatPaymentWithDebtFailedShownEvent
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.Eta
import com.ixbevex.coreentity.entity.catalog.TimeSelectionOption
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.delivery.PosRecommendations
import com.ixbevex.coreentity.entity.delivery.TimeSlot
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.order.DeliveryEta
import com.ixbevex.coreentity.entity.payment.CashAvailabilityStatus
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.subscription.CheckoutSubscriptionBanner
import com.ixbevex.coreui.R
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ConfirmationBottomSheetDialog
import com.ixbevex.coreui.ui.ExactTimeBottomSheetDialog
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.ReceiptHelper
import com.ixbevex.coreui.utils.adjustKeyboardRelatedScroll
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.adjustBottomViewRelatedScroll as adjustKeyboardBottomViewRelatedScroll
import com.ixbevex.coreui.utils.extensions.actionDelayer
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.coreui.views.showAttention
import com.ixbevex.coreui.views.showNetworkError as showErrorViewNetworkError
import com.ixbevex.coreui.views.showServerError as showErrorViewServerError
import com.ixbevex.delivery.databinding.FragmentDeliverToAddressCheckoutBinding
import com.ixbevex.delivery.entity.DeliveryMerchant
import com.ixbevex.delivery.entity.PromoCodeStatus
import com.ixbevex.delivery.presentation.delivertomecheckout.DeliverToAddressCheckoutPresenter
import com.ixbevex.delivery.presentation.delivertomecheckout.DeliverToAddressCheckoutView
import com.ixbevex.delivery.ui.dialogs.TimeSlotsBottomSheetDialog
import com.ixbevex.delivery.ui.utils.CheckoutItemsHelper
import com.ixbevex.delivery.ui.utils.toSlotSelection
import com.ixbevex.delivery.ui.view.PromoCodeCheckoutView
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.ixbevex.paynow.utils.PayNowManager

import io.reactivex.disposables.Disposable

import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale

import javax.inject.Inject

import moxy.ktx.moxyPresenter

/**
 * Implements DeliverToAddressCheckoutView, so every overridden show method is a presenter command.
 * It inherits pay-now hosting, which is why it must also handle PayNowFeature actions.
 */
class DeliverToAddressCheckoutFragment : PayNowHostFragment(), DeliverToAddressCheckoutView {

    /**
     * Argument keys and the dialog tag are private, so instances should be built through create
     * for the argument delegates to find their values.
     */
    companion object {
        private const val ARG_MERCHANT = "arg_merchant"
        private const val ARG_DELIVERY_LOCATION = "arg_delivery_location"
        private const val ARG_IS_ADDRESS_SELECTED_AUTOMATICALLY = "arg_is_address_selected_automatically"

        private const val PROGRESS_DIALOG_TAG = "progress_dialog_tag"

        /**
         * Stores the merchant, the location and the flag in the arguments Bundle rather than in
         * fields, so they survive fragment re-creation. The two objects are put with
         * putSerializable and are read back by the argument delegates below.
         */
        fun create(
            deliveryMerchant: DeliveryMerchant,
            deliveryLocation: DeliveryLocation.Defined,
            isAddressSelectedAutomatically: Boolean
        ): DeliverToAddressCheckoutFragment = DeliverToAddressCheckoutFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_MERCHANT, deliveryMerchant)
                putSerializable(ARG_DELIVERY_LOCATION, deliveryLocation)
                putBoolean(ARG_IS_ADDRESS_SELECTED_AUTOMATICALLY, isAddressSelectedAutomatically)
            }
        }
    }

    override val layoutRes = com.ixbevex.delivery.R.layout.fragment_deliver_to_address_checkout
    /**
     * Read lazily from the arguments Bundle under the matching key, so the fragment must have been
     * built through create.
     */
    private val deliveryMerchant: DeliveryMerchant by argument(ARG_MERCHANT)
    private val deliveryLocation: DeliveryLocation.Defined by argument(ARG_DELIVERY_LOCATION)
    private val isAddressSelectedAutomatically: Boolean by argument(ARG_IS_ADDRESS_SELECTED_AUTOMATICALLY)
    /**
     * Shared with the feature component: the time pickers push the user's choice into this model,
     * and the presenter receives it as its deliveryTimeStateModel.
     */
    private val deliveryTimeStateModel = StateModel<DeliveryTime>()

    /**
     * Built on first access from the three arguments, the shared delivery time model and the
     * dependencies found on the parent fragment or the activity. If neither offers
     * DeliverToAddressCheckoutFeature.Dependencies, an exception is thrown.
     */
    private val featureComponent: DeliverToAddressCheckoutFeature.Component by components {
        // The parent fragment's component is preferred, the activity's one is the fallback
        val dependencies = (parentFragment as? ComponentOwner)?.component
            as? DeliverToAddressCheckoutFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component
                as? DeliverToAddressCheckoutFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

        // The generated factory receives the same delivery time model instance the time pickers
        // write to, which is what links the pickers to the presenter.
        DaggerDeliverToAddressCheckoutFeature_Component.factory().create(
            deliveryMerchant,
            deliveryLocation,
            isAddressSelectedAutomatically,
            deliveryTimeStateModel,
            dependencies
        )
    }

    /**
     * Set by featureComponent.inject in onCreate. It carries navigation-style actions out of the
     * feature, for example the support actions forwarded from PayNow.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<DeliverToAddressCheckoutFeature.Action>

    /**
     * The presenter comes from the feature component, so building it also forces featureComponent
     * to be built.
     */
    private val presenter: DeliverToAddressCheckoutPresenter by moxyPresenter { featureComponent.presenter }

    @Inject
    internal lateinit var resourceManager: ResourceManager

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    @Inject
    internal lateinit var deviceLocale: Locale

    @Inject
    internal lateinit var payNowManager: PayNowManager

    @Inject
    internal lateinit var keyboardStatusRelay: KeyboardStatusRelay

    @Inject
    lateinit var notificationManager: NotificationManager

    /**
     * Held only so onDestroyView can dispose the keyboard subscription, whose callback touches
     * view-bound widgets.
     */
    private var keyBoardSubscriptionDisposable: Disposable? = null

    /**
     * The binding is bound to the already inflated content view instead of inflating a new layout.
     */
    private val viewBinding: FragmentDeliverToAddressCheckoutBinding by viewBindings {
        FragmentDeliverToAddressCheckoutBinding.bind(requireContentView())
    }

    /**
     * Used by the error display methods to route their view changes through the delayer instead of
     * applying them immediately.
     */
    private val actionDelayer: ActionDelayer by actionDelayer()

    /**
     * Lazy with no synchronisation because it is only touched from UI callbacks. The first use
     * must come after injection, since it reads the injected locale, localizator and resource
     * manager.
     */
    private val itemsHelper by lazy(LazyThreadSafetyMode.NONE) {
        CheckoutItemsHelper(deviceLocale, uiLocalizator, resourceManager)
    }

    /**
     * Needs requireContext, so it must first be used while the fragment is attached.
     */
    private val receiptHelper by lazy(LazyThreadSafetyMode.NONE) {
        ReceiptHelper(requireContext(), uiLocalizator)
    }

    /**
     * Builds the closed-merchant notice used in showCheckout, and it needs an attached context on
     * first use.
     */
    private val merchantInfoHelper by lazy(LazyThreadSafetyMode.NONE) {
        ClosedNoticeBuilder(requireContext(), uiLocalizator)
    }

    /**
     * Exposes the feature component to whoever asks this fragment for its component.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    /**
     * Injection runs before super.onCreate, so the injected fields are already set for anything
     * the base class or Moxy triggers during creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Wires every clickable view to its presenter callback and initialises the custom views with
     * the localizator. All of this must happen before the presenter's first render reaches them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            toolbar.setNavigationOnClickListener { presenter.onBackClicked() }

            // Throttled listeners drop rapid repeated taps, so a double tap does not open the
            // address, time or payment screens twice.
            deliveryLocationView.setThrottledClickListener { presenter.onDeliveryAddressClicked() }
            deliveryTimeView.setThrottledClickListener { presenter.onDeliveryTimeClicked() }
            paymentMethodView.setThrottledClickListener { presenter.onPaymentMethodClicked() }
            placeOrderView.setPlaceOrderButtonClickListener { presenter.onPlaceOrderClicked() }
            subscriptionInfoView.setThrottledClickListener { presenter.onSubscriptionClicked() }
            tabbyBannerView.setThrottledClickListener { presenter.onTabbyBannerClicked() }

            // Tells the error view which screen it belongs to. The try-again button then calls
            // back into the presenter.
            errorView.setCurrentScreen(AppScreen.DELIVERY_CHECKOUT)
            errorView.addActionClickListener(ErrorButtonAction.TRY_AGAIN, TryAgainClickedPresenterFunction(presenter))

            // When the keyboard opens, the focused field is scrolled into view above the
            // place-order button that floats over the keyboard. Keyboard-closed events are
            // ignored, and nothing happens if there is no focused view or no fragment view.
            keyBoardSubscriptionDisposable = keyboardStatusRelay.observe().subscribe { isKeyboardOpen ->
                if (isKeyboardOpen) {
                    val currentFocus = requireActivity().currentFocus
                    val parentView = this@DeliverToAddressCheckoutFragment.view
                    if (currentFocus != null && parentView != null) {
                        adjustKeyboardRelatedScroll(
                            focusedView = currentFocus,
                            fragmentView = parentView,
                            buttonOverKeyboardView = this.placeOrderView,
                            scrollView = this.contentScrollView,
                            keyboardHeight = keyboardStatusRelay.keyboardHeight
                        )
                    }
                }
            }

            promoCodeView.init(
                localizator = uiLocalizator,
                listener = promoCodeListener
            )
            commentView.init(
                titleResId = R.string.cart_checkout_comment_for_representative
            )
            // Typing in the comment can change the field's height, so the scroll is adjusted again
            // to keep the focused view clear of the place-order bar.
            commentView.doOnTextChanged {
                adjustBottomViewRelatedScroll()
            }
            paymentMethodView.init(uiLocalizator = uiLocalizator)
            // Changes of the point of sale made in this view are reported to the presenter through
            // PosChangedPresenterFunction.
            anotherPosItemsCheckoutView.init(
                uiLocalizator = uiLocalizator,
                anotherPosViewListener = PosChangedPresenterFunction(presenter)
            )
            unavailableItemsCheckoutView.init(uiLocalizator = uiLocalizator)
            availableCheckoutView.init(
                titleResId = R.string.cart_checkout_available,
                availableTitleColorResId = R.color.de_york,
                localizator = uiLocalizator
            )
            placeOrderView.init(uiLocalizator = uiLocalizator)
            receiptView.init(uiLocalizator = uiLocalizator)
            // The location view reports the moment its map has loaded to the presenter.
            deliveryLocationView.init(MapLoadedPresenterFunction(presenter))
        }
    }

    /**
     * Back handling goes through the presenter, which decides what leaving the checkout means.
     */
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Maps the two PayNow support actions onto this feature's own actions, keeping the phone
     * number or trigger, and runs them through the coordinator.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> coordinator.execute(DeliverToAddressCheckoutFeature.Action.OpenCallSupport(action.phoneNumber))
            is PayNowFeature.Action.OpenSupportConversation -> coordinator.execute(DeliverToAddressCheckoutFeature.Action.OpenSupportConversation(action.trigger))
        }
    }

    /**
     * The loading and content views are mutually exclusive, and the error view is always hidden
     * here. For example, showLoading(true) shows the loading text and hides the content, and
     * showLoading(false) does the reverse. The pay-now manager's elevation and corners follow the
     * same flag.
     */
    override fun showLoading(isShow: Boolean) {
        payNowManager.setIsShowElevationAndRoundCorners(isShow)

        viewBinding.apply {
            loadingTextView.isVisible = isShow
            contentGroup.isGone = isShow
            errorView.isGone = true
        }
    }

    /**
     * With isShowText true the dialog reads as placing the order. Otherwise it reads as confirming
     * it. The title only matters when a new dialog is created.
     */
    override fun showProgress(isShow: Boolean, isShowText: Boolean) {
        val title = if (isShowText) {
            R.string.cart_checkout_order_placing_loading_title
        } else {
            R.string.cart_checkout_order_confirmation_loading_title
        }

        showFullscreenProgress(isShow, title)
    }

    /**
     * Keeps the focused view from hiding behind the place-order view at the bottom. It is used
     * after text changes, when the keyboard relay has no new event to trigger the keyboard
     * adjustment.
     */
    private fun adjustBottomViewRelatedScroll() {
        with(viewBinding) {
            val currentFocus = requireActivity().currentFocus
            val parentView = view
            if (currentFocus != null && parentView != null) {
                adjustKeyboardBottomViewRelatedScroll(
                    focusedView = currentFocus,
                    fragmentView = parentView,
                    bottomView = placeOrderView,
                    scrollView = contentScrollView
                )
            }
        }
    }

    /**
     * Looks up an existing dialog by tag, so repeated show calls never stack dialogs and a second
     * call does not change the title of the one showing. A hide call with no dialog present does
     * nothing. Dismissal allows state loss, so it does not fail after the state has been saved.
     */
    private fun showFullscreenProgress(isShow: Boolean, titleResId: Int) {
        val fragment = childFragmentManager
            .findFragmentByTag(PROGRESS_DIALOG_TAG) as? FullscreenProgressDialogFragment
        when {
            isShow && fragment == null -> {
                val title = getString(titleResId)
                FullscreenProgressDialogFragment.create(message = title)
                    .show(childFragmentManager, PROGRESS_DIALOG_TAG)
            }
            !isShow && fragment != null -> fragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Renders the whole checkout from presenter state. The order is merchant notice, subscription
     * banner, address, time, payment, promo code, items, receipt and place-order bar. Last, it
     * tells the presenter that the checkout was shown, passing the computed item states.
     */
    override fun showCheckout(
        posRecommendations: PosRecommendations?,
        useNearestPos: Boolean,
        deliveryLocation: DeliveryLocation.Defined,
        showChangeAddressLabel: Boolean,
        deliveryTime: DeliveryTime,
        paymentMethod: PaymentMethod?,
        paymentParts: List<PaymentPart>?,
        isUseWalletBalance: Boolean,
        isPlaceButtonEnabled: Boolean,
        timeZone: String,
        maxAllowedCashPayment: BigDecimal?,
        isCashAvailable: Boolean,
        isShowPayNowWarning: Boolean,
        is3dsRequired: Boolean,
        debt: BigDecimal?,
        clientBalance: BigDecimal?,
        promoCodeStatus: PromoCodeStatus,
        subscriptionBanner: CheckoutSubscriptionBanner?,
        cashAvailabilityStatus: CashAvailabilityStatus,
        isShowTabbyBanner: Boolean
    ) {
        // With no recommendations the method returns early and the views keep their previous
        // contents.
        posRecommendations ?: return
        viewBinding.apply {
            val merchant = posRecommendations.merchant
            // The notice depends on the chosen delivery time turned into a slot selection and on
            // the given time zone, so the same merchant can show as open for one time and closed
            // for another.
            val merchantInfoState = merchantInfoHelper.noticeFor(
                merchant = merchant,
                slot = deliveryTime.toSlotSelection(),
                zoneId = timeZone
            )
            // Only a Closed notice yields a warning. Any other state gives an empty string, which
            // hides the warning view.
            val merchantWarningText = (merchantInfoState as? ClosedNoticeBuilder.Notice.Closed)?.message
                ?: ""
            merchantWarningView.isVisible = merchantWarningText.isNotEmpty()
            merchantWarningView.showAttention(merchantWarningText)
            merchantInfoView.setData(
                merchant = merchant,
                merchantInfoState = merchantInfoState,
                isSubscriptionBannerVisible = subscriptionBanner != null
            )

            // The banner shows only when the presenter sends one. Its presence is also passed to
            // merchantInfoView above so that view can adapt its own layout.
            if (subscriptionBanner != null) {
                subscriptionInfoView.isVisible = true
                subscriptionInfoView.setData(subscriptionBanner)
            } else {
                subscriptionInfoView.isGone = true
            }

            deliveryLocationView.setData(
                titleResId = R.string.cart_checkout_delivery_location,
                deliveryLocation = deliveryLocation
            )
            // Always drawn without the error style, so a new render clears an error shown earlier
            // by showDeliveryTimeError.
            deliveryTimeView.showDeliveryTime(
                titleResId = R.string.cart_checkout_delivery_time,
                deliveryTime = deliveryTime,
                uiLocalizator = uiLocalizator,
                isError = false
            )
            // is3dsRequired is passed as the flag that blocks changing the payment method, and
            // isShowPayNowWarning as the pay-now feature flag.
            paymentMethodView.setPaymentMethod(
                paymentMethod = paymentMethod,
                maxAllowedCashPayment = maxAllowedCashPayment,
                debt = debt,
                clientBalance = clientBalance,
                isPayNowFeatureEnabled = isShowPayNowWarning,
                isPaymentMethodChangeBlocked = is3dsRequired,
                cashAvailabilityStatus = cashAvailabilityStatus
            )
            updatePromoCode(promoCodeStatus)

            // The same item states drive the item sections, the place-order bar and the
            // presenter's onCheckoutShowed callback.
            val checkoutItemsState = itemsHelper.getState(posRecommendations, useNearestPos, deliveryTime)
            showPosItems(checkoutItemsState)

            // An empty receipt here hides the receipt view below.
            val receiptInfo = getReceiptInfo(posRecommendations, useNearestPos)
            val paymentMethodBreakdownInfo = receiptHelper.buildPaymentRows(
                paymentParts = paymentParts.orEmpty(),
                orderType = ReceiptHelper.OrderType.DELIVERY
            )
            // True only when the wallet balance is used and a payment method is set. For example,
            // isUseWalletBalance true with a null paymentMethod gives false.
            val todayResultNullable = isUseWalletBalance && paymentMethod != null
            val warningInfo = receiptHelper.warningRow(todayResultNullable)
            with(receiptView) {
                setData(receiptInfo, paymentMethodBreakdownInfo, warningInfo)
                isGone = receiptInfo.isEmpty()
            }

            // The place-order bar is enabled from isPlaceButtonEnabled on each render, which lifts
            // a disable set by showDeliveryTimeError.
            with(placeOrderView) {
                setData(
                    itemsState = checkoutItemsState,
                    receiptInfo = receiptInfo,
                    isPromoCodeApplied = promoCodeStatus is PromoCodeStatus.Applied
                )
                setIsPlaceOrderButtonEnabled(isPlaceButtonEnabled)
            }

            tabbyBannerView.run {
                isVisible = isShowTabbyBanner
            }

            presenter.onCheckoutShowed(checkoutItemsState)
        }
    }

    /**
     * Swaps the content for the network error view. The change goes through actionDelayer, so when
     * it applies depends on that delayer.
     */
    override fun showNetworkError() {
        actionDelayer.set {
            viewBinding.apply {
                loadingTextView.isGone = true
                contentGroup.isGone = true
                errorView.isVisible = true
                errorView.showErrorViewNetworkError()
            }
        }
    }

    /**
     * Same layout change as showNetworkError, but with the server error variant of the error view.
     */
    override fun showServerError() {
        actionDelayer.set {
            viewBinding.apply {
                loadingTextView.isGone = true
                contentGroup.isGone = true
                errorView.isVisible = true
                errorView.showErrorViewServerError()
            }
        }
    }

    /**
     * Each of the three sections is visible only if at least one state of its kind is in the list.
     * If a kind appears twice, the later state wins. An empty list hides all three sections.
     */
    private fun showPosItems(itemsState: List<CheckoutItemsHelper.State>) {
        var isAnotherPosVisible = false
        var isUnavailableVisible = false
        var isAvailableVisible = false

        viewBinding.apply {
            itemsState.forEach { state ->
                when (state) {
                    is CheckoutItemsHelper.State.AnotherPos -> {
                        anotherPosItemsCheckoutView.setState(state)
                        isAnotherPosVisible = true
                    }
                    is CheckoutItemsHelper.State.Unavailable -> {
                        unavailableItemsCheckoutView.setState(state)
                        isUnavailableVisible = true
                    }
                    is CheckoutItemsHelper.State.Available -> {
                        availableCheckoutView.setState(state)
                        isAvailableVisible = true
                    }
                }
            }
            anotherPosItemsCheckoutView.isVisible = isAnotherPosVisible
            unavailableItemsCheckoutView.isVisible = isUnavailableVisible
            availableCheckoutView.isVisible = isAvailableVisible
        }
    }

    /**
     * Picks the nearest or the other recommended point of sale by the flag. With none available,
     * the result is an empty list, which hides the receipt.
     */
    private fun getReceiptInfo(
        posRecommendations: PosRecommendations,
        isNearestPosSelected: Boolean
    ): List<ReceiptHelper.ReceiptRow> {
        val posRecommendation = posRecommendations.getPosRecommendation(isNearestPosSelected)
        return if (posRecommendation != null) {
            // Null rows from orderRows are dropped, so only rows with content reach the receipt
            // and place-order views.
            receiptHelper.orderRows(
                orderCostData = posRecommendation.costs,
                chargeDetails = posRecommendation.charges,
                orderType = ReceiptHelper.OrderType.DELIVERY
            ).filterNotNull()
        } else {
            emptyList()
        }
    }

    /**
     * Empty clears the field to an unapplied blank code. Applied shows the code with its bonuses
     * as applied. Error only shows the message and leaves the code display to the view.
     */
    private fun updatePromoCode(promoCodeStatus: PromoCodeStatus) {
        when (promoCodeStatus) {
            is PromoCodeStatus.Empty -> {
                viewBinding.promoCodeView.showPromoCode(
                    promoCode = "",
                    referralBonus = null,
                    cashBackBonus = null,
                    isApplied = false
                )
            }
            is PromoCodeStatus.Applied -> {
                with(promoCodeStatus.info) {
                    viewBinding.promoCodeView.showPromoCode(
                        promoCode = code,
                        referralBonus = referralBonus,
                        cashBackBonus = cashBackBonus,
                        isApplied = true
                    )
                }
            }
            is PromoCodeStatus.Error -> {
                viewBinding.promoCodeView.showErrorMessage(errorMessage = promoCodeStatus.message)
            }
        }
    }

    /**
     * Shows the delivery time in the error style and disables ordering. The button stays disabled
     * until showCheckout renders again with isPlaceButtonEnabled set.
     */
    override fun showDeliveryTimeError(deliveryTime: DeliveryTime) {
        with(viewBinding) {
            deliveryTimeView.showDeliveryTime(
                titleResId = R.string.cart_checkout_delivery_time,
                deliveryTime = deliveryTime,
                uiLocalizator = uiLocalizator,
                isError = true
            )
            placeOrderView.setIsPlaceOrderButtonEnabled(false)
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through confirm or close, and each of them
     * reaches the presenter.
     */
    override fun showConfirmationMessage(eta: Eta?, deliveryEta: DeliveryEta, zoneId: ZoneId, totalPrice: CostValue) {
        val dialog = OrderConfirmationBottomSheetDialog.createConfirmationDialog(
            context = requireContext(),
            uiLocalizator = uiLocalizator,
            resourceManager = resourceManager,
            eta = eta,
            deliveryEta = deliveryEta,
            zoneId = zoneId,
            totalPrice = totalPrice
        )
        dialog.setListener(object : OrderConfirmationBottomSheetDialog.Listener {
            override fun onConfirmClicked() {
                // The comment is read when confirm is pressed and is sent to the presenter
                // together with the confirmation.
                val comment = viewBinding.commentView.text
                presenter.onOrderConfirmed(comment)
            }

            override fun onCloseClicked() {
                presenter.onOrderCancelled()
            }
        })
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * A plain alert with a single OK button and no listener. It only informs the user, and the
     * presenter is not called back.
     */
    override fun showNoCashPaymentMessage() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.orders_payment_method_cash_unavailable_title))
            .setMessage(getString(R.string.orders_payment_method_cash_unavailable_message))
            .setPositiveButton(getString(R.string.common_button_ok), null)
            .show()
    }

    /**
     * Offers to continue with the order whose debt payment is still in progress. Each exit path
     * sends its own analytics event.
     */
    override fun showPaymentDebtInProgress(orderId: String) {
        val dialog = ConfirmationBottomSheetDialog(
            context = requireContext(),
            titleResId = R.string.cart_checkout_debt_in_progress_title,
            messageResId = R.string.cart_checkout_debt_in_progress_message,
            confirmButtonResId = R.string.cart_checkout_debt_in_progress_button,
            iconResId = R.drawable.ic_debt_information
        )

        // Analytics tells two kinds of closing apart: the close button counts as TAPPED_CROSS, and
        // cancelling (outside touch or back) counts as TAPPED_ABOVE.
        dialog.setOnShowListener {
            Analytics.trackNotificationPreviousPaymentInProgressShownEvent()
        }

        // The proceeded event is tracked before the presenter is told, with the same orderId this
        // dialog was opened for.
        dialog.setOnConfirmListener {
            Analytics.trackNotificationPreviousPaymentInProgressProceededEvent()
            presenter.onPaymentDebtInProgressClicked(orderId)
        }

        dialog.setOnCloseListener(PaymentDebtInProgressCloseAction)

        dialog.setOnCancelListener {
            Analytics.trackNotificationPreviousPaymentInProgressClosedEvent(NotificationCloseSource.TAPPED_ABOVE)
        }

        dialog.show()
    }

    /**
     * Works like showPaymentDebtInProgress, but for a failed debt payment: it has its own texts,
     * analytics events and presenter callback.
     */
    override fun showPaymentDebtFailed(orderId: String) {
        val dialog = ConfirmationBottomSheetDialog(
            context = requireContext(),
            titleResId = R.string.cart_checkout_debt_failed_title,
            messageResId = R.string.cart_checkout_debt_failed_message,
            confirmButtonResId = R.string.cart_checkout_debt_failed_button,
            iconResId = R.drawable.ic_debt_information
        )

        dialog.setOnShowListener {
            Analytics.trackNotificationThatPaymentWithDebtFailedShownEvent()
        }

        dialog.setOnConfirmListener {
            Analytics.trackNotificationThatPaymentWithDebtFailedProceededEvent()
            presenter.onPaymentDebtFailedClicked(orderId)
        }

        dialog.setOnCloseListener(PaymentDebtFailedCloseAction)

        dialog.setOnCancelListener {
            Analytics.trackNotificationThatPaymentWithDebtFailedClosedEvent(NotificationCloseSource.TAPPED_ABOVE)
        }

        dialog.show()
    }

    /**
     * Shares the confirm and close handling of showConfirmationMessage, but builds the high-demand
     * variant. basketCost is passed in as rate.
     */
    override fun showHighDemandMessage(eta: Eta, deliveryEta: DeliveryEta, zoneId: ZoneId, basketCost: Float) {
        val dialog = OrderConfirmationBottomSheetDialog.createHighDemandDialog(
            context = requireContext(),
            uiLocalizator = uiLocalizator,
            resourceManager = resourceManager,
            eta = eta,
            deliveryEta = deliveryEta,
            zoneId = zoneId,
            rate = basketCost
        )
        dialog.setListener(object : OrderConfirmationBottomSheetDialog.Listener {
            override fun onConfirmClicked() {
                val comment = viewBinding.commentView.text
                presenter.onOrderConfirmed(comment)
            }

            override fun onCloseClicked() {
                presenter.onOrderCancelled()
            }
        })
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun showOrderCreationForbiddenMessage() {
        // Not cancelable, so the user closes it by its button or its cross.
        val dialog = ConfirmationBottomSheetDialog(
            context = requireContext(),
            titleResId = R.string.orders_high_demand_blocking_title,
            messageResId = R.string.orders_high_demand_blocking_description,
            confirmButtonResId = R.string.orders_high_demand_blocking_confirm_button,
            iconResId = R.drawable.ic_rate_bold
        )

        // Confirming is reported to the presenter through OrderCreationForbiddenConfirmedFunction.
        dialog.setOnConfirmListener(OrderCreationForbiddenConfirmedFunction(presenter))

        dialog.setCancelable(false)
        dialog.show()
    }

    override fun hideMinBasketCost() {
        viewBinding.placeOrderView.hideMinBasketCost()
    }

    /**
     * costToReachMinBasket may be null, and the place-order view receives it as it is.
     */
    override fun showMinBasketCost(minBasketCost: BigDecimal, costToReachMinBasket: BigDecimal?) {
        viewBinding.placeOrderView.showMinBasketCost(minBasketCost, costToReachMinBasket)
    }

    /**
     * Opens the picker that fits the selection option, preselecting the current value when it is
     * of the matching kind. A pick is pushed into deliveryTimeStateModel. Options other than the
     * three handled here open nothing.
     */
    override fun showTimePicker(
        timeSelectionOption: TimeSelectionOption,
        suspendedDeliveryStartTimeoutSeconds: Long,
        suspendedDeliveryEndTimeoutSeconds: Long,
        orderCreationUnavailableUntil: Long?,
        timeSlots: List<TimeSlot>?,
        timeSlotAvailabilityTimeSpanSeconds: Long?,
        initialValue: DeliveryTime,
        isOrderCreationAvailable: Boolean
    ) {
        when (timeSelectionOption) {
            TimeSelectionOption.EXACT_TIME -> {
                // Only a Scheduled value preselects a time. Its epoch milliseconds are read in the
                // device's default zone, so 0 becomes 1970-01-01T00:00 on a UTC device.
                val currentTime = (initialValue as? DeliveryTime.Scheduled)?.timeMillis
                val initialDateTime = currentTime?.let {
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
                }

                ExactTimeBottomSheetDialog(
                    context = requireContext(),
                    suspendedDeliveryStartTimeoutSeconds = suspendedDeliveryStartTimeoutSeconds,
                    suspendedDeliveryEndTimeoutSeconds = suspendedDeliveryEndTimeoutSeconds,
                    orderCreationUnavailableUntil = orderCreationUnavailableUntil,
                    time = initialDateTime,
                    uiLocalizator = uiLocalizator,
                    onSelectClickListener = {
                        deliveryTimeStateModel.accept(it)
                    }
                ).show()
            }
            TimeSelectionOption.TIME_SLOTS_ONLY, TimeSelectionOption.TIME_SLOTS_AND_NOW -> {
                // Only an Interval value gives an initial slot. Any other value leaves the slot
                // picker without a preselection.
                val interval = initialValue as? DeliveryTime.Interval

                // A null slot list becomes empty. isTimeSlotsOnly is true only for
                // TIME_SLOTS_ONLY, so TIME_SLOTS_AND_NOW opens the same picker with the flag
                // false.
                TimeSlotsBottomSheetDialog(
                    context = requireContext(),
                    timeSlots = timeSlots ?: listOf(),
                    timeSlotAvailabilityTimeSpanSeconds = timeSlotAvailabilityTimeSpanSeconds,
                    isTimeSlotsOnly = timeSelectionOption
                        == TimeSelectionOption.TIME_SLOTS_ONLY,
                    isOrderCreationAvailable = isOrderCreationAvailable,
                    uiLocalizator = uiLocalizator,
                    initialTimeSlot = interval?.timeSlot,
                    onSelectClickListener = {
                        deliveryTimeStateModel.accept(it)
                    }
                ).show()
            }
            else -> Unit
        }
    }

    override fun showLocationFarFromDeliveryWarning(isShow: Boolean) {
        viewBinding.deliveryLocationView.showLocationFarFromDeliveryAttention(isShow)
    }

    /**
     * Moves the embedded map to the given location.
     */
    override fun setupMapPosition(location: Location) {
        viewBinding.deliveryLocationView.setupMapPosition(location)
    }

    /**
     * The embedded map view gets the fragment's lifecycle events forwarded by hand. A missing map
     * view is skipped.
     */
    override fun onResume() {
        super.onResume()
        viewBinding.deliveryLocationView.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.deliveryLocationView.mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        viewBinding.deliveryLocationView.mapView?.onStop()
    }

    override fun onStart() {
        super.onStart()
        viewBinding.deliveryLocationView.mapView?.onStart()
    }

    /**
     * Disposing the subscription stops keyboard events from reaching the views of the destroyed
     * layout. The keyboard is hidden, and the map view is destroyed together with the fragment
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        keyBoardSubscriptionDisposable?.dispose()
        view?.hideKeyboard()

        viewBinding.deliveryLocationView.mapView?.onDestroy()
    }

    /**
     * Initialised at construction, so it already exists when onViewCreated hands it to
     * promoCodeView.
     */
    private val promoCodeListener = object : PromoCodeCheckoutView.Listener {

        // The new text is not passed on. The presenter only learns that the code changed, and the
        // scroll is adjusted because the field may have grown.
        override fun onPromoCodeChanged(promoCode: String) {
            presenter.onPromoCodeChanged()
            adjustBottomViewRelatedScroll()
        }

        // The code typed in the field is sent for validation and applying.
        override fun onApplyClicked(promoCode: String) {
            presenter.onPromoCodeApplyClicked(promoCode)
        }

        override fun onDeleteClicked() {
            presenter.onPromoCodeDeleteClicked()
        }
    }

}
