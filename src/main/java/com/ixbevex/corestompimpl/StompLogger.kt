/*
 * Forwards the STOMP client's debug and error log calls to Timber, passing the throwable before
 * the message.
 */
package com.ixbevex.corestompimpl

import com.ixbevex.stompclient.utils.Logger

import timber.log.Timber

class StompLogger : Logger {
    override fun d(message: String, throwable: Throwable?) = Timber.d(throwable, message)
    override fun e(message: String, throwable: Throwable?) = Timber.e(throwable, message)
}
