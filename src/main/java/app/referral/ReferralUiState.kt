/*
 * Screen states the UI renders: hidden, a filled referral page with resolved texts, or an error
 * stub.
 */
package app.referral

import app.annotated.AnnotatedClickableModel
import app.retry.StubState
import seldeto.PromoState

sealed interface ReferralUiState {

    object Hidden : ReferralUiState

    data class Success(
        val promo: PromoState,
        val howToEarn: HowToEarnViewState,
        val termsAndConditionsLink: AnnotatedClickableModel,
    ) : ReferralUiState

    data class Stub(val stubState: StubState) : ReferralUiState
}
