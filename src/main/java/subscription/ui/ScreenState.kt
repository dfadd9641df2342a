/*
 * Rendering states for the screen: a shimmer placeholder, a stub carrying a StubState, or content
 * with descriptions and a preselected page.
 */
package subscription.ui

import app.retry.StubState

internal sealed interface ScreenState {

    data object Shimmer : ScreenState

    data class Stub(
        val stubState: StubState,
    ) : ScreenState

    data class Content(
        val subscriptions: List<SubscriptionDescription>,
        val preselectedPageIdx: Int,
    ) : ScreenState
}
