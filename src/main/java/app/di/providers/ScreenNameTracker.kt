/*
 * Sends an analytics event for returning to the previous screen. The event carries the held
 * session's name, or "Undefined" when no session is set.
 */
package app.di.providers

import com.ixbevex.analytics.events.AppEvents
import analytics5.AnalyticsManager
import app.callbacks4.SessionHolder
import tracking.TrackReturnOnPreviousScreenDelegate

    class ScreenNameTracker (
        private val currentActiveScreenInfoManager: SessionHolder
    ): TrackReturnOnPreviousScreenDelegate {
        override fun track() {
            AppEvents.trackReturnToPreviousScreen(
                AnalyticsManager, currentActiveScreenInfoManager.session?.name ?: "Undefined")
        }


    }
