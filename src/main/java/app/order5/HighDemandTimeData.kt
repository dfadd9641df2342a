/*
 * Plain holder of an order-now flag and two optional Long limits.
 */
package app.order5

data class HighDemandTimeData constructor(
    val orderNowEnabled: Boolean,
    val deliverNowUnavailableUntil: Long?,
    val orderCreationUnavailableUntil: Long?
)
