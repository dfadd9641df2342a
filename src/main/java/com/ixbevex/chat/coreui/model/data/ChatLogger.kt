/*
 * Passes the SDK's debug, error and info log calls to Timber at the matching level, together with
 * any throwable.
 */
package com.ixbevex.chat.coreui.model.data

import chatsdk.log.Logger
import timber.log.Timber

class ChatLogger : Logger {

    override fun debug(message: String, throwable: Throwable?) {
        Timber.d(throwable, message)
    }

    override fun error(message: String, throwable: Throwable?) {
        Timber.e(throwable, message)
    }

    override fun info(message: String, throwable: Throwable?) {
        Timber.i(throwable, message)
    }
}
