/*
 * Holds the referral screen's domain state in one MutableStateFlow and exposes it read-only as
 * state. setReferralInfo, setError, setReferralDisabled and reset replace the whole state. The
 * link setters only rewrite the link field inside an existing Success and pass any other state
 * through unchanged. So link results that arrive after a reset or an error are dropped, and
 * referral info must be set before link updates can show.
 */
package app.referral

import com.ixbevex.coreentity.entity.referral.ReferralInfo
import com.ixbevex.coreentity.entity.referral.ReferralLink
import app.errors.ErrorKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ReferralReducer {

    /**
     * Starts as Idle, which the mapper renders as Hidden.
     */
    private val _state = MutableStateFlow<ReferralViewState>(ReferralViewState.Idle)
    val state: StateFlow<ReferralViewState> = _state.asStateFlow()

    /**
     * Ignores the previous state and derives the error kind from the throwable through
     * ErrorKind.fromThrowable.
     */
    fun setError(throwable: Throwable) {
        _state.update {
            ReferralViewState.Error(ErrorKind.fromThrowable(throwable))
        }
    }

    fun setReferralInfo(referralInfo: ReferralInfo) {
        _state.update {
            // A non-null bannerUrl wins. Otherwise the header shows earnings, which needs
            // statistics and both of its fields to be non-null, or the !! throws a
            // NullPointerException.
            val promo: ReferralHeaderState = referralInfo.userSettings.bannerUrl?.let {
                ReferralHeaderState.Banner(url = it)
            } ?: ReferralHeaderState.YouEarned(
                sar = referralInfo.statistics?.fundRewardForJoinedFriends!!,
                friends = referralInfo.statistics?.joinedFriendsNumber!!
            )
            ReferralViewState.Success(
                promo = promo,
                howToEarn = HowToEarnViewModelState(
                    ownerFundReward = referralInfo.userSettings.ownerFundReward,
                    refFundReward = referralInfo.userSettings.refFundReward,
                    minBasketCost = referralInfo.userSettings.minBasketCost,
                    minOrders = referralInfo.userSettings.minOrders,
                    linkViewModelState = when (val link = referralInfo.referralLink) {
                        // A missing link keeps the share block loading until a separate fetch
                        // fills it in.
                        null -> LinkViewModelState.LinkLoading
                        else -> LinkViewModelState.LinkSuccess(link.shortLink)
                    }
                ),
                termsAndConditionsLink = referralInfo.termsAndConditionsLink
            )
        }
    }

    fun setReferralLink(link: ReferralLink) {
        _state.update {
            // Only a Success has a link to replace; Idle and Error stay as they are.
            when (it) {
                is ReferralViewState.Success -> it.copy(
                    howToEarn = it.howToEarn.copy(
                        linkViewModelState = LinkViewModelState.LinkSuccess(link.shortLink),
                    )
                )
                else -> it
            }
        }
    }

    /**
     * LinkEmpty is later shown as a blocked share block with the minimum-orders text.
     */
    fun setLinkUnavailable() {
        _state.update {
            when (it) {
                is ReferralViewState.Success -> {
                    it.copy(
                        howToEarn = it.howToEarn.copy(
                            linkViewModelState = LinkViewModelState.LinkEmpty
                        )
                    )
                }
                else -> it
            }
        }
    }

    fun setLinkError() {
        _state.update {
            when (it) {
                is ReferralViewState.Success -> {
                    it.copy(
                        howToEarn = it.howToEarn.copy(
                            linkViewModelState = LinkViewModelState.LinkFailure
                        )
                    )
                }
                else -> it
            }
        }
    }

    fun reset() {
        _state.update { ReferralViewState.Idle }
    }

    /**
     * Back to LinkLoading, so the share block shows progress while a new link is requested.
     */
    fun clearReferralLink() {
        _state.update {
            when (it) {
                is ReferralViewState.Success -> it.copy(
                    howToEarn = it.howToEarn.copy(
                        linkViewModelState = LinkViewModelState.LinkLoading
                    )
                )
                else -> it
            }
        }
    }

    /**
     * Uses the fixed REFERRAL_DISABLED kind instead of deriving one from a throwable.
     */
    fun setReferralDisabled() {
        _state.update {
            ReferralViewState.Error(
                errorDisplayType = ErrorKind.REFERRAL_DISABLED
            )
        }
    }
}
