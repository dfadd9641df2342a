/*
 * Pairs a revenue amount with a currency that may be null.
 */
package app.analytics2

data class AnalyticsRevenue(
    val revenue: Double,
    val currency: String?,
)
