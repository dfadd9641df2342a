/*
 * Declares a sink that reports a Throwable to a remote log.
 */
package com.ixbevex.core.model.utils

interface RemoteLogger {
    fun log(throwable: Throwable)
}
