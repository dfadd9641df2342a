/*
 * Drives the referral screen. It loads referral info, fetches a link when none came with it, and
 * exposes mapped UI state. Each repository result is written into ReferralReducer, whose state
 * passes through ReferralUiStateMapper into state, and analytics events are sent alongside.
 * loadReferralInfo must succeed before link results have any effect, since the reducer ignores
 * link updates outside Success.
 */
package app.referral

import analytics5.AnalyticsManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixbevex.coreentity.entity.exception.ServerError
import app.analytics.events.trackGetMyLinkTapped
import events.trackLinkGenerationError
import events.trackReferralScreenOpened
import kotlinx.coroutines.launch
import app.presenter.creator.NavigationSourceStateHolder
import repository.ReferralRepository
import util.mapState

class ReferralViewModel(
    private val reducer: ReferralReducer,
    private val mainReferralViewStateMapper: ReferralUiStateMapper,
    private val referralInteractor: ReferralRepository,
    private val navigationSourceStateLegacyDelegate: NavigationSourceStateHolder,
) : ViewModel() {

    /**
     * Each reducer state is converted by the mapper within viewModelScope.
     */
    val state = reducer.state
        .mapState (viewModelScope) { mainReferralViewStateMapper.mapState(it) }

    fun retry() {
        loadReferralInfo()
    }

    fun loadReferralInfo() {
        // Reset first, so the screen returns to Hidden and old content or errors clear while the
        // reload runs.
        reducer.reset()
        viewModelScope.launch {
            referralInteractor.getReferralInfo().fold(
                {
                    AnalyticsManager.trackReferralScreenOpened(
                        fundReward = it.statistics?.fundRewardForJoinedFriends,
                        joinedFriendsNumber = it.statistics?.joinedFriendsNumber,
                        errorType = null,
                        navigationSource = navigationSourceStateLegacyDelegate.source
                    )
                    reducer.setReferralInfo(it)
                    // A link is fetched here only when the info came without one; setReferralInfo
                    // has already marked it as loading.
                    if (it.referralLink == null) {
                        fetchReferralLink()
                    }
                },
                {
                    AnalyticsManager.trackReferralScreenOpened(
                        fundReward = null,
                        joinedFriendsNumber = null,
                        errorType = (it as? ServerError.Common)?.type,
                        navigationSource = navigationSourceStateLegacyDelegate.source
                    )
                    handleError(it)
                }
            )
        }
    }

    fun refreshReferralLink() {
        // Sets the link back to loading before the request, so a new tap shows progress instead of
        // the old result.
        reducer.clearReferralLink()
        AnalyticsManager.trackGetMyLinkTapped()
        viewModelScope.launch { fetchReferralLink() }
    }

    suspend fun fetchReferralLink() {
        referralInteractor.createReferralLink().fold({
            reducer.setReferralLink(it)
        }, {
            // Only ServerError.Common failures are tracked. One with the order-limit type yields
            // LinkEmpty, and any other failure yields LinkFailure.
            val error = it as? ServerError.Common
            error?.let { AnalyticsManager.trackLinkGenerationError(errorType = error.type) }
            when {
                // The owner has not completed enough orders to get a link yet
                error?.type == "owner.completed.order.limit.not.reached" -> {
                    reducer.setLinkUnavailable()
                }
                else -> reducer.setLinkError()
            }
        })
    }

    fun handleError(throwable: Throwable) {
        // Either of these two server error types shows the referral-disabled error; any other
        // throwable goes through ErrorKind.fromThrowable.
        if ((throwable as? ServerError.Common)?.type == "link.disabled"
            || (throwable as? ServerError.Common)?.type == "referral.general.error"
        ) {
            reducer.setReferralDisabled()
        } else {
            reducer.setError(throwable)
        }
    }
}
