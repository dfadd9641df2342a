/*
 * Exposes AppLifecycle's current visibility state and its visibilityStates through the
 * AppStateInfo interface, holding no state of its own.
 */
package com.ixbevex.toyou.android

import com.ixbevex.coreentity.entity.appinfo.AppStateInfo
import com.ixbevex.coreentity.entity.appinfo.VisibilityState

class AppStateProvider(
    private val activityTracker: AppLifecycle
) : AppStateInfo {

    override fun getCurrentState(): VisibilityState {
        return activityTracker.currentVisibilityState
    }

    override fun getState() = activityTracker.visibilityStates
}
