/*
 * Maps the screen-level subscription state to what the screen renders. Content becomes one UI item
 * per subscription plus the preselected page index, loading becomes a shimmer, and a stub becomes
 * an error display built by `ErrorDisplayMapper`.
 */
package mapper

import app.errordisplay.ErrorDisplayMapper
import subscription.ui.ScreenState
import subscription.ui.SubscriptionState

class SubscriptionStateConverter(
    private val subscriptionUiStateMapper: SubscriptionUiStateMapper,
    private val stubConverter: ErrorDisplayMapper,
){


    /**
     * `preselectedPageIdx` is passed through unchanged.
     */
    fun toScreenState(state : SubscriptionState): ScreenState = when(state){
        is SubscriptionState.ContentState -> ScreenState.ScreenContent(
            items = state.subscriptions.map { subscriptionUiStateMapper.toSubscriptionUiState(it) },
            preselectedPageIdx = state.preselectedPageIdx
        )
        is SubscriptionState.LoadingState -> ScreenState.ShimmerState
        is SubscriptionState.StubState -> ScreenState.StubScreenState(stubConverter.toErrorDisplay(state.errorDisplayType))
    }
}
