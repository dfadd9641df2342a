package com.ixbevex.toyou.android

import app.meta.AppStatus
import app.meta.Visibility
import app.session.ActivityTracker

class AppStateProvider(
    private val activityTracker: ActivityTracker
) : AppStatus {

    /**
     * Both values come straight from the tracker that App registers for lifecycle callbacks.
     */
    override fun getVisibility(): Visibility {
        return activityTracker.sessionState
    }

    override fun getState() = activityTracker.stateStream
}
