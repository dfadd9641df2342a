package com.ixbevex.analytics.events

/**
 * Defines the source of the Tabby Contact for Analytics
 */

internal enum class TabbyContactSource(internal val id: String) {
    /**
     * The ids are sent as source text for contact taps; keep them stable to keep reports
     * continuous.
     */
    FAILED_TO_CONNECT_TO_TABBY("Failed to connect to tabby"),
    PAYMENT_FAILED("Payment failed")
}
