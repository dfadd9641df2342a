/*
 * Runs the courier delivery checkout screen. It builds its own Dagger feature component, keeps it
 * in a ViewModel, injects itself from it and gets a Moxy presenter from it. The presenter drives
 * the screen through render, which switches views by state and rebuilds a three-card list, and
 * through handleEffect, which opens dialogs, a time picker, a full-screen progress dialog and
 * notifications. Clicks from the toolbar, the place-order button, the list cards and the dialogs
 * are sent back to presenter methods. Pay-now actions from the base class are mapped onto this
 * feature's coordinator.
 */
package com.ixbevex.courier.ui.checkout

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.courier.R
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ConfirmationBottomSheetDialog
import com.ixbevex.coreui.ui.ExactTimeBottomSheetDialog
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.ErrorButtonAction
import com.ixbevex.courier.databinding.FragmentCourierCheckoutBinding
import com.ixbevex.courier.entity.service.CourierType
import com.ixbevex.courier.presentation.checkout.CourierCheckoutPresenter
import com.ixbevex.courier.presentation.checkout.CourierCheckoutState
import com.ixbevex.courier.presentation.checkout.CourierCheckoutView
import com.ixbevex.courier.presentation.checkout.DataLoadErrorType
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.courier.presentation.checkout.Effect
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.ixbevex.coreui.decorators.LinearLayoutMarginItemDecoration
import com.ixbevex.coreui.utils.extensions.dpToPx
import android.graphics.Rect
import java.time.LocalDateTime
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * Implements CourierCheckoutView, so the presenter pushes states into render and one-shot events
 * into handleEffect.
 */
class CourierCheckoutFragment : PayNowHostFragment(),
    CourierCheckoutView {

    companion object {

        /**
         * Key for the courier type in the fragment arguments. create writes it and the courierType
         * delegate reads it.
         */
        private const val ARG_TYPE = "arg_type"

        /**
         * Tag of the single progress dialog in childFragmentManager. Both show and hide look it up
         * by this tag, so they act on the same instance.
         */
        private const val PROGRESS_DIALOG_TAG = "courier_progress_dialog_tag"

        /**
         * Delay in milliseconds before a load failure is shown, applied through actionDelayer.
         */
        private const val ERROR_DELAY_MS = 500L

        private const val CHECKOUT_ITEM_MARGIN_DP = 16

        /**
         * bundleOf accepts only types a Bundle can hold, so CourierType must be one of them or
         * this call throws.
         */
        fun create(courierType: CourierType): CourierCheckoutFragment = CourierCheckoutFragment().apply {
            arguments = bundleOf(
                ARG_TYPE to courierType
            )
        }
    }

    override val layoutRes: Int = R.layout.fragment_courier_checkout

    private val courierType: CourierType by argument(ARG_TYPE)

    @Inject
    lateinit var coordinator: FeatureCoordinator<CourierCheckoutFeature.Action>

    /**
     * The component is stored as a ViewModel in this fragment's own viewModelStore, so it is built
     * once per store and reused across view recreation. The factory ignores modelClass and always
     * builds the feature component.
     */
    private val componentLazy: Lazy<CourierCheckoutFeature.Component> = createViewModelLazy(
        CourierCheckoutFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // The unchecked cast holds because this factory is only reached through this
                    // lazy, which asks for CourierCheckoutFeature.Component. If neither the parent
                    // fragment nor the activity supplies the dependencies, building fails with an
                    // exception.
                    return DaggerCourierCheckoutFeature_Component.factory().create(
                        courierType = courierType,
                        // Dependencies come from the parent fragment, falling back to the host activity
                        dependencies = (parentFragment as? ComponentOwner)?.component as? CourierCheckoutFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? CourierCheckoutFeature.Dependencies
                            ?: throw Exception("ParentComponent not provided for ${this@CourierCheckoutFragment.javaClass.name}")
                    ) as VM
                }
            }
        }
    )

    /**
     * The first read creates the component through the ViewModel store. Later reads return the
     * same one.
     */
    private val featureComponent: CourierCheckoutFeature.Component
        get() = componentLazy.value

    /**
     * Both this property and getComponent return the same feature component.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    internal lateinit var resourceManager: ResourceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so coordinator, uiLocalizator, notificationManager
        // and resourceManager are set before the base class continues creating the fragment.
        featureComponent.inject(courierCheckoutFragment = this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Moxy builds the presenter through this lambda, using the same component that injected the
     * fields.
     */
    private val presenter by moxyPresenter { featureComponent.getPresenter() }

    private val binding by viewBindings { FragmentCourierCheckoutBinding.bind(requireContentView()) }

    /**
     * Created in onViewCreated and released in onDestroyView, so there is one delayer per view
     * instance.
     */
    private lateinit var actionDelayer: ActionDelayer

    /**
     * Built on first use in onViewCreated. LazyThreadSafetyMode.NONE relies on it being touched
     * only from the main thread. Each card callback is bound straight to a presenter method.
     */
    private val adapter: CourierCheckoutAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        CourierCheckoutAdapter(
            uiLocalizator = uiLocalizator,
            resourceManager = resourceManager,
            onEditClickListener = presenter::onEditClick,
            onNoteChangedListener = presenter::onCommentChanged,
            onPickUpClickListener = presenter::onPickUpClick,
            onDropOffClickListener = presenter::onDropOffClick,
            onPaymentClickListener = presenter::onPaymentClick,
            onDateClickListener = presenter::onDeliveryTimeClick,
            onPromoCodeChangedListener = presenter::onPromoCodeChanged,
            onPromoCodeApplyClickListener = presenter::onPromoCodeApplyClick,
            onPromoCodeDeleteClickListener = presenter::onPromoCodeDeleteClick
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delayer is tied to the current view, so it is recreated every time a view is
        // created.
        actionDelayer = ActionDelayer(view = view, delayMs = ERROR_DELAY_MS)
        binding.toolbar.setThrottledNavigationOnClickListener { presenter.onBackClick() }
        binding.checkoutPlaceOrderButton.setThrottledClickListener { presenter.onCreateOrderClick() }
        with(binding.checkoutRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            // Cards spaced evenly, with the list's outer margins at both ends.
            val margin = dpToPx(CHECKOUT_ITEM_MARGIN_DP)
            // With 16 dp, the second Rect halves the vertical margin, so two neighbouring cards
            // get 8 dp each and sit 16 dp apart. The lambda returns true, so every item is
            // decorated.
            addItemDecoration(
                LinearLayoutMarginItemDecoration(Rect(margin, margin, margin, margin), Rect(margin, margin / 2, margin, margin / 2)) { true }
            )
            // The label is needed because, inside with, a bare adapter would refer to
            // RecyclerView.adapter rather than the fragment's lazy adapter.
            adapter = this@CourierCheckoutFragment.adapter
        }
        binding.checkoutErrorView.run {
            setCurrentScreen(AppScreen.COURIER_CHECKOUT)
            // Retry from the error view goes to the presenter, which decides what to reload.
            addActionClickListener(ErrorButtonAction.TRY_AGAIN, presenter::onTryAgainClick)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super, pairing with the creation in onViewCreated.
        actionDelayer.release()
    }

    /**
     * Translates the pay-now feature's support actions into this feature's actions and runs them
     * on the injected coordinator.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> coordinator.execute(
                CourierCheckoutFeature.Action.OpenCallSupport(action.phoneNumber)
            )

            is PayNowFeature.Action.OpenSupportConversation -> coordinator.execute(
                CourierCheckoutFeature.Action.OpenSupportConversation(action.trigger)
            )
        }
    }

    override fun render(uiState: CourierCheckoutState) {
        // DataLoading only shows the loading text and hides the error. The list and the button
        // keep whatever visibility they had before.
        when (uiState) {
            is CourierCheckoutState.DataLoading -> {
                binding.checkoutLoadingTextView.visibility = View.VISIBLE
                binding.checkoutErrorView.visibility = View.GONE
            }

            is CourierCheckoutState.DataLoaded -> {
                binding.checkoutLoadingTextView.visibility = View.GONE
                binding.checkoutRecyclerView.visibility = View.VISIBLE
                // Placing the order is allowed only while the payment data reports itself valid.
                binding.checkoutPlaceOrderButton.isEnabled = uiState.paymentData.isValid
                binding.checkoutPlaceOrderButton.visibility = View.VISIBLE
                binding.checkoutErrorView.visibility = View.GONE
                updateContent(uiState = uiState)
            }

            is CourierCheckoutState.DataLoadFailed -> {
                // Only a load failure is deferred. It is shown ERROR_DELAY_MS later through the
                // delayer, while every other state is applied at once.
                actionDelayer.set { renderFailed(uiState) }
            }

            is CourierCheckoutState.DataChanging -> {
                // Changes in flight refresh the cards but leave the button's enabled state
                // untouched.
                updateContent(uiState = uiState)
            }

            is CourierCheckoutState.DataChanged -> {
                binding.checkoutPlaceOrderButton.isEnabled = uiState.paymentData.isValid
                // Closes the progress dialog opened by an earlier ShowProgress effect.
                hideFullScreenProgress()
                updateContent(uiState = uiState)
            }

            is CourierCheckoutState.DataChangeFailed -> {
                hideFullScreenProgress()
                // Rebuilds the cards from this state, which makes the price card's
                // isAnotherErrorIsOccurred flag true.
                updateContent(uiState = uiState)
            }

            is CourierCheckoutState.OrderCreateFiled -> {
                // A failed order creation only closes the progress dialog. The content stays as it
                // was.
                hideFullScreenProgress()
            }

            is CourierCheckoutState.Initial -> {
            }
        }
    }

    /**
     * Hides the loading text, the list and the button, leaving only the error view. The error type
     * picks the network or the server variant.
     */
    private fun renderFailed(uiState: CourierCheckoutState.DataLoadFailed) {
        binding.checkoutLoadingTextView.visibility = View.GONE
        binding.checkoutRecyclerView.visibility = View.GONE
        binding.checkoutPlaceOrderButton.visibility = View.GONE
        binding.checkoutErrorView.visibility = View.VISIBLE
        when (uiState.errorType) {
            DataLoadErrorType.NETWORK -> binding.checkoutErrorView.showNetworkError()
            DataLoadErrorType.SERVER -> binding.checkoutErrorView.showServerError()
        }
    }

    /**
     * Builds the three cards in a fixed order: items, delivery and price. The !! operators mean
     * that any state passed here must carry products, places, payment data, time, charges, costs
     * and the flags, or a NullPointerException is thrown.
     */
    private fun updateContent(uiState: CourierCheckoutState) {
        val itemsList = listOf(
            CheckoutItem.SoldeTo(
                products = uiState.products!!.products,
                maxPrice = uiState.products!!.maxPrice,
                showExpectedCustomItemsPrice = uiState.showExpectedCustomItemsPrice!!,
                comment = uiState.comment
            ),
            CheckoutItem.DeliveryItem(
                pickUp = uiState.pickUpPlace!!,
                dropOff = uiState.dropOffPlace!!,
                paymentData = uiState.paymentData!!,
                deliveryTime = uiState.deliveryTime!!,
                showPaymentWithdrawInfoData = uiState.showPaymentInfoData!!
            ),
            CheckoutItem.PriceItem(
                charges = uiState.charges!!,
                costs = uiState.costs!!,
                promoCodeChange = uiState.promoCodeChange,
                useClientBalance = uiState.paymentData!!.isUseWalletBalance,
                paymentParts = uiState.paymentData!!.paymentParts,
                errorMessage = uiState.errorMessage,
                isAnotherErrorIsOccurred = uiState is CourierCheckoutState.DataChangeFailed
            )
        )
        // Each call replaces the whole list rather than updating single cards.
        adapter.setItems(itemsList)
    }

    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.ShowDeliveryTimeSelection -> {
                showTimePicker(
                    suspendedStartTimeoutSeconds = effect.suspendedDeliveryStartTimeoutSeconds,
                    suspendedEndTimeoutSeconds = effect.suspendedDeliveryEndTimeoutSeconds,
                    orderCreationUnavailableUntil = effect.orderCreationUnavailableUntil,
                    time = effect.initialDateTime
                )
            }

            is Effect.ShowOrderCreationConfirmation -> {
                // The progress dialog is closed before the confirmation sheet opens, so the two
                // are never shown together.
                hideFullScreenProgress()
                showConfirmDialog()
            }

            is Effect.ShowOrderCreationForbidden -> {
                hideFullScreenProgress()
                showOrderCreationForbidden()
            }

            is Effect.ShowProgress -> {
                // A missing title becomes an empty string.
                showFullScreenProgress(title = effect.title.orEmpty())
            }

            is Effect.ShowNoCashMessage -> {
                showNoCashMessage()
            }

            is Effect.ShowPaymentDebtFailed -> {
                showPaymentDebtFailed(effect.orderId)
            }

            is Effect.ShowPaymentDebtInProgress -> {
                showPaymentDebtInProgress(effect.orderId)
            }

            is Effect.ShowNotification -> {
                // In-app notifications are handed to the injected manager, not drawn by this
                // fragment.
                notificationManager.notify(notification = effect.notification)
            }
        }
    }

    override fun onBackPressed() {
        // The base class handles the press first, and then the presenter is always told as well.
        super.onBackPressed()
        presenter.onBackClick()
    }

    private fun showNoCashMessage() {
        // The OK button has an empty handler, so it only dismisses the dialog and the presenter is
        // not told.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(CoreUiR.string.orders_payment_method_cash_unavailable_title))
            .setMessage(getString(CoreUiR.string.orders_payment_method_cash_unavailable_message))
            .setPositiveButton(getString(CoreUiR.string.common_button_ok)) { _, _ -> }
            .show()
    }

    /**
     * The timeout values and the current choice are passed through unchanged. The chosen time
     * returns to presenter.onDeliveryTimeSelected.
     */
    private fun showTimePicker(
        suspendedStartTimeoutSeconds: Long,
        suspendedEndTimeoutSeconds: Long,
        orderCreationUnavailableUntil: Long?,
        time: LocalDateTime?
    ) {
        ExactTimeBottomSheetDialog(
            context = requireContext(),
            suspendedDeliveryStartTimeoutSeconds = suspendedStartTimeoutSeconds,
            suspendedDeliveryEndTimeoutSeconds = suspendedEndTimeoutSeconds,
            orderCreationUnavailableUntil = orderCreationUnavailableUntil,
            time = time,
            uiLocalizator = uiLocalizator,
            onSelectClickListener = presenter::onDeliveryTimeSelected
        ).show()
    }

    private fun showOrderCreationForbidden() {
        // A high-demand block that can't be closed or cancelled. Its confirm listener is empty, so
        // confirming only dismisses the sheet and the presenter learns nothing.
        with(
            ConfirmationBottomSheetDialog(
                context = requireContext(),
                titleResId = CoreUiR.string.orders_high_demand_blocking_title,
                messageResId = CoreUiR.string.orders_high_demand_blocking_description,
                confirmButtonResId = CoreUiR.string.orders_high_demand_blocking_confirm_button,
                iconResId = CoreUiR.drawable.ic_rate_bold,
                closable = false
            )
        ) {
            setOnConfirmListener { }
            setCancelable(false)
            show()
        }
    }

    private fun showConfirmDialog() {
        // The sheet is not cancelable, so the user leaves it only by confirming, which goes to
        // onCreateOrderConfirm, or by closing, which goes to onCreateOrderCancel.
        with(
            ConfirmationBottomSheetDialog(
                context = requireContext(),
                titleResId = CoreUiR.string.cart_checkout_order_confirm_title,
                messageResId = CoreUiR.string.cart_checkout_order_confirm_message,
                confirmButtonResId = CoreUiR.string.cart_checkout_place_order_button
            )
        ) {
            setOnConfirmListener {
                presenter.onCreateOrderConfirm()
            }
            setOnCloseListener {
                presenter.onCreateOrderCancel()
            }
            setCancelable(false)
            show()
        }
    }

    private fun showPaymentDebtFailed(orderId: String) {
        with(
            ConfirmationBottomSheetDialog(
                context = requireContext(),
                titleResId = CoreUiR.string.cart_checkout_debt_failed_title,
                messageResId = CoreUiR.string.cart_checkout_debt_failed_message,
                confirmButtonResId = CoreUiR.string.cart_checkout_debt_failed_button,
                iconResId = CoreUiR.drawable.ic_debt_information
            )
        ) {
            // Showing, proceeding and tapping outside each send their own analytics event. The
            // close button's listener is empty, so closing sends no event.
            setOnShowListener { Analytics.trackNotificationThatPaymentWithDebtFailedShownEvent() }
            setOnConfirmListener {
                Analytics.trackNotificationThatPaymentWithDebtFailedProceededEvent()
                // The order id from the effect is handed back to the presenter unchanged.
                presenter.onPaymentDebtFailedClicked(orderId)
            }
            setOnCloseListener { }
            setOnCancelListener {
                Analytics.trackNotificationThatPaymentWithDebtFailedClosedEvent(
                    NotificationCloseSource.TAPPED_ABOVE
                )
            }

            show()
        }
    }

    private fun showPaymentDebtInProgress(orderId: String) {
        with(
            ConfirmationBottomSheetDialog(
                context = requireContext(),
                titleResId = CoreUiR.string.cart_checkout_debt_in_progress_title,
                messageResId = CoreUiR.string.cart_checkout_debt_in_progress_message,
                confirmButtonResId = CoreUiR.string.cart_checkout_debt_in_progress_button,
                iconResId = CoreUiR.drawable.ic_debt_information
            )
        ) {
            // Uses the same event pattern as the failed-debt sheet, but sends the
            // payment-in-progress events and calls onPaymentDebtInProgressClicked.
            setOnShowListener { Analytics.trackNotificationPreviousPaymentInProgressShownEvent() }
            setOnConfirmListener {
                Analytics.trackNotificationPreviousPaymentInProgressProceededEvent()
                presenter.onPaymentDebtInProgressClicked(orderId)
            }
            setOnCloseListener { }
            setOnCancelListener {
                Analytics.trackNotificationPreviousPaymentInProgressClosedEvent(
                    NotificationCloseSource.TAPPED_ABOVE
                )
            }

            show()
        }
    }

    private fun showFullScreenProgress(title: String) {
        // A dialog is shown only if none is present yet, so repeated ShowProgress effects don't
        // stack and the first dialog's title stays.
        if (findProgressDialogFragment() == null) {
            FullscreenProgressDialogFragment
                .create(message = title)
                .show(childFragmentManager, PROGRESS_DIALOG_TAG)
        }
    }

    private fun hideFullScreenProgress() {
        // Does nothing when no dialog is present. dismissAllowingStateLoss also works after the
        // fragment's state has been saved.
        findProgressDialogFragment()?.dismissAllowingStateLoss()
    }

    private fun findProgressDialogFragment(): DialogFragment? =
        childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? DialogFragment
}
