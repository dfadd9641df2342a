package com.ixbevex.universalcrashtracker.model.data.system

import com.google.firebase.crashlytics.FirebaseCrashlytics

class GmsCrashTracker: CrashTracker {
    override fun setEnabled(isEnable: Boolean) {
        // Sets the Crashlytics collection flag on the shared singleton, so it affects every
        // tracker instance, not just this one.
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = isEnable
    }
    override fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
    override fun logMessage(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }
    override fun logTechInfo(message: String) {
        // Reports as a non-fatal exception rather than a log line, so each call shows up as its
        // own event.
        FirebaseCrashlytics.getInstance().recordException(Throwable(message))
    }
}
