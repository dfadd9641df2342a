package com.ixbevex.analytics.events

/**
 * Defines the reason of the TabbyError reason for Analytics
 */

internal enum class TabbyErrorReason(internal val id: String) {
    /**
     * These strings go out as the error reason value; the enum names themselves are never sent.
     */
    NETWORK("Internet connection error"),
    SERVER("Server error"),
    REGISTRATION_IS_NOT_AVAILABLE("Registration is not available")
}
