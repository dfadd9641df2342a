/*
 * Tabby state: hidden, visible only, or available with an enabled flag and an optional Reason.
 */
package com.ixbevex.paymentmethods.entity

sealed interface TabbyState {
    object Hidden : TabbyState
    object VisibleOnly : TabbyState
    data class Available(
        val isEnabled: Boolean,
        val reason: Reason?,
    ) : TabbyState

    enum class Reason {
        TABBY_SHOULD_USES_AS_SINGLE_PAYMENT,
        TABBY_NOT_ALLOWED_FOR_THIS_MERCHANT,
    }
}
