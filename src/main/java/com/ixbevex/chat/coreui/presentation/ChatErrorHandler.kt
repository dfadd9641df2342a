/*
 * Contract for reporting an error, optionally through a caller-supplied message notifier.
 */
package com.ixbevex.chat.coreui.presentation

interface ChatErrorHandler {

    fun proceed(error: Throwable, notifier: ((msg: String) -> Unit)? = null)
}
