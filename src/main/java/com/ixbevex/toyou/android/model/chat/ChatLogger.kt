/*
 * Routes chat SDK log calls to Timber at the matching level. Any message containing the
 * investigation marker also goes to the crash tracker: debug and info as logged messages, and
 * error as a recorded exception wrapping the throwable.
 */
package com.ixbevex.toyou.android.model.chat

import chatsdk.log.Logger
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import timber.log.Timber

class ChatLogger(private val crashTracker: CrashTracker) : Logger {

    private companion object {
        const val INVESTIGATION_PREFIX = "Investigation:"
    }

    override fun debug(message: String, throwable: Throwable?) {
        // The marker may appear anywhere in the message, not only at its start.
        if (message.contains(INVESTIGATION_PREFIX)) {
            crashTracker.logMessage(message)
        }
        Timber.d(throwable, message)
    }

    override fun error(message: String, throwable: Throwable?) {
        if (message.contains(INVESTIGATION_PREFIX)) {
            crashTracker.recordException(Exception(message, throwable))
        }
        Timber.e(throwable, message)
    }

    override fun info(message: String, throwable: Throwable?) {
        if (message.contains(INVESTIGATION_PREFIX)) {
            crashTracker.logMessage(message)
        }
        Timber.i(throwable, message)
    }

}
