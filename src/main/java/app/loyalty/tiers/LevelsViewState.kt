/*
 * Screen-ready form of the loyalty levels state: loading, an error view, or Success holding info,
 * progress, three item lists and clickable link text.
 */
package app.loyalty.tiers

import ui.error.ErrorViewState
import app.annotated.AnnotatedClickableModel

sealed interface LevelsViewState {
    /**
     * Loading can hold a Success, or null when there is none.
     */
    data class Loading(val success: Success?) : LevelsViewState
    data class Success(
        val infoViewState: LoyaltyInfoViewState,
        val progressViewState: LoyaltyProgressViewState,
        val howItWorksViewState: List<LoyaltyHowItWorksItemViewState>,
        val howToEarnViewState: List<LoyaltyHowToEarnItemViewState>,
        val benefitsViewState: List<BenefitItemViewState>,
        val linkTextViewState: AnnotatedClickableModel
    ) : LevelsViewState

    data class Error(val errorViewState: ErrorViewState) : LevelsViewState

}
