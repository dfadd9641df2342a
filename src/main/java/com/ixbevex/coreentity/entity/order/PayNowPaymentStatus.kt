package com.ixbevex.coreentity.entity.order

import javax.inject.Named

/**
 * Represents the status of a "Pay Now" payment attempt.
 */
enum class PayNowPaymentStatus {
    /**
     * The payment has not been started yet.
     */
    @Named("NOT_STARTED")
    NOT_STARTED,

    /**
     * The payment failed.
     */
    @Named("FAILED")
    FAILED
}
