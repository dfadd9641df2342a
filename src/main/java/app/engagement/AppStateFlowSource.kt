package app.engagement

import PB.i_2

class AppStateFlowSource(
    private val appStateInfo: AppStateInfo
) {
    /**
     * Adapts appStateInfo.state through i_2.b; each call returns a new result.
     */
    fun observeAppState() = i_2.b(appStateInfo.state)
}
