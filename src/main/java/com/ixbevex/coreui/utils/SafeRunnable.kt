package com.ixbevex.coreui.utils

import timber.log.Timber

/**
 * Runs the given block, logging any thrown error instead of letting it propagate.
 */
open class SafeRunnable(private val runnable: () -> Unit) : Runnable {
    override fun run() {
        try {
            runnable()
        } catch (tr: Throwable) {
            Timber.d(tr)
        }
    }
}
