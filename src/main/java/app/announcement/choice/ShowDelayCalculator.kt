/*
 * Works out how many seconds to wait before showing an announcement for a key, using the remaining
 * limit time plus an optional offset since the last show, capped by an optional maximum. With
 * neither value given, there is no delay.
 */
package app.announcement.choice

import app.announcement.interactor.AnnouncementsShowLimitsInteractor
import app.announcement.interactor.PromocodeCountdownInteractor
import java.util.concurrent.TimeUnit

internal class ShowDelayCalculator(
    private val announcementsShowLimitsInteractor: AnnouncementsShowLimitsInteractor,
) : PromocodeCountdownInteractor {

    override suspend fun computeDelaySeconds(
        key: String,
        maxDelaySeconds: Long?,
        fromLastShowSeconds: Long?,
    ): Long? {
        val timeLeftMs = announcementsShowLimitsInteractor.getRemainingMs(key)
        // Truncates toward zero, so 1999 ms becomes 1 second.
        val timeLeftSeconds = TimeUnit.MILLISECONDS.toSeconds(timeLeftMs)

        // With 30 seconds left, fromLastShowSeconds 10 and maxDelaySeconds 25, the result is
        // min(40, 25) = 25. With only the maximum, it is returned as is.
        return when {
            fromLastShowSeconds == null && maxDelaySeconds == null -> null
            fromLastShowSeconds != null && maxDelaySeconds != null ->
                minOf(timeLeftSeconds + fromLastShowSeconds, maxDelaySeconds)

            fromLastShowSeconds != null ->
                timeLeftSeconds + fromLastShowSeconds

            else -> maxDelaySeconds
        }
    }
}
