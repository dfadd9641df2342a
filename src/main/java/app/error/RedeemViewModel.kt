/*
 * Runs the points-exchange screen. Packages are loaded through LoyaltyInteractor and handed to the
 * reducer, and the reducer's state is exposed after mapping to UI state. Selecting a package and
 * exchanging points also go through the reducer. An exchange sends analytics, shows loading, and
 * then applies either the server result or an error. Before each exchange request, one coroutine
 * is kept collecting the notification queue, filtered to loyalty points withdrawal tasks, and each
 * such task sends an Idle event to eventFlow.
 */
package app.error

import analytics5.AnalyticsManager
import app.analytics.events.trackRedeemButtonTapped
import app.analytics.events.trackRedeemLoadingFailed
import app.analytics.events.trackRedeemSheetOpened
import app.checkout.util.mapState
import app.offline.OfflineSyncSession
import app.push4.AppNotification
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import loyalty.ConversionAvailabilityStatus
import cache.LoyaltyInfoCache
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.UserTaskData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import loyalty.LoyaltyInteractor
import java.math.BigDecimal

class RedeemViewModel(
    private val loyaltyInteractor: LoyaltyInteractor,
    private val reducer: ExchangeViewModel,
    private val loyaltyInfoCache: LoyaltyInfoCache,
    private val redeemPackagesViewStateMapper: ExchangeStateMapper,
    private val notificationManager: OfflineSyncSession
) : ViewModel() {

    /**
     * With no capacity given, this is a rendezvous channel: send suspends until a collector of
     * eventFlow takes the event, so with no collector the sender waits instead of dropping it.
     */
    private val eventChannel = Channel<ActionModel>()
    /**
     * receiveAsFlow hands each event to only one collector, even when several collect at once.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Holds the notification collector launched by observeWithdrawalTasks. It stays null until
     * that method first runs.
     */
    private var withdrawalJob: Job? = null

    /**
     * Derived from the reducer's state through ExchangeStateMapper.toUiState, in viewModelScope.
     */
    val uiState = reducer.uiState.mapState(viewModelScope, redeemPackagesViewStateMapper::toUiState)

    /**
     * Each call starts its own load coroutine.
     */
    fun refresh() {
        loadRedeemPackages()
    }

    private fun loadRedeemPackages() {
        viewModelScope.launch {
            // On success, the packages and the cached point balance go to the reducer, and the
            // opening event is tracked only if the reducer's state is Content afterwards. On
            // failure, the error is logged, the reducer shows a loading error, and the failure is
            // tracked.
            loyaltyInteractor.loadRedeemPackages().fold(
                onSuccess = {
                    reducer.showContent(it, loyaltyInfoCache.points)
                    (reducer.uiState.value as? ExchangeState.Content)?.let { state ->
                        trackPackagesLoaded(state)
                    }
                },
                onFailure = {
                    Logger.e(it)
                    reducer.showLoadingError()
                    AnalyticsManager.trackRedeemLoadingFailed()
                }
            )
        }
    }

    /**
     * Reports the opened sheet with the state's balance, an availability reason and the selected
     * package, as they are right after content was shown.
     */
    private fun trackPackagesLoaded(
        state: ExchangeState.Content
    ) {
        AnalyticsManager.trackRedeemSheetOpened(
            programId = loyaltyInfoCache.programId,
            totalBalance = state.pointBalance,
            availabilityReason = if (state.packages.isEmpty()) {
                "Unavailable due to no packages"
            } else {
                // Reached only when packages exist, so an empty list reports no packages whatever
                // the status. For example, two packages with INSUFFICIENT_POINT_BALANCE give
                // "Unavailable due to low balance". The when needs no else because it covers every
                // status.
                when (state.conversionAvailabilityStatus) {
                    ConversionAvailabilityStatus.CONVERSION_AVAILABLE -> "Available"
                    ConversionAvailabilityStatus.INSUFFICIENT_POINT_BALANCE -> "Unavailable due to low balance"
                    ConversionAvailabilityStatus.INSUFFICIENT_ORDERS_COUNT -> "Unavailable due to insufficient orders count"
                    ConversionAvailabilityStatus.TIME_GAP_NOT_PASSED -> "Unavailable due to time gap not passed"
                }
            },
            recommendedPackageId = state.selectedPackageId ?: "",
            recommendedPackageCoins = state.packages.firstOrNull {
                // With no selected id, the id is reported as an empty string. If the id is null or
                // not in the list, coins and price both fall back to BigDecimal.ZERO.
                it.id == state.selectedPackageId
            }?.exchangeAmount ?: BigDecimal.ZERO,
            recommendedPackagePrice = state.packages.firstOrNull {
                it.id == state.selectedPackageId
            }?.amount ?: BigDecimal.ZERO
        )
    }

    /**
     * Only tells the reducer to select the package with this id.
     */
    fun dismissNotification(id: String) {
        viewModelScope.launch {
            reducer.selectPackage(id)
        }
    }

    fun exchangePoints() {
        viewModelScope.launch {
            // Does nothing unless the state is Content with a selected package, so taps while any
            // other state is shown are ignored.
            val currentState = reducer.uiState.value as? ExchangeState.Content ?: return@launch
            val packageId = currentState.selectedPackageId ?: return@launch

            // Tracked before any request, so a tap is recorded even if the exchange then fails.
            AnalyticsManager.trackRedeemButtonTapped(
                programId = loyaltyInfoCache.programId,
                balance = currentState.pointBalance,
                selectedPackageId = packageId,
                selectedPackageCoins = currentState.packages.firstOrNull {
                    it.id == currentState.selectedPackageId
                }?.exchangeAmount ?: BigDecimal.ZERO,
                selectedPackageCreditAmount = currentState.packages.firstOrNull {
                    it.id == currentState.selectedPackageId
                }?.amount ?: BigDecimal.ZERO
            )
            // Loading is shown and the collector is launched before the request, so it already
            // exists when the server is called.
            reducer.showLoading()
            // Only one collector is kept; repeated exchanges reuse the one already running.
            observeWithdrawalTasks()

            // On success, the reducer gets the result with the program and package ids. On
            // failure, a ServerError's type selects a specific message, and any other exception
            // shows the general error.
            loyaltyInteractor.exchangePoints(packageId).fold(
                onSuccess = {
                    reducer.onExchangeResult(it, loyaltyInfoCache.programId, packageId)
                },
                onFailure = {
                    if (it is ServerError) {
                        reducer.handleErrorMessage(it.type)
                    } else {
                        reducer.showGeneralError()
                    }
                }
            )
        }
    }

    /**
     * A completed or cancelled job is not active, so a new collector may replace it. Because the
     * method is public, it can also start without an exchange.
     */
    fun observeWithdrawalTasks() {
        if (withdrawalJob?.isActive == true) return
        withdrawalJob = viewModelScope.launch {
            // Collects until viewModelScope is cancelled or the queue flow completes.
            WithdrawalFlow(notificationManager.queue).collect(task())
        }
    }

    /**
     * Turns every notification that passes the filter into an ActionModel.Idle event. The
     * notification's content is not read, so success and failure look the same on eventFlow.
     */
    private inner class task : FlowCollector<AppNotification> {
        override suspend fun emit(value: AppNotification) = handleTask(value)

        private suspend fun handleTask(item: AppNotification) {
            // Suspends until eventFlow is collected, which also holds back collection of the queue
            // in the meantime.
            eventChannel.send(ActionModel.Idle())
        }
    }

    /**
     * Wraps the queue so that each collect subscribes to it once, through WithdrawalFilter.
     */
    private class WithdrawalFlow(private val source: Flow<AppNotification>) : Flow<AppNotification> {
        override suspend fun collect(collector: FlowCollector<AppNotification>) {
            source.collect(WithdrawalFilter(collector))
        }

        // Passes on only the loyalty points withdrawal task notifications.
        private class WithdrawalFilter(private val downstream: FlowCollector<AppNotification>) :
            FlowCollector<AppNotification> {
            /**
             * Notifications that are not user tasks are dropped before findOrderId is called.
             */
            override suspend fun emit(value: AppNotification) {
                if (value is AppNotification.UserTaskNotification) {
                    // Only the withdraw success and failed results of findOrderId are forwarded.
                    // Any other task data is dropped without an event.
                    when (value.userTask.findOrderId()) {
                        is UserTaskData.LoyaltyPointsWithdrawSuccess,
                        is UserTaskData.LoyaltyPointsWithdrawFailed -> {
                            downstream.emit(value)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
