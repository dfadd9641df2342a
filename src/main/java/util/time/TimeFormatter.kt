package util.time

import java.time.Duration
import java.time.Instant
import app.component8.AppComponentProvider

/**
 * Formatting is delegated to the app component's formatter, so these calls need the component to
 * be available first.
 */
object TimeFormatter {

    /**
     * Converts raw minutes into a display string.
     */
    fun formatMinutes(minutes: Long): String =
        AppComponentProvider.component().timeFormatter().formatDuration(minutes)

    /**
     * The method responsible for formatting Instant into the human compatible form.
     */
    fun formatInstant(estimatedDate: Instant): String =
        AppComponentProvider.component().timeFormatter().formatDate(estimatedDate)

    /**
     * Returns amount of minutes between now and the given instant.
     */
    fun minutesUntil(estimatedInstant: Instant): Long =
        Duration.between(Instant.now(), estimatedInstant).toMinutes()
}
