/*
 * Runs the checkout screen for delivering a merchant order to a chosen contact, as a Moxy view
 * that draws what its presenter pushes and sends user input back to it. A Dagger feature component
 * is built from the fragment arguments plus dependencies found on the parent fragment or activity.
 * It is injected in onCreate, and its presenter backs every click handler. onViewCreated wires
 * listeners and a keyboard subscription that onDestroyView disposes. showCheckout then fills every
 * section in one pass, the error methods swap the content for errorView, and the dialogs report
 * confirm, close or cancel to the presenter and to Analytics.
 */
package com.ixbevex.delivery.ui.delivertofriendcheckout

import android.os.Bundle
import availability.ClosedNoticeBuilder
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.ixbevex.analytics.Analytics
import app.route.AppScreen
import com.ixbevex.analytics.events.NotificationCloseSource
import com.ixbevex.analytics.events.trackNotificationPreviousPaymentInProgressClosedEvent
import com.ixbevex.analytics.events.trackNotificationPreviousPaymentInProgressProceededEvent
import com.ixbevex.analytics.events.trackNotificationPreviousPaymentInProgressShownEvent
import com.ixbevex.analytics.events.trackNotificationThatPaymentWithDebtFailedClosedEvent
import com.ixbevex.analytics.events.trackNotificationThatPaymentWithDebtFailedProceededEvent
import com.ixbevex.analytics.events.trackNotificationThatPaymentWithDebtFailedShownEvent
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.payment.CashAvailabilityStatus
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreui.R
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ConfirmationBottomSheetDialog
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.ReceiptHelper
import com.ixbevex.coreui.utils.ReceiptHelper.OrderType
import com.ixbevex.coreui.utils.adjustBottomViewRelatedScroll
import com.ixbevex.coreui.utils.adjustKeyboardRelatedScroll
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.actionDelayer
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.coreui.views.showAttention
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showProductsNotAvailableError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.delivery.databinding.FragmentDeliverToContactCheckoutBinding
import com.ixbevex.delivery.entity.CheckoutCartItem
import com.ixbevex.delivery.entity.PromoCodeStatus
import com.ixbevex.delivery.presentation.delivertofriendcheckout.DeliverToContactCheckoutPresenter
import com.ixbevex.delivery.presentation.delivertofriendcheckout.DeliverToFriendCheckoutView
import com.ixbevex.delivery.ui.utils.CheckoutItemsHelper
import com.ixbevex.delivery.ui.view.PromoCodeCheckoutView
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import moxy.ktx.moxyPresenter

/**
 * Besides the checkout view contract, it receives PayNowFeature actions from its
 * PayNowHostFragment base through executePayNowFeatureAction.
 */
class DeliverToContactCheckoutFragment :
    PayNowHostFragment(),
    DeliverToFriendCheckoutView {

    companion object {
        private const val ARG_MERCHANT: String = "arg_merchant"
        private const val ARG_IXBEVEX_USER_ID: String = "arg_ixbevex_user_id"
        /**
         * Fixed tag under which the fullscreen progress dialog is added to childFragmentManager,
         * so showFullscreenProgress can find an existing one instead of stacking a second.
         */
        private const val PROGRESS_DIALOG_TAG: String = "progress_dialog_tag"

        /**
         * The merchant goes into the arguments Bundle as Serializable and the user id as a String,
         * under the same keys the argument delegates below read. The values therefore travel with
         * the fragment's arguments rather than through constructor parameters.
         */
        fun create(
            merchant: Merchant,
            ixbevexUserId: String
        ): DeliverToContactCheckoutFragment {
            return DeliverToContactCheckoutFragment().also {
                it.arguments = Bundle().apply {
                    this.putSerializable(ARG_MERCHANT, merchant)
                    this.putString(ARG_IXBEVEX_USER_ID, ixbevexUserId)
                }
            }
        }
    }

    override val layoutRes: Int = com.ixbevex.delivery.R.layout.fragment_deliver_to_contact_checkout

    private val merchant: Merchant by argument(ARG_MERCHANT)
    private val ixbevexUserId: String by argument(ARG_IXBEVEX_USER_ID)

    /**
     * Dependencies are looked up first on the parent fragment, then on the activity. Each
     * candidate must be a ComponentOwner whose component implements
     * DeliverToContactCheckoutFeature.Dependencies. If neither matches, building the component
     * throws with this class name in the message.
     */
    private val featureComponent: DeliverToContactCheckoutFeature.Component by components {
        DaggerDeliverToContactCheckoutFeature_Component.factory()
            .create(
                merchant,
                ixbevexUserId,
                (parentFragment as? ComponentOwner)?.component as? DeliverToContactCheckoutFeature.Dependencies
                    ?: (activity as? ComponentOwner)?.component as? DeliverToContactCheckoutFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${this@DeliverToContactCheckoutFragment.javaClass.name}")
            )
    }

    /**
     * This and the other lateinit fields are set by featureComponent.inject in onCreate, so
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var keyboardStatusRelay: KeyboardStatusRelay

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    @Inject
    internal lateinit var resourceManager: ResourceManager

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<DeliverToContactCheckoutFeature.Action>

    /**
     * Binds over requireContentView(), so the binding is only usable while the content view
     * exists, between onViewCreated and onDestroyView.
     */
    private val viewBinding by viewBindings { FragmentDeliverToContactCheckoutBinding.bind(requireContentView()) }

    /**
     * All three error screens are applied through this delayer's set rather than directly.
     */
    private val actionDelayer: ActionDelayer by actionDelayer()
    /**
     * Holds the keyboard subscription made in onViewCreated; onDestroyView disposes it so the
     * subscriber stops using the old binding.
     */
    private var keyBoardSubscriptionDisposable: Disposable? = null

    /**
     * Forwards promo code input to the presenter. A text change also re-runs the scroll adjustment
     * against the currently focused view, while apply sends the typed code and delete sends
     * nothing.
     */
    private val promoCodeListener = object : PromoCodeCheckoutView.Listener {
        override fun onPromoCodeChanged(promoCode: String) {
            presenter.onPromoCodeChanged()
            adjustBottomViewRelatedScroll()
        }

        override fun onApplyClicked(promoCode: String) {
            presenter.onPromoCodeApplyClicked(promoCode)
        }

        override fun onDeleteClicked() {
            presenter.onPromoCodeDeleteClicked()
        }
    }

    /**
     * The presenter instance comes from featureComponent, so resolving it also forces the
     * component to be built.
     */
    private val presenter: DeliverToContactCheckoutPresenter by moxyPresenter {
        featureComponent.getPresenter()
    }

    /**
     * lazy(NONE) skips synchronisation; it needs a Context, so first use must come after the
     * fragment is attached, as in showCheckout.
     */
    private val closedNoticeBuilder: ClosedNoticeBuilder by lazy(NONE) {
        ClosedNoticeBuilder(requireContext(), uiLocalizator)
    }

    private val receiptHelper by lazy(NONE) {
        ReceiptHelper(requireContext(), uiLocalizator)
    }

    /**
     * Both component and getComponent hand out featureComponent itself.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection is done before super.onCreate so the injected fields are already set for
        // anything the base class runs inside onCreate.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            toolbar.setNavigationOnClickListener { presenter.onBackClicked() }
            paymentMethodView.setThrottledClickListener { presenter.onPaymentMethodClicked() }
            placeOrderView.setPlaceOrderButtonClickListener { presenter.onPlaceOrderClicked() }
            friendContactView.setThrottledClickListener { presenter.onFriendClicked() }
            tabbyBannerView.setThrottledClickListener { presenter.onTabbyBannerClicked() }
            errorView.run {
                setCurrentScreen(AppScreen.DELIVERY_CHECKOUT)
                addActionClickListener(ErrorButtonAction.TRY_AGAIN, presenter::onTryAgainClicked)
                addActionClickListener(ErrorButtonAction.BACK_TO_CART, presenter::onBackToCartClicked)
            }

            // Only keyboard-open events matter. The subscriber bails out when no view has focus or
            // the fragment view is gone, and otherwise scrolls contentScrollView using the focused
            // view, placeOrderView and the relay's current keyboardHeight.
            keyBoardSubscriptionDisposable = keyboardStatusRelay.observe()
                .subscribe { isOpen ->
                    if (isOpen.not()) return@subscribe

                    val currentFocus = requireActivity().currentFocus ?: return@subscribe
                    val rootView = this@DeliverToContactCheckoutFragment.view ?: return@subscribe
                    adjustKeyboardRelatedScroll(
                        currentFocus,
                        rootView,
                        placeOrderView,
                        contentScrollView,
                        keyboardStatusRelay.keyboardHeight
                    )
                }

            // The listener is registered once here, so promo code events reach the presenter for
            // the life of this view.
            promoCodeView.init(uiLocalizator, promoCodeListener)

            commentView.run {
                init(R.string.cart_checkout_comment_for_representative)
                // Typing in the comment field can move the focused view, so the scroll is
                // re-adjusted on every text change.
                doOnTextChanged { adjustBottomViewRelatedScroll() }
            }

            // Each toggle of the switch is reported to the presenter; showCheckout later sets the
            // switch back from isSurprise.
            surpriseSwitchView.setListener { isChecked ->
                presenter.onSurpriseChanged(isChecked)
            }

            itemsCheckoutView.init(R.string.cart_checkout_available_catalog, R.color.mine_shaft, uiLocalizator)
            paymentMethodView.init(uiLocalizator)
            receiptView.init(uiLocalizator)
            placeOrderView.init(uiLocalizator)
        }
    }

    /**
     * Back handling is left to the presenter, the same as the toolbar navigation button.
     */
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Only the two support actions are translated into this feature's own actions and run through
     * the coordinator.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> {
                coordinator.execute(DeliverToContactCheckoutFeature.Action.OpenCallSupport(action.phoneNumber))
            }

            is PayNowFeature.Action.OpenSupportConversation -> {
                coordinator.execute(DeliverToContactCheckoutFeature.Action.OpenSupportConversation(action.trigger))
            }
        }
    }

    /**
     * Loading text and content are mutually exclusive, and errorView is hidden in both cases, so a
     * retry that starts loading also clears a shown error.
     */
    override fun showLoading(isShow: Boolean) {
        with(viewBinding) {
            loadingTextView.isVisible = isShow
            contentGroup.isVisible = isShow.not()
            errorView.isVisible = false
        }
    }

    /**
     * Shares one dialog tag with showConfirmationProgress: if either dialog is already up, a call
     * with true keeps the existing dialog and its original message.
     */
    override fun showProgress(isShow: Boolean) {
        showFullscreenProgress(isShow, R.string.cart_checkout_order_placing_loading_title)
    }

    override fun showConfirmationProgress(isShow: Boolean) {
        showFullscreenProgress(isShow, R.string.cart_checkout_order_confirmation_loading_title)
    }

    /**
     * Quietly does nothing when no view has focus or the fragment view is gone, so it is harmless
     * to call from text listeners.
     */
    private fun adjustBottomViewRelatedScroll() {
        with(viewBinding) {
            val currentFocus = requireActivity().currentFocus ?: return
            val rootView = view ?: return
            adjustBottomViewRelatedScroll(currentFocus, rootView, placeOrderView, contentScrollView)
        }
    }

    private fun showFullscreenProgress(isShow: Boolean, @StringRes messageResId: Int) {
        // Idempotent: a dialog is created only when none is found, and one is dismissed only when
        // found. dismissAllowingStateLoss avoids the exception a normal dismiss raises after state
        // has been saved.
        val dialogFragment = childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? FullscreenProgressDialogFragment
        if (isShow && dialogFragment == null) {
            val message = getString(messageResId)
            FullscreenProgressDialogFragment.create(message)
                .show(childFragmentManager, PROGRESS_DIALOG_TAG)
        } else if (isShow.not() && dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss()
        }
    }

    override fun showCheckout(
        merchant: Merchant,
        cartItems: List<CheckoutCartItem>,
        friendContact: Contact,
        charges: Charges,
        costs: OrderCosts,
        paymentMethod: PaymentMethod?,
        paymentParts: List<PaymentPart>,
        promoCodeStatus: PromoCodeStatus,
        isShowPayNowWarning: Boolean,
        is3dsRequired: Boolean,
        isUseWalletBalance: Boolean,
        clientBalance: BigDecimal?,
        isSurprise: Boolean,
        isPlaceButtonEnabled: Boolean,
        cashAvailabilityStatus: CashAvailabilityStatus?,
        isShowTabbyBanner: Boolean
    ) {
        with(viewBinding) {
            // Both optional inputs of noticeFor are passed as null. Only a Closed notice yields a
            // warning message; any other notice gives an empty string, which hides
            // merchantWarningView.
            val merchantState = closedNoticeBuilder.noticeFor(merchant, null, null)
            (merchantState as? ClosedNoticeBuilder.Notice.Closed)?.message.orEmpty().let {
                merchantWarningView.isVisible = it.isNotEmpty()
                merchantWarningView.showAttention(it)
            }

            // The merchant info view receives the same notice that chose the warning text above,
            // so both agree.
            merchantInfoView.setData(merchant, merchantState)
            friendContactView.setContact(friendContact)

            surpriseSwitchView.setChecked(isSurprise)
            // The delivery time section always shows its friend-only variant here, whatever the
            // inputs.
            deliveryTimeView.showAvailableOnlyForFriend()

            // Cart items are always wrapped as Available, and this same state object is handed to
            // placeOrderView below.
            val cartItemState = CheckoutItemsHelper.State.Available(cartItems)
            itemsCheckoutView.setState(cartItemState)

            paymentMethodView.setPaymentMethod(
                paymentMethod,
                BigDecimal.valueOf(Int.MAX_VALUE.toLong()),
                null,
                clientBalance,
                isShowPayNowWarning,
                is3dsRequired,
                cashAvailabilityStatus
            )

            // Applied before the receipt so the promo section reflects the same promoCodeStatus
            // that placeOrderView receives.
            updatePromoCode(promoCodeStatus)

            // Null rows are dropped, and the remaining list feeds both the receipt and
            // placeOrderView.
            val receiptInfo = receiptHelper.orderRows(costs, charges, OrderType.DELIVERY).filterNotNull()
            val receiptPaymentMethodInfo = receiptHelper.buildPaymentRows(paymentParts, OrderType.DELIVERY, false)
            // The warning row depends only on whether the wallet balance is used.
            val receiptWarningInfo = receiptHelper.warningRow(isUseWalletBalance)
            receiptView.setData(receiptInfo, receiptPaymentMethodInfo, receiptWarningInfo)

            // The last argument is true only for an Applied promo code; Empty and Error both give
            // false.
            placeOrderView.setData(
                listOf(cartItemState),
                receiptInfo,
                promoCodeStatus is PromoCodeStatus.Applied
            )
            // Enablement comes straight from the presenter flag, separately from setData.
            placeOrderView.setIsPlaceOrderButtonEnabled(isPlaceButtonEnabled)
            tabbyBannerView.isVisible = isShowTabbyBanner
        }
    }

    /**
     * Hides loading and content and shows the network variant of errorView, whose try-again and
     * back-to-cart actions were wired in onViewCreated. The other two error methods differ only in
     * the variant shown.
     */
    override fun showNetworkError() {
        actionDelayer.set {
            with(viewBinding) {
                loadingTextView.isVisible = false
                contentGroup.isVisible = false
                errorView.apply {
                    isVisible = true
                    this.showNetworkError()
                }
            }
        }
    }

    override fun showServerError() {
        actionDelayer.set {
            with(viewBinding) {
                loadingTextView.isVisible = false
                contentGroup.isVisible = false
                errorView.apply {
                    isVisible = true
                    this.showServerError()
                }
            }
        }
    }

    override fun showProductsNotAvailableError() {
        actionDelayer.set {
            with(viewBinding) {
                loadingTextView.isVisible = false
                contentGroup.isVisible = false
                errorView.apply {
                    isVisible = true
                    this.showProductsNotAvailableError()
                }
            }
        }
    }

    /**
     * Confirming passes the current comment text to the presenter, and closing reports a
     * cancellation. setCancelable(false) keeps the user from dismissing it another way, so one of
     * those two callbacks decides the outcome.
     */
    override fun showConfirmationMessage() {
        ConfirmationBottomSheetDialog(
            requireContext(),
            R.string.cart_checkout_order_confirm_title,
            R.string.cart_checkout_order_confirm_message,
            R.string.cart_checkout_place_order_button
        ).apply {
            setOnConfirmListener {
                presenter.onOrderConfirmed(viewBinding.commentView.text)
            }
            setOnCloseListener {
                presenter.onOrderCancelled()
            }
            setCancelable(false)
        }.show()
    }

    /**
     * Only a confirm listener is set, and the dialog cannot be cancelled, so confirming is the way
     * it reports back to the presenter.
     */
    override fun showOrderCreationForbiddenMessage() {
        ConfirmationBottomSheetDialog(
            context = requireContext(),
            titleResId = R.string.orders_high_demand_blocking_title,
            messageResId = R.string.orders_high_demand_blocking_description,
            confirmButtonResId = R.string.orders_high_demand_blocking_confirm_button,
            iconResId = R.drawable.ic_rate_bold
        ).apply {
            setOnConfirmListener {
                presenter.onOrderCreationForbiddenConfirmed()
            }
            setCancelable(false)
        }.show()
    }

    override fun hideMinBasketCost() {
        viewBinding.placeOrderView.hideMinBasketCost()
    }

    override fun showMinBasketCost(minBasketCost: BigDecimal, costToReachMinBasket: BigDecimal) {
        viewBinding.placeOrderView.showMinBasketCost(minBasketCost, costToReachMinBasket)
    }

    /**
     * Cancelable, unlike the order dialogs. Only confirm reaches the presenter with the orderId;
     * the close button and a cancel each log a closed event, with TAPPED_CROSS and TAPPED_ABOVE as
     * the source.
     */
    override fun showPaymentDebtInProgress(orderId: String) {
        ConfirmationBottomSheetDialog(
            requireContext(),
            R.string.cart_checkout_debt_in_progress_title,
            R.string.cart_checkout_debt_in_progress_message,
            R.string.cart_checkout_debt_in_progress_button,
            R.drawable.ic_debt_information
        ).apply {
            setOnShowListener { Analytics.trackNotificationPreviousPaymentInProgressShownEvent() }
            setOnConfirmListener {
                Analytics.trackNotificationPreviousPaymentInProgressProceededEvent()
                presenter.onPaymentDebtInProgressClicked(orderId)
            }
            setOnCloseListener {
                Analytics.trackNotificationPreviousPaymentInProgressClosedEvent(NotificationCloseSource.TAPPED_CROSS)
            }
            setOnCancelListener {
                Analytics.trackNotificationPreviousPaymentInProgressClosedEvent(NotificationCloseSource.TAPPED_ABOVE)
            }
        }.show()
    }

    /**
     * Same wiring as showPaymentDebtInProgress, but with the debt-failed texts, analytics events
     * and presenter callback.
     */
    override fun showPaymentDebtFailed(orderId: String) {
        ConfirmationBottomSheetDialog(
            requireContext(),
            R.string.cart_checkout_debt_failed_title,
            R.string.cart_checkout_debt_failed_message,
            R.string.cart_checkout_debt_failed_button,
            R.drawable.ic_debt_information
        ).apply {
            setOnShowListener { Analytics.trackNotificationThatPaymentWithDebtFailedShownEvent() }
            setOnConfirmListener {
                Analytics.trackNotificationThatPaymentWithDebtFailedProceededEvent()
                presenter.onPaymentDebtFailedClicked(orderId)
            }
            setOnCloseListener {
                Analytics.trackNotificationThatPaymentWithDebtFailedClosedEvent(NotificationCloseSource.TAPPED_CROSS)
            }
            setOnCancelListener {
                Analytics.trackNotificationThatPaymentWithDebtFailedClosedEvent(NotificationCloseSource.TAPPED_ABOVE)
            }
        }.show()
    }

    /**
     * Disposing here stops keyboard events from reaching the binding of a view that is being torn
     * down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        keyBoardSubscriptionDisposable?.dispose()
        view?.hideKeyboard()
    }

    /**
     * Applied shows the code with its referral and cashback bonuses marked as applied. Empty
     * resets the field to a blank, unapplied code, and Error only passes its message to
     * showErrorMessage.
     */
    private fun updatePromoCode(promoCodeStatus: PromoCodeStatus) {
        when (promoCodeStatus) {
            is PromoCodeStatus.Applied -> {
                val itemInfo = promoCodeStatus.info
                viewBinding.promoCodeView.showPromoCode(
                    promoCode = itemInfo.code,
                    referralBonus = itemInfo.referralBonus,
                    cashBackBonus = itemInfo.cashBackBonus,
                    isApplied = true
                )
            }

            is PromoCodeStatus.Empty -> {
                viewBinding.promoCodeView.showPromoCode(
                    promoCode = "",
                    referralBonus = null,
                    cashBackBonus = null,
                    isApplied = false
                )
            }

            is PromoCodeStatus.Error -> {
                viewBinding.promoCodeView.showErrorMessage(promoCodeStatus.message)
            }
        }
    }
}
