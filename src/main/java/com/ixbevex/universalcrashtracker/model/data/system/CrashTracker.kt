/*
 * Declares the crash-reporting calls that callers use without depending on a concrete tracker.
 */
package com.ixbevex.universalcrashtracker.model.data.system

interface CrashTracker {
    fun setEnabled(isEnable: Boolean)
    fun recordException(throwable: Throwable)
    fun logMessage(message: String)
    fun logTechInfo(message: String)
}
