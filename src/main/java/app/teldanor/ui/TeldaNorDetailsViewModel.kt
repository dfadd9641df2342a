/*
 * Keeps order-details screen state in the reducer and exposes it to the UI as a flow, passing each
 * state through the mapper, while a separate channel carries one-shot activation-code events. The
 * constructor picks the loading path: a TeldaNorTarget shows the details it already carries, and
 * every other target fetches them through loadOrderDetails. For OrderTaskTarget, a successful
 * fetch also sends status-specific analytics and starts a task lookup. The tap handlers read the
 * reducer's current state when they are called, send analytics events and pass navigation to the
 * coordinator.
 */
package app.teldanor.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics5.AnalyticsManager
import app.analytics.events.PaymentError
import app.analytics.events.trackCancelledNotificationCloseTapped
import app.analytics.events.trackCancelledNotificationConfirmTapped
import app.analytics.events.trackCancelledNotificationRetryTapped
import app.analytics.events.trackCancelledNotificationShown
import app.analytics.events.trackTeldaNorDetailsCopyTapped
import app.analytics.events.trackTeldaNorDetailsShown
import app.analytics.events.trackOrderCompletedConfirmTapped
import app.analytics.events.trackOrderCompletedCopyTapped
import app.analytics.events.trackOrderCompletedShowLessTapped
import app.analytics.events.trackOrderCompletedShowMoreTapped
import app.analytics.events.trackOrderCompletedShown
import app.analytics.events.trackPayLaterProviderContactTapped
import app.checkout.model2.InstallmentProvider
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.crashreporting.Logger
import app.selsatec.details.OrderFragmentFactory.OrderTarget
import app.selsatec.details.OrderFragmentFactory.ScreenAction
import app.service3.TeldaNorInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import app.lookup.ResourceResolver
import app.order5.TeldaNorStatus
import com.ixbevex.coreui.ui.ErrorHandler
import app.util.SupportUrlProvider
import com.ixbevex.coreentity.entity.order.TeldaNor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import schedule.Synchronizer
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * ViewModel responsible for delegating display and analytics behaviour
 * to its dependencies (renderer state, analytics, coordinator, etc).
 */
class TeldaNorDetailsViewModel(
    private val args: OrderTarget,
    private val teldaNorInteractor: TeldaNorInteractor,
    private val userTaskInteractor: ResourceResolver,
    private val mobileSettingsInteractor: Synchronizer,
    private val localeManager: LocaleManager,
    private val reducer: TeldaNorViewModel,
    private val mapper: TeldaNorUiStateMapper,
    private val errorHandler: ErrorHandler,
    private val crashTracker: Logger,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : ViewModel() {

    /**
     * Reads the reducer's value again on every access, so each handler sees the state at the
     * moment it is called, not a copy taken at construction.
     */
    private val currentState: TeldaNorDetailsViewModelState
        get() = reducer.getUiState().value

    /**
     * Hand-written map operator: each state the source emits goes through mapper.map and is then
     * emitted downstream in the collector's own coroutine, with no buffering or caching in
     * between.
     */
    internal inner class MappedStateFlow(
        private val source: Flow<TeldaNorDetailsViewModelState>,
        private val viewModel: TeldaNorDetailsViewModel
    ) : Flow<TeldaNorUiState> {

        internal inner class MappedStateCollector(
            private val downstream: FlowCollector<TeldaNorUiState>,
            private val viewModel: TeldaNorDetailsViewModel
        ) : FlowCollector<TeldaNorDetailsViewModelState> {

            override suspend fun emit(details: TeldaNorDetailsViewModelState) {
                // Mapping runs once per emission, and any exception from the mapper reaches
                // whoever is collecting.
                downstream.emit(viewModel.mapper.map(details))
            }
        }

        override suspend fun collect(collector: FlowCollector<TeldaNorUiState>) {
            source.collect(MappedStateCollector(collector, viewModel))
        }
    }

    /**
     * The wrapper is cold, so each collector of getStateFlow starts its own collection of the
     * reducer flow.
     */
    private val stateFlow: Flow<TeldaNorUiState> =
        MappedStateFlow(reducer.getUiState(), this)

    fun getStateFlow(): Flow<TeldaNorUiState> {
        return stateFlow
    }

    /**
     * Channel() is created without a buffer, so a trySend here is delivered only to a collector
     * that is already waiting on the flow; receiveAsFlow hands each event to one collector only.
     */
    private val eventChannel: Channel<ActivationState> = Channel()
    private val eventFlow: Flow<ActivationState> = eventChannel.receiveAsFlow()

    fun getEventFlow(): Flow<ActivationState> {
        return eventFlow
    }

    /**
     * Only OrderTaskTarget starts with the description expanded. A TeldaNorTarget that is instant
     * starts at false, and the toggle below then flips it to true.
     */
    init {
        crashTracker.warn("Digital order details, id = " + args.getOrderId())
        reducer.setDescriptionExpanded(args is OrderTarget.OrderTaskTarget)
        if (args is OrderTarget.TeldaNorTarget) {
            reducer.showOrderDetails(args.getOrderDetails())
            trackOrderView(args.getOrderDetails().getOrder())
            if (args.isInstant()) {
                reducer.toggleDescriptionExpanded()
            }
        } else {
            loadOrderDetails()
        }
    }

    /**
     * Dismisses only when the toolbar is shown with a back-button resource; a hidden toolbar or a
     * null resource id makes back do nothing here.
     */
    fun handleBackPress() {
        val toolbarState = currentState.toolbarState
        if (toolbarState is ToolbarState.Shown) {
            if (toolbarState.getBackButtonResId() != null) {
                coordinator.execute(ScreenAction.Dismiss())
            }
        }
    }

    /**
     * Analytics are sent only for OrderTaskTarget, and that branch expects the details to be
     * loaded already. The dismissal at the end applies to every target type.
     */
    fun handleButtonAction() {
        val action: ErrorAction = currentState.buttonsState
        if (args is OrderTarget.OrderTaskTarget) {
            val details = currentState.details!!
            val status = details.getOrder().getStatus()
            when (status) {
                TeldaNorStatus.COMPLETED ->
                    when (action) {
                        ErrorAction.TRY_AGAIN_AND_CLOSE,
                        ErrorAction.TRY_AGAIN_AND_CONTACT_TABBY,
                        ErrorAction.TRY_AGAIN_AND_CONTACT_TAMARA -> {
                            // No analytics
                        }

                        ErrorAction.CLOSE,
                        ErrorAction.HIDDEN -> {
                            // No analytics
                        }

                        ErrorAction.CONFIRM -> {
                            trackOrderCompletedConfirmTapped(
                                AnalyticsManager,
                                details.getOrder()
                            )
                        }
                    }

                TeldaNorStatus.CANCELLED -> {
                    // Cancelled orders are expected to carry a cancellation reason; the assertion
                    // throws if it is missing.
                    val reason = details.getOrder().getCancellationReason()!!
                    when (action) {
                        ErrorAction.CLOSE,
                        ErrorAction.TRY_AGAIN_AND_CLOSE ->
                            trackCancelledNotificationCloseTapped(
                                AnalyticsManager,
                                details.getOrder(),
                                reason
                            )

                        ErrorAction.CONFIRM ->
                            trackCancelledNotificationConfirmTapped(
                                AnalyticsManager,
                                details.getOrder(),
                                reason
                            )

                        ErrorAction.HIDDEN,
                        ErrorAction.TRY_AGAIN_AND_CONTACT_TABBY,
                        ErrorAction.TRY_AGAIN_AND_CONTACT_TAMARA -> {
                            // No analytics
                        }
                    }
                }

                TeldaNorStatus.PROCESSING -> {
                    // No analytics
                }
            }
        }

        // Example: CONFIRM on a completed task order is tracked first and then dismisses the
        // screen; HIDDEN never dismisses.
        if (action != ErrorAction.HIDDEN) {
            coordinator.execute(ScreenAction.Dismiss())
        }
    }

    fun startPayLater(payLaterType: InstallmentProvider) {
        viewModelScope.launch {
            // Cancellation is rethrown, every other failure is handed to the error handler
            val result = try {
                Result.success(mobileSettingsInteractor.sync())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // The support URL is built from the synced settings, the provider and the current
            // language code. If no URL is found, the error goes to the error handler instead of
            // being thrown. Analytics are sent before the URL is opened.
            result.onSuccess { mobileSettings ->
                val languageCode = localeManager.language.getCode()
                val url = SupportUrlProvider.getSupportUrl(
                    mobileSettings,
                    payLaterType,
                    languageCode
                )
                if (url != null) {
                    trackPayLaterProviderContactTapped(
                        AnalyticsManager,
                        payLaterType,
                        PaymentError.DIGITAL_PAYMENT_FAILED,
                    )
                    coordinator.execute(ScreenAction.OpenUrl(url))
                } else {
                    NullPointerException("Support url has not been found").also {
                        errorHandler.handle(it)
                    }
                }
            }.onFailure { th ->
                errorHandler.handle(th)
            }
        }
    }

    /**
     * Whenever details are present, the completed-copy event is tracked for any target. The
     * activation code is emitted only when both the voucher and its code are non-null.
     */
    fun showVoucher() {
        val details = currentState.details
        if (details != null) {
            trackOrderCompletedCopyTapped(AnalyticsManager, details.getOrder())
            val voucher = details.getVoucher()
            if (voucher != null) {
                val activationState = voucher.getActivationCode()
                if (activationState != null) {
                    eventChannel.trySend(ActivationState.Activated(activationState))
                }
            }
        }

        val order = currentState
            .details
            ?.getOrder()

        // A second copy event is added only for the id-based and full-details targets, so those
        // targets record two events per tap.
        if (args is OrderTarget.OrderIdTarget || args is OrderTarget.TeldaNorTarget) {
            if (order != null) {
                trackTeldaNorDetailsCopyTapped(
                    AnalyticsManager,
                    order.getProduct().getId(),
                    order.getProduct().getName(),
                    order.getId()
                )
            }
        }
    }

    /**
     * This handler toggles the description. The event is chosen from the state before the toggle:
     * expanded sends show-less, collapsed sends show-more.
     */
    fun trackScreenView() {
        if (currentState.isDescriptionExpanded) {
            trackOrderCompletedShowLessTapped(AnalyticsManager)
        } else {
            trackOrderCompletedShowMoreTapped(AnalyticsManager)
        }
        reducer.toggleDescriptionExpanded()
    }

    fun openProductDetails() {
        currentState.let {
            // The gallery opens only if every link in the chain, from details through media items,
            // is non-null; otherwise the tap is ignored.
            it.details?.getOrder()?.getProduct()?.getMediaItems()?.let { mediaItems ->
                coordinator.execute(ScreenAction.MediaGallery(mediaItems))
            }
        }
    }

    fun openOrderTracking() {
        val teldaNorDetails = currentState.details
        if (teldaNorDetails != null) {
            val order = teldaNorDetails.getOrder()
            if (order != null) {
                // Navigation happens before tracking. Because the retry event asserts a
                // cancellation reason, this path expects a cancelled order.
                coordinator.execute(
                    ScreenAction.ProductSelected(
                        order.getProduct().getId(),
                        order.getMerchant().getId()
                    )
                )
                trackCancelledNotificationRetryTapped(
                    AnalyticsManager,
                    order,
                    order.getCancellationReason()!!
                )
            }
        }
    }

    fun loadOrderDetails() {
        // Loading is set right away, before the coroutine starts, so the UI leaves any previous
        // state immediately. A failed fetch replaces it with the error state.
        reducer.showLoading()
        viewModelScope.launch {
            teldaNorInteractor.fetchOrderDetails(args.getOrderId())
                .onSuccess { orderDetails ->
                    reducer.showOrderDetails(orderDetails)

                    orderDetails.let { details ->
                        trackOrderView(details.getOrder())

                        if (args is OrderTarget.OrderTaskTarget) {
                            // Reads back the details that showOrderDetails has just stored, so the
                            // assertion holds once that call has updated the state.
                            val details2 = currentState.details!!
                            val order = details2.getOrder()
                            when (order.getStatus()) {
                                TeldaNorStatus.COMPLETED -> {
                                    trackOrderCompletedShown(
                                        AnalyticsManager,
                                        order
                                    )
                                }

                                TeldaNorStatus.CANCELLED -> {
                                    trackCancelledNotificationShown(
                                        AnalyticsManager,
                                        order,
                                        reason = order.getCancellationReason()!!
                                    )
                                }

                                TeldaNorStatus.PROCESSING -> {
                                    // No Action
                                }
                            }
                        }

                        // The task lookup runs only after the details have loaded, and in its own
                        // coroutine.
                        if (args is OrderTarget.OrderTaskTarget)
                            fetchUserTask(args.getTaskId())
                    }
                }
                .onFailure { throwable ->
                    reducer.showError(throwable)
                }
        }
    }

    /**
     * The generic shown event is kept for targets other than OrderTaskTarget; task targets get
     * status-specific shown events in loadOrderDetails instead.
     */
    private fun trackOrderView(order: TeldaNor) {
        if (args !is OrderTarget.OrderTaskTarget) {
            trackTeldaNorDetailsShown(
                AnalyticsManager,
                order.getStatus(),
                order.getProduct()
                    .getId(),
                order.getProduct()
                    .getName(),
                order.getId()
            )
        }
    }

    /**
     * The lookup result is discarded. Exceptions are only logged with Timber and never reach the
     * UI state.
     */
    private fun fetchUserTask(taskId: String) {
        viewModelScope.launch {
            try {
                userTaskInteractor
                    .lookup(taskId)
                    .await()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
