/*
 * Runs the lambda, logging any Throwable at debug level instead of rethrowing.
 */
package com.ixbevex.chat.coreui.ui.view

import timber.log.Timber

open class SafeRunnable(private val runnable: () -> Unit) : Runnable {
    override fun run() {
        try {
            runnable()
        } catch (e: Throwable) {
            Timber.d(e)
        }
    }
}
