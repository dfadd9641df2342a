/*
 * Subclass of Exception rather than RuntimeException whose message lists all five constructor
 * values.
 */
package com.ixbevex.coreentity.entity.exception

import java.time.LocalDateTime

/**
 * The parameters are not vals, so they survive only inside the message text; a null
 * orderCreationUnavailableUntil prints as null.
 */
class TimeSelectionError(
        suspendedDeliveryStartTimeoutSeconds: Long,
        suspendedDeliveryEndTimeoutSeconds: Long,
        orderCreationUnavailableUntil: Long?,
        startPeriod: LocalDateTime,
        endPeriod: LocalDateTime
) : Exception (
        "suspendedDeliveryStartTimeoutSeconds: $suspendedDeliveryStartTimeoutSeconds, " +
        "suspendedDeliveryEndTimeoutSeconds: $suspendedDeliveryEndTimeoutSeconds, " +
        "orderCreationUnavailableUntil: $orderCreationUnavailableUntil, " +
        "period: $startPeriod to $endPeriod"
)
