/*
 * Loads the customer's loyalty levels, hands them to a reducer whose state is mapped into the
 * screen's view state, and sends analytics events. start runs the first load and begins listening
 * to the notification queue. A withdraw-success or level-changed task, or a call to refresh,
 * resets the reducer and loads again. A successful load also stores points, tier name and tier in
 * a shared cache, and the click-logging methods later read that cache. Failures reach the reducer
 * as either a network or a server error and are logged.
 */
package app.loyalty.tiers

import kotlinx.coroutines.flow.StateFlow
import cache.LoyaltyInfoCache
import analytics.mappers.CartItemMapper
import analytics5.AnalyticsManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.LoyaltyEvents
import app.checkout.util2.mapState
import app.offline.OfflineSyncSession
import app.presenter.creator.NavigationSourceStateHolder
import app.push4.AppNotification
import app.route.AppScreen
import com.ixbevex.coreentity.entity.notification.UserTaskData
import java.io.IOException
import java.math.BigDecimal
import kotlinx.coroutines.launch
import loyalty.LoyaltyProgressStatus
import interactor.LoyaltyInteractor

class LoyaltyViewModel(
    private val reducer: LevelsViewModel,
    private val loyaltyInteractor: LoyaltyInteractor,
    private val loyaltyInfoCache: LoyaltyInfoCache,
    private val mainLoyaltyViewStateMapper: LoyaltyProgressMapper,
    private val notificationManager: OfflineSyncSession,
    private val navigationSourceStateLegacyDelegate: NavigationSourceStateHolder,
) : ViewModel() {

    /**
     * Each reducer state passes through the progress mapper, and the mapping is tied to
     * viewModelScope, so it lasts as long as this ViewModel.
     */
    val state: StateFlow<LevelsViewState> = reducer.state.mapState(viewModelScope) {
        mainLoyaltyViewStateMapper.mapState(it)
    }

    /**
     * Each call launches a new load and another queue collector, so repeated calls reload more
     * than once per notification.
     */
    fun start() {
        loadLoyaltyLevels()
        observeLoyaltyEvents()
    }

    fun loadLoyaltyLevels() {
        viewModelScope.launch {
            loyaltyInteractor.fetchLevels()
                .onSuccess {
                    // These cached values feed the later click analytics.
                    loyaltyInfoCache.points = it.customerPointInfo.getOrNull()
                    loyaltyInfoCache.tierName =
                        it.customerLoyaltyProgress.getOrNull().currentLoyaltyTier.levelName
                    loyaltyInfoCache.tier =
                        it.customerLoyaltyProgress.getOrNull().currentLoyaltyTier.loyaltyLevel.loyaltyTier

                    reducer.showLevels(it)

                    val customerProgress = it.customerLoyaltyProgress.getOrNull()
                    val userLoyaltyLevel = customerProgress.currentLoyaltyTier.loyaltyLevel.loyaltyTier
                    val userAvailableStars = it.customerPointInfo.getOrNull()
                    // A missing expiry date or day count is sent as zero.
                    val levelExpirationDate = customerProgress.currentLoyaltyLevelExpirationDate ?: 0L
                    val daysLeft = customerProgress.daysBeforeLevelExpiration ?: 0

                    // Falls back to the negated gap to the target level: a target gap of 150 gives
                    // -150, and both null gives 0.
                    val avoidDowngradePoints = it.customerLoyaltyProgress.pointsGapToAvoidDowngrade ?: (
                        BigDecimal.ZERO.subtract(it.customerLoyaltyProgress.pointsGapToTargetLevel ?: BigDecimal.ZERO)
                    )
                    // Same fallback for the amount gap, converted through toLong before negation;
                    // both null gives 0.
                    val avoidDowngradeSpems = it.customerLoyaltyProgress.amountGapToAvoidDowngrade ?: (
                        BigDecimal.ZERO.subtract(BigDecimal.valueOf((it.customerLoyaltyProgress.amountGapToTargetLevel ?: 0).toLong()))
                    )
                    // AVOID_DOWNGRADE maps to Downgrade, UPGRADE maps to Upgrade, and any other
                    // status maps to an empty string.
                    val loyaltyProgramStatus = when (it.customerLoyaltyProgress.loyaltyProgressStatus) {
                        LoyaltyProgressStatus.AVOID_DOWNGRADE -> "Downgrade"
                        LoyaltyProgressStatus.UPGRADE -> "Upgrade"
                        else -> ""
                    }
                    LoyaltyEvents.trackLoyaltyProgramOpened(
                        analyticsManager = AnalyticsManager, // singleton object, no constructor inject
                        userLoyaltyLevel = userLoyaltyLevel,
                        userAvailableStars = userAvailableStars,
                        levelExpirationDate = levelExpirationDate,
                        daysLeft = daysLeft,
                        avoidDowngradePoints = avoidDowngradePoints,
                        avoidDowngradeSpems = avoidDowngradeSpems,
                        loyaltyProgramStatus = loyaltyProgramStatus,
                        sourceOfEntry = navigationSourceStateLegacyDelegate.source,
                    )

                }
                .onFailure {
                    // An IOException is shown as a network error, and any other failure as a
                    // server error.
                    reducer.showError(if (it is IOException) ConnectionType.NETWORK else ConnectionType.SERVER)
                    CartItemMapper.logError(it, AppScreen.LOYALTY_SCREEN)
                }
        }
    }

    /**
     * The reset happens before the reload, the same order used when a loyalty notification
     * arrives.
     */
    fun refresh() {
        reducer.reset()
        loadLoyaltyLevels()
    }

    private fun observeLoyaltyEvents() {
        viewModelScope.launch {
            notificationManager.getQueue().collect {
                // Only withdraw-success and level-changed user tasks trigger a reload; other
                // notifications are ignored.
                if (it is AppNotification.UserTaskNotification
                    && (it.userTask.getOrNull() is UserTaskData.LoyaltyPointsWithdrawSuccess
                            || it.userTask.getOrNull() is UserTaskData.LoyaltyLevelHasChanged)
                ) {
                    reducer.reset()
                    loadLoyaltyLevels()
                }
            }
        }
    }

    /**
     * Reads tier and points from the cache, so before a successful load it reports whatever the
     * cache already held.
     */
    fun logPointsClicked() {
        LoyaltyEvents.trackLoyaltyRedeemButtonTapped(
            analyticsManager = AnalyticsManager, // singleton object, no constructor inject
            userLoyaltyLevel = loyaltyInfoCache.tier,
            pointsBalance = loyaltyInfoCache.points
        )
    }

    /**
     * Uses the cached tier from the last successful load.
     */
    fun logSectionClicked(sectionName: String) {
        LoyaltyEvents.trackLoyaltySectionTapped(
            analyticsManager = AnalyticsManager, // singleton object, no constructor inject
            userLoyaltyLevel = loyaltyInfoCache.tier,
            sectionName = sectionName
        )
    }

    /**
     * Likewise sends only the cached tier.
     */
    fun logLearnMoreClicked() {
        LoyaltyEvents.trackLoyaltyTermsTapped(
            analyticsManager = AnalyticsManager, // singleton object, no constructor inject
            userLoyaltyLevel = loyaltyInfoCache.tier
        )
    }
}
