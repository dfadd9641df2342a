/*
 * Hands callers a CrashTracker, which is always a new GmsCrashTracker.
 */
package com.ixbevex.universalcrashtracker

import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import com.ixbevex.universalcrashtracker.model.data.system.GmsCrashTracker

object CrashTrackerLibrary {
    fun createTracker(): CrashTracker = GmsCrashTracker()
}
