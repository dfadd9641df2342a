/*
 * Generates a random UUID session id and emits it to a sink when the app reaches the foreground
 * for the first time, or after staying in the background longer than an inactivity timeout.
 * execute turns the RxJava visibility stream into a Flow and suspends while collecting it.
 * Background events record the time. Foreground events sync mobile settings to read the timeout in
 * minutes.
 */
package app.session4

import kotlinx.coroutines.rx2.asFlow
import app.meta.AppStatus
import app.meta.Visibility
import com.ixbevex.coreentity.entity.settings.MobileSettings
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import schedule.Synchronizer
import kotlin.math.absoluteValue

class SessionIdGenerator(
    private val appStateInfo: AppStatus,
    private val sessionIdCache: SuspendStringSink,
    private val mobileSettingsInteractor: Synchronizer,
) : SuspendHandler {
    private var sessionGenerated = false
    private var lastBackgroundTime = 0L

    override suspend fun execute() {
        appStateInfo.state.asFlow().collect(StateCollector())
    }

    private inner class StateCollector : FlowCollector<Visibility> {
        override suspend fun emit(value: Visibility) {
            handleAppState(value)
        }

        private suspend fun handleAppState(
            visibility: Visibility,
        ) {
            when (visibility) {
                Visibility.FOREGROUND -> {
                    val mobileSettings: MobileSettings? = try {
                        mobileSettingsInteractor.sync()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        null
                    }
                    // Timeout comes in minutes; falls back to 30 minutes
                    val inactivityPeriodMs = mobileSettings?.inactivityTimeoutMin?.let {
                        // For example, a timeout of 15 minutes gives 900000 ms.
                        it * 60_000L
                    } ?: 1_800_000L

                    // Before any background event lastBackgroundTime is 0, so the gap equals the
                    // current epoch time and always exceeds the period.
                    val inactivityPeriodExceeded = (lastBackgroundTime - System.currentTimeMillis())
                        .absoluteValue > inactivityPeriodMs

                    if (!sessionGenerated || inactivityPeriodExceeded) {
                        val sessionId = UUID.randomUUID().toString()

                        sessionIdCache.emit(sessionId)
                        Logger.tag("SessionId")
                        Logger.log("New session id was generated: $sessionId")
                        sessionGenerated = true
                    }
                }
                Visibility.BACKGROUND -> {
                    lastBackgroundTime = System.currentTimeMillis()
                }
            }
        }
    }
}
