package app.di.providers

import android.content.Intent
import android.os.BadParcelableException
import android.os.Bundle
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker

/**
 * Checks that the extras of an intent can be read and, when unparcelling them fails,
 * reports the error and replaces the extras with the given bundle.
 */
class IntentExtrasSanitizer(
    private val crashTracker: CrashTracker,
) {
    fun sanitizeExtras(intent: Intent, replacementExtras: Bundle? = null) {
        // Only BadParcelableException is caught; other exceptions from reading the extras
        // propagate.
        try {
            // Reading the size forces the extras to be unparcelled
            intent.extras?.size()
        } catch (error: BadParcelableException) {
            crashTracker.recordException(error)
            // With the default null, replaceExtras drops all existing extras.
            intent.replaceExtras(replacementExtras)
        }
    }
}
