package app.engagement

import app.meta.AppStatus
import kotlinx.coroutines.rx2.asFlow

class AppStateFlowSource(
    private val appStateInfo: AppStatus
) {
    /**
     * Adapts appStateInfo.state to a Flow through asFlow; each call returns a new result.
     */
    fun observeAppState() = appStateInfo.state.asFlow()
}
