/*
 * Domain states of the referral screen: idle before data, loaded referral content, or an error
 * kind.
 */
package app.referral

import app.errors.ErrorKind

sealed interface ReferralViewState {

    data class Success(
        val promo: ReferralHeaderState,
        val howToEarn: HowToEarnViewModelState,
        val termsAndConditionsLink: String,
    ) : ReferralViewState

    object Idle : ReferralViewState

    data class Error(
        val errorDisplayType: ErrorKind,
    ) : ReferralViewState
}
