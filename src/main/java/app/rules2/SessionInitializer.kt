/*
 * Starts an announcement show-limits session whenever the process lifecycle owner reaches STARTED,
 * logging each start.
 */
package app.rules2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.callbacks4.LifecycleOwnerListener
import kotlinx.coroutines.launch
import logging.Logger
import showlimits.AnnouncementsShowLimitsInteractor

internal class SessionInitializer(
    private val announcementsShowLimitsInteractor: AnnouncementsShowLimitsInteractor,
) : LifecycleOwnerListener {
    override fun onLifecycleChanged(processLifecycleOwner: LifecycleOwner) {
        // The coroutine lives in the owner's lifecycleScope. repeatOnLifecycle cancels the block
        // when the owner drops below STARTED and reruns it on the next start.
        processLifecycleOwner.lifecycleScope.launch {
            // Starts a new session each time the process comes to the foreground
            processLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                Logger.tag("SessionInitializer")
                Logger.info("App session started")
                // Called once per foreground entry.
                announcementsShowLimitsInteractor.startSession()
            }
        }
    }
}
