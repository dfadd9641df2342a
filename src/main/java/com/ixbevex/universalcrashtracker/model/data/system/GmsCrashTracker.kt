package com.ixbevex.universalcrashtracker.model.data.system

import com.google.firebase.crashlytics.FirebaseCrashlytics

class GmsCrashTracker: CrashTracker {
    /**
     * Crashlytics registers itself with the app's Firebase through the manifest that the Android build merges in;
     * a Firebase without it (the Robolectric host) has nothing to report to, and the calls below do nothing then
     * rather than fail their callers (the chat SDK's log lines, the Rx error handler).
     */
    private val crashlytics: FirebaseCrashlytics?
        get() = runCatching { FirebaseCrashlytics.getInstance() }.getOrNull()

    override fun setEnabled(isEnable: Boolean) {
        // Sets the Crashlytics collection flag on the shared singleton, so it affects every
        // tracker instance, not just this one.
        crashlytics?.isCrashlyticsCollectionEnabled = isEnable
    }
    override fun recordException(throwable: Throwable) {
        crashlytics?.recordException(throwable)
    }
    override fun logMessage(message: String) {
        crashlytics?.log(message)
    }
    override fun logTechInfo(message: String) {
        // Reports as a non-fatal exception rather than a log line, so each call shows up as its
        // own event.
        crashlytics?.recordException(Throwable(message))
    }
}
