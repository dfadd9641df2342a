/*
 * Reads optional session settings from the application manifest's meta-data: an enabled flag, a
 * restart timeout and a sampling rate. Each getter re-queries the Bundle and returns null when its
 * key is absent, so a missing entry means "not configured" rather than a default value.
 */
package app.sessions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Settings read from <meta-data> entries of the application manifest.
internal class ManifestSessionsConfig(appContext: Context) :
    ConversationType {

    /**
     * The application's metaData is null when the manifest declares no meta-data entries;
     * Bundle.EMPTY makes every getter return null in that case.
     */
    private val metaData = appContext.packageManager.getApplicationInfo(
        appContext.packageName, PackageManager.GET_META_DATA
    ).metaData ?: Bundle.EMPTY

    override val isEnabled: Boolean?
        get() =
            if (metaData.containsKey(ENABLED_KEY)) {
                metaData.getBoolean(ENABLED_KEY)
            } else {
                null
            }

    override val restartTimeout: Duration?
        get() =
            if (metaData.containsKey(SESSION_RESTART_TIMEOUT_KEY)) {
                // The manifest stores the timeout as whole seconds, e.g. 1800 becomes a 30-minute
                // Duration.
                metaData.getInt(SESSION_RESTART_TIMEOUT_KEY).toDuration(DurationUnit.SECONDS)
            } else {
                null
            }

    override val samplingRate: Double?
        get() = if (metaData.containsKey(SAMPLING_RATE_KEY)) {
            metaData.getDouble(SAMPLING_RATE_KEY)
        } else {
            null
        }

    private companion object {
        private const val ENABLED_KEY = "firebase_sessions_enabled"
        private const val SESSION_RESTART_TIMEOUT_KEY =
            "firebase_sessions_sessions_restart_timeout"

        private const val SAMPLING_RATE_KEY =
            "firebase_sessions_sampling_rate"
    }
}
