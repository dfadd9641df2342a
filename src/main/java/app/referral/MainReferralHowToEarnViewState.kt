/*
 * Referral how-to-earn screen texts, where step two may be absent.
 */
package app.referral

internal data class MainReferralHowToEarnViewState(
    val title: String,
    val stepOne: String,
    val stepTwo: String?,
    val stepThree: String,
    val link: ShareViewModelState
)
