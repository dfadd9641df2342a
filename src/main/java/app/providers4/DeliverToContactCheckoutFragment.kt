/*
 * Shows the checkout screen for an order delivered to a contact and passes user input to a Moxy
 * presenter, which calls back through the OrderView methods to show content, loading, error and
 * dialog states. A Dagger component is built once, kept as a ViewModel, and supplies both the
 * injected fields and the presenter. onCreate injects before anything else runs. onViewCreated
 * wires the view listeners and a keyboard subscription, and onDestroyView disposes that
 * subscription. Dialogs use analytics and presenter callbacks, and progress dialogs share a single
 * tag so that only one is shown at a time.
 */
package app.providers4

import app.analytics.events.NotificationTapAction
import app.analytics.events.hdBannerShown
import app.analytics.events.trackDebtPaymentFailedClosed
import app.analytics.events.trackDebtPaymentFailedProceeded
import app.analytics.events.trackDebtPaymentFailedShown
import app.analytics.events.trackPreviousPaymentClosed
import app.analytics.events.trackPreviousPaymentProceeded
import app.analytics.events.trackPreviousPaymentShown
import android.content.Context
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import availability.ClosedNoticeBuilder
import availability.PosAvailabilityFormatter
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.order.CartItem
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreui.utils.ActionDelayer
import app.core.args.KeyboardStatusRelay
import app.core.args.ReceiptRowBuilder
import com.ixbevex.coreui.utils.ReceiptRowBuilderFactory
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.scrollToFocusedView
import com.ixbevex.coreui.utils.scrollToFocusedViewAboveKeyboard
import com.ixbevex.delivery.R
import com.ixbevex.delivery.databinding.FragmentDeliverToContactCheckoutBinding
import com.ixbevex.delivery.presentation.delivertofriendcheckout.DeliverToContactCheckoutPresenter
import com.ixbevex.delivery.ui.view.PromoCodeCheckoutView
import com.ixbevex.paynowcompose.interop.PayNowWidget
import app.component5.FeatureComponent
import contact.Contact
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.CoordinatorAction
import analytics2.ValueSource
import app.order.view2.OrderView
import app.card.dpToPxInt
import app.card.hideKeyboard
import app.card.isNonEmpty
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import app.card.viewLifecycleProperty
import io.reactivex.disposables.Disposable
import moxy.ktx.moxyPresenter
import ui.BaseFragment
import app.navigation8.toRoute
import orderpayment.OrderContract
import app.payment3.PayLaterBannerState
import app.payment3.PaymentMethodHeaderModel
import com.ixbevex.analytics.events.PaymentType
import app.paymentui.PayLaterBanner
import app.paymentui.PaymentMethodHeader
import paynow.PayNowActionHandler
import app.orders.listener.dismissOrFallback
import payNow.PayNowAction
import paynownavigation.PayNowNavigation
import phonenumber.PhoneNumberContract
import app.base2.PromoCodeState
import app.route.AppScreen
import app.theme5.AppTheme
import analytics5.AnalyticsManager
import app.ui.ConfirmBottomSheet
import app.ui.ProgressDialogFragment
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import app.theme3.ActionLabel
import app.theme3.showEmptyState
import viewstate.showErrorState
import viewstate.showPlaceholderState
import app.theme3.showWarning
import java.math.BigDecimal
import javax.inject.Inject
import resources.R as CoreR

/**
 * Acts as the OrderView for the presenter and as a ValueSource whose provide() hands out the
 * checkout component.
 */
class DeliverToContactCheckoutFragment : BaseFragment(), OrderView {

  override val layoutId: Int = R.layout.fragment_deliver_to_contact_checkout

  /**
   * Read from the arguments Bundle written by create(), where this key is stored with
   * putSerializable rather than putString.
   */
  private val merchantId: String by argument(MERCHANT_ID_ARG)

  private val ixbevexUserId: String by argument(IXBEVEX_USER_ID_ARG)

  /**
   * Holds the keyboard-status subscription made in onViewCreated, so onDestroyView can dispose it
   * together with the view.
   */
  private var disposable: Disposable? = null

  @Inject
  lateinit var appScreen: AppScreen

  @Inject
  lateinit var receiptHelperFactory: ReceiptRowBuilderFactory

  @Inject
  lateinit var keyboardStatusRelay: KeyboardStatusRelay

  @Inject
  lateinit var uiLocalizator: UiLocalizator

  @Inject
  lateinit var resourceManager: ResourceManager

  @Inject
  lateinit var payNowActionHandler: PayNowActionHandler

  @Inject
  lateinit var coordinator: FeatureCoordinator<FeatureAction>

  /**
   * Forwards promo-code edits to the presenter. A change also calls scrollToPlaceOrder so the
   * focused field stays visible next to the place-order view.
   */
  private val promoCodeListener = object : PromoCodeCheckoutView.Listener {
    override fun onPromoCodeChanged(promoCode: String) {
      presenter.onPromoCodeChanged()
      scrollToPlaceOrder()
    }

    override fun onPromoCodeCleared() {
      presenter.onPromoCodeCleared()
    }

    override fun onApplyClicked(promoCode: String) {
      presenter.onApplyPromoCodeClicked(promoCode)
    }
  }

  /**
   * Keeping the component in a ViewModel lets it outlive configuration changes. The factory
   * ignores modelClass and casts whatever createComponent returns, so it only serves this one
   * component type.
   */
  private val viewModel by viewModels<DeliverToContactCheckoutFeature.DeliveryCheckoutComponent> {
    object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return createComponent() as T
      }
    }
  }

  private val viewBinding by viewBoundValue { createBinding() }

  /**
   * Bound to the view lifecycle, so the deferred state changes it posts belong to the current view
   * only.
   */
  private val actionDelayer: ActionDelayer by viewLifecycleProperty()

  /**
   * The presenter is taken from the component, so the component must already be built when Moxy
   * first asks for it.
   */
  private val presenter by moxyPresenter {
    createPresenterFromComponent()
  }

  /**
   * Built on the first showContent call. It needs an attached context because it calls
   * requireContext, and NONE mode means first access is not synchronized.
   */
  private val closedNoticeBuilder: ClosedNoticeBuilder by lazy(LazyThreadSafetyMode.NONE) {
    createClosedNoticeBuilder()
  }

  /**
   * Created on first access with the current context. showContent and onViewCreated are its users.
   */
  private val receiptHelper: ReceiptRowBuilder by lazy(LazyThreadSafetyMode.NONE) {
    receiptHelperFactory.create(requireContext())
  }

  override fun getComponent(): FeatureComponent {
    return viewModel
  }

  /**
   * Exposes the same component that getComponent returns, for code that reads it through
   * ValueSource.
   */
  override fun provide(): Any {
    return getComponent()
  }

  override suspend fun getScreenRoute() = appScreen.toRoute()

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so the @Inject fields are set before the base class's
    // creation logic runs.
    viewModel.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(viewBinding) {
      toolbar.setNavigationOnClickListener {
        presenter.onBackClicked()
      }

      deliveryToFriendCheckoutPaymentMethodView.setDebouncedClickListener { presenter.onPaymentMethodClicked() }
      placeOrderView.setPlaceOrderButtonClickListener { presenter.onPlaceOrderClicked() }
      friendContactView.setDebouncedClickListener { presenter.onFriendContactClicked() }
      deliveryToFriendPayLaterBannerCheckoutView.setDebouncedClickListener { presenter.onPayLaterBannerClicked() }
      errorView.setCurrentScreen(appScreen)
      errorView.addAction(ActionLabel.TRY_AGAIN, presenter::onTryAgainClicked)
      errorView.addAction(ActionLabel.BACK_TO_CART, presenter::onBackToCartClicked)

      // Each keyboard-open event scrolls the focused view above the keyboard, taking
      // placeOrderView into account. Close events, no focused view and a missing view all do
      // nothing.
      disposable = keyboardStatusRelay.statusChanges().subscribe { isOpen ->
        if (isOpen) {
          val currentFocus = requireActivity().currentFocus
          if (currentFocus != null) {
            getView()?.let {
              scrollToFocusedViewAboveKeyboard(
                currentFocus,
                it,
                placeOrderView,
                contentScrollView,
                keyboardStatusRelay.keyboardHeight()
              )
            }
          }
        }
      }

      promoCodeView.setup(uiLocalizator, promoCodeListener)

      // Text edits in the comment field re-scroll, keeping the focused input in view as its height
      // changes.
      commentView.run {
        setHint(CoreR.string.comment_hint)
        setOnTextChangedListener {
          scrollToPlaceOrder()
        }
      }
      surpriseSwitchView.setOnCheckedChangedListener { isChecked ->
        presenter.onSendSurpriseChanged(isChecked)
      }
      availableItemsView.setup(CoreR.string.available_items_title, CoreR.color.available_items_title, uiLocalizator)
      receiptView.setReceiptHelper(receiptHelper)
      placeOrderView.setUiLocalizator(uiLocalizator)

      // The pay-now widget gets the component and this fragment's MVP delegate. When its collapsed
      // size changes, the content's bottom padding is recalculated.
      payNowWidget.run {
        inject(componentOwner = viewModel, mvpDelegate = this@DeliverToContactCheckoutFragment.mvpDelegate)
        setCollapsedContentSizeChanged { size ->
          updateContentPadding(
            this@with,
            this,
            size
          )
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Disposing here stops keyboard events from reaching a destroyed binding. hideKeyboard then
    // closes any keyboard left open by this screen's inputs.
    disposable?.dispose()
    view?.hideKeyboard()
  }

  /**
   * The pay-now handler gets the first chance to dismiss its own UI in childFragmentManager. The
   * presenter's back handling runs only as the fallback.
   */
  override fun onBackPressed() {
    payNowActionHandler.dismissOrFallback(childFragmentManager) {
      presenter.onBackClicked()
    }
  }

  /**
   * Only pay-now, phone-number and order actions are passed to the pay-now handler. Every other
   * unhandled action is dropped here.
   */
  override fun onUnhandledAction(action: CoordinatorAction) {
    if (
      action is PayNowAction ||
      action is PhoneNumberContract.PhoneNumberAction ||
      action is OrderContract.OrderAction
    ) {
      payNowActionHandler.handle(action, lifecycleScope, childFragmentManager)
    }
  }

  /**
   * Turns a finished or pending pay-now result into the matching route, carrying the order along.
   */
  override fun onPayNowNavigation(action: PayNowNavigation) {
    when (action) {
      is PayNowNavigation.Completed ->
        coordinator.execute(DeliverToContactCheckoutFeature.Route.OrderCompleted(action.order))
      is PayNowNavigation.Pending ->
        coordinator.execute(DeliverToContactCheckoutFeature.Route.OrderPending(action.order))
    }
  }

  override fun hideMinBasketCost() {
    viewBinding.placeOrderView.hideMinBasketCost()
  }

  override fun showConfirmationMessage() {
    // The sheet cannot be cancelled, so the user must confirm or close it. Confirming sends the
    // comment text as it is at tap time.
    ConfirmBottomSheet(
      context = requireContext(),
      headerRes = CoreR.string.checkout_confirm_title,
      contentRes = CoreR.string.checkout_confirm_message,
      actionLabelRes = CoreR.string.checkout_confirm_action
    ).apply {
      onAction { presenter.onOrderConfirmed(viewBinding.commentView.text) }
      onClose { presenter.onOrderConfirmationCancelled() }
      setCancelable(false)
      show()
    }
  }

  /**
   * With a null order the action just closes with an OK label. With an order it opens that order,
   * and the analytics event differs to match.
   */
  override fun showPaymentDebtInProgress(order: String?) {
    ConfirmBottomSheet(
      context = requireContext(),
      headerRes = CoreR.string.payment_in_progress_title,
      contentRes = CoreR.string.payment_in_progress_message,
      actionLabelRes = if (order == null) {
        CoreR.string.payment_in_progress_ok
      } else {
        CoreR.string.payment_in_progress_view_order
      },
      iconRes = CoreR.drawable.ic_payment_warning
    ).apply {
      // Each way the sheet can be dismissed is tracked separately: the action button, the cross,
      // and a tap outside that cancels it.
      setOnShowListener {
        AnalyticsManager.trackPreviousPaymentShown()
      }
      onAction {
        if (order == null) {
          AnalyticsManager.trackPreviousPaymentClosed(NotificationTapAction.TAPPED_OKAY, order)
        } else {
          AnalyticsManager.trackPreviousPaymentProceeded()
          presenter.onPaymentInProgressOrderClicked(order)
        }
      }
      onClose {
        AnalyticsManager.trackPreviousPaymentClosed(NotificationTapAction.TAPPED_CROSS, order)
      }
      setOnCancelListener {
        AnalyticsManager.trackPreviousPaymentClosed(NotificationTapAction.TAPPED_ABOVE, order)
      }
      show()
    }
  }

  override fun showMinBasketCost(minBasketCost: BigDecimal, costToReachMinBasket: BigDecimal) {
    viewBinding.placeOrderView.showMinBasketCost(minBasketCost, costToReachMinBasket)
  }

  /**
   * Follows the same pattern as showPaymentDebtInProgress. A non-null order changes the label to
   * pay and sends the order to the presenter's failed-debt payment.
   */
  override fun showPaymentDebtFailed(order: String?) {
    ConfirmBottomSheet(
      context = requireContext(),
      headerRes = CoreR.string.debt_payment_failed_title,
      contentRes = CoreR.string.debt_payment_failed_message,
      actionLabelRes = if (order == null) {
        CoreR.string.debt_payment_failed_ok
      } else {
        CoreR.string.debt_payment_failed_pay
      },
      iconRes = CoreR.drawable.ic_payment_warning
    ).apply {
      setOnShowListener {
        AnalyticsManager.trackDebtPaymentFailedShown()
      }
      onAction {
        if (order == null) {
          AnalyticsManager.trackDebtPaymentFailedClosed(NotificationTapAction.TAPPED_OKAY, order)
        } else {
          AnalyticsManager.trackDebtPaymentFailedProceeded()
          presenter.onPayFailedDebtClicked(order)
        }
      }
      onClose {
        AnalyticsManager.trackDebtPaymentFailedClosed(NotificationTapAction.TAPPED_CROSS, order)
      }
      setOnCancelListener {
        AnalyticsManager.trackDebtPaymentFailedClosed(NotificationTapAction.TAPPED_ABOVE, order)
      }
      show()
    }
  }

  override fun showOrderCreationForbiddenMessage() {
    // The banner event is tracked before the sheet is built. The sheet cannot be cancelled, so its
    // action is the only way out.
    AnalyticsManager.hdBannerShown()
    ConfirmBottomSheet(
      context = requireContext(),
      headerRes = CoreR.string.order_creation_forbidden_title,
      contentRes = CoreR.string.order_creation_forbidden_message,
      actionLabelRes = CoreR.string.order_creation_forbidden_action,
      iconRes = CoreR.drawable.ic_order_forbidden,
      false
    ).apply {
      onAction { presenter.onOrderCreationForbiddenConfirmed() }
      setCancelable(false)
      show()
    }
  }

  override fun setProgress(show: Boolean) {
    showProgressDialog(show, CoreR.string.progress_loading)
  }

  /**
   * Posted through actionDelayer, so the switch to the placeholder happens later than a direct
   * setLoading call. It hides loading and content and shows the error view.
   */
  override fun showContentPlaceholder() {
    actionDelayer.post {
      with(viewBinding) {
        loadingTextView.isVisible = false
        contentGroup.isVisible = false
        errorView.isVisible = true
        errorView.showPlaceholderState()
      }
    }
  }

  override fun showContentError() {
    actionDelayer.post {
      with(viewBinding) {
        loadingTextView.isVisible = false
        contentGroup.isVisible = false
        errorView.isVisible = true
        errorView.showErrorState()
      }
    }
  }

  /**
   * Loading and content are always opposite, and the error view is always hidden. This call runs
   * at once, unlike the posted error, empty and placeholder states.
   */
  override fun setLoading(show: Boolean) {
    with(viewBinding) {
      loadingTextView.isVisible = show
      contentGroup.isVisible = !show
      errorView.isVisible = false
    }
  }

  /**
   * Rebuilds every section of the checkout from the presenter's data, then refreshes the pay-later
   * banner and the payment-method header.
   */
  override fun showContent(
    merchant: Merchant,
    cartItems: List<CartItem>,
    friendContact: Contact,
    charges: Charges,
    costs: OrderCosts,
    paymentParts: List<PaymentPart>,
    promoCodeStatus: PromoCodeState,
    isSurpriseChecked: Boolean,
    isPlaceOrderEnabled: Boolean,
    paymentType: PaymentType?,
    cutoffEnabled: Boolean,
    payLaterBanner: PayLaterBannerState?,
    paymentMethodHeaderModelFactory: (Context) -> PaymentMethodHeaderModel
  ) {
    val binding = viewBinding
    // Only a Closed notice gives warning text. Any other result leaves the text empty, which hides
    // the warning view while still passing the empty text on.
    val merchantAvailability = closedNoticeBuilder.build(merchant, null, null)
    val warningText: CharSequence =
      (merchantAvailability as? ClosedNoticeBuilder.Notice.Closed)?.text ?: ""
    binding.warningView.isVisible = warningText.isNotEmpty()
    binding.warningView.showWarning(warningText)
    binding.merchantInfoView.bind(merchant, merchantAvailability)
    binding.friendContactView.setContact(friendContact)
    binding.surpriseSwitchView.setChecked(isSurpriseChecked)
    binding.deliveryTimeView.refresh()
    // The same availability state goes both to the item list and to placeOrderView, so the two
    // stay consistent.
    val availableState = PosAvailabilityFormatter.Availability.Available(cartItems)
    binding.availableItemsView.setState(availableState)
    renderPromoCodeStatus(promoCodeStatus)
    // Order and payment rows are built for the DELIVERY order type. The warning row depends on
    // cutoffEnabled.
    val orderRows = receiptHelper.orderRows(costs, charges, ReceiptRowBuilder.OrderType.DELIVERY)
    val paymentRows = receiptHelper.buildPaymentRows(paymentParts, ReceiptRowBuilder.OrderType.DELIVERY, false)
    val warningRow = receiptHelper.warningRow(cutoffEnabled)
    binding.receiptView.setReceipt(
      orderItems = orderRows,
      paymentItems = paymentRows,
      warningText = warningRow
    )
    // placeOrderView is given the availability, the order rows and whether a promo code is
    // applied. Whether its button is enabled is set separately.
    binding.placeOrderView.apply {
      updateState(
        listOf(availableState),
        orderRows,
        promoCodeStatus is PromoCodeState.Applied,
        null,
        null
      )
      setIsPlaceOrderButtonEnabled(isPlaceOrderEnabled)
    }
    setPayLaterBanner(payLaterBanner)
    setPaymentMethod(paymentMethodHeaderModelFactory)
  }

  override fun setConfirmationProgress(show: Boolean) {
    showProgressDialog(show, CoreR.string.progress_confirming)
  }

  override fun showContentEmpty() {
    actionDelayer.post {
      with(viewBinding) {
        loadingTextView.isVisible = false
        contentGroup.isVisible = false
        errorView.isVisible = true
        errorView.showEmptyState()
      }
    }
  }

  /**
   * A null state hides the banner container without clearing its Compose content. A non-null state
   * shows it and sets new content.
   */
  private fun setPayLaterBanner(state: PayLaterBannerState?) {
    viewBinding.deliveryToFriendPayLaterBannerCheckoutView.isVisible = state != null
    state?.let {
      viewBinding.payLaterBannerComposeView.setContent {
        AppTheme {
          PayLaterBanner(state = it)
        }
      }
    }
  }

  /**
   * The header model is built inside composition using the context at that moment.
   */
  private fun setPaymentMethod(paymentMethodHeaderModelFactory: (Context) -> PaymentMethodHeaderModel) {
    viewBinding.paymentMethodComposeView.setContent {
      AppTheme {
        PaymentMethodHeader(
          model = paymentMethodHeaderModelFactory(requireContext()),
        )
      }
    }
  }

  /**
   * Applied fills in the code, discount and promo, Dismissed resets to an empty, unapplied code,
   * and Failure only shows the message.
   */
  private fun renderPromoCodeStatus(status: PromoCodeState) {
    when (status) {
      is PromoCodeState.Applied -> {
        val info = status.info
        viewBinding.promoCodeView.setPromoCode(
          code = info.code,
          discount = info.discount,
          promoCode = info.promoCode,
          isPromoApplied = true
        )
      }
      is PromoCodeState.Dismissed -> {
        viewBinding.promoCodeView.setPromoCode("", null, null, false)
      }
      is PromoCodeState.Failure -> {
        viewBinding.promoCodeView.showError(errorMessage = status.message)
      }
    }
  }

  /**
   * Looks the dialog up by tag, so repeated show=true calls never stack dialogs. For example,
   * setProgress(true) followed by setConfirmationProgress(true) keeps the loading text, because a
   * dialog already exists. Hiding uses dismissAllowingStateLoss so it works after state is saved.
   */
  private fun showProgressDialog(show: Boolean, contentRes: Int) {
    val dialog = childFragmentManager.findFragmentByTag(TAG_PROGRESS_DIALOG) as? ProgressDialogFragment

    when {
      show && dialog == null -> {
        val fragment = ProgressDialogFragment.newInstance(getString(contentRes))
        fragment.show(childFragmentManager, TAG_PROGRESS_DIALOG)
      }
      !show && dialog != null -> dialog.dismissAllowingStateLoss()
    }
  }

  /**
   * Returns early if nothing has focus or the view is gone.
   */
  private fun scrollToPlaceOrder() {
    val binding = viewBinding
    val currentFocus = requireActivity().currentFocus ?: return
    val view = view ?: return
    scrollToFocusedView(currentFocus, view, binding.placeOrderView, binding.contentScrollView)
  }

  /**
   * The parent component is taken from the parent fragment first, then from the activity. If
   * neither provides it, creation fails with an exception naming this class.
   */
  private fun createComponent(): DeliverToContactCheckoutFeature.DeliveryCheckoutComponent {
    return DaggerDeliverToContactCheckoutFeature_DeliveryCheckoutComponent.factory().create(
      merchantId,
      ixbevexUserId,
      (parentFragment as? ValueSource)?.provide() as? DeliverToContactCheckoutFeature.ParentComponent
        ?: (activity as? ValueSource)?.provide() as? DeliverToContactCheckoutFeature.ParentComponent
        ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
    )
  }

  private fun createPresenterFromComponent(): DeliverToContactCheckoutPresenter {
    return viewModel.presenter()
  }

  private fun createBinding(): FragmentDeliverToContactCheckoutBinding {
    // Binds to the base fragment's inflated content view rather than inflating a new one.
    return FragmentDeliverToContactCheckoutBinding.bind(this.contentView)
  }

  private fun createClosedNoticeBuilder(): ClosedNoticeBuilder {
    return ClosedNoticeBuilder(requireContext(), uiLocalizator)
  }

  /**
   * The bottom padding follows the collapsed pay-now height. For example, a 200x120 size gives 120
   * px, and an empty size falls back to 16dp converted through the widget.
   */
  private fun updateContentPadding(
    binding: FragmentDeliverToContactCheckoutBinding,
    widget: PayNowWidget,
    size: Size
  ) {
    with(binding.contentContainer) {
      // Keeps the content above the collapsed pay-now widget
      setPaddingRelative(
        paddingStart,
        paddingTop,
        paddingEnd,
        if (size.isNonEmpty) size.height else widget.dpToPxInt(16)
      )
    }
  }

  companion object {

    private const val MERCHANT_ID_ARG = "arg_merchant_id"
    private const val IXBEVEX_USER_ID_ARG = "arg_ixbevex_user_id"
    private const val TAG_PROGRESS_DIALOG = "progress_dialog_tag"

    /**
     * Stores both IDs in the arguments Bundle, which the argument delegates later read back under
     * the same keys.
     */
    fun create(
      merchantId: String,
      ixbevexUserId: String
    ): DeliverToContactCheckoutFragment {
      return DeliverToContactCheckoutFragment()
        .apply {
          arguments = Bundle().apply {
            putSerializable(MERCHANT_ID_ARG, merchantId)
            putString(IXBEVEX_USER_ID_ARG, ixbevexUserId)
          }
        }
    }
  }

}
