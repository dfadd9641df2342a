/*
 * Implements the courier checkout screen as a Moxy view. It turns presenter states into a
 * three-card RecyclerView list, a place-order button, a loading text and an error view, and turns
 * one-off presenter effects into bottom sheets, a progress dialog and notifications. A Dagger
 * component is built from a parent component and kept in a fragment-scoped ViewModel. That
 * component supplies the presenter, the pay-now widget's injection and the host returned by
 * provide(). The view is wired up in onViewCreated. Pay-now actions go to the coordinator, and a
 * few unhandled action families go to payNowActionHandler.
 */
package app.checkout

import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.alerts.PaymentNotificationManager
import analytics5.AnalyticsManager
import app.analytics.events.FlowName
import app.analytics.events.HdBannerEvents
import app.analytics.events.NotificationTapAction
import app.analytics.events.OrderAnalyticsEvents
import app.analytics.events.PaymentNotificationAnalytics
import app.card.doOnGlobalLayout
import app.card.dpToPxInt
import app.card.getRectInParent
import app.card.isNonEmpty
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.cash.PrireTraDialog
import app.checkout.mvp.CheckoutErrorType
import app.checkout.mvp.CheckoutView
import app.device.BaseComponent
import app.core.args.Navigator
import app.core.args.ViewDebouncer
import app.core.args.argument
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.coordinator.CoordinatorAction
import app.coreentity.entity.order.CourierKind
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.courier.R
import com.ixbevex.courier.databinding.FragmentCourierCheckoutBinding
import app.courier.presentation.checkout.CourierCheckoutEffect
import com.ixbevex.courier.presentation.checkout.CourierCheckoutPresenter
import com.ixbevex.courier.presentation.checkout.CourierCheckoutState
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.theme3.ErrorViews
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import app.offline.OfflineSyncSession
import app.orders.listener.SettingsDialogView
import app.orders.listener.handleBackPressed
import app.promo7.PaymentAction
import app.paymentmethods.PaymentMethodsEvent
import app.paymentsheet.PaymentSheetEvent
import app.paynow4.PayNowAction
import app.paynow.inject.BaseScreenFragment
import com.ixbevex.paynowcompose.interop.PayNowWidget
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.restrictions.Restriction
import app.restrictions.RestrictionScreen
import app.route.AppScreen
import app.screen.toScreenInfo
import app.ui.ConfirmBottomSheet
import app.ui.DateFormatter
import app.ui.ExactTimeBottomSheetDialog
import app.ui.PaymentIconProvider
import app.ui.ProgressDialogFragment
import app.ui.StringResolver
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter

class CourierCheckoutFragment : BaseScreenFragment(), CheckoutView {
    override val layoutId = R.layout.fragment_courier_checkout
    private lateinit var actionDelayer: ViewDebouncer
    /**
     * Read from the fragment arguments under ARG_TYPE, which newInstance fills, so the fragment
     * must be created through newInstance or given an equivalent bundle.
     */
    private val courierKind: CourierKind by argument(ARG_TYPE)

    /**
     * Scoped to the fragment, so the component, and the presenter it holds, is built once on first
     * access and survives configuration changes; the factory lambda runs only when no stored
     * instance exists.
     */
    private val viewModel: CourierCheckout.Component by viewModels {
        viewModelFactoryOf { createPresenterComponent() }
    }

    private val binding by viewBoundValue { bindLayout() }
    /**
     * Built once per fragment instance on first access, in onViewCreated, and kept across view
     * recreation. NONE skips locking, so it must only be touched from the main thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { createAdapter() }
    /**
     * Moxy obtains the presenter from the component rather than constructing it, so presenter and
     * component share one lifetime.
     */
    private val presenter: CourierCheckoutPresenter by moxyPresenter { providePresenter() }

    @Inject lateinit var coordinator: FeatureCoordinator<FeatureAction>
    @Inject lateinit var notificationManager: OfflineSyncSession
    @Inject lateinit var restrictionAlertManager: PaymentNotificationManager
    @Inject lateinit var payNowActionHandler: SettingsDialogView
    @Inject lateinit var uiLocalizator: DateFormatter
    @Inject lateinit var paymentMethodConverter: PaymentIconProvider
    @Inject lateinit var receiptHelperFactory: Navigator
    @Inject lateinit var resourceManager: StringResolver
    @Inject lateinit var appScreen : AppScreen
    /**
     * Holds the restriction-check collector so a later DataLoaded render can cancel it before
     * starting another.
     */
    private var restrictionJob: Job? = null
    /**
     * DataLoaded is the only state that shows the list and the button. DataChanging, DataChanged
     * and DataChanged2 only rebind content and, except DataChanging, close the progress dialog.
     * DataLoadFailed hides content through showErrorView.
     */
    override fun render(uiState: CourierCheckoutState) {
        with(binding) {

            when (uiState) {
                is CourierCheckoutState.Empty -> Unit
                is CourierCheckoutState.Initial -> {
                    checkoutLoadingTextView.isVisible = true
                    checkoutErrorView.isVisible = false
                }
                is CourierCheckoutState.DataLoaded -> {
                    checkoutLoadingTextView.isVisible = false
                    checkoutRecyclerView.isVisible = true
                    checkoutPlaceOrderButton.isEnabled = uiState.paymentData.payNowEnabled
                    checkoutPlaceOrderButton.isVisible = true
                    checkoutErrorView.isVisible = false
                    bindCheckoutState(uiState)
                    // Each DataLoaded render replaces the previous collector tied to the view lifecycle;
                    // the restriction check reruns every time the view returns to STARTED and
                    // stops when it falls below it.
                    restrictionJob?.cancel()
                    restrictionJob = viewLifecycleOwner.lifecycleScope.launch {
                        this@CourierCheckoutFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            // Checks a single CHECKOUT screen restriction; when the callback
                            // fires, the info sheet is shown on the parent fragment manager.
                            restrictionAlertManager.checkRestrictions(arrayOf(Restriction.Screen(RestrictionScreen.CHECKOUT))) {
                                showInfoSheet()
                            }
                        }
                    }
                }
                is CourierCheckoutState.DataLoadFailed -> {
                    // The error view is applied through actionDelayer.post instead of inline.
                    // actionDelayer only exists after onViewCreated, so this state must not arrive
                    // before the view is created.
                    actionDelayer.post {
                        showErrorView(this, uiState)
                    }
                }
                is CourierCheckoutState.DataChanging -> {
                    bindCheckoutState(uiState)
                }
                is CourierCheckoutState.DataChanged -> {
                    // Unlike DataChanged2, this state also refreshes the button's enabled flag
                    // from paymentData.payNowEnabled.
                    checkoutPlaceOrderButton.isEnabled = uiState.paymentData.payNowEnabled
                    dismissProgressDialog()
                    bindCheckoutState(uiState)
                }
                is CourierCheckoutState.DataChanged2 -> {
                    dismissProgressDialog()
                    bindCheckoutState(uiState)
                }
                is CourierCheckoutState.Completed -> {
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * Effects are one-shot, unlike render states. Failure and forbidden effects close any progress
     * dialog before showing their sheet, so the spinner never sits over the retry or auth sheet.
     */
    override fun handleEffect(effect: CourierCheckoutEffect) {
        when (effect) {
            is CourierCheckoutEffect.SelectTimeInterval -> {
                showDeliveryTimePicker(
                    effect.minimumTime,
                    effect.maximumTime,
                    effect.selectedTime,
                    effect.currentTime,
                    effect.showCheckPostamat
                )
            }
            is CourierCheckoutEffect.OrderCreateFailed -> {
                dismissProgressDialog()
                showRetryDialog()
            }
            is CourierCheckoutEffect.OrderCreationForbidden -> {
                dismissProgressDialog()
                showAuthRequiredDialog()
            }
            is CourierCheckoutEffect.OrderCreating -> {
                // A null message becomes an empty string. If a progress dialog already exists,
                // showProgressDialog keeps it and its first message.
                showProgressDialog(effect.message ?: "")
            }
            is CourierCheckoutEffect.ConfirmOrder -> {
                showConfirmDialog(effect.orderId)
            }
            is CourierCheckoutEffect.ConfirmAlternativeOrder -> {
                showAlternativeConfirmDialog(effect.orderId)
            }
            is CourierCheckoutEffect.ShowNotification -> {
                notificationManager.showNotification(effect.notification)
            }
        }
    }

    private fun bindLayout(): FragmentCourierCheckoutBinding {
        return FragmentCourierCheckoutBinding.bind(contentView)
    }

    /**
     * Only the pay-now widget receives the computed insets; the toolbar itself is not padded here.
     */
    private fun updateToolbarInsets(binding: FragmentCourierCheckoutBinding, insets: Insets) {
        binding.payNowWidget.setContentInsets(insets)
    }

    /**
     * Casts to DataLoadFailed, so it must only be called with that state or it throws
     * ClassCastException. The when over errorType covers NETWORK and SERVER.
     */
    private fun showErrorView(binding: FragmentCourierCheckoutBinding, uiState: CourierCheckoutState) = with(binding) {
        checkoutLoadingTextView.isVisible = false
        checkoutRecyclerView.isVisible = false
        checkoutPlaceOrderButton.isVisible = false
        with(checkoutErrorView) {
            isVisible = true
            when ((uiState as CourierCheckoutState.DataLoadFailed).errorType) {
                CheckoutErrorType.NETWORK -> showNetworkError()
                CheckoutErrorType.SERVER -> showServerError()
            }
        }
    }

    /**
     * Maps the two pay-now action kinds onto this feature's coordinator actions: a phone number
     * change and an order payload.
     */
    override fun onBoundAction(action: PayNowAction) {
        when (action) {
            is PayNowAction.PhoneNumberAction -> coordinator.execute(CourierCheckout.Action.ChangePhoneNumber(action.phoneNumber))
            is PayNowAction.OrderAction -> coordinator.execute(CourierCheckout.Action.Payload(action.order))
        }
    }

    /**
     * Only payment, payment-methods and payment-sheet actions go to payNowActionHandler with the
     * fragment's lifecycleScope and child manager; every other unhandled action is dropped.
     */
    override fun onUnhandledAction(action: CoordinatorAction) {
        if (action is PaymentAction ||
            action is PaymentMethodsEvent.Action ||
            action is PaymentSheetEvent.Action) {
            payNowActionHandler.showDetails(action, lifecycleScope, childFragmentManager)
        }
    }

    /**
     * With a non-empty collapsed panel size, the bottom padding equals the panel height, for
     * example 220px. With an empty size it falls back to 80dp converted against the widget, which
     * is 160px at density 2.0. This keeps the last card from being hidden behind the panel.
     */
    private fun updateRecyclerPadding(binding: FragmentCourierCheckoutBinding, payNowPanel: PayNowWidget, inputPanelSize: Size) = with(binding) {
        checkoutRecyclerView.updatePaddingRelative(
            bottom = if (inputPanelSize.isNonEmpty()) {
                inputPanelSize.height
            } else {
                payNowPanel.dpToPxInt(80)
            },
        )
    }

    /**
     * On each global layout, the bottom inset is the distance from the place-order button's top to
     * the root's bottom. With root height 2000 and button top 1850 that gives 150. The top inset
     * is the toolbar's bottom edge, and the left and right insets are 0.
     */
    private fun observeKeyboardInsets(onInsetsChanged: (Insets) -> Unit) {
        with(binding) {
            root.doOnGlobalLayout { view ->
                val keyboardHeight = root.height - root.getRectInParent(checkoutPlaceOrderButton).top
                onInsetsChanged(Insets.of(
                    0,
                    root.getRectInParent(toolbar).bottom,
                    0,
                    keyboardHeight,
                ))
            }
        }
    }

    /**
     * Hands out the DI component held by the ViewModel, through ciceroneHost, to whoever asks this
     * fragment for its provider.
     */
    override fun provide(): Any = ciceroneHost

    override val ciceroneHost: BaseComponent get() = viewModel

    private fun updateToolbarInsets() = observeKeyboardInsets { insets ->
        updateToolbarInsets(binding, insets)
    }

    /**
     * Passes the child fragment manager and presenter.onBackPressed as the lambda to the pay-now
     * handler's back handling.
     */
    override fun onBackPressed() {
        payNowActionHandler.handleBackPressed(childFragmentManager) {
            presenter.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Attaches the component to this fragment before super.onCreate runs, which also forces
        // the ViewModel and its component to be created first.
        viewModel.attachState(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown; a new debouncer is created in each onViewCreated, so every
        // view instance gets its own.
        actionDelayer.cleanup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before any DataLoadFailed render, which posts through it.
        actionDelayer = ViewDebouncer(view, 500L)

        with(binding) {
            toolbar.setOnBackClick()
            checkoutPlaceOrderButton.setDebouncedClickListener {
                presenter.onActionClick()
            }
            checkoutRecyclerView.apply {
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    // Adds 8dp to the top, left and right of every item and no bottom offset, so
                    // vertical gaps come only from each item's top. At density 3.0 this is 24px.
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        val spacing = checkoutRecyclerView.dpToPxInt(SPACING)
                        outRect.apply {
                            top = spacing
                            right = spacing
                            left = spacing
                        }
                    }
                })
                // The qualified reference picks the fragment's lazy adapter, not RecyclerView's
                // own adapter property inside apply.
                adapter = this@CourierCheckoutFragment.adapter
            }
            checkoutErrorView.setCurrentScreen(appScreen)
            // Retry on the error view goes straight to presenter.onRetryClick, which is separate
            // from the retry sheet's onRetryConfirm.
            checkoutErrorView.setActionButton(ErrorViews.TRY_AGAIN, presenter::onRetryClick)

            payNowWidget.apply {
                // The widget is injected with the same component and the fragment's Moxy delegate,
                // so its own presenters share this screen's DI graph.
                inject(viewModel, mvpDelegate)
                // Each change in the widget's collapsed size recomputes the list's bottom padding.
                setCollapsedContentSizeChanged { inputPanelSize ->
                    updateRecyclerPadding(this@with, this, inputPanelSize)
                }
            }

            // Calls the no-argument overload, which registers the global-layout observer for
            // insets.
            updateToolbarInsets()
        }
    }

    /**
     * Always submits exactly three items in a fixed order: products, delivery, then price. Every
     * field read with !! must be non-null in the given state, or a NullPointerException is thrown,
     * so only states carrying full data may reach this method.
     */
    private fun bindCheckoutState(uiState: CourierCheckoutState) {

        val customProduct = uiState.products.let { items ->
            CheckoutItem.SoldeToItem(
                products = items!!.products,
                maxPrice = items.maxPrice,
                showExpectedCustomItemsPrice = uiState.showExpectedCustomItemsPrice!!,
                comment = uiState.comment,
            )
        }

        val deliveryItem = with(uiState) {
            CheckoutItem.DeliveryItem(
                dropOffPlace = dropOffPlace!!,
                pickUpPlace = pickUpPlace!!,
                paymentData = paymentData!!,
                nearestSlotIndications = deliveryTime!!,
                paymentInfoData = paymentInfoData!!,
            )
        }

        val priceItem = uiState.let { state ->
            CheckoutItem.PriceItem(
                charges = state.charges!!,
                costs = state.orderCosts!!,
                promoCodeInfo = state.promoCodeChange,
                isPrimaryPaymentOnly = state.paymentData!!.hasPrimaryMethod(),
                paymentParts = state.paymentData!!.paymentParts,
                errorMessage = state.errorMessage,
                isDataChanged = state is CourierCheckoutState.DataChanged2,
            )
        }

        adapter.submitItems(listOf(customProduct, deliveryItem, priceItem))
    }

    /**
     * Times are passed through unchanged. The picked value returns through
     * presenter.onDeliveryTimeChange, and showCheckPostamat feeds the sheet's showCombinatorics
     * flag.
     */
    private fun showDeliveryTimePicker(
        minimumTime: Long,
        maximumTime: Long,
        selectedTime: Long?,
        currentTime: LocalDateTime,
        showCheckPostamat: Boolean,
    ) {
        with(ExactTimeBottomSheetDialog(
            context = requireContext(),
            minimumTime = minimumTime,
            maximumTime = maximumTime,
            selectedTime = selectedTime,
            currentTime = currentTime,
            uiLocalizator = uiLocalizator,
            onTimeSelected = presenter::onDeliveryTimeChange,
            showCombinatorics = showCheckPostamat,
        )) {
            show()
        }
    }

    /**
     * A null orderId selects the error title, and confirming then only logs analytics. A non-null
     * id logs "proceeded" and asks the presenter to confirm payment for that order. Close and
     * outside-cancel log the cross and above taps together with the orderId, which may be null.
     */
    private fun showConfirmDialog(orderId: String?) {
        val title = if (orderId == null) ResourceIds.ERROR_CONFIRM_TITLE else ResourceIds.BONUS_PAYMENT_TITLE
        with(ConfirmBottomSheet(
            context = requireContext(),
            confirmButtonText = ResourceIds.ERROR_CONFIRM_PAYMENT,
            cancelButtonText = ResourceIds.BACK_ERROR_CONFIRM_PAYMENT,
            sheetTitle = title,
            iconId = DrawableIds.PAYMENT_WARNING,
        )) {
            setOnShowListener {
                PaymentNotificationAnalytics.trackPreviousPaymentShown(AnalyticsManager)
            }
            setConfirmCallback {
                if (orderId == null) {
                    PaymentNotificationAnalytics.trackDebtPaymentFailedShown(AnalyticsManager, NotificationTapAction.TAPPED_OKAY, orderId)
                } else {
                    PaymentNotificationAnalytics.trackDebtPaymentFailedProceeded(AnalyticsManager)
                    presenter.onConfirmPayment(orderId)
                }
            }
            setCloseCallback {
                PaymentNotificationAnalytics.trackDebtPaymentFailedShown(AnalyticsManager, NotificationTapAction.TAPPED_CROSS, orderId)
            }
            setOnCancelListener {
                PaymentNotificationAnalytics.trackDebtPaymentFailedShown(AnalyticsManager, NotificationTapAction.TAPPED_ABOVE, orderId)
            }
            show()
        }
    }

    /**
     * Same flow as showConfirmDialog, with the alternative titles, texts, analytics events and
     * presenter.onAlternativeConfirmPayment.
     */
    private fun showAlternativeConfirmDialog(orderId: String?) {
        val title = if (orderId == null) ResourceIds.ALTERNATIVE_CONFIRM_TITLE else ResourceIds.ALTERNATIVE_BONUS_PAYMENT_TITLE
        with(ConfirmBottomSheet(
            context = requireContext(),
            confirmButtonText = ResourceIds.ALTERNATIVE_CONFIRM_PAYMENT,
            cancelButtonText = ResourceIds.BACK_ALTERNATIVE_CONFIRM_PAYMENT,
            sheetTitle = title,
            iconId = DrawableIds.PAYMENT_WARNING,
        )) {
            setOnShowListener {
                PaymentNotificationAnalytics.trackAlternativePreviousPaymentShown(AnalyticsManager)
            }
            setConfirmCallback {
                if (orderId == null) {
                    PaymentNotificationAnalytics.trackAlternativeDebtPaymentFailedShown(AnalyticsManager, NotificationTapAction.TAPPED_OKAY, orderId)
                } else {
                    PaymentNotificationAnalytics.trackAlternativeDebtPaymentFailedProceeded(AnalyticsManager)
                    presenter.onAlternativeConfirmPayment(orderId)
                }
            }
            setCloseCallback {
                PaymentNotificationAnalytics.trackAlternativeDebtPaymentFailedShown(AnalyticsManager, NotificationTapAction.TAPPED_CROSS, orderId)
            }
            setOnCancelListener {
                PaymentNotificationAnalytics.trackAlternativeDebtPaymentFailedShown(AnalyticsManager, NotificationTapAction.TAPPED_ABOVE, orderId)
            }
            show()
        }
    }

    /**
     * Logs the banner impression before building the sheet. The sheet cannot be cancelled, and its
     * confirm callback only records the forbidden-creation event for the checkout flow.
     */
    private fun showAuthRequiredDialog() {
        HdBannerEvents.hdBannerShown(AnalyticsManager)
        with(ConfirmBottomSheet(
            context = requireContext(),
            confirmButtonText = ResourceIds.GO_TO_PROFILE,
            cancelButtonText = ResourceIds.BACK_TO_CART,
            sheetTitle = ResourceIds.PREPAID_ORDER,
            iconId = DrawableIds.PREPAID_ORDER,
            false,
        )) {
            setConfirmCallback {
                OrderAnalyticsEvents.trackClosedOrdersCreationForbidden(AnalyticsManager, FlowName.CHECKOUT)
            }
            setCancelable(false)
            show()
        }
    }

    private fun showInfoSheet() {
        PrireTraDialog.create().show(parentFragmentManager, null)
    }

    /**
     * The sheet cannot be dismissed by back or outside taps, so the user must pick retry
     * (onRetryConfirm) or close (onRetryClose).
     */
    private fun showRetryDialog() {
        with(ConfirmBottomSheet(
            context = requireContext(),
            confirmButtonText = ResourceIds.CHECKOUT_CARD_RETRY,
            cancelButtonText = ResourceIds.CHECKOUT_CARD_CANCEL,
            sheetTitle = ResourceIds.CHECKOUT_CARD_PAYMENT_ERROR,
        )) {
            setConfirmCallback {
                presenter.onRetryConfirm()
            }
            setCloseCallback {
                presenter.onRetryClose()
            }
            setCancelable(false)
            show()
        }
    }
    private fun showProgressDialog(message: String) {
        // The tag lookup stops repeated OrderCreating effects from stacking several progress
        // dialogs.
        if (findProgressDialog() == null) {
            val dialog = ProgressDialogFragment.newInstance(message)
            dialog.show(childFragmentManager, TAG_PROGRESS_DIALOG)
        }
    }
    private fun findProgressDialog(): DialogFragment? {
        return childFragmentManager.findFragmentByTag(TAG_PROGRESS_DIALOG) as? DialogFragment
    }
    /**
     * Reports this screen's info from the injected AppScreen.
     */
    override suspend fun check() = appScreen.toScreenInfo()
    private fun dismissProgressDialog() {
        // Uses dismissAllowingStateLoss so the dialog can still be dismissed after the fragment's
        // state has been saved, where a plain dismiss would throw IllegalStateException.
        findProgressDialog()?.dismissAllowingStateLoss()
    }

    /**
     * Called once through the lazy adapter. The receipt helper is created from the context at that
     * moment, and every item callback is a presenter method reference.
     */
    private fun createAdapter(): CheckoutItemsAdapter {
        return CheckoutItemsAdapter(
            dateFormatter = uiLocalizator,
            paymentIconProvider = paymentMethodConverter,
            receiptHelper = receiptHelperFactory.create(requireContext()),
            stringResolver = resourceManager,
            onEditClicked = presenter::onEditClick,
            onNoteTextChanged = presenter::onNoteChange,
            onPickUpClicked = presenter::onPickUpClick,
            onDropOffClicked = presenter::onDropOffClick,
            onPaymentClicked = presenter::onPaymentClick,
            onNearestSlotClicked = presenter::onDeliveryTimeClick,
            onPromoCodeChanged = presenter::onPromoCodeChange,
            onPromoApplyClicked = presenter::onPromoCodeApply,
            onPromoClearClicked = presenter::onPromoCodeClear,
        )
    }

    private fun providePresenter() = viewModel.presenter

    // The parent component comes from the parent fragment first, then from the hosting activity
    private fun createPresenterComponent(): CourierCheckout.Component {
        val factory = DaggerCourierCheckout_Component.factory()
        val kind = courierKind
        // Safe casts make a provider whose component has the wrong type fall through to the next
        // candidate. If neither the parent fragment nor the activity fits, the thrown exception
        // names this class.
        val parentComponent = (parentFragment as? ComponentProvider)?.component as? CourierCheckout.ParentComponent
            ?: (activity as? ComponentProvider)?.component as? CourierCheckout.ParentComponent
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return factory.create(kind, parentComponent)
    }

    companion object {
        private const val ARG_TYPE = "arg_type"
        private const val TAG_PROGRESS_DIALOG = "courier_progress_dialog_tag"
        private const val SPACING = 8

        /**
         * bundleOf stores CourierKind under ARG_TYPE, so the value must be a type a Bundle
         * accepts, or bundleOf throws IllegalArgumentException.
         */
        fun newInstance(courierKind: CourierKind) =
            CourierCheckoutFragment().apply {
                arguments = bundleOf(ARG_TYPE to courierKind)
            }
    }
}
